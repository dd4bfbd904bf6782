/*
 * Abstract holder for one Material toolbar, set once by the constructor with no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final MaterialToolbar toolbarNav;

  public ToolbarBaseBinding(Object _bindingComponent, View _root,
      MaterialToolbar toolbarNav) {
    super(_bindingComponent, _root, 0);
    this.toolbarNav = toolbarNav;
  }
}
