// Stand-in for the Google Mobile Ads SDK class of the same name (play-services-ads), which no
// registry serves here. Only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
