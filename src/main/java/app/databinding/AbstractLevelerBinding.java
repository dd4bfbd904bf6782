/*
 * Holds the leveler screen's accelerometer widget and back button as final fields, set once by
 * LevelerBinding from slots 3 and 2.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractLevelerBinding extends androidx.databinding.ViewDataBinding {

    public final com.dranerex.digitalcompass.analogcompass.common.widgets.AccelerometerView accelerometerView;
    public final android.widget.ImageView backButton;

    public AbstractLevelerBinding(Object _bindingComponent, View _root
        , com.dranerex.digitalcompass.analogcompass.common.widgets.AccelerometerView accelerometerView
        , android.widget.ImageView backButton
        ) {
        super(_bindingComponent, _root, 0);
        // The accelerometerView comes from the view with id acm_view.
        this.accelerometerView = accelerometerView;
        this.backButton = backButton;
    }
}
