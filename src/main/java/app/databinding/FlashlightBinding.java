/*
 * Maps the flashlight layout's views into five slots and passes three ImageViews to
 * ImageBaseBinding. The constructor then clears the root's tag, registers the binding on the root
 * view and calls invalidateAll. After that, invalidateAll and executeBindings move dirtyFlags
 * between 0x1 and 0.
 */
package app.databinding;

import android.view.View;

/**
 * Has no bound expressions: executeBindings only clears the flags, and hasPendingBindings reports
 * whether a pass is still
 * pending.
 */
public final class FlashlightBinding extends app.databinding.ImageBaseBinding  {

    /**
     * Slot 1 (toolbar) is mapped but not passed on. Slots 2, 4 and 3 go to the super constructor,
     * in that order.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.toolbar, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnBack, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.ivBulb, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnFlash, 4);
    }

    public FlashlightBinding(View root) {
        // mapBindings walks the root and returns a five-element array indexed by the slots above,
        // with the root at 0.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private FlashlightBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings write it
        // under.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
