/*
 * Abstract holder for a single fragment container view, set once by the constructor; no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  public final FragmentContainerView fcvContainerEntrance;

  public FragmentContainerBinding(Object _bindingComponent, View _root,
      FragmentContainerView fcvContainerEntrance) {
    super(_bindingComponent, _root, 0);
    this.fcvContainerEntrance = fcvContainerEntrance;
  }
}
