package com.dranerex.digitalcompass.analogcompass

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

/** Shared steps of the screen tests: the clock, the shown destination, preferences and sensors. */
object Screens {
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The fragment the navigation host in [hostId] shows now. */
    fun current(activity: FragmentActivity, hostId: Int): Fragment? =
        (activity.supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun prefs(): SharedPreferences =
        RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun sensorManager() =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun addSensors(vararg types: Int) = types.forEach { shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(it)) }

    fun send(listener: SensorEventListener, type: Int, vararg values: Float) =
        listener.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(sensorManager().getDefaultSensor(type)!!)
                .setValues(values).setTimestamp(System.nanoTime()).build()
        )

    /** Device lying flat, top pointing to magnetic north. */
    fun sendFlatNorth(listener: SensorEventListener, gravity: Boolean = false) {
        repeat(50) {
            send(listener, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f)
            send(listener, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f)
            if (gravity) send(listener, Sensor.TYPE_GRAVITY, 0f, 0f, 9.81f)
        }
    }

    /** Lays a view out at phone size so lists create their rows. */
    fun layOut(view: View, width: Int = 1080, height: Int = 5000) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }
}
