/*
 * Concrete binding that finds its views by ID. The static table gives each ID a slot, mapBindings
 * fills a ten-slot array from the inflated root, and the private constructor casts slots into the
 * base class fields. No variables are bound, so a rebind only clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome;

public final class CompassBinding extends CompassBaseBinding {
  /**
   * Values are slot indexes in the bindings array, and slot 0 is the root itself. Slots 1 and 9
   * are filled but never copied into a field.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.imageViewCompass, 3);
    sViewsWithIds.put(R.id.acm_view, 4);
    sViewsWithIds.put(R.id.tvHeading, 5);
    sViewsWithIds.put(R.id.tv_address, 6);
    sViewsWithIds.put(R.id.tv_dms_latlong, 7);
    sViewsWithIds.put(R.id.tv_sunsetrise, 8);
    sViewsWithIds.put(R.id.guideline95, 9);
  }

  public CompassBinding(View root) {
    // The count 10 must stay above the highest slot number, 9, or mapBindings has nowhere to put
    // that view.
    this(ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds), root);
  }

  /**
   * Each cast must match the view type in the layout; a mismatch throws ClassCastException during
   * construction.
   */
  private CompassBinding(Object[] bindings, View root) {
      super(null, root
        , (AcmViewHome) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing the binding on the root lets the data binding library return this same instance when
    // asked for the root's binding.
    root.setTag(R.id.dataBinding, this);
    // Runs after every field is set, so the scheduled rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 stands for the whole layout. Any nonzero value makes hasPendingBindings return
        // true until executeBindings clears it.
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
