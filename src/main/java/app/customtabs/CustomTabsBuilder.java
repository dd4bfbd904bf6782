package app.customtabs;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.q_2;

import browser.CustomTabsIntent;
import bundles.BundleHelper;

public final class CustomTabsBuilder {
    public final boolean instantAppsEnabled = true;
    public final q_2 helper = new q_2();
    public final Intent intent = new Intent("android.intent.action.VIEW");

    public final CustomTabsIntent build() {
        Intent intent = this.intent;
        // An existing session extra is kept. Otherwise the key is added with a null binder,
        // because browsers only treat the intent as a Custom Tab when the key is present.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            BundleHelper.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.instantAppsEnabled);
        this.helper.getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        return new CustomTabsIntent(1, intent, null);
    }
}
