/*
 * Works only through AdState. loadInterstitialAd checks its inputs and the shared flags before
 * starting a request, and presentAdsOnActivity takes the cached ad out of AdState before showing
 * it.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Loads and shows the app's one cached interstitial (AdState.interstitialAd).
 */
class AdsManager {

    /**
     * A request that is still loading counts as not ready.
     */
    fun isReady(): Boolean = AdState.interstitialAd != null

    /**
     * Shows the cached interstitial once; the cache is emptied so it is never shown twice. Without
     * an ad or an activity the callback hears at once that nothing was shown.
     */
    fun presentAdsOnActivity(activity: Activity?, callback: FullScreenContentCallback) {
        val ad = AdState.interstitialAd
        if (ad == null || activity == null) {
            callback.onAdFailedToShowFullScreenContent(AdError(0, "No interstitial ready", "app.ads"))
            return
        }
        // Because the cache is emptied first, a second call while the ad is on screen reports
        // failure, and a new load may start.
        AdState.interstitialAd = null
        // The callback is attached before show so that it hears the show, failure and dismissal
        // events.
        ad.setFullScreenContentCallback(callback)
        ad.show(activity)
    }

    /**
     * Starts one interstitial load when online, ads are on, the app is not purchased, no load is
     * running and none is cached. InterstitialLoadCallback stores the result.
     */
    fun loadInterstitialAd(
        activity: Activity?,
        adsInterId: String,
        adEnableStatus: Int,
        isPurchased: Boolean,
        isNetworkAvailable: Boolean
    ) {
        if (activity == null) return
        // Every condition must hold. For example, adEnableStatus 0, a request already loading or
        // an ad already cached each send the call to the log branch.
        if (isNetworkAvailable && adEnableStatus != 0 && !isPurchased && !AdState.interstitialAdLoading &&
            AdState.interstitialAd == null && adsInterId.isNotEmpty()
        ) {
            AdState.interstitialAdLoading = true
            InterstitialAd.load(activity, adsInterId, AdRequest.Builder().build(), InterstitialLoadCallback(this) {})
        } else {
            Log.e(
                "AdsInformation", "interstitial not loaded: adEnable = $adEnableStatus, isAppPurchased = $isPurchased" +
                        ", isInternetConnected = $isNetworkAvailable, loading = ${AdState.interstitialAdLoading}"
            )
        }
    }
}
