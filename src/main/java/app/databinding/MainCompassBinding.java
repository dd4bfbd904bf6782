/*
 * Binds the main compass screen: slots 3 to 11 come from ids in sViewsWithIds, and slots 1 and 2,
 * the jayeNamaz and kaba images, come from binding tags in the layout. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind. executeBindings copies and clears the flags under the
 * lock, and when bit 1 was set it loads two fixed drawables into those images. The constructor
 * calls invalidateAll, so the drawables are applied on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.dranerex.digitalcompass.analogcompass.R;
import androidx.appcompat.content.res.AppCompatResources;

public final class MainCompassBinding extends MainCompassBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public MainCompassBinding(View root) {
        // Indices 0 to 11 are mapped, so 12 must stay one more than the largest index.
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private MainCompassBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor order: back 4, select 5, compass 6, jayeNamaz 1,
        // kaba 2, address 8, coordinates 9, heading 7, sunset-rise 10. Slots 3 and 11 are found
        // but not kept.
        super(null, root, (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10]);
        // Clears the tags that the layout used to mark these views for binding.
        this.jayeNamazImage.setTag(null);
        this.kabaImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 1 is set only by invalidateAll, so both drawables are reloaded on each full
        // invalidation and skipped otherwise.
        if ((dirtyFlags & 1L) != 0L) {
            ImageView jayeNamazImage = this.jayeNamazImage;
            BindingAdapters.setImage(jayeNamazImage, AppCompatResources.getDrawable(jayeNamazImage.getContext(), R.drawable.img_jaye_namaz));
            ImageView kabaImage = this.kabaImage;
            BindingAdapters.setImage(kabaImage, AppCompatResources.getDrawable(kabaImage.getContext(), R.drawable.img_kaba));
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.btnCompassSelect, 5);
        sViewsWithIds.put(R.id.imageViewCompass, 6);
        sViewsWithIds.put(R.id.tvHeading, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_dms_latlong, 9);
        sViewsWithIds.put(R.id.tv_sunsetrise, 10);
        sViewsWithIds.put(R.id.guideline95, 11);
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
