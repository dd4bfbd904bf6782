/*
 * Holds the three camera-screen views as final fields. CameraBinding sets them once, from its
 * mapped slots 2, 3 and 1 in that order.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractCameraBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView compassImage;
    public final android.widget.TextView headingText;
    public final androidx.camera.view.PreviewView viewFinder;

    public AbstractCameraBinding(Object _bindingComponent, View _root
        , android.widget.ImageView compassImage
        , android.widget.TextView headingText
        , androidx.camera.view.PreviewView viewFinder
        ) {
        // The 0 tells ViewDataBinding there are no observed local fields to track.
        super(_bindingComponent, _root, 0);
        this.compassImage = compassImage;
        this.headingText = headingText;
        this.viewFinder = viewFinder;
    }
}
