/*
 * Binds one compass option card: executeBindings sets the icon from compassOption and attaches the
 * click handler, and a click stores the option's position in the app preferences and then returns
 * to the selection screen. The constructor maps three tagged views, clears their tags, creates the
 * ClickHandler and calls invalidateAll, which sets dirtyFlags to 8. executeBindings copies and
 * clears the flags under the lock, then acts on the copied bits. In the shown code only
 * invalidateAll sets bits, so a new compassOption shows only after invalidateAll.
 */
package app.databinding;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.helpers.adapters.binding.RapidClickBinding;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.FragmentCompassSelection;

import adapters.BindingAdapters;
import listener.LanguageCardCallback;
import listener.ClickHandler;
import model.CompassDrawable;
import selection.CompassSelectionHost;

public final class CompassOptionBinding extends CompassOptionBaseBinding implements LanguageCardCallback {
    public final ClickHandler clickListener;
    /**
     * Bit 8 means a full rebind; executeBindings also tests bit 2, which nothing shown sets.
     */
    public long dirtyFlags = -1L;

    public CompassOptionBinding(View root) {
        // No id map is passed, so slots 0 to 2 come only from the layout's binding tags.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private CompassOptionBinding(View root, Object[] bindings) {
        super(null, root, (MaterialCardView) bindings[1], (ImageView) bindings[2]);
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int iconRes = 0;
        CompassDrawable compassOption = this.compassOption;
        // Mask 10 covers bits 2 and 8. After invalidateAll, 8 & 10 = 8, so the icon is read. With
        // a null compassOption, iconRes stays 0 and 0 is passed to setImageResource.
        if ((dirtyFlags & 10L) != 0L && compassOption != null) {
            iconRes = compassOption.iconRes;
        }

        // flag 8 is only set by invalidateAll, so the click listener is attached once
        if ((dirtyFlags & 8L) != 0L) {
            RapidClickBinding.setOnRapidSafeClick(this.cardView, this.clickListener);
        }

        if ((dirtyFlags & 10L) != 0L) {
            BindingAdapters.setImageResource(this.iconImage, iconRes);
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void _internalCallbackOnClick() {
        Integer compassPosition = this.compassPosition;
        CompassSelectionHost selectionHost = this.selectionHost;
        if (selectionHost != null) {
            // Unboxing needs compassPosition to be set whenever selectionHost is set, or this line
            // throws.
            int position = compassPosition;
            FragmentCompassSelection fragment = selectionHost.fragment;
            SharedPreferences.Editor editor = fragment.getDiComponent().getAppPreferencesManager().preferences.edit();
            editor.putInt("compassPosition", position);
            // apply writes to disk asynchronously, but the new value is already in the in-memory
            // preferences before navigation starts.
            editor.apply();
            fragment.popUpToDestination(R.id.compassSelectionFragment);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
