/*
 * Binds a settings screen whose toolbar, back button, five btn_ views and version-name text are
 * found by id through sViewsWithIds, and passes seven of them to SettingsBaseBinding. The
 * constructor clears the root tag, registers the binding under R.id.dataBinding and calls
 * invalidateAll, which sets dirtyFlags to 1 and requests a rebind. executeBindings only resets the
 * flags to 0, so hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

public final class SettingsBinding extends SettingsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public SettingsBinding(View root) {
        // Indices 0 to 8 are mapped; the count 9 must stay one above every index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // The base constructor receives slot 2 as its ImageView and slots 7, 3, 4, 6, 5 and 8 as
        // TextViews, in that order. Slot 1, the toolbar, is found but not passed.
        super(null, root, (ImageView) bindings[2], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btn_language, 3);
        sViewsWithIds.put(R.id.btn_privacy_policy, 4);
        sViewsWithIds.put(R.id.btn_share_app, 5);
        sViewsWithIds.put(R.id.btn_rate_us, 6);
        sViewsWithIds.put(R.id.btn_feedback, 7);
        // Index 8 is the largest slot, which is why the map count is 9.
        sViewsWithIds.put(R.id.tv_version_name, 8);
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
