/*
 * Binds a list screen whose toolbar, back button and RecyclerView are found by id through
 * sViewsWithIds, and passes the back button and the list to CompassListBaseBinding. The
 * constructor clears the root tag, registers the binding on the root and calls invalidateAll,
 * which sets dirtyFlags to 1 and requests a rebind. executeBindings only resets the flags, because
 * the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerex.digitalcompass.analogcompass.R;

public final class CompassSelectionBinding extends CompassListBaseBinding {
    /**
     * Static code runs in source order, so this map is created before the static block fills it
     * and before any constructor reads it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public CompassSelectionBinding(View root) {
        // Indices 0 to 3 are mapped; the count 4 must stay above every index placed in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private CompassSelectionBinding(View root, Object[] bindings) {
        // Slot 1, the toolbar, is found but not kept.
        super(null, root, (ImageView) bindings[2], (RecyclerView) bindings[3]);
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
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.compassRecyclerView, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
