package contract;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

/**
 * Builds the launch Intent from an input, and turns the returned code and data into an output.
 */
public abstract class ResultContract
{
    public abstract Intent createIntent(Context context, Object input);

    // A result that is available without launching anything, or null.
    public SynchronousResult getImmediateResult(Context context, Object input)
    {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
