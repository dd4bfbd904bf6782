package app.databinding;

import android.view.View;

/**
 * Has no bound expressions: G only clears the flags, and J reports whether a pass is still
 * pending.
 */
public final class FlashlightBinding extends app.databinding.ImageBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.toolbar, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnBack, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.ivBulb, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnFlash, 4);
    }

    public FlashlightBinding(View root) {
        // Count 5 is one past the highest slot in sViewsWithIds (4); raise it if a higher slot is
        // added.
        this(root, androidx.databinding.e_2.M(root, 5, null, sViewsWithIds));
    }
    private FlashlightBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Overwrites the all-ones field initializer with 0x1, so exactly one pass is pending.
        K();
    }

    @Override
    public final boolean J() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void K() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        N();
    }

    // pending-binding flags, all set until the first invalidation
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void G() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
