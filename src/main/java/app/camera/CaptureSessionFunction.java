package app.camera;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import concurrent.ListenableFuture;
import futures.AsyncFunction;
import params.SessionConfigHolder;

/**
 * Chains the opening of a capture session after an earlier future. The device, config and surface
 * list are fixed when this object is built, not taken from the incoming value.
 */
public final class CaptureSessionFunction implements AsyncFunction {
    public final Object owner;
    public final CameraDevice cameraDevice;
    public final Object sessionConfig;
    public final Object surfaces;

    public CaptureSessionFunction(SessionCreationContext context, CameraDevice cameraDevice, SessionConfigHolder sessionConfig, List surfaces) {
        this.owner = context;
        this.cameraDevice = cameraDevice;
        this.sessionConfig = sessionConfig;
        this.surfaces = surfaces;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        SessionCreationContext context = (SessionCreationContext) owner;
        SessionConfigHolder sessionConfig = (SessionConfigHolder) this.sessionConfig;
        List surfaces = (List) this.surfaces;
        List results = (List) obj;
        CameraDevice cameraDevice = this.cameraDevice;
        // The returned future is the one from openCaptureSession, so its result or failure is what
        // the chain receives.
        ListenableFuture future = CameraSessionFactory.openCaptureSession(context.session, cameraDevice, sessionConfig, surfaces);
        return future;
    }
}
