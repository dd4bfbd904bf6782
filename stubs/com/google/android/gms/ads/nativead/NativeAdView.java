// Stand-in for the Google Mobile Ads SDK native-ad container (play-services-ads), which no registry
// serves here. setNativeAd reports one impression to the ad's listener on the main thread.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        if (ad.adListener != null) {
            new Handler(Looper.getMainLooper()).post(ad.adListener::onAdImpression);
        }
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
