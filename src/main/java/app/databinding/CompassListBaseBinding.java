/*
 * Keeps the back button and compass RecyclerView of a list screen as final fields, which a
 * subclass constructor sets once. The 0 given to ViewDataBinding means no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CompassListBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView compassRecyclerView;

    public CompassListBaseBinding(Object bindingComponent, View root, ImageView backButton, RecyclerView compassRecyclerView) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.compassRecyclerView = compassRecyclerView;
    }
}
