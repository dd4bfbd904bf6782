package contract;

import android.content.Intent;

import androidx.activity.o_2;
import androidx.activity.result.ActivityResult;

import com.bumptech.glide.d_2;

public final class StartActivityContract extends ResultContract
{

    /**
     * The input Intent is launched as given. The output is the raw result code and data, unparsed.
     */
    public final Intent createIntent(o_2 context, Object obj)
    {
        obj = (Intent)obj;
        d_2.m(context, "context");
        d_2.m(obj, "input");
        return ((Intent) (obj));
    }

    public final Object parseResult(int i, Intent intent)
    {
        return new ActivityResult(i, intent);
    }
}
