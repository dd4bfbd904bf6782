/*
 * Holds the fifteen home-screen views that HomeBinding picks out of its 36 mapped slots, as final
 * public fields set once in the constructor. Five fields are ConstraintLayout containers, one is
 * the AcmViewHome widget and nine are ImageViews. Five of those ImageViews receive drawables in
 * HomeBinding.executeBindings.
 */
package app.databinding;

import android.view.View;

/**
 * Holds the home views as final fields, assigned once by the subclass constructor. HomeBinding's
 * executeBindings
 * later reads compassImage through qiblaImage, so those five must not be null.
 */
public abstract class AbstractHomeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Taken from HomeBinding slot 9, the view with id acm_view.
     */
    public final com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome acmView;
    public final androidx.constraintlayout.widget.ConstraintLayout compassTypeButton;
    public final android.widget.ImageView btnDarkLightTheme;
    public final android.widget.ImageView expandButton;
    public final androidx.constraintlayout.widget.ConstraintLayout flashlightButton;
    public final androidx.constraintlayout.widget.ConstraintLayout levelerButton;
    public final androidx.constraintlayout.widget.ConstraintLayout locationButton;
    public final androidx.constraintlayout.widget.ConstraintLayout qiblaButton;
    public final android.widget.ImageView settingsButton;
    /**
     * Filled from slot 10, the view with id ivCompass.
     */
    public final android.widget.ImageView bulbIcon;
    public final android.widget.ImageView compassImage;
    public final android.widget.ImageView flashlightImage;
    public final android.widget.ImageView levelerImage;
    public final android.widget.ImageView locationImage;
    public final android.widget.ImageView qiblaImage;

    /**
     * Arguments are positional and many neighbours share a view type, so a swapped argument in
     * HomeBinding's super call still compiles. The order here must match the field assignments
     * below.
     */
    public AbstractHomeBinding(Object _bindingComponent, View _root
        , com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome acmView
        , androidx.constraintlayout.widget.ConstraintLayout compassTypeButton
        , android.widget.ImageView darkLightThemeButton
        , android.widget.ImageView expandButton
        , androidx.constraintlayout.widget.ConstraintLayout flashlightButton
        , androidx.constraintlayout.widget.ConstraintLayout levelerButton
        , androidx.constraintlayout.widget.ConstraintLayout locationButton
        , androidx.constraintlayout.widget.ConstraintLayout qiblaButton
        , android.widget.ImageView settingsButton
        , android.widget.ImageView bulbIcon
        , android.widget.ImageView compassImage
        , android.widget.ImageView flashlightImage
        , android.widget.ImageView levelerImage
        , android.widget.ImageView locationImage
        , android.widget.ImageView qiblaImage
        ) {
        // The 0 tells ViewDataBinding this layout has no observed local fields, which matches
        // HomeBinding.onFieldChange always returning false.
        super(_bindingComponent, _root, 0);
        this.acmView = acmView;
        this.compassTypeButton = compassTypeButton;
        // The darkLightThemeButton argument is stored as btnDarkLightTheme.
        this.btnDarkLightTheme = darkLightThemeButton;
        this.expandButton = expandButton;
        this.flashlightButton = flashlightButton;
        this.levelerButton = levelerButton;
        this.locationButton = locationButton;
        this.qiblaButton = qiblaButton;
        this.settingsButton = settingsButton;
        this.bulbIcon = bulbIcon;
        this.compassImage = compassImage;
        this.flashlightImage = flashlightImage;
        this.levelerImage = levelerImage;
        this.locationImage = locationImage;
        this.qiblaImage = qiblaImage;
    }
}
