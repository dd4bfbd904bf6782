/*
 * Relays native ad load events to a LoadCallback and keeps the shared native fields of AdState in
 * step. A failure hands the error message to the callback, a successful load hands it "loaded",
 * and both end the loading flag.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dranerex.digitalcompass.analogcompass.adsconfig.NativeAdLoader;
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceStart;

import loading.LoadCallback;

public final class NativeAdListener extends AdListener {

    public final NativeAdLoader adsConfig;
    public final LoadCallback callback;

    public NativeAdListener(NativeAdLoader adsConfig, LoadCallback callback) {
        this.adsConfig = adsConfig;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("AdsInformation", "admob native onAdFailedToLoad: " + loadAdError.getMessage());
        this.callback.onLoadFinished(loadAdError.getMessage());
        // On failure, AdState.nativeAd and AdState.nativeAdLoading are cleared only after the callback has received the
        // message.
        AdState.nativeAd = null;
        AdState.nativeAdLoading = false;
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("AdsInformation", "admob native onAdImpression");
        // An impression clears AdState.nativeAd but leaves AdState.nativeAdLoading unchanged.
        AdState.nativeAd = null;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.d("AdsInformation", "admob native onAdLoaded");
        // The loading flag is reset before the callback runs, so code in the callback already sees
        // loading as finished.
        AdState.nativeAdLoading = false;
        // Success does not touch AdState.nativeAd; this listener only ever sets it to null.
        this.callback.onLoadFinished("loaded");
    }
}
