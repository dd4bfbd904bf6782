/*
 * Binds the magnetic-field screen's layout: mapBindings fills nine slots from the root, and five
 * of them become the compass image and text fields of AbstractMagneticBinding. The constructor
 * then clears the root tag, registers the binding and calls invalidateAll. No variable or
 * expression is bound, so the flags only mark a pending pass.
 */
package app.databinding;

import android.view.View;

public final class MagneticFieldBinding extends app.databinding.AbstractMagneticBinding  {

    /**
     * Slots 1, 2 and 8 are mapped but given no field, and slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.cv_mg_field, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_mg_title, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_mg_field, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.imageViewCompass, 4);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tvHeading, 5);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_address, 6);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_dms_latlong, 7);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline95, 8);
    }

    public MagneticFieldBinding(View root) {
        // 9 is the array length, covering slots 0 to 8.
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private MagneticFieldBinding(View root, Object[] bindings) {
        // Arguments follow AbstractMagneticBinding's parameter order: slots 4, 6, 7, 5 and 3 fill
        // compassImage, addressText, dmsLatLongText, headingText and fieldText.
        super(null, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Resets the flags to 0x1. executeBindings clears them without binding anything, so
        // hasPendingBindings turns false after
        // one pass.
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
        // Schedules the rebind pass, which runs executeBindings and so clears this bit.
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
