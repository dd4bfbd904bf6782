/*
 * Concrete binding for a linear layout root that holds a frame container with an included loading
 * layout and a fragment container found by ID. mapBindings fills a four-slot array from both
 * tables, and the constructor separates the base fields from the nested binding. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's flag and then forward to the
 * nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranerex.digitalcompass.analogcompass.R;

public final class MainActivityBinding extends MainBaseBinding {
  public static final IncludedLayouts sIncludes;
  static {
    // Size 4 matches the slot count. Index 1 marks the include as inside the frame container in
    // slot 1, and its binding lands in slot 2.
    sIncludes = new IncludedLayouts(4);
    sIncludes.layouts[1] = new String[] {"loading_ad"};
    sIncludes.indexes[1] = new int[] {2};
    sIncludes.layoutIds[1] = new int[] {R.layout.loading_ad};
  }

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The fragment container takes slot 3, after the root, the frame container and the include.
    sViewsWithIds.put(R.id.nav_host_fragment_main, 3);
  }
  /**
   * The nested loading binding taken from slot 2.
   */
  public final LoadingAdBaseBinding loadingAd;

  public MainActivityBinding(View root) {
    this(ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds), root);
  }

  private MainActivityBinding(Object[] bindings, View root) {
      super(null, root
        , (FrameLayout) bindings[1]
        , (FragmentContainerView) bindings[3]
        );
    // Clears the tag the layout used to mark this view for mapBindings.
    this.frameContainer.setTag(null);
    this.loadingAd = (LoadingAdBaseBinding) bindings[2];
    if (this.loadingAd != null) {
        // Makes this binding the nested one's container, so its rebind requests go through this
        // binding.
        setContainedBinding(this.loadingAd);
    }
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The nested binding is invalidated too, so both refresh together.
    loadingAd.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding also counts as pending here.
    if (loadingAd.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the nested binding's work after this binding's flag is cleared.
    executeBindingsOn(loadingAd);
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
