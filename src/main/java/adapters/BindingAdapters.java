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
     * Shows a drawable on an image view (the home tiles).
     */
    public static void setImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * The android:src adapter for a drawable value.
     */
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * The android:src adapter for a resource id; 0 clears the image.
     */
    public static void setImageResource(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /**
     * Shows a language's flag: the value is the flag's drawable resource (Language.tint).
     */
    public static void setTint(ImageView view, int flagResource) {
        view.setImageResource(flagResource);
    }

    /**
     * Logs a caught exception under the given tag.
     */
    public static void logException(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
