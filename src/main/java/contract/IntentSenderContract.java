package contract;

import android.content.Intent;

import androidx.activity.o_2;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.bumptech.glide.d_2;

public final class IntentSenderContract extends ResultContract
{

    public final Intent createIntent(o_2 context, Object obj)
    {
        obj = (IntentSenderRequest)obj;
        d_2.m(context, "context");
        d_2.m(obj, "input");
        // The request travels as a Parcelable extra under the INTENT_SENDER_REQUEST action. The
        // result comes back unparsed, as code plus data.
        Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", ((android.os.Parcelable) (obj)));
        d_2.l(intent, "Intent(ACTION_INTENT_SEN\u2026NT_SENDER_REQUEST, input)");
        return intent;
    }

    public final Object parseResult(int i, Intent intent)
    {
        return new ActivityResult(i, intent);
    }
}
