/*
 * Binds the leveler screen's layout: mapBindings fills four slots from the root. Slots 3 and 2
 * become the accelerometer view and back button in AbstractLevelerBinding, and slot 1 (toolbar)
 * gets no field. The constructor then clears the root tag, registers this binding on the root and
 * calls invalidateAll.
 */
package app.databinding;

import android.view.View;

/**
 * No bound expressions; the flags only track whether a pass is pending, and executeBindings just
 * clears them.
 */
public final class LevelerBinding extends app.databinding.AbstractLevelerBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.toolbar, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnBack, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.acm_view, 3);
    }

    public LevelerBinding(View root) {
        // 4 is the array length, covering slots 0 to 3, with the root at slot 0.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private LevelerBinding(View root, Object[] bindings) {
        super(null, root
            , (com.dranerex.digitalcompass.analogcompass.common.widgets.AccelerometerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // A plain assignment rather than an OR, so repeated calls leave the same single bit.
            dirtyFlags = 0x1L;
        }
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
        // Returns false for every id, so nothing can be set through setVariable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
