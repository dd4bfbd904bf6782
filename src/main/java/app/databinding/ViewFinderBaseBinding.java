/*
 * Keeps the compass image, heading text and camera PreviewView of a viewfinder screen as final
 * fields, set once from the subclass constructor. The 0 given to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewFinderBaseBinding extends ViewDataBinding {
    public final ImageView compassImage;
    public final TextView headingText;
    public final PreviewView viewFinder;

    public ViewFinderBaseBinding(Object bindingComponent, View root, ImageView compassImage, TextView headingText, PreviewView viewFinder) {
        super(bindingComponent, root, 0);
        this.compassImage = compassImage;
        this.headingText = headingText;
        this.viewFinder = viewFinder;
    }
}
