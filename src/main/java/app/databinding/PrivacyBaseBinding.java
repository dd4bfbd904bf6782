/*
 * Keeps the ads-policy and privacy-policy text views and the back button of a policy screen as
 * final fields. The two TextView arguments share a type, so a subclass must pass them in the
 * declared order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyBaseBinding extends ViewDataBinding {
    public final TextView adsPolicyText;
    public final ImageView backButton;
    public final TextView privacyPolicyText;

    public PrivacyBaseBinding(Object bindingComponent, View root, TextView adsPolicyText, ImageView backButton, TextView privacyPolicyText) {
        super(bindingComponent, root, 0);
        this.adsPolicyText = adsPolicyText;
        this.backButton = backButton;
        this.privacyPolicyText = privacyPolicyText;
    }
}
