/*
 * Holds the location screen's ten views as final fields, plus a mutable controlsVisible flag that
 * LocationBinding turns into the visibility of mapControlContainer. Subclasses fill the fields
 * through the constructor and implement setControlsVisible, which LocationBinding's setVariable
 * also routes to.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractLocationBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Filled from LocationBinding slot 1, a view found by its binding tag rather than through
     * sViewsWithIds. It is the only view whose visibility the binding sets.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mapControlContainer;
    public final android.widget.ImageView backButton;
    public final android.widget.Button copyAddressButton;
    public final android.widget.ImageView normalMapButton;
    public final android.widget.ImageView satelliteButton;
    public final android.widget.Button shareLocationButton;
    public final android.widget.ImageView trafficButton;
    /**
     * Filled from slot 4, the view with id map_control_container, while mapControlContainer above
     * comes from slot 1.
     */
    public final android.widget.LinearLayout mapControlLayout;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.TextView addressText;
    /**
     * LocationBinding's executeBindings reads this outside its lock. Write it only through
     * setControlsVisible,
     * so the pending bit is set after the value.
     */
    public boolean mControlsVisible;

    public AbstractLocationBinding(Object _bindingComponent, View _root
        , androidx.constraintlayout.widget.ConstraintLayout mapControlContainer
        , android.widget.ImageView backButton
        , android.widget.Button copyAddressButton
        , android.widget.ImageView normalMapButton
        , android.widget.ImageView satelliteButton
        , android.widget.Button shareLocationButton
        , android.widget.ImageView trafficButton
        , android.widget.LinearLayout mapControlLayout
        , android.widget.ProgressBar loadingBar
        , android.widget.TextView addressText
        ) {
        super(_bindingComponent, _root, 0);
        this.mapControlContainer = mapControlContainer;
        this.backButton = backButton;
        this.copyAddressButton = copyAddressButton;
        this.normalMapButton = normalMapButton;
        this.satelliteButton = satelliteButton;
        this.shareLocationButton = shareLocationButton;
        this.trafficButton = trafficButton;
        this.mapControlLayout = mapControlLayout;
        this.loadingBar = loadingBar;
        this.addressText = addressText;
    }
    /**
     * Implementations store the value, then mark it dirty and schedule a rebind.
     */
    public abstract void setControlsVisible(boolean controlsVisible);
}
