/*
 * Holds the magnetic-field screen's compass image and four text views as final fields, assigned
 * once by MagneticFieldBinding from slots 4, 6, 7, 5 and 3 in parameter order.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractMagneticBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView compassImage;
    public final android.widget.TextView addressText;
    public final android.widget.TextView dmsLatLongText;
    public final android.widget.TextView headingText;
    public final android.widget.TextView fieldText;

    public AbstractMagneticBinding(Object _bindingComponent, View _root
        , android.widget.ImageView compassImage
        , android.widget.TextView addressText
        , android.widget.TextView dmsLatLongText
        , android.widget.TextView headingText
        , android.widget.TextView fieldText
        ) {
        // The 0 tells ViewDataBinding there are no observed local fields, matching onFieldChange
        // returning false in MagneticFieldBinding.
        super(_bindingComponent, _root, 0);
        this.compassImage = compassImage;
        this.addressText = addressText;
        this.dmsLatLongText = dmsLatLongText;
        this.headingText = headingText;
        this.fieldText = fieldText;
    }
}
