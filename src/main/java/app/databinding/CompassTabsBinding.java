/*
 * Binds a tabbed screen whose views are found by id through sViewsWithIds, and hands four of them
 * to CompassTabsBaseBinding. Construction maps seven slots, clears the root tag, registers the
 * binding under R.id.dataBinding and calls invalidateAll. The layout declares no variables and
 * observes no fields, so executeBindings only clears dirtyFlags and never changes the views here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dranerex.digitalcompass.analogcompass.R;

public final class CompassTabsBinding extends CompassTabsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor replaces it with 1 through invalidateAll;
     * hasPendingBindings reports true until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public CompassTabsBinding(View root) {
        // Indices 0 to 6 are mapped, so the count 7 must stay one above every index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    /**
     * Slots 1 and 4, the toolbar and the app bar, are found but not stored.
     */
    private CompassTabsBinding(View root, Object[] bindings) {
        // Arguments follow base constructor order: back 2, select 3, tabs 5, pager 6.
        super(null, root, (ImageView) bindings[2], (ImageView) bindings[3], (TabLayout) bindings[5], (ViewPager) bindings[6]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets the binding be looked up from its root view
        // later.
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
        sViewsWithIds.put(R.id.btnCompassSelect, 3);
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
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
