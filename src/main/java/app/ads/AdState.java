/*
 * Plain static fields with no locking. AdsManager sets interstitialAdLoading before a request and
 * empties interstitialAd just before showing it.
 */
package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * App-wide ad state shared by the loaders and listeners: at most one cached native ad and one
 * cached interstitial, each with a flag while a load is running.
 */
public final class AdState {
    public static NativeAd nativeAd;
    public static boolean nativeAdLoading;
    public static InterstitialAd interstitialAd;
    public static boolean interstitialAdLoading;

    private AdState() {
    }
}
