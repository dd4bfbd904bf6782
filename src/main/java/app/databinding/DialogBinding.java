/*
 * Concrete dialog binding whose constructor takes already-found views and passes them to the base
 * class unchanged. No variables are bound: invalidateAll sets one flag and requests a rebind,
 * executeBindings clears the flag, and setVariable and onFieldChange report nothing handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dranerex.digitalcompass.analogcompass.R;

import android.widget.TextView;

public final class DialogBinding extends DialogBaseBinding {
  /**
   * Gives the title, message and two button IDs slots 1 to 4; the constructor does not read this
   * table.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dialog_title, 1);
    sViewsWithIds.put(R.id.dialog_message, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.btn_proceed, 4);
  }

  /**
   * Nothing is mapped or tagged here, so the caller must pass every view, including the container.
   */
  public DialogBinding(Object _bindingComponent, View _root, MaterialButton btnCancel,
      MaterialButton btnProceed, ConstraintLayout dialogLayout, TextView dialogMessage,
      MaterialTextView dialogTitle) {
    super(_bindingComponent, _root, btnCancel, btnProceed, dialogLayout, dialogMessage, dialogTitle);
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
