/*
 * Robolectric tests for onboarding, the home screen, theme switching, settings, language choice
 * and the interstitial rules, driven through the helpers in Screens. Tests start activities, tap
 * views, and check where navigation went with destination(). Preferences and AppSettings are set
 * before an activity is built, so it starts in the state the test wants, and tearDown() calls
 * Screens.reset() after each test. recreatedBy() catches the MainActivity the framework builds
 * when an action recreates the current one. entranceLanguage() pumps the looper until onboarding
 * reaches its language screen.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdState
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.Screens
import com.dranerex.digitalcompass.analogcompass.Screens.current
import com.dranerex.digitalcompass.analogcompass.Screens.destination
import com.dranerex.digitalcompass.analogcompass.Screens.faceEast
import com.dranerex.digitalcompass.analogcompass.Screens.idle
import com.dranerex.digitalcompass.analogcompass.Screens.layOut
import com.dranerex.digitalcompass.analogcompass.Screens.main
import com.dranerex.digitalcompass.analogcompass.Screens.online
import com.dranerex.digitalcompass.analogcompass.Screens.prefs
import com.dranerex.digitalcompass.analogcompass.Screens.send
import com.dranerex.digitalcompass.analogcompass.Screens.view
import com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome
import com.dranerex.digitalcompass.analogcompass.ui.activity.ActivityEntrance
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntrance
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceLanguage
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceStart
import com.dranerex.digitalcompass.analogcompass.ui.fragments.home.FragmentHome
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import settings.AppSettings
import java.time.Duration
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
class EntranceHomeSettingsTest {
    @After
    fun tearDown() = Screens.reset()

    /**
     * The click only starts the work; idle() afterwards lets posted work such as navigation finish
     * before the next check.
     */
    private fun Fragment.tap(id: Int) { view<View>(id).performClick(); idle() }

    /** Runs [action] and returns the MainActivity the framework creates in place of the old one. */
    private fun recreatedBy(action: () -> Unit): MainActivity {
        var made: MainActivity? = null
        // The callback keeps the last MainActivity created after registration, so once the action
        // has run it holds the newest instance.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { if (a is MainActivity) made = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        action(); idle()
        // made!! fails the test if no MainActivity was created, which means the action did not
        // recreate the activity.
        return made!!
    }

    /** Runs the first start until the onboarding language screen shows; the native ad loads on a worker thread. */
    private fun entranceLanguage(a: ActivityEntrance = Robolectric.buildActivity(ActivityEntrance::class.java).setup().get()): Pair<ActivityEntrance, Fragment> {
        // At most 300 rounds. A round with no ad loading moves the clock 100 ms, so the wait gives
        // up after at most 30 s of simulated time.
        repeat(300) {
            // Returning from inside repeat ends the wait as soon as the language fragment is
            // current.
            if (current(a, R.id.fcv_container_entrance) is FragmentEntranceLanguage) return a to current(a, R.id.fcv_container_entrance)!!
            // while the ad loads, wait in real time without moving the clock toward the 15 s give-up
            if (AdState.nativeAdLoading) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
            else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The message names the fragment that was showing when the rounds ran out.
        throw AssertionError("no language screen: " + current(a, R.id.fcv_container_entrance))
    }

    /** The language list's rows, laid out; row i is language i of LanguageList. */
    private fun rows(screen: Fragment): RecyclerView = screen.view<RecyclerView>(R.id.lang_recyclerview).also { layOut(it) }
    /**
     * Returns the indices of rows whose view is selected. A one-element result means exactly one
     * language is marked.
     */
    private fun selected(rv: RecyclerView) = (0 until rv.childCount).filter { rv.getChildAt(it).isSelected }

    /**
     * Builds MainActivity's home with an accelerometer, a magnetometer and a gravity sensor, and
     * pairs the activity with its FragmentHome.
     */
    private fun home() = Screens.home(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY)
        .let { it to main(it) as FragmentHome }

    // The first run checks remote config (defaults: adMode 1), preloads the native ad, then
    // moves on to the language screen, which places that ad in its container.
    @Test
    fun onboardingPreloadsNativeAdThenOpensLanguageScreen() {
        // Goes online before the activity starts, so the remote config fetch and the native ad
        // request can succeed.
        online()
        val start = Robolectric.buildActivity(ActivityEntrance::class.java).setup().get()
        assertTrue(current(start, R.id.fcv_container_entrance) is FragmentEntranceStart)
        val (_, screen) = entranceLanguage(start)
        assertEquals(1, AppSettings.adMode)
        val container = (screen as FragmentEntranceLanguage).binding.languageContainer
        assertEquals(View.VISIBLE, container.visibility)
        // The ad container's first child is the native ad view, which shows the preloaded ad was
        // placed.
        assertTrue(container.getChildAt(0) is NativeAdView)
    }

    // The stored code is selected, a tap selects another, Continue stores it, ends
    // onboarding and opens MainActivity.
    @Test
    fun onboardingLanguageStoresChoiceAndOpensMain() {
        // Storing fr before start makes the language list pre-select that row.
        prefs().edit().putString("appLanguageCode", "fr").commit()
        val (a, screen) = entranceLanguage()
        // offline, remote config keeps adMode 0: no ad is requested and nothing of its container shows
        assertEquals(View.GONE, (screen as FragmentEntranceLanguage).binding.languageContainer.visibility)
        val rv = rows(screen)
        assertEquals(21, rv.adapter!!.itemCount)
        // Row 14 is the stored fr.
        assertEquals(listOf(14), selected(rv))
        // layOut runs again so the rows rebind and show the tap's selection before selected()
        // reads them.
        rv.getChildAt(15).performClick(); idle(); layOut(rv)
        assertEquals(listOf(15), selected(rv))
        screen.tap(R.id.btn_continue)
        // de is the code of row 15, which Continue stores.
        assertEquals("de", prefs().getString("appLanguageCode", null))
        // showFirstScreen false marks onboarding as done, so the next start takes the returning
        // path tested below.
        assertFalse(prefs().getBoolean("showFirstScreen", true))
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // The entrance finishes itself after starting MainActivity, so Back does not lead back to
        // onboarding.
        assertTrue(a.isFinishing)
    }

    // A returning user waits on FragmentEntrance for its delay, then MainActivity opens.
    @Test
    fun returningStartOpensMainAfterDelay() {
        // showFirstScreen false skips onboarding and shows FragmentEntrance instead.
        prefs().edit().putBoolean("showFirstScreen", false).commit()
        val a = Robolectric.buildActivity(ActivityEntrance::class.java).setup().get()
        assertTrue(current(a, R.id.fcv_container_entrance) is FragmentEntrance)
        // The two idle(2) calls bracket the delay: after the first nothing has started, and the
        // second lets the delay run out.
        idle(2)
        assertNull(shadowOf(a).nextStartedActivity)
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    // The dial turns against the heading, the bubble follows gravity, settings and
    // flashlight open directly.
    @Test
    fun homeDialBubbleAndDirectButtons() {
        val (a, home) = home()
        // flat, top pointing east: heading 90, so the dial turns to -90
        faceEast(home)
        val anim = home.view<View>(R.id.ivCompass).animation!!
        // Any size works here. It only moves the pivot, which changes the translation terms, not
        // the scale and skew terms read below.
        anim.initialize(100, 100, 100, 100)
        val t = Transformation().also { anim.getTransformation(System.currentTimeMillis(), it) }
        val m = FloatArray(9).also { t.matrix.getValues(it) }
        // For a rotation by θ the matrix holds cos θ at MSCALE_X and sin θ at MSKEW_Y, so atan2
        // recovers θ, here -90 within 1.5 degrees.
        assertEquals(-90.0, Math.toDegrees(atan2(m[Matrix.MSKEW_Y].toDouble(), m[Matrix.MSCALE_X].toDouble())), 1.5)
        // raised by 30 degrees about the x axis
        send(home, Sensor.TYPE_GRAVITY, 0f, 4.905f, 8.496f)
        val acm = home.view<AcmViewHome>(R.id.acm_view)
        // The gravity vector gives 9.81 × sin 30° = 4.905 on y and 9.81 × cos 30° = 8.496 on z.
        // That reads as tiltX of -30 and no tiltY.
        assertEquals(-30f, acm.tiltX, 1f)
        assertEquals(0f, acm.tiltY, 1f)

        home.tap(R.id.btnSettings)
        assertEquals(R.id.settingsFragment, destination(a))
        // Back from settings returns to home, so main(a) is the home fragment again for the
        // flashlight tap.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        main(a).tap(R.id.btn_flashlight)
        assertEquals(R.id.flashLightFragment, destination(a))
        a.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(R.id.homeFragment, destination(a))
        // Back on the start destination leaves the app instead of emptying the host.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        assertTrue(a.isFinishing)
    }

    // The theme button flips 0 -> 1 and MainActivity comes back in the light theme with
    // the dark-mode icon.
    @Test
    fun homeThemeButtonRecreatesInOtherTheme() {
        val (a, home) = home()
        // With nothing stored, home starts dark, and its button shows the light-mode icon, the
        // theme a tap switches to.
        assertEquals(a.getColor(R.color.status_bar_dark), a.window.statusBarColor)
        assertEquals(R.drawable.ic_light_mode, shadowOf(home.view<ImageView>(R.id.btnDarkLightTheme).drawable).createdFromResId)
        // The tap stores the new theme and recreates MainActivity: b is the new instance and a the
        // destroyed one.
        val b = recreatedBy { home.tap(R.id.btnDarkLightTheme) }
        assertEquals(1, prefs().getInt("dayNightTheme", -1))
        assertTrue(a.isDestroyed)
        assertEquals(b.getColor(R.color.status_bar_light), b.window.statusBarColor)
        // main(b) is used because the old home fragment belongs to the destroyed activity.
        assertEquals(R.drawable.ic_dark_mode, shadowOf(main(b).view<ImageView>(R.id.btnDarkLightTheme).drawable).createdFromResId)
        // back to dark: the recreated window takes the dark theme's background, not the manifest's
        val c = recreatedBy { main(b).tap(R.id.btnDarkLightTheme) }
        assertEquals(c.getColor(R.color.background_dark), (c.window.decorView.background as ColorDrawable).color)
    }

    // With an interstitial ready, the ad is shown and its dismissal navigates; none ready
    // navigates at once. No accelerometer/magnetometer: the not-supported toast.
    @Test
    fun homeInterstitialPathAndNoSensorToast() {
        // Built directly rather than through home(), so no accelerometer or magnetometer is
        // present and the toast appears once the looper runs.
        val bare = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(bare.getString(R.string.compass_not_supported), ShadowToast.getTextOfLatestToast())

        online()
        val (a, home) = home()
        AppSettings.interAll = 1
        a.loadInterstitialAd(); idle()
        assertNotNull(AdState.interstitialAd)
        home.view<View>(R.id.btn_compass_type).performClick()
        // Right after the click the ad is showing and navigation waits, so the destination is
        // still home.
        assertEquals(R.id.homeFragment, destination(a))
        idle()
        assertNull(AdState.interstitialAd)
        // Running the looper closes the ad and clears its slot; only then does navigation reach
        // the compass type screen.
        assertEquals(R.id.compassTypeFragment, destination(a))
    }

    // Settings' back, language, privacy, share, rate, feedback and version.
    @Test
    fun settingsButtons() {
        val (a, home) = home()
        home.tap(R.id.btnSettings)
        val s = main(a)
        assertEquals("Version 1.0", s.view<TextView>(R.id.tv_version_name).text.toString())
        s.tap(R.id.btn_share_app)
        // nextStartedActivity removes the intent it returns, so each later read sees only
        // activities started after it.
        val share = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the app's store page, built from its own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + a.packageName, send.getStringExtra(Intent.EXTRA_TEXT))
        s.tap(R.id.btn_rate_us)
        // Rate opens the market scheme for the same package.
        assertEquals("market://details?id=" + a.packageName, shadowOf(a).nextStartedActivity.dataString)
        s.tap(R.id.btn_feedback)
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Feedback is an ACTION_SENDTO intent on the bare mailto scheme.
        assertEquals("mailto:", mail.dataString)
        s.tap(R.id.btn_language)
        assertEquals(R.id.languageFragment, destination(a))
        // Back returns to settings before the next button is tapped.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        s.tap(R.id.btn_privacy_policy)
        assertEquals(R.id.privacyFragment, destination(a))
        a.onBackPressedDispatcher.onBackPressed(); idle()
        // The settings screen's own back button pops to home.
        s.tap(R.id.btnBack)
        assertEquals(R.id.homeFragment, destination(a))
    }

    // Continue stores the tapped code and MainActivity comes back in that locale and
    // direction.
    @Test
    fun languageContinueRecreatesMainInLocale() {
        val (a, home) = home()
        home.tap(R.id.btnSettings)
        main(a).tap(R.id.btn_language)
        val screen = main(a)
        val rv = rows(screen)
        // No language is stored yet, so row 0 is selected.
        assertEquals(listOf(0), selected(rv))
        // Row 4's code, ar, is what Continue stores.
        rv.getChildAt(4).performClick(); idle()
        val b = recreatedBy { screen.tap(R.id.btn_continue) }
        assertEquals("ar", prefs().getString("appLanguageCode", null))
        assertEquals("ar", b.resources.configuration.locales[0].language)
        // Arabic makes the recreated window lay out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, b.window.decorView.layoutDirection)
        // The theme is not affected: the recreated window keeps the dark background.
        assertEquals(b.getColor(R.color.background_dark), (b.window.decorView.background as ColorDrawable).color)
    }

    // The privacy link opens in a browser; the ads policy sheet's consent reaches MainActivity.
    @Test
    fun privacyLinkAndAdsPolicyConsent() {
        val (a, home) = home()
        home.tap(R.id.btnSettings)
        main(a).tap(R.id.btn_privacy_policy)
        val p = main(a)
        // The privacy screen has its own btn_privacy_policy, which opens the link instead of
        // navigating.
        p.tap(R.id.btn_privacy_policy)
        val link = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(a.getString(R.string.privacy_link), link.dataString)
        p.tap(R.id.btn_ads_policy)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The consent button closes the sheet and sets adsPolicyConsent on the activity.
        sheet.findViewById<View>(R.id.btnConsentForm)!!.performClick(); idle()
        assertFalse(sheet.isShowing)
        assertTrue(a.adsPolicyConsent)
    }


    // Rule: with no interstitial ready, each tap counts; on reaching homeCounter the counter
    // restarts at 1 and an interstitial is requested.
    @Test
    fun interstitialCounterWrapsAndLoads() {
        online()
        val (a, home) = home()
        // With homeCounter 3 and homeTapCount 2, the first tap takes the count to 3 without a
        // request. The second goes past 3, so the count restarts at 1 and an interstitial loads.
        AppSettings.interAll = 1; AppSettings.homeCounter = 3; AppSettings.homeTapCount = 2
        home.tap(R.id.btn_leveler)
        assertEquals(R.id.levelerFragment, destination(a))
        assertEquals(3, AppSettings.homeTapCount)
        // No ad was requested on the first tap, so navigation went straight to the leveler.
        assertNull(AdState.interstitialAd)
        a.onBackPressedDispatcher.onBackPressed(); idle()
        main(a).tap(R.id.btn_leveler)
        assertEquals(1, AppSettings.homeTapCount)
        assertNotNull(AdState.interstitialAd)
    }

    // Rule: only 0 flips to 1; any other stored theme (shown with the dark-mode icon) flips to 0.
    @Test
    fun themeFlipFromOtherValueGoesToZero() {
        // 2 is neither 0 nor 1, the case under test.
        prefs().edit().putInt("dayNightTheme", 2).commit()
        val (_, home) = home()
        assertEquals(R.drawable.ic_dark_mode, shadowOf(home.view<ImageView>(R.id.btnDarkLightTheme).drawable).createdFromResId)
        home.tap(R.id.btnDarkLightTheme)
        assertEquals(0, prefs().getInt("dayNightTheme", -1))
    }
}
