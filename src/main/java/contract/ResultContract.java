package contract;

import android.content.Intent;

import androidx.activity.o_2;

import com.bumptech.glide.d_2;

/**
 * Builds the launch Intent from an input, and turns the returned code and data into an output.
 */
public abstract class ResultContract
{
    public abstract Intent createIntent(o_2 context, Object obj);

    // A result that is available without launching anything, or null.
    public ImmediateResult getImmediateResult(o_2 context, Object obj)
    {
        d_2.m(context, "context");
        return null;
    }

    public abstract Object parseResult(int i, Intent intent);
}
