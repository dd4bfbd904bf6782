/*
 * Abstract base for the loading layout's binding that only forwards the local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoadingAdBaseBinding extends ViewDataBinding {
  public LoadingAdBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
