/*
 * Drives a bubble-level view from the gravity and magnetic field sensors. Listeners are registered
 * when the first view is created and on each resume, and are removed on pause. If either sensor is
 * missing, the fragment navigates to a not-supported screen instead. Each accepted event updates
 * the shared gravity vector or the filtered magnetic vector. Pitch and roll are derived from the
 * two vectors, and the view's needle moves to an offset computed from them.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.leveler

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.getDeviceScreenWidth
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.AbstractLevelerBinding
import extensions.clicks
import kotlin.math.cos
import androidx.navigation.ActionOnlyNavDirections

class FragmentLeveler : BaseFragment<AbstractLevelerBinding>(R.layout.fragment_leveler), SensorEventListener {
    private var sensorManager: SensorManager? = null
    /**
     * Weight kept from the previous magnetic reading: new = 0.96 × old + 0.04 × reading. For
     * example, old 0 and reading 50 give 2.0, so the vector, which starts at zero, needs many
     * events to settle.
     */
    private val filterAlpha = 0.96f
    private val gravityValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    private var lastUpdateTime: Long = 0
    private val minUpdateInterval: Long = 10 // ms

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        registerSensors()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        // One timestamp is shared by both sensors, so any event of either type arriving within 10
        // ms of the last accepted one is dropped.
        if (currentTime - lastUpdateTime < minUpdateInterval) return
        lastUpdateTime = currentTime

        when (event.sensor.type) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                for (i in 0..2) {
                    magneticValues[i] =
                        magneticValues[i] * filterAlpha + (1 - filterAlpha) * event.values[i]
                }
            }

            Sensor.TYPE_GRAVITY -> {
                System.arraycopy(event.values, 0, gravityValues, 0, 3)
            }
        }

        val rotationMatrix = FloatArray(9)
        // getRotationMatrix returns false when it cannot build a matrix, as while the gravity
        // vector is still zero, and then nothing is drawn.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, magneticValues)) {
            val orientationAngles = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientationAngles)
            val tiltX = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
            val tiltY = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
            binding.accelerometerView.apply {
                // Redraws only when the whole-degree part of either angle changes. toInt
                // truncates, so 0.9 and -0.9 both count as 0.
                if (this.tiltX.toInt() != tiltX.toInt() || this.tiltY.toInt() != tiltY.toInt()) {
                    this.tiltX = tiltX
                    this.tiltY = tiltY
                    // cos(90 - tilt) equals sin(tilt), so each offset is 0.37 of the view width
                    // times the sine of the angle. With width 400 and 30 degrees, it is 400 × 0.37
                    // × 0.5 = 74.
                    this.tiltPoint!!.set(
                        width * 0.37f * cos(Math.toRadians((90 - tiltY).toDouble())).toFloat(),
                        width * 0.37f * cos(Math.toRadians((90 - tiltX).toDouble())).toFloat()
                    )
                    this.needle!!.offsetX = tiltPoint!!.x
                    this.needle!!.offsetY = tiltPoint!!.y
                    invalidate()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onFirstViewCreated() {
        binding.backButton.clicks {
            navigateUp()
        }
        binding.accelerometerView.apply {
            requestLayout()
            // Width and height both come from the screen width, keeping the view square at three
            // quarters of it.
            layoutParams.width = (getDeviceScreenWidth(activity) * 0.75).toInt()
            layoutParams.height = (getDeviceScreenWidth(activity) * 0.75).toInt()
        }
        // Stays null if the service is unavailable, and then registerSensors finds no sensors and
        // navigates away.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        registerSensors()
    }

    private fun registerSensors() {
        // Check for sensor availability
        val gravitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
        val magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (gravitySensor != null && magneticSensor != null) {
            // Register sensors
            sensorManager?.apply {
                registerListener(this@FragmentLeveler, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL)
                registerListener(this@FragmentLeveler, magneticSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        } else {
            navigateTo(
                R.id.levelerFragment,
                ActionOnlyNavDirections(R.id.action_notSupportedFragment)
            )
        }
    }

    override fun onViewReady() {
    }
}
