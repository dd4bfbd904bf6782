package com.dranerex.digitalcompass.analogcompass.adsconfig;

import android.util.Log;

import androidx.fragment.app.a0_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;

import callbacks.ResultCallback;

import coroutines.ContextProvider;

import app.ads.LoggingExceptionHandler;

public final class NativeAdLoader {

    /**
     * A null activity returns without ever calling result. Any nonzero adEnableStatus allows
     * loading.
     */
    public final void loadNativeAds(a0_2 activity, String adsNativeId, int adEnableStatus, boolean isPurchased, boolean isNetworkAvailable, ResultCallback result) {
        LoggingExceptionHandler loggingExceptionHandler = new LoggingExceptionHandler(result);
        if (activity == null) {
            return;
        }
        boolean canLoad;
        try {
            // A null adsNativeId throws here and is handled by the catch. An empty id, or e_2.f
            // already true, goes to the error branch.
            if (isNetworkAvailable && adEnableStatus != 0 && !isPurchased && !e_2.f && adsNativeId.length() > 0) {
                canLoad = true;
            } else canLoad = false;

            if (canLoad) {
                // flag a load as in progress
                e_2.f = true;
                // only load when no native ad is held yet
                if (e_2.d == null) {
                    d_2.y(
                            c_2.a(ContextProvider.BACKGROUND.plus(loggingExceptionHandler)),
                            null,
                            new AdmobPreLoadNativeAds$loadNativeAds$1$1(activity, adsNativeId, this, result, null),
                            3
                    );
                } else {
                    // No load was started, so the flag is cleared for later calls. result gets no
                    // callback on this path.
                    e_2.f = false;
                    Log.e("AdsInformation", "Native is already loaded");
                }

            } else {
                Log.e("AdsInformation", "adEnable = " + adEnableStatus +
                        ", isAppPurchased = " + isPurchased +
                        ", isInternetConnected = " + isNetworkAvailable);
                result.onError("adEnable = " + adEnableStatus +
                        ", isAppPurchased = " + isPurchased +
                        ", isInternetConnected = " + isNetworkAvailable);
            }
        } catch (Exception e) {
            // Cleared so that one failure does not block every later call.
            e_2.f = false;
            Log.e("AdsInformation", String.valueOf(e.getMessage()));
            result.onError(String.valueOf(e.getMessage()));
        }
    }
}
