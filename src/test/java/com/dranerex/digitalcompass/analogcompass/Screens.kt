/*
 * Most helpers work against Robolectric's paused main looper, so nothing posted happens until
 * idle, until or tap runs it. Sensors must be added with addSensors before an activity looks them
 * up. send can only target a type that was added, since it fetches the default sensor with !!.
 * reset undoes the static state one test leaves behind.
 */
package com.dranerex.digitalcompass.analogcompass

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ads.AdState
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSensor
import settings.AppSettings
import java.time.Duration

/**
 * Geocoder whose lookups answer [found]. ShadowGeocoder.setFromLocation holds its list per
 * instance, and the screens build a new Geocoder inside each lookup, so no instance can be primed.
 */
@Implements(Geocoder::class)
class AnyGeocoder {
    /**
     * Answers the same shared list for every coordinate and ignores maxResults.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = found
    companion object { var found: List<Address> = emptyList() }
}

/** Shared steps of the screen tests: the clock, the shown destination, preferences, network and sensors. */
object Screens {
    /** Ends the test's Koin and puts back the static ad settings, ad state and geocoder answer. */
    fun reset() {
        stopKoin()
        // These match the initial values declared in AppSettings.
        AppSettings.interAll = 0; AppSettings.adMode = 0; AppSettings.bannerHome = 0
        AppSettings.homeCounter = 3; AppSettings.homeTapCount = 1
        AdState.nativeAd = null; AdState.nativeAdLoading = false
        AdState.interstitialAd = null; AdState.interstitialAdLoading = false
        AnyGeocoder.found = emptyList()
    }

    /**
     * idleFor moves the paused looper's clock forward and runs every task due by then, delayed
     * ones included.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Main looper and worker threads (ad loads, geocoder, Glide) run until [done]. */
    fun until(what: String, done: () -> Boolean) {
        // done is checked first, so an answer that is already ready returns without sleeping.
        // After that come up to 1000 rounds of a 10 ms sleep, about 10 s in all. The sleep lets
        // worker threads progress, and idle runs what they posted.
        repeat(1000) { if (done()) return; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("timed out: $what")
    }

    /** Gives the active network internet access or takes it away, as NetworkChecker reads it. */
    fun online(on: Boolean = true) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        // Offline keeps an active network but drops INTERNET, which NetworkChecker.isConnected
        // reads as false.
        if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The fragment the navigation host in [hostId] shows now. */
    fun current(activity: FragmentActivity, hostId: Int): Fragment? =
        (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Fails with !! when the main host shows no fragment.
     */
    fun main(activity: FragmentActivity) = current(activity, R.id.nav_host_fragment_main)!!

    fun destination(activity: FragmentActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_main) as NavHostFragment).navController.currentDestination!!.id

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)!!

    /** MainActivity started with [sensors], its home shown. */
    fun home(vararg sensors: Int): MainActivity =
        addSensors(*sensors).let { Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() } }

    /** A tap on [button] of the screen the main navigation host shows. */
    fun <A : FragmentActivity> A.tap(button: Int): A = apply { main(this).view<View>(button).performClick(); idle() }

    /**
     * The same file AppPreferencesManager wraps, so writes here reach the app.
     */
    fun prefs(): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun sensorManager() =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Sensors added before an activity is built are visible to screens that look them up at start.
     */
    fun addSensors(vararg types: Int) = types.forEach { shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(it)) }

    fun send(listener: SensorEventListener, type: Int, vararg values: Float) =
        listener.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(sensorManager().getDefaultSensor(type)!!)
                .setValues(values).setTimestamp(System.nanoTime()).build()
        )


    /** Device lying flat, top pointing east: heading 90. */
    fun faceEast(listener: SensorEventListener) = face(listener, 90.0)

    /** Device lying flat, top pointing at [heading] degrees, long enough for earlier readings to leave the filters. */
    fun face(listener: SensorEventListener, heading: Double) = repeat(600) {
        // 600 paired readings push earlier values out of the filters; gravity of 9.81 on z alone
        // means the device lies flat.
        val rad = Math.toRadians(heading)
        send(listener, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
        // The horizontal field follows the heading: at 0 it is (0, 20), and at 90 it is (-20,
        // about 0), so north lies along -x when the top faces east.
        send(listener, Sensor.TYPE_MAGNETIC_FIELD, (-20 * Math.sin(rad)).toFloat(), (20 * Math.cos(rad)).toFloat(), -40f)
    }

    /** Lays a view out at phone size so lists create their rows. */
    fun layOut(view: View, width: Int = 1080, height: Int = 5000) {
        // EXACTLY specs force the given size, whatever the view asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }
}
