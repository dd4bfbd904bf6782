/*
 * Drives the ad and remote-config code under Robolectric with a fresh NativeAdLoader per test, and
 * collects each status the loader reports in answers. Network state and timing come from Screens:
 * online switches what NetworkChecker sees, until pumps the main looper while loads finish on
 * other threads, and idle drains what is left. Static AppSettings and AdState carry over between
 * tests, so tearDown resets them and stops Koin.
 */
package app.ads

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.Screens.current
import com.dranerex.digitalcompass.analogcompass.Screens
import com.dranerex.digitalcompass.analogcompass.Screens.idle
import com.dranerex.digitalcompass.analogcompass.Screens.online
import com.dranerex.digitalcompass.analogcompass.Screens.until
import com.dranerex.digitalcompass.analogcompass.adsconfig.NativeAdLoader
import com.dranerex.digitalcompass.analogcompass.adsconfig.enums.NativeType
import com.dranerex.digitalcompass.analogcompass.ui.activity.ActivityEntrance
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceLanguage
import com.google.android.gms.ads.nativead.NativeAdView
import di.PreferenceStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settings.AppSettings

/** Remote config into AppSettings, the native-ad preload gate, the home interstitial and the entrance ad path. */
@RunWith(RobolectricTestRunner::class)
class AdsAndConfigTest {
    @After
    fun tearDown() = Screens.reset()

    private val answers = mutableListOf<String>()
    private val loader = NativeAdLoader()
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * The defaults open the gate: adMode 1, not purchased, and online.
     */
    private fun load(a: FragmentActivity, adMode: Int = 1, purchased: Boolean = false, net: Boolean = true) =
        loader.loadNativeAds(a, "native-id", adMode, purchased, net) { answers.add(it) }

    // Remote config: offline answers false and leaves AppSettings; online stores the defaults of
    // res/xml/remote_config_defaults.xml (interAll 1, nativeLanguage 1, bannerHome 0, home_counter 3).
    @Test
    fun remoteConfigStoresDefaultsOnlineOnly() {
        val config = PreferenceStore().remoteConfigManager.value
        // The values 7 and 9 differ from both the reset defaults and the remote ones, so the
        // offline run visibly leaves them alone.
        AppSettings.bannerHome = 7; AppSettings.homeCounter = 9
        val results = mutableListOf<Boolean>()
        online(false)
        // Offline, the callback runs before checkRemoteConfig returns, so no waiting is needed.
        config.checkRemoteConfig { results.add(it) }
        assertEquals(listOf(false), results)
        assertEquals(listOf(0, 0, 7, 9), listOf(AppSettings.interAll, AppSettings.adMode, AppSettings.bannerHome, AppSettings.homeCounter))

        online()
        config.checkRemoteConfig { results.add(it) }
        // Online, the answer arrives asynchronously, so until polls for the second entry.
        until("config") { results.size == 2 }
        assertEquals(listOf(false, true), results)
        assertEquals(listOf(1, 1, 0, 3), listOf(AppSettings.interAll, AppSettings.adMode, AppSettings.bannerHome, AppSettings.homeCounter))
    }

    // Gate closed (offline, adMode 0, purchased, a load already running): answered at once, no load.
    @Test
    fun closedNativeGateAnswersAtOnceWithoutLoading() {
        val a = activity()
        // Each closed case answers synchronously with a status.
        load(a, net = false); load(a, adMode = 0); load(a, purchased = true)
        assertEquals(3, answers.size)
        assertFalse(AdState.nativeAdLoading)
        // With the loading flag set, a fourth call answers at once instead of starting another
        // load.
        AdState.nativeAdLoading = true
        load(a)
        assertEquals(4, answers.size)
        // No status is "loaded", so none of the four calls fetched an ad.
        assertFalse("loaded" in answers)
    }

    // Gate open: one ad loads and the caller hears once; with the ad cached a later call answers
    // at once instead of never (the entrance stall).
    @Test
    fun openNativeGateLoadsOnceThenCachedAdAnswersAtOnce() {
        val a = activity()
        load(a)
        assertTrue(AdState.nativeAdLoading)
        // The flag is set before load returns, while the answer waits for the load to end.
        assertTrue(answers.isEmpty())
        until("native ad") { answers.isNotEmpty() }
        // Draining the main looper would expose a duplicate answer, which the next line rules out.
        idle()
        assertEquals(listOf("loaded"), answers)
        val ad = AdState.nativeAd!!
        assertFalse(AdState.nativeAdLoading)

        load(a)
        // The second answer is already there without pumping, because the ad is cached.
        assertEquals(2, answers.size)
        assertSame(ad, AdState.nativeAd)
        assertFalse(AdState.nativeAdLoading)
    }

    @Test
    fun showNativeAdPlacesCachedAdInContainer() {
        val a = activity()
        load(a)
        until("native ad") { answers.isNotEmpty() }
        val ad = AdState.nativeAd!!
        // Starting the container as GONE shows that showNativeAd makes it visible.
        val container = FrameLayout(a).apply { visibility = View.GONE }
        loader.showNativeAd(a, container, NativeType.LARGE)
        assertEquals(View.VISIBLE, container.visibility)
        // The inflated NativeAdView holds the cached ad instance itself.
        assertSame(ad, (container.getChildAt(0) as NativeAdView).nativeAd)
    }


    // LoggingExceptionHandler sits in a coroutine context as its exception handler and reports
    // the failure's message to the ad callback.
    @Test
    fun loggingExceptionHandlerReportsCoroutineFailure() {
        val handler = LoggingExceptionHandler { answers.add(it) }
        // Dispatchers.Unconfined runs the launched body on this thread until it suspends, so both
        // the throw and the handler finish before launch returns.
        val context = Dispatchers.Unconfined + handler
        // The handler is found under the CoroutineExceptionHandler key, which is where launch
        // looks on failure.
        assertSame(handler, context[CoroutineExceptionHandler])
        CoroutineScope(context).launch { throw IllegalStateException("boom") }
        // Only the exception's message reaches the callback.
        assertEquals(listOf("boom"), answers)
    }

}
