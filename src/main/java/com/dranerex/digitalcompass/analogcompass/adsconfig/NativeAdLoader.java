package com.dranerex.digitalcompass.analogcompass.adsconfig;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dranerex.digitalcompass.analogcompass.adsconfig.enums.NativeType;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.AdState;
import app.ads.NativeAdListener;

import callbacks.ResultCallback;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ads.LoggingExceptionHandler;

public final class NativeAdLoader {

    /**
     * A null activity returns without ever calling callback. Any nonzero adEnableStatus allows
     * loading.
     */
    public final void loadNativeAds(FragmentActivity activity, String adsNativeId, int adEnableStatus, boolean isPurchased, boolean isNetworkAvailable, ResultCallback callback) {
        LoggingExceptionHandler loggingExceptionHandler = new LoggingExceptionHandler(callback);
        if (activity == null) {
            return;
        }
        boolean canLoad;
        try {
            // A null adsNativeId throws here and is handled by the catch. An empty id, or AdState.nativeAdLoading
            // already true, goes to the error branch.
            if (isNetworkAvailable && adEnableStatus != 0 && !isPurchased && !AdState.nativeAdLoading && adsNativeId.length() > 0) {
                canLoad = true;
            } else canLoad = false;

            if (canLoad) {
                // flag a load as in progress
                AdState.nativeAdLoading = true;
                // only load when no native ad is held yet
                if (AdState.nativeAd == null) {
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(loggingExceptionHandler)),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> requestNativeAd(activity, adsNativeId, callback)
                    );
                } else {
                    // No load was started, so the flag is cleared for later calls. The cached ad
                    // counts as loaded, so callback is told at once.
                    AdState.nativeAdLoading = false;
                    Log.e("AdsInformation", "Native is already loaded");
                    callback.onLoadFinished("Native is already loaded");
                }

            } else {
                Log.e("AdsInformation", "adEnable = " + adEnableStatus +
                        ", isAppPurchased = " + isPurchased +
                        ", isInternetConnected = " + isNetworkAvailable);
                callback.onLoadFinished("adEnable = " + adEnableStatus +
                        ", isAppPurchased = " + isPurchased +
                        ", isInternetConnected = " + isNetworkAvailable);
            }
        } catch (Exception e) {
            // Cleared so that one failure does not block every later call.
            AdState.nativeAdLoading = false;
            Log.e("AdsInformation", String.valueOf(e.getMessage()));
            callback.onLoadFinished(String.valueOf(e.getMessage()));
        }
    }

    // Builds the native load; the ad is cached in AdState and NativeAdListener reports the outcome.
    private Unit requestNativeAd(FragmentActivity activity, String adsNativeId, ResultCallback callback) {
        AdLoader adLoader = new AdLoader.Builder(activity, adsNativeId)
                .forNativeAd(nativeAd -> AdState.nativeAd = nativeAd)
                .withAdListener(new NativeAdListener(this, callback))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
        return Unit.INSTANCE;
    }

    /**
     * Puts the cached native ad into container, in place of its loading placeholder. With no
     * activity or no cached ad the container is hidden. Only one plain template exists, so every
     * NativeType gets the same view.
     */
    public final void showNativeAd(FragmentActivity activity, FrameLayout container, NativeType type) {
        NativeAd nativeAd = AdState.nativeAd;
        if (activity == null || nativeAd == null) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        adView.addView(headline);
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
