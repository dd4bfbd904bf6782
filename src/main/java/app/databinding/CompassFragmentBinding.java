/*
 * Binds a layout that holds a compass image and heading text, finds those views by id through
 * sViewsWithIds, and hands them to CompassSatelliteBaseBinding. The public constructor maps the
 * view tree, and the private one wires the found views and calls invalidateAll. invalidateAll sets
 * dirtyFlags to 1 and asks for a rebind, and executeBindings then only clears the flags, because
 * no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

public final class CompassFragmentBinding extends CompassSatelliteBaseBinding {
    /**
     * Static initialization runs in source order, so this map exists before the static block fills
     * it and before any constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public CompassFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private CompassFragmentBinding(View root, Object[] bindings) {
        // Slot 3, guideline95, is found but not kept.
        super(null, root, (ImageView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.imageViewCompass, 1);
        sViewsWithIds.put(R.id.tvHeading, 2);
        sViewsWithIds.put(R.id.guideline95, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports every variable id as unknown to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
