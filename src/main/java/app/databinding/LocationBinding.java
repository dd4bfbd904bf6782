/*
 * Binds the location screen and drives one expression: mapControlContainer is VISIBLE when
 * controlsVisible is true and GONE otherwise. setControlsVisible, or setVariable with
 * BR.controlsVisible, stores the value and marks bit 0, while invalidateAll marks bit 1. Both then
 * request a rebind, and executeBindings applies the visibility when either bit is set. All flag
 * access is under synchronized(this).
 */
package app.databinding;

import android.view.View;

public final class LocationBinding extends app.databinding.AbstractLocationBinding  {

    /**
     * Slot 1 is absent because mapControlContainer is found through its binding tag. Slot 2
     * (toolbar) is mapped but gets no field.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.toolbar, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnBack, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.map_control_container, 4);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_traffic, 5);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_normal_map, 6);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_satellite, 7);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.pb_loading, 8);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_address, 9);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_copy_address, 10);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_share_location, 11);
    }

    public LocationBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }
    private LocationBinding(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag used to locate this view, now that the field holds it.
        this.mapControlContainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // mControlsVisible starts false, so this first pass sets mapControlContainer to GONE
        // unless setControlsVisible(true) runs before it.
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
            // Sets bit 1 and drops any pending bit 0. executeBindings tests both bits together, so
            // visibility is
            // still reapplied.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // bit 0: controlsVisible changed, bit 1: full invalidation; all set until the first
    // invalidation
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, and mControlsVisible is read after that. A
        // setter call racing with executeBindings leaves its bit set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: with only setControlsVisible(false) pending, the snapshot is 0x1 and 0x1 & 0x3
        // is nonzero, so the value becomes View.GONE and the container is hidden. After
        // invalidateAll alone the snapshot is 0x2, and the current value is reapplied the same
        // way.
        boolean controlsVisible = mControlsVisible;
        int controlsVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (controlsVisible) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // controlsVisible ? View.VISIBLE : View.GONE
            controlsVisibleViewVISIBLEViewGONE = controlsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // With neither bit set, the container's visibility is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mapControlContainer.setVisibility(controlsVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void setControlsVisible(boolean controlsVisible) {
        // The field is written before the bit is set under the lock, so a executeBindings that sees
        // bit 0 also
        // sees this value.
        mControlsVisible = controlsVisible;
        synchronized(this) {
            // The OR keeps any bit 1 already pending from invalidateAll.
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding under BR.controlsVisible.
        notifyPropertyChanged(com.dranerex.digitalcompass.analogcompass.BR.controlsVisible);
        // Only schedules the pass, and executeBindings reads the field once, so several setter
        // calls before the pass apply just the last stored value.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.dranerex.digitalcompass.analogcompass.BR.controlsVisible == variableId) {
            // The cast unboxes the argument, so a null value throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setControlsVisible((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
