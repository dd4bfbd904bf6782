/*
 * Holds the settings views that a subclass pulls out of its layout and passes in. The fields are
 * final, so each is set once in the constructor and never replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the settings screen: the back button, five menu entries and the version label.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final TextView btnFeedback;
    public final TextView btnLanguage;
    public final TextView btnPrivacyPolicy;
    public final TextView btnRateUs;
    public final TextView btnShareApp;
    public final TextView tvVersionName;

    /**
     * Five parameters share the TextView type, so passing them out of order still compiles but
     * wires a menu entry to the wrong field.
     */
    public SettingsBaseBinding(Object bindingComponent, View root, ImageView btnBack, TextView btnFeedback, TextView btnLanguage, TextView btnPrivacyPolicy, TextView btnRateUs, TextView btnShareApp, TextView tvVersionName) {
        // 0: no observable fields are tracked for this binding.
        super(bindingComponent, root, 0);
        this.btnBack = btnBack;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPrivacyPolicy = btnPrivacyPolicy;
        this.btnRateUs = btnRateUs;
        this.btnShareApp = btnShareApp;
        this.tvVersionName = tvVersionName;
    }
}
