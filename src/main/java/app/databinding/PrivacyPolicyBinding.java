/*
 * Binds a policy screen whose root is a ScrollView; the toolbar, back button and two policy
 * buttons are found by id through sViewsWithIds. The constructor clears the root tag, registers
 * the binding on the root and calls invalidateAll, which sets dirtyFlags to 1. executeBindings
 * only clears the flags, because nothing in this layout is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

public final class PrivacyPolicyBinding extends PrivacyBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public PrivacyPolicyBinding(View root) {

        // Indices 0 to 4 are mapped, so the count 5 must stay one above the largest index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private PrivacyPolicyBinding(View root, Object[] bindings) {
          // Order follows the base constructor: ads policy 4, back 2, privacy policy 3. Slot 1,
          // the toolbar, is found but not kept.
          super(null, root, (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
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
        // Runs after sViewsWithIds is created, because static code executes in source order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btn_privacy_policy, 3);
        sViewsWithIds.put(R.id.btn_ads_policy, 4);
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
