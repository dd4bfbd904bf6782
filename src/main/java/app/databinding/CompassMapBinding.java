/*
 * Binds a layout with no variables. sViewsWithIds tells mapBindings which view id goes to which
 * array slot, the private constructor passes slots 1 and 2 to the parent, and the flag methods
 * only track whether a pass is pending.
 */
package app.databinding;

import android.view.View;

/**
 * No bound expressions; executeBindings only clears the flags, and hasPendingBindings reports
 * whether any are pending.
 */
public final class CompassMapBinding extends app.databinding.AbstractCompassBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.imageViewCompass, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tvHeading, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline95, 3);
    }

    public CompassMapBinding(View root) {
        // Count 4 is one past the highest slot (3, guideline95, which gets no field).
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the layout root; bindings[1] is the compass image and bindings[2] is the heading
     * text.
     */
    private CompassMapBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later DataBindingUtil lookup on this view return this instance
        // instead of building another.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Overwrites the all-ones initializer with 0x1, leaving one pass pending.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the lock, so a concurrent invalidateAll or executeBindings is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    // pending-binding flags, all set until the first invalidation
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
