package app.camera;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.FragmentCompassView;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla.FragmentQibla;

import app.camera2.SurfaceRequest;
import app.databinding.CompassBaseBinding;
import app.databinding.MainCompassBaseBinding;
import concurrent.ListenableFuture;
import core.ResourceKey;
import core.SurfaceOutput;
import core.TransitionState;
import fonts.FontProviderLoader;
import ids.WorkIdFactory;
import layout.BindingIncludes;
import model.InitCallback;
import model.LiveDataHolder;
import model.WorkId;
import preview.PreviewViewHolder;
import preview.SurfaceViewImpl;
import session.CaptureSessionState;
import session.CaptureSessionUtil;
import sql.SqlQueryRunner;
import startup.EmojiCompatInitializer;
import startup.ResourceMapHandler;
import util.AppSettings;
import work.ExecutionListener;
import work.WorkScheduler;
import work.WorkSpecHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

// Runs one of several deferred actions, chosen by code, on up to three captured arguments.
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). There is no case 2, so 2 and every other unlisted value fall to
     * the default branch.
     */
    public final int code;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments come before the code. Each case casts them to its own types, so a wrong type
     * fails only when run() executes, with a ClassCastException.
     */
    public TaskDispatcher(Object obj, Object obj2, Object obj3, int code) {
        this.code = code;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0:
                CameraController cameraController = (CameraController) first;
                Executor executor = (Executor) second;
                androidx.camera.core.impl.i_2 callback = (androidx.camera.core.impl.i_2) third;
                // The callback is added to the set and mapped to its executor in the same step, so
                // it is registered together with the executor it will be called on.
                ListenerRegistry listenerRegistry = cameraController.captureCallbacks;
                ((Set) listenerRegistry.callbacks).add(callback);
                ((Map) listenerRegistry.executors).put(callback, executor);
                return;
            case 1:
                CaptureSessionState captureSessionState = (CaptureSessionState) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                Surface surface = (Surface) third;
                CaptureSessionUtil.onSurfacePrepared(captureSessionState.stateCallback, cameraCaptureSession, surface);
                return;
            case 3:
                LiveDataHolder liveDataHolder = (LiveDataHolder) first;
                androidx.camera.core.impl.i0_2 previousObserver = (androidx.camera.core.impl.i0_2) second;
                androidx.camera.core.impl.i0_2 observer = (androidx.camera.core.impl.i0_2) third;
                Object obj = liveDataHolder.liveData;
                // previousObserver is null on a first subscription. Removing it before adding the
                // new one stops the replaced observer from getting further updates. observeForever
                // is not tied to a lifecycle, so the observer stays attached until it is removed.
                if (previousObserver != null) {
                    ((MutableLiveData) obj).removeObserver(previousObserver);
                }
                ((MutableLiveData) obj).observeForever(observer);
                return;
            case 4:
                TransitionState transitionState = (TransitionState) first;
                Runnable runnable = (Runnable) second;
                Runnable otherRunnable = (Runnable) third;
                // enabled is read when the task runs, not when it is built. Exactly one of the two
                // runnables runs.
                if (transitionState.enabled) {
                    runnable.run();
                    return;
                } else {
                    otherRunnable.run();
                    return;
                }
            case 5:
                androidx.activity.h_2.y(((BindingIncludes) first).includes);
                throw null;
            case 6:
                ((ResourceMapHandler) first).handle((ResourceKey) second, (Map.Entry) third);
                return;
            case 7:
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) second;
                SurfaceOutput surfaceOutput = (SurfaceOutput) third;
                SurfaceViewImpl surfaceViewImpl = previewViewHolder.surfaceCallback;
                // The earlier request is always cancelled first. If skipNextRequest is set, only
                // this one request is cancelled and released, and the flag is cleared so the next
                // request goes through.
                surfaceViewImpl.cancelPreviousRequest();
                if (surfaceViewImpl.skipNextRequest) {
                    surfaceViewImpl.skipNextRequest = false;
                    surfaceRequest.cancel();
                    surfaceRequest.releaseCompleter.set(null);
                    return;
                }
                surfaceViewImpl.surfaceRequest = surfaceRequest;
                surfaceViewImpl.output = surfaceOutput;
                Size size = surfaceRequest.resolution;
                surfaceViewImpl.targetSize = size;
                // Cleared so the new request is not treated as already served by an earlier
                // Surface.
                surfaceViewImpl.surfaceProvided = false;
                // If the request cannot complete yet, the holder is fixed to the requested
                // resolution, for example 1920x1080. Completion then waits for a new Surface.
                if (!surfaceViewImpl.tryToComplete()) {
                    AppSettings.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                    surfaceViewImpl.owner.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                    return;
                }
                return;
            case 8:
                EmojiCompatInitializer emojiCompatInitializer = (EmojiCompatInitializer) first;
                InitCallback initCallback = (InitCallback) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                emojiCompatInitializer.getClass();
                try {
                    // A null config becomes a RuntimeException. That exception and any other
                    // failure go to onFailed and shut the executor down. On success the executor
                    // stays running and is set on the loader under its lock.
                    androidx.emoji2.text.h_2 config = FontProviderLoader.load(emojiCompatInitializer.context);
                    if (config != null) {
                        androidx.emoji2.text.s_2 loader = (androidx.emoji2.text.s_2) config.a;
                        synchronized (loader.O) {
                            loader.Q = threadPoolExecutor;
                        }
                        config.a.a(new androidx.emoji2.text.m_2(initCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    initCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 9:
                List awaitingContainerChanges = (List) first;
                androidx.fragment.app.q1_2 operation = (androidx.fragment.app.q1_2) second;
                androidx.fragment.app.i_2 container = (androidx.fragment.app.i_2) third;
                com.bumptech.glide.d_2.m(awaitingContainerChanges, "$awaitingContainerChanges");
                com.bumptech.glide.d_2.m(operation, "$operation");
                com.bumptech.glide.d_2.m(container, "this$0");
                // The operation is removed and passed on only while it is still waiting. Running
                // this again for the same operation does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation);
                    androidx.fragment.app.i_2.m(operation);
                    return;
                }
                return;
            case 10:
                androidx.fragment.app.h1_2 impl = (androidx.fragment.app.h1_2) first;
                View view = (View) second;
                Rect rect = (Rect) third;
                com.bumptech.glide.d_2.m(impl, "$impl");
                com.bumptech.glide.d_2.m(rect, "$lastInEpicenterRect");
                androidx.fragment.app.h1_2.g(rect, view);
                return;
            case 11:
                androidx.fragment.app.s1_2 controller = (androidx.fragment.app.i_2) first;
                View transitionView = (View) second;
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.d_2) third;
                com.bumptech.glide.d_2.m(controller, "this$0");
                com.bumptech.glide.d_2.m(animationInfo, "$animationInfo");
                controller.a.endViewTransition(transitionView);
                animationInfo.a();
                return;
            case 12:
                SqlQueryRunner sqlQueryRunner = (SqlQueryRunner) first;
                String sql = (String) second;
                List inputArguments = (List) third;
                com.bumptech.glide.d_2.m(sqlQueryRunner, "this$0");
                com.bumptech.glide.d_2.m(sql, "$sql");
                com.bumptech.glide.d_2.m(inputArguments, "$inputArguments");
                throw null;
            case 13:
                WorkScheduler workScheduler = (WorkScheduler) first;
                Future future = (ListenableFuture) second;
                WorkSpecHolder workSpecHolder = (WorkSpecHolder) third;
                String tag = WorkScheduler.TAG;
                workScheduler.getClass();
                // Starts as true, so an interrupted or failed future is reported as reschedule =
                // true.
                boolean reschedule = true;
                try {
                    reschedule = ((Boolean) future.get()).booleanValue();
                } catch (InterruptedException e) {
                } catch (ExecutionException unused) {
                }
                // The holder is removed only if it is still the one stored for this id, so a newer
                // holder under the same id is kept. Listeners are told in list order while the
                // lock is held.
                synchronized (workScheduler.lock) {
                    WorkId workId = WorkIdFactory.fromSpec(workSpecHolder.spec);
                    String workSpecId = workId.id;
                    if (workScheduler.findHolder(workSpecId) == workSpecHolder) {
                        workScheduler.removeHolder(workSpecId);
                    }
                    androidx.work.q_2.d()
                            .a(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    Iterator it = ((ArrayList) workScheduler.listeners).iterator();
                    while (it.hasNext()) {
                        ((ExecutionListener) it.next()).onExecuted(workId, reschedule);
                    }
                }
                return;
            case 14:
                Utils.e((Callable) first, (Executor) second, (TaskCompletionSource) third);
                return;
            case 15:
                ConfigGetParameterHandler.a((BiConsumer) first, (String) second, (ConfigContainer) third);
                return;
            case 16:
                FragmentCompassView fragmentCompassView = (FragmentCompassView) first;
                String latDms = (String) second;
                String lonDms = (String) third;
                int companion = FragmentCompassView.Companion;
                com.bumptech.glide.d_2.m(fragmentCompassView, "this$0");
                com.bumptech.glide.d_2.m(latDms, "$latDMS");
                com.bumptech.glide.d_2.m(lonDms, "$lonDMS");
                androidx.databinding.e_2 binding = fragmentCompassView.binding;
                com.bumptech.glide.d_2.j(binding);
                CompassBaseBinding compassBaseBinding = (CompassBaseBinding) binding;
                String latLong = androidx.activity.h_2.C(latDms, "  ", lonDms);
                compassBaseBinding.latLongText.setText(latLong);
                return;
            // Handles code 2 and every code not listed above, and always expects a FragmentQibla
            // as the first argument.
            default:
                FragmentQibla fragmentQibla = (FragmentQibla) first;
                String qiblaLatDms = (String) second;
                String qiblaLonDms = (String) third;
                int qiblaCompanion = FragmentQibla.Companion;
                com.bumptech.glide.d_2.m(fragmentQibla, "this$0");
                com.bumptech.glide.d_2.m(qiblaLatDms, "$latDMS");
                com.bumptech.glide.d_2.m(qiblaLonDms, "$lonDMS");
                androidx.databinding.e_2 qiblaBinding = fragmentQibla.binding;
                com.bumptech.glide.d_2.j(qiblaBinding);
                MainCompassBaseBinding mainCompassBaseBinding = (MainCompassBaseBinding) qiblaBinding;
                String qiblaLatLong = androidx.activity.h_2.C(qiblaLatDms, "  ", qiblaLonDms);
                mainCompassBaseBinding.tvDmsLatLong.setText(qiblaLatLong);
                return;
        }
    }
}
