/*
 * Static helpers only: image setters that executeBindings calls to put a drawable or resource on
 * an ImageView, and an exception logger that the fallback helpers share.
 */
package adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

/**
 * Binding adapters the generated-style bindings call from executeBindings, plus the app's one
 * logging helper for caught exceptions.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * The android:src adapter for a drawable value.
     */
    public static void setImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * The android:src adapter for a resource id (a dial, or a language's flag in Language.flagRes);
     * 0 clears the image.
     */
    public static void setImageResource(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /**
     * Logs a caught exception under the given tag.
     */
    public static void logException(String tag, Throwable e) {
        // String.valueOf turns a null message into the text "null", and the throwable itself is
        // passed so that its stack trace is logged.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
