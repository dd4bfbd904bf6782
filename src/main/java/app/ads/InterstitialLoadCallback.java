package app.ads;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Both outcomes write shared static state in AdState. Success stores the ad in AdState.interstitialAd and failure
 * clears it.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsManager owner;
    public final Function0<Unit> listener;

    public InterstitialLoadCallback(AdsManager owner, Function0<Unit> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdsInformation", "admob Interstitial onAdFailedToLoad");
        // Both failure and success reset AdState.interstitialAdLoading to false.
        AdState.interstitialAdLoading = false;
        AdState.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("AdsInformation", "admob Interstitial onAdLoaded");
        AdState.interstitialAdLoading = false;
        AdState.interstitialAd = interstitialAd;
    }
}
