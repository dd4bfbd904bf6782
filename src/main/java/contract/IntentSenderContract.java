/*
 * Wraps an IntentSenderRequest in an intent carrying the intent-sender request action and extra,
 * and reports the outcome as an ActivityResult holding the raw result code and data.
 */
package contract;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class IntentSenderContract extends ResultContract
{

    public final Intent createIntent(Context context, Object input)
    {
        Intent intent = (new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")).putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", (IntentSenderRequest) input);
        return intent;
    }

    public final Object parseResult(int resultCode, Intent intent)
    {
        return new ActivityResult(resultCode, intent);
    }
}
