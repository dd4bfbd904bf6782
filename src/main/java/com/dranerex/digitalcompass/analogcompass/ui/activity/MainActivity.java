/*
 * Besides two public flags, exposes one ads entry point. The purchase state and connectivity it
 * passes are read fresh on every call.
 */
package com.dranerex.digitalcompass.analogcompass.ui.activity;

import com.dranerex.digitalcompass.analogcompass.R;

import di.PreferenceStore;
import settings.AppSettings;

/**
 * Hosts the main navigation graph (start: homeFragment).
 */
public final class MainActivity extends BaseActivity {
    /** Whether a native ad has loaded for this screen. */
    public boolean nativeAdLoaded;

    /** The ads policy dialog's result (FragmentPrivacy). */
    public boolean adsPolicyConsent;

    public MainActivity() {
        super(R.layout.activity_main);
    }

    /**
     * Requests an interstitial; AdsManager skips it when ads are off (AppSettings.interAll), the app
     * is purchased, there is no network, or one is already loading or cached.
     */
    public final void loadInterstitialAd() {
        PreferenceStore store = getDiComponent();
        // AppSettings.interAll goes in as adEnableStatus, so a value of 0 turns the request into a
        // logged skip; the ad unit id comes from the admob_interstitial_ids string.
        store.getAdsManager().loadInterstitialAd(this, getString(R.string.admob_interstitial_ids), AppSettings.interAll,
                store.getAppPreferencesManager().isAppPurchased(), store.getNetworkChecker().isConnected());
    }
}
