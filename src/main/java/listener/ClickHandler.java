/*
 * Adapts a LanguageCardCallback to View.OnClickListener.
 */
package listener;

import android.view.View;

/**
 * A view click listener that forwards each click to its binding's callback.
 */
public final class ClickHandler implements View.OnClickListener {
    private final LanguageCardCallback callback;

    public ClickHandler(LanguageCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so one handler serves whichever view of the binding it is
        // set on.
        callback._internalCallbackOnClick();
    }
}
