/*
 * Subclasses pull the compass image and heading text out of their layout and hand them to this
 * constructor, which stores them for callers to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the compass screen bindings; both view fields are final and set only here.
 */
public abstract class CompassSatelliteBaseBinding extends ViewDataBinding {
    public final ImageView compassImage;
    public final TextView headingText;

    public CompassSatelliteBaseBinding(Object bindingComponent, View root, ImageView compassImage, TextView headingText) {
        // Passing 0 means ViewDataBinding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.compassImage = compassImage;
        this.headingText = headingText;
    }
}
