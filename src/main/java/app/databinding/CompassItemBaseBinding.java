/*
 * Holds the icon, container and title views of a language list item, plus a language and a
 * selection listener that callers assign directly. The 0 passed to ViewDataBinding means no
 * observable fields are tracked, so assigning language or listener here starts no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import listeners.LanguageSelectListener;
import model.Language;

public abstract class CompassItemBaseBinding extends ViewDataBinding {
    public Language language;
    public LanguageSelectListener listener;
    public final ImageView iconImage;
    public final ConstraintLayout container;
    public final MaterialTextView titleText;

    public CompassItemBaseBinding(Object bindingComponent, View root, ImageView iconImage, ConstraintLayout container, MaterialTextView titleText) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
    }
}
