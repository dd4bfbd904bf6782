/*
 * Concrete binding for a layout with a frame container that includes a nested loading layout, plus
 * a button and a recycler view found by ID. mapBindings uses both tables to fill a six-slot array,
 * and the constructor splits it into base fields and the nested binding. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag and then forward to
 * the nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranerex.digitalcompass.analogcompass.R;

public final class LanguageBinding extends LanguageBaseBinding {
  /**
   * Size 6 matches the slot count. Index 1 marks the include as sitting inside the view in slot 1,
   * and its binding goes into slot 2.
   */
  public static final IncludedLayouts sIncludes;
  static {
    sIncludes = new IncludedLayouts(6);
    sIncludes.layouts[1] = new String[] {"loading_ad"};
    sIncludes.indexes[1] = new int[] {2};
    sIncludes.layoutIds[1] = new int[] {R.layout.loading_ad};
  }

  /**
   * Slot 3 is filled but kept in no field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_message_text, 3);
    sViewsWithIds.put(R.id.btn_continue, 4);
    sViewsWithIds.put(R.id.lang_recyclerview, 5);
  }
  /**
   * The nested loading binding, read from slot 2.
   */
  public final LoadingAdBaseBinding loadingAd;

  public LanguageBinding(View root) {
    this(ViewDataBinding.mapBindings(null, root, 6, sIncludes, sViewsWithIds), root);
  }

  private LanguageBinding(Object[] bindings, View root) {
      super(null, root
        , (FrameLayout) bindings[1]
        , (Button) bindings[4]
        , (RecyclerView) bindings[5]
        );
    // Clears the tag the layout used to mark this view for mapBindings.
    this.languageContainer.setTag(null);
    this.loadingAd = (LoadingAdBaseBinding) bindings[2];
    if (this.loadingAd != null) {
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.loadingAd);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidates the nested binding too, so both refresh in the same pass.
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
    // Pending work in the nested binding counts as pending here too.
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
    // Runs the nested binding's work after this binding's own flag is cleared.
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
