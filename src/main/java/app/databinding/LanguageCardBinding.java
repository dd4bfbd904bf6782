/*
 * Binds one language card. executeBindings reads the name, flag resource and selected state from
 * the language field, pushes them into the icon, title text and title colour, and attaches
 * callback1 to the container. _internalCallbackOnClick, the LanguageCardCallback method, passes
 * the current language to the listener when one is set. Bit 0x1 refreshes only the language views,
 * while bit 0x4 from invalidateAll also reattaches the click handler.
 */
package app.databinding;

import android.content.res.TypedArray;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.helpers.adapters.binding.RapidClickBinding;

import adapters.BindingAdapters;
import listeners.LanguageSelectListener;
import listener.ClickHandler;
import listener.LanguageCardCallback;
import model.Language;

public final class LanguageCardBinding extends CompassItemBaseBinding implements LanguageCardCallback {
  /**
   * Built once in the constructor around this binding and reused on every rebind.
   */
  public final ClickHandler callback1;

  public LanguageCardBinding(View root) {
    // Three slots and no ID table, so the container, icon and title are located only through their
    // layout tags.
    this(ViewDataBinding.mapBindings(null, root, 3, null, null), root);
  }

  private LanguageCardBinding(Object[] bindings, View root) {
      super(null, root
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (MaterialTextView) bindings[2]
        );
    this.iconImage.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    callback1 = new ClickHandler(this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. It passes both the 0x5 mask for the language views and the
        // 0x4 mask for the click handler.
        mDirtyFlags = 0x4L;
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
    // Copies and clears the flags under the lock, so bits set during this pass are kept for the
    // next pass instead of lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String languageName = null;
    int languageFlagRes = 0;
    boolean languageSelected = false;
    // With a null language the defaults stay: no name, flag resource 0 and not selected.
    Language language = this.language;

    // Mask 0x5 covers bits 0x1 and 0x4. For example, flags 0x4 give 0x4 & 0x5 = 0x4, so this block
    // runs.
    if ((dirtyFlags & 0x5L) != 0) {
        if (language != null) {
          // read language.name
          languageName = language.name;
          // read language.flagRes
          languageFlagRes = language.flagRes;
          // read language.selected
          languageSelected = language.selected;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.setImageResource(this.iconImage, languageFlagRes);

      // only replace the text when its contents changed
      CharSequence oldText = this.titleText.getText();
      // Skips the update when both point to the same object, or when the name is null and the
      // shown text is empty.
      if (languageName != oldText && (languageName != null || oldText.length() != 0)) {
        if ((Object) languageName instanceof Spanned) {
          if (!languageName.equals(oldText)) {
            this.titleText.setText(languageName);
          }
        } else if ((languageName == null) == (oldText == null)) {
          if (languageName != null) {
            boolean changed = languageName.length() != oldText.length();
            for (int i = 0; !changed && i < languageName.length(); i++) {
              changed = languageName.charAt(i) != oldText.charAt(i);
            }
            if (changed) {
              this.titleText.setText(languageName);
            }
          }
        } else {
          this.titleText.setText(languageName);
        }
      }

      // text color for the selected or normal card comes from the theme
      int colorAttr = languageSelected ? R.attr.colorOnLangCardSelected : R.attr.colorOnLangCard;
      // Resolves the chosen attribute against the title view's theme, so selected and normal cards
      // follow the current theme.
      TypedArray colors = this.titleText.getContext().getTheme().obtainStyledAttributes(new int[] {colorAttr});
      // Falls back to colour 0 when the theme does not define the attribute.
      int textColor = colors.getColor(0, 0);
      // The TypedArray must be recycled after reading and must not be used afterwards.
      colors.recycle();
      this.titleText.setTextColor(textColor);
    }
    // Only a full refresh attaches the click handler; bit 0x1 alone leaves the existing one in
    // place.
    if ((dirtyFlags & 0x4L) != 0) {
      RapidClickBinding.setOnRapidSafeClick(this.container, callback1);
    }
  }

  /**
   * Reads the fields into locals once, so a change between the null check and the call cannot swap
   * in a null listener. Without a listener nothing happens, and a null language is still passed
   * on.
   */
  @Override
  public final void _internalCallbackOnClick() {
    // localize variables for thread safety
    Language language = this.language;
    LanguageSelectListener listener = this.listener;
    boolean listenerJavaLangObjectNull = false;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listener.onLanguageSelected(language);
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
