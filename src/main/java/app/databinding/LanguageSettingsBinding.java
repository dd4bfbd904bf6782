/*
 * Binds the language-settings layout. mapBindings places each mapped view in the slot that
 * sViewsWithIds gives it, the private constructor passes three of them to AbstractLanguageBinding,
 * and the flag methods record whether a pass is still owed.
 */
package app.databinding;

import android.view.View;

/**
 * No bound expressions: executeBindings only clears the flags, and hasPendingBindings stays true
 * from construction until the
 * first executeBindings.
 */
public final class LanguageSettingsBinding extends app.databinding.AbstractLanguageBinding  {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // toolbar (1) and tv_message_text (3) are placed in the array but passed to no field.
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.toolbar, 1);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btnBack, 2);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.tv_message_text, 3);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.btn_continue, 4);
        sViewsWithIds.put(com.dranerex.digitalcompass.analogcompass.R.id.lang_recyclerview, 5);
    }

    public LanguageSettingsBinding(View root) {
        // Count 6 is one past the highest slot (5, lang_recyclerview).
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private LanguageSettingsBinding(View root, Object[] bindings) {
        // Arguments follow the parent constructor order: backButton is slot 2, continueButton slot
        // 4, languageList slot 5.
        super(null, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // With this tag, a later DataBindingUtil lookup on the same root returns this binding.
        root.setTag(com.dranerex.digitalcompass.analogcompass.R.id.dataBinding, this);
        // Overwrites the all-ones initializer with 0x1.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so both the all-ones initial value and 0x1 report pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released and schedules executeBindings for a later
        // frame.
        requestRebind();
    }

    // pending-binding flags, all set until the first invalidation
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, and setting one has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
