/*
 * Concrete binding whose constructor receives ready views and hands them straight to the base
 * class instead of mapping them from a root. It has no variables, so invalidateAll only sets a
 * flag and requests a rebind, and executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dranerex.digitalcompass.analogcompass.R;

public final class ConsentBinding extends ConsentBaseBinding {
  /**
   * Gives the two button IDs slots 1 and 2; the constructor does not read this table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnConsentForm, 1);
    sViewsWithIds.put(R.id.btnClose, 2);
  }

  public ConsentBinding(Object _bindingComponent, View _root, Button btnClose,
      Button btnConsentForm, RelativeLayout consentlayout) {
    super(_bindingComponent, _root, btnClose, btnConsentForm, consentlayout);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * mDirtyFlags starts at zero and the constructor never calls invalidateAll, so this returns
   * false until invalidateAll runs.
   */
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
  public long mDirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
