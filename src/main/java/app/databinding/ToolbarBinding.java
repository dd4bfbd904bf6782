/*
 * Concrete toolbar binding that receives the toolbar from its caller instead of mapping it. No
 * variables are bound, so rebinding only clears the flag.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding extends ToolbarBaseBinding {

  public ToolbarBinding(Object _bindingComponent, View _root, MaterialToolbar toolbarNav) {
    super(_bindingComponent, _root, toolbarNav);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * mDirtyFlags starts at zero and only invalidateAll raises it, so a new instance reports nothing
   * pending.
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
