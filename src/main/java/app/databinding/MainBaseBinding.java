/*
 * Abstract holder for a frame container and a fragment container view, set once by the constructor
 * with no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainBaseBinding extends ViewDataBinding {
  public final FrameLayout frameContainer;

  public final FragmentContainerView navHostFragmentMain;

  public MainBaseBinding(Object _bindingComponent, View _root,
      FrameLayout frameContainer, FragmentContainerView navHostFragmentMain) {
    super(_bindingComponent, _root, 0);
    this.frameContainer = frameContainer;
    this.navHostFragmentMain = navHostFragmentMain;
  }
}
