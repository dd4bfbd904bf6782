/*
 * Binds a camera viewfinder screen whose preview, compass image, heading text and guideline are
 * found by id through sViewsWithIds. The constructor passes three of them to
 * ViewFinderBaseBinding, clears the root tag, registers the binding on the root and calls
 * invalidateAll. invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings
 * only resets the flags, because no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

public final class ViewFinderBinding extends ViewFinderBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ViewFinderBinding(View root) {
        // Indices 0 to 4 are mapped, so the count 5 must stay one above the largest index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ViewFinderBinding(View root, Object[] bindings) {
        // The base takes the compass image, heading and preview, so the slots go 2, 3, 1. Slot 4,
        // guideline95, is not kept.
        super(null, root, (ImageView) bindings[2], (TextView) bindings[3], (PreviewView) bindings[1]);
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
        sViewsWithIds.put(R.id.viewFinder, 1);
        sViewsWithIds.put(R.id.imageViewCompass, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.guideline95, 4);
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
