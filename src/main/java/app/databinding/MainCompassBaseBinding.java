/*
 * Keeps nine views of the main compass screen as final fields: the back and compass-select
 * buttons, the compass image, jayeNamazImage, kabaImage, and four text views for address,
 * coordinates, heading and sunset-rise. Five arguments are ImageView and four are TextView, so a
 * subclass must pass them in the declared order; a swap still compiles but binds the wrong view.
 * The 0 given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainCompassBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final ImageView compassSelectButton;
    public final ImageView imageViewCompass;
    public final ImageView jayeNamazImage;
    public final ImageView kabaImage;
    public final TextView tvAddress;
    public final TextView tvDmsLatLong;
    public final TextView tvHeading;
    public final TextView tvSunsetRise;

    public MainCompassBaseBinding(Object bindingComponent, View root, ImageView backButton, ImageView compassSelectButton, ImageView imageViewCompass, ImageView jayeNamazImage, ImageView kabaImage, TextView tvAddress, TextView tvDmsLatLong, TextView tvHeading, TextView tvSunsetRise) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.compassSelectButton = compassSelectButton;
        this.imageViewCompass = imageViewCompass;
        this.jayeNamazImage = jayeNamazImage;
        this.kabaImage = kabaImage;
        this.tvAddress = tvAddress;
        this.tvDmsLatLong = tvDmsLatLong;
        this.tvHeading = tvHeading;
        this.tvSunsetRise = tvSunsetRise;
    }
}
