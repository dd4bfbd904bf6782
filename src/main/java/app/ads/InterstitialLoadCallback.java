package app.ads;

import android.util.Log;

import androidx.appcompat.widget.q_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Both outcomes write shared static state in e_2. Success stores the ad in e_2.c and failure
 * clears it.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsManager owner;
    public final q_2 listener;

    public InterstitialLoadCallback(AdsManager adsConfig, q_2 listener) {
        this.owner = adsConfig;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        d_2.m(loadAdError, "adError");
        // These getClass() calls only throw NullPointerException when owner or listener is null.
        // Nothing else uses them here.
        this.owner.getClass();
        Log.e("AdsInformation", "admob Interstitial onAdFailedToLoad");
        // Both failure and success reset e_2.e to false.
        e_2.e = false;
        e_2.c = null;
        d_2.l(loadAdError.toString(), "toString(...)");
        this.listener.getClass();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        d_2.m(interstitialAd, "interstitialAd");
        this.owner.getClass();
        Log.d("AdsInformation", "admob Interstitial onAdLoaded");
        e_2.e = false;
        e_2.c = interstitialAd;
        this.listener.getClass();
    }
}
