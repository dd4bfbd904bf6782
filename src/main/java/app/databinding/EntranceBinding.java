/*
 * Concrete binding for a constraint layout root that holds one fragment container view.
 * mapBindings fills a two-slot array using the single ID entry, and the constructor passes slot 1
 * to the base class. No variables are bound, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranerex.digitalcompass.analogcompass.R;

public final class EntranceBinding extends FragmentContainerBinding {
  /**
   * Slot 0 is the root and the fragment container takes slot 1, which is why the array size is 2.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fcv_container_entrance, 1);
  }

  public EntranceBinding(View root) {
    this(ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds), root);
  }

  /**
   * Slot 0 is cast to ConstraintLayout, so the layout's root view must be one.
   */
  private EntranceBinding(Object[] bindings, View root) {
      super(null, root
        , (FragmentContainerView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so the data binding library can return it for that view.
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1 and schedules the first rebind only after every field is assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
