package app.databinding;

import android.view.View;

/**
 * Final view fields set once; CompassMapBinding supplies slots 1 and 2, in this order.
 */
public abstract class AbstractCompassBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView compassImage;
    public final android.widget.TextView headingText;

    public AbstractCompassBinding(Object _bindingComponent, View _root
        , android.widget.ImageView compassImage
        , android.widget.TextView headingText
        ) {
        super(_bindingComponent, _root, 0);
        this.compassImage = compassImage;
        this.headingText = headingText;
    }
}
