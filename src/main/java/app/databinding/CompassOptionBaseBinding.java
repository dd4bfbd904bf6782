/*
 * Holds the card and icon views of one compass option, plus the option, its list position and its
 * selection host. CompassOptionBinding reads these when it binds the icon and when it handles a
 * click. The three fields are plain, so assigning them does not mark the binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import model.CompassDrawable;
import selection.CompassSelectionHost;

public abstract class CompassOptionBaseBinding extends ViewDataBinding {
    public Integer compassPosition;
    public CompassDrawable compassOption;
    public CompassSelectionHost selectionHost;
    public final MaterialCardView cardView;
    public final ImageView iconImage;

    public CompassOptionBaseBinding(Object bindingComponent, View root, MaterialCardView cardView, ImageView iconImage) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.iconImage = iconImage;
    }
}
