/*
 * Passes the given Intent through unchanged as the launch intent and reports the outcome as an
 * ActivityResult holding the result code and data.
 */
package contract;

import android.content.Intent;

import android.content.Context;
import androidx.activity.result.ActivityResult;

public final class StartActivityContract extends ResultContract
{

    public final Intent createIntent(Context context, Object input)
    {
        return (Intent) input;
    }

    public final Object parseResult(int resultCode, Intent intent)
    {
        return new ActivityResult(resultCode, intent);
    }
}
