/*
 * Keeps the compass image and the address, latitude-longitude, heading and magnetic-field text
 * views of one screen as final fields, set once from the constructor's arguments. All four text
 * arguments share one type, so callers must pass them in the listed order. The 0 passed to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MagneticFieldBaseBinding extends ViewDataBinding {
    public final ImageView compassImage;
    public final TextView addressText;
    public final TextView dmsLatLongText;
    public final TextView headingText;
    public final TextView magneticFieldText;

    public MagneticFieldBaseBinding(Object bindingComponent, View root, ImageView compassImage, TextView addressText, TextView dmsLatLongText, TextView headingText, TextView magneticFieldText) {
        super(bindingComponent, root, 0);
        this.compassImage = compassImage;
        this.addressText = addressText;
        this.dmsLatLongText = dmsLatLongText;
        this.headingText = headingText;
        this.magneticFieldText = magneticFieldText;
    }
}
