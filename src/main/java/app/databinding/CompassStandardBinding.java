/*
 * Binds the standard compass layout, which has no variables. mapBindings fills an array from
 * sViewsWithIds, and five of those views go to the magnetic-field parent. The root is tagged, and
 * dirtyFlags only records whether a pass is pending, since executeBindings sets nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

public final class CompassStandardBinding extends MagneticFieldBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1L has every bit set; the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public CompassStandardBinding(View root) {
        // Indices 0 to 8 are mapped, so the count 9 must stay one above the largest index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private CompassStandardBinding(View root, Object[] bindings) {
        // Argument order follows the base constructor, not index order: compass image 4, address
        // 6, coordinates 7, heading 5, field text 3.
        super(null, root, (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets a later DataBindingUtil lookup on the root return this instance.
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

        // This call sits outside the lock, so scheduling the rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // Slots 1, 2 and 8 are filled in the array but stored in no field; only slots 3 to 7 reach
        // the parent.
        sViewsWithIds.put(R.id.cv_mg_field, 1);
        sViewsWithIds.put(R.id.tv_mg_title, 2);
        sViewsWithIds.put(R.id.tv_mg_field, 3);
        sViewsWithIds.put(R.id.imageViewCompass, 4);
        sViewsWithIds.put(R.id.tvHeading, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
        sViewsWithIds.put(R.id.tv_dms_latlong, 7);
        sViewsWithIds.put(R.id.guideline95, 8);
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
