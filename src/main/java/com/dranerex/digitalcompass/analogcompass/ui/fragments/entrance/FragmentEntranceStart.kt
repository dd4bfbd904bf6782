/*
 * Start screen that waits for the remote config result and ad setup before navigating to the
 * language screen. onFirstViewCreated starts the config check. On success, its callback sets
 * canMoveNext at once for ad mode 0 or any mode other than 1; for mode 1 it waits until native ads
 * finish loading. On failure, it navigates after two seconds. Meanwhile moveNextRunnable is posted
 * on the main handler in onResume and removed in onStop. moveNext navigates only once canMoveNext
 * is true and cancels the pending check.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.SplashBaseBinding
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral
import settings.AppSettings

class FragmentEntranceStart : BaseFragment<SplashBaseBinding>(R.layout.fragment_entrance_start) {
    /**
     * Only the successful remote config path sets this to true. moveNextRunnable reads it.
     * DelayedTask forces it once its attempts run out.
     */
    @JvmField var canMoveNext = false

    @JvmField var retryCount = 0

    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread, where navigation
     * must happen.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    /**
     * DelayedTask kind 1 checks canMoveNext once a second and reposts itself until it is set, for
     * up to 15 attempts; then it sets it and moves on.
     */
    @JvmField val moveNextRunnable: Runnable = DelayedTask(this, 1)

    fun moveNext() {
        if (canMoveNext) {
            // Removing the polling runnable first keeps it from firing again and attempting a
            // second navigation.
            handler.removeCallbacks(moveNextRunnable)
            handler.removeCallbacks(moveNextScreen)
            runSafely {
                navigateTo(
                    R.id.fragmentEntranceStart,
                    ActionOnlyNavDirections(R.id.action_fragmentStart_to_fragmentLanguage)
                )
            }

        }
    }

    // A new runnable on every access
    private val moveNextScreen: Runnable
        get() = Runnable {
            if (!canMoveNext) {
                navigateTo(
                    R.id.fragmentEntranceStart,
                    ActionOnlyNavDirections(R.id.action_fragmentStart_to_fragmentLanguage)
                )

            } else {
                handler.removeCallbacks(moveNextScreen)
            }
        }

    override fun onViewReady() {}

    override fun onResume() {
        super.onResume()
        // Each resume posts the check again, so polling restarts after onStop removed it.
        handler.post(moveNextRunnable)
    }

    override fun onStop() {
        super.onStop()
        // Removes the pending check so it does not run while the fragment is not visible.
        handler.removeCallbacks(moveNextRunnable)

    }

    override fun navigateUp() {
    }

    override fun popCurrentDestination() {
    }


    override fun onFirstViewCreated() {
        diComponent.remoteConfigManager.value.checkRemoteConfig { value ->
            Log.d("REMOTE_CONFIG", "fetchSuccessfully")
            // The result can arrive after the fragment is detached; returning early keeps the
            // callback from touching activity, ads or navigation.
            if (!isAdded) return@checkRemoteConfig
            if (value) {
                retryCount = 0
                if (!isAdded) return@checkRemoteConfig
                AppSettings.adMode.let {
                    // Mode 0 needs no ad, mode 1 waits for AdMob native ads, and any other mode
                    // moves on immediately.
                    when (it) {
                        0 -> {
                            canMoveNext = true
                        }

                        1 -> {
                            Log.d("AdsInformation", "Call Admob Native")
                            val nativeAdLoader = diComponent.nativeAdLoader.value
                            val isAppPurchased =
                                diComponent.appPreferencesManager.preferences.getBoolean(
                                    "isAppPurchased", false
                                )
                            // canMoveNext is set in the load callback whatever its argument, so a
                            // failed load still lets the screen move on, provided the callback is
                            // invoked.
                            nativeAdLoader.loadNativeAds(
                                activity,
                                getStringOrEmpty(R.string.admob_native_language_ids),
                                it,
                                isAppPurchased,
                                diComponent.networkChecker.isConnected()
                            ) { _ ->
                                canMoveNext = true
                            }
                        }

                        else -> {
                            canMoveNext = true
                        }
                    }
                }


            } else {
                handler.removeCallbacks(moveNextScreen)
                if (!isAdded) return@checkRemoteConfig
                // A false result skips the ad step and navigates to the language screen after 2000
                // ms, without checking canMoveNext.
                FragmentGeneral.runDelayed(2000L) {
                    runSafely {
                        navigateTo(
                            R.id.fragmentEntranceStart,
                            ActionOnlyNavDirections(R.id.action_fragmentStart_to_fragmentLanguage)
                        )
                    }
                }
            }
        }
    }
}
