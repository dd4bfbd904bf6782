package app.camera2;

import androidx.camera.core.f_2;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.j_2;
import androidx.camera.core.impl.z0_2;

import results.CaptureResultHolder;

import capture.CaptureCallbackSet;
import capture.ForwardedResult;

/**
 * Forwards capture results either to a request handler (kind 0) or to the callbacks
 * of a set of use cases (kind 2); other kinds ignore the result.
 */

public final class ResultForwarder extends androidx.camera.core.impl.i_2 {

    public final int kind;
    public final Object target;

    public ResultForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void b(j_2 result) {
        switch (this.kind) {
            case 0:
                CaptureRequestHandler handler = (CaptureRequestHandler) this.target;
                Object lock;
                lock = handler.lock;
                // The closed check and the pendingResults update share the handler's lock, so a
                // concurrent close cannot slip between them.
                synchronized (lock) {
                    if (!handler.closed) {
                        handler.pendingResults.put(result.b(), new CaptureResultHolder(result));
                        // Runs only while the handler is open, still holding the lock.
                        handler.processResults();
                    }
                }
                return;
            case 2:
                for (f_2 useCase : ((CaptureCallbackSet) this.target).useCases) {
                    z0_2 config = useCase.l;
                    for (i_2 callback : config.f.e) {
                        // Each callback of each use case gets its own wrapper carrying config.f.g.
                        callback.b(new ForwardedResult(result, config.f.g));
                    }
                }
                return;
            // Kind 1 and any other value drop the result.
            default:
        }
    }
}
