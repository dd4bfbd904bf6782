// Stand-in for the Google Mobile Ads SDK native ad (play-services-ads), which no registry serves
// here. It carries a fixed headline and remembers the loader's AdListener so that showing it can
// report an impression.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public final class NativeAd {
    final AdListener adListener;

    public NativeAd(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
