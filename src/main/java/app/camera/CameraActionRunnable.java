package app.camera;

public final class CameraActionRunnable implements Runnable {
    public final int action;
    public final CameraController controller;

    public CameraActionRunnable(CameraController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int action = this.action;
        CameraController controller = this.controller;

        // Action 0 dispatches the state value read when the task runs, not when it was built. Any
        // other action calls refresh().
        switch (action) {
            case 0:
                controller.dispatch(controller.state.value);
                break;
            default:
                controller.refresh();
                break;

        }
    }
}
