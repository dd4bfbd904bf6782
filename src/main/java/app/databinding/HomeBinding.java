/*
 * Binds the home screen. The constructor maps 36 slots from the inflated root, passes fifteen of
 * them to AbstractHomeBinding, clears the tags on the five tile images and the root layout,
 * registers itself on the root and schedules a first pass. When the rebind pass runs
 * executeBindings, it loads each tile drawable from resources into its ImageView. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags, guarded by synchronized(this).
 */
package app.databinding;

import android.view.View;

import adapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Its only binding work is loading five home tile images, done in executeBindings while bit 0x1 is
 * pending.
 */
public final class HomeBinding extends app.databinding.AbstractHomeBinding  {

    /**
     * Lists the views found by id. Slots 1 to 5 are missing because mapBindings finds those five
     * images by their binding tags. Slots 6, 12 to 15, 17 to 19, 21 to 23, 25 to 27, 29 to 31 and
     * 33 to 35 are mapped but given no field.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.toolbar, 6);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnDarkLightTheme, 7);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnSettings, 8);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.acm_view, 9);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.ivCompass, 10);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnExpand, 11);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline45, 12);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline50, 13);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline5, 14);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guideline95, 15);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_compass_type, 16);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guidelineCT40, 17);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_title_compass_type, 18);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_subtitle_compass_type, 19);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_qibla, 20);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guidelineQH50, 21);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_title_qibla, 22);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_subtitle_qibla, 23);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_flashlight, 24);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guidelineFL22, 25);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_title_flashlight, 26);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_subtitle_flashlight, 27);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_leveler, 28);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guidelineL22, 29);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_title_leveler, 30);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_subtitle_leveler, 31);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_location, 32);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.guidelineML50, 33);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_title_location, 34);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_subtitle_location, 35);
    }

    public HomeBinding(View root) {
        // 36 is the array length, covering slots 0 to 35, with 0 for the root layout.
        this(root, mapBindings(null, root, 36, null, sViewsWithIds));
    }
    private HomeBinding(View root, Object[] bindings) {
        // Argument order follows AbstractHomeBinding's parameters, not slot order. For example,
        // qiblaImage takes slot 2, while compassImage, flashlightImage, levelerImage and
        // locationImage take slots 1, 3, 4 and 5.
        super(null, root
            , (com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // These five views were located by their tags, and the tags are cleared now that the
        // fields hold them.
        this.compassImage.setTag(null);
        this.flashlightImage.setTag(null);
        this.levelerImage.setTag(null);
        this.locationImage.setTag(null);
        this.qiblaImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where DataBindingUtil looks it
        // up.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Sets only bit 0x1, which is the bit executeBindings tests, so the next executeBindings
        // after construction loads the
        // images.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from construction until a pass runs executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, which drops the all-ones initial value the first time
            // the constructor calls it.
            dirtyFlags = 0x1L;
        }
        // Only schedules the pass through ViewDataBinding, so the images are loaded when that pass
        // runs, not during this call.
        requestRebind();
    }

    // pending-binding flags, all set until the first invalidation
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, then the images are set outside it. A
        // invalidateAll
        // arriving meanwhile re-arms bit 0x1 for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // full invalidation: load the home tile images
        if ((dirtyFlags & 0x1L) != 0) {
            // After construction only invalidateAll sets bits, and it sets just 0x1, so each pass
            // sets either all five images or none.
            android.widget.ImageView imageCompass = compassImage;
            // AppCompatResources.getDrawable resolves the drawable against this view's own context
            // and its theme. The result is handed to BindingAdapters.setImage.
            BindingAdapters.setImage(imageCompass, AppCompatResources.getDrawable(imageCompass.getContext(), com.dranerex.digitalcompass.analogcompass.R.drawable.img_home_compass));
            android.widget.ImageView imageFlashlight = flashlightImage;
            BindingAdapters.setImage(imageFlashlight, AppCompatResources.getDrawable(imageFlashlight.getContext(), com.dranerex.digitalcompass.analogcompass.R.drawable.img_home_flashlight));
            android.widget.ImageView imageLeveler = levelerImage;
            BindingAdapters.setImage(imageLeveler, AppCompatResources.getDrawable(imageLeveler.getContext(), com.dranerex.digitalcompass.analogcompass.R.drawable.img_home_leveler));
            android.widget.ImageView imageLocation = locationImage;
            BindingAdapters.setImage(imageLocation, AppCompatResources.getDrawable(imageLocation.getContext(), com.dranerex.digitalcompass.analogcompass.R.drawable.img_home_location));
            android.widget.ImageView imageQibla = qiblaImage;
            BindingAdapters.setImage(imageQibla, AppCompatResources.getDrawable(imageQibla.getContext(), com.dranerex.digitalcompass.analogcompass.R.drawable.img_home_qibla));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variable is stored or bound here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base constructor got 0), so no field change can
        // mark bits.
        return false;
    }
}
