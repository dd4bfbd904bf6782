/*
 * Serves as a coroutine exception handler that routes an uncaught failure to the target given at
 * construction. A ResultCallback gets the exception message after it is logged; for a
 * FragmentLocation the exception is logged and a StatusRunnable with code 2 is posted to the UI
 * thread.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.dranerex.digitalcompass.analogcompass.ui.fragments.location.FragmentLocation;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.location.StatusRunnable;

import callbacks.ResultCallback;

import kotlinx.coroutines.CoroutineExceptionHandler;

import adapters.BindingAdapters;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

// kind 0 reports ad loading failures, kind 1 reports location failures.
public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final int kind;
    public final Object target;

    public LoggingExceptionHandler(ResultCallback callback) {
        // Keying with CoroutineExceptionHandler.Key lets a coroutine context find this element as
        // its handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = 0;
        this.target = callback;
    }

    public LoggingExceptionHandler(FragmentLocation fragmentLocation) {
        super(CoroutineExceptionHandler.Key);
        this.kind = 1;
        this.target = fragmentLocation;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives null.
                Log.e("adStatus", String.valueOf(exception.getMessage()));
                // The target must really be a ResultCallback, or this cast throws
                // ClassCastException.
                ((ResultCallback) this.target).onLoadFinished(String.valueOf(exception.getMessage()));
                return;
            default:
                BindingAdapters.logException("LocationTag", exception);
                FragmentLocation fragment = (FragmentLocation) this.target;
                Activity activity = fragment.getActivity();
                // getActivity returns null when the fragment is detached, and the status update is
                // then dropped.
                if (activity != null) {
                    activity.runOnUiThread(new StatusRunnable(fragment, 2));
                }
        }
    }
}
