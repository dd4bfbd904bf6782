package app.ads;

import android.app.Activity;
import android.util.Log;

import com.dranerex.digitalcompass.analogcompass.ui.fragments.location.FragmentLocation;

import callbacks.ResultCallback;

import coroutines.EmptyContext;
import coroutines.CoroutineErrorHandler;

import utils.BindingAdapters;
import loading.LoadCallback;
import context.ContextElement;
import context.CoroutineContextRef;

// kind 0 reports ad loading failures, kind 1 reports location failures.
public final class LoggingExceptionHandler extends ContextElement implements CoroutineErrorHandler {

    public final int kind;
    public final Object target;

    public LoggingExceptionHandler(ResultCallback appOpenAdManager) {
        super(EmptyContext.INSTANCE);
        this.kind = 0;
        this.target = appOpenAdManager;
    }

    public LoggingExceptionHandler(FragmentLocation fragmentLocation) {
        super(EmptyContext.INSTANCE);
        this.kind = 1;
        this.target = fragmentLocation;
    }

    @Override
    public final void handleException(CoroutineContextRef coroutineContextRef, Throwable th) {
        // kind records which constructor ran. target is cast back to that constructor's type, so
        // the two must stay paired.
        switch (this.kind) {
            case 0:
                // String.valueOf prints a null message as "null" instead of throwing.
                Log.e("adStatus", String.valueOf(th.getMessage()));
                LoadCallback callback = (LoadCallback) this.target;
                String status = String.valueOf(th.getMessage());
                // The target must really be a ResultCallback, or one of these casts throws
                // ClassCastException.
                ResultCallback manager = (ResultCallback) callback;
                manager.onError(status);
                return;
            default:
                BindingAdapters.logError("LocationTag", th);
                FragmentLocation f = (FragmentLocation) this.target;
                Activity activity = f.getActivity();
                // getActivity() is null once the fragment is detached. In that case the failure is
                // only logged.
                if (activity != null) {
                    // runOnUiThread posts the follow-up to the main thread, where UI work has to
                    // run.
                    activity.runOnUiThread(new androidx.activity.k_2(f, 12));
                }
        }
    }
}
