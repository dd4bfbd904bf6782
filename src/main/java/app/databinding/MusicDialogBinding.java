/*
 * Binds the music dialog's layout: mapBindings fills five slots from the root, and slots 4 and 1
 * become the cancel button and container in AbstractDialogBinding. The constructor then clears the
 * root tag, registers the binding and calls invalidateAll. Nothing is bound, so the flags only
 * mark a pending pass.
 */
package app.databinding;

import android.view.View;

public final class MusicDialogBinding extends app.databinding.AbstractDialogBinding  {

    /**
     * Slots 2 and 3 are mapped but given no field, and slot 0 is the root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.mainLayoutDialog, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.animationViewMusic, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_message, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnCancel, 4);
    }

    public MusicDialogBinding(View root) {
        // 5 is the array length, covering slots 0 to 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private MusicDialogBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Resets the flags from all ones to 0x1; executeBindings then clears them without binding
        // anything.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true from construction until the first pass, and again after each invalidateAll
        // until the next one.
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
