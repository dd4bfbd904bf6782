/*
 * Binds the splash layout. mapBindings fills six slots, the icon from slot 1 is kept as the one
 * field, and executeBindings puts the splash drawable on it whenever a full invalidate is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import com.dranerex.digitalcompass.analogcompass.R;

public final class SplashScreenStartBinding extends SplashBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is absent from this map, yet the icon is still read from slot 1 below. Slots 2 to 5
    // are not kept as fields.
    sViewsWithIds.put(R.id.guideline_50, 2);
    sViewsWithIds.put(R.id.splash_title, 3);
    sViewsWithIds.put(R.id.guideline90, 4);
    sViewsWithIds.put(R.id.pb_loading, 5);
  }
  public final ImageView splashIcon;

  public SplashScreenStartBinding(View root) {
    // Six entries: the root at 0, the icon at 1, and the four mapped views.
    this(ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds), root);
  }

  private SplashScreenStartBinding(Object[] bindings, View root) {
      // The parent gets no views; the icon is kept in this class's own field.
      super(null, root, 0
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.splashIcon = (ImageView) bindings[1];
    this.splashIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves one pass pending, so the first executeBindings sets the icon.
    invalidateAll();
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
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock and then used outside it. An invalidateAll
    // that arrives during the drawable load therefore sets a fresh flag instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The drawable is set only on a full invalidate, since 0x1 is the only flag bit.
    if ((dirtyFlags & 0x1L) != 0) {
      // After the constructor, the first pass sees flags 1 and sets the icon; a second pass
      // without invalidateAll sees 0 and does nothing.
      BindingAdapters.setImage(this.splashIcon, AppCompatResources.getDrawable(this.splashIcon.getContext(), R.drawable.splash_icon));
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
