/*
 * Binds the camera screen's layout: the constructor maps five slots from the inflated root and
 * passes three of them to AbstractCameraBinding. It then clears the root's layout tag and
 * registers itself on the root. No variable or expression is bound, so the dirty flags only mark
 * whether a rebind pass is pending.
 */
package app.databinding;

import android.view.View;

public final class CameraBinding extends app.databinding.AbstractCameraBinding  {

    /**
     * Slot 4 is mapped but given no field. Slots 1, 2 and 3 feed the super constructor, and slot 0
     * is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.viewFinder, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.imageViewCompass, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tvHeading, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline95, 4);
    }

    public CameraBinding(View root) {
        // 5 is the array length, covering slots 0 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private CameraBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.camera.view.PreviewView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Sets the flags to 0x1. executeBindings only clears them, so hasPendingBindings is false
        // after one pass until invalidateAll runs
        // again.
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
            dirtyFlags = 0x1L;
        }
        // Schedules the pass through ViewDataBinding; executeBindings then clears the flag.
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
        // Returns false for every id, since no variable is stored here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
