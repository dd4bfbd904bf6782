package app.databinding;

import android.view.View;

/**
 * Final view fields set once by the subclass; LanguageSettingsBinding fills them from slots 2, 4
 * and 5, and slot 3 gets no field.
 */
public abstract class AbstractLanguageBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView backButton;
    public final android.widget.Button continueButton;
    public final androidx.recyclerview.widget.RecyclerView languageList;

    public AbstractLanguageBinding(Object _bindingComponent, View _root
        , android.widget.ImageView backButton
        , android.widget.Button continueButton
        , androidx.recyclerview.widget.RecyclerView languageList
        ) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.languageList = languageList;
    }
}
