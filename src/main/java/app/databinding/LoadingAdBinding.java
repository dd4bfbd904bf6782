/*
 * Concrete binding for a layout that is only a root linear layout, with no views kept in fields.
 * mapBindings fills a one-slot array, and the constructor clears the root's tag and registers
 * itself on the root. A rebind only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;

public final class LoadingAdBinding extends LoadingAdBaseBinding {

  public LoadingAdBinding(View root) {
    // One slot and no tables, because only the root needs mapping.
    this(ViewDataBinding.mapBindings(null, root, 1, null, null), root);
  }

  private LoadingAdBinding(Object[] bindings, View root) {
      super(null, root, 0
        );
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x1 and schedules a rebind after the root is registered.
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
