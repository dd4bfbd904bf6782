/*
 * Drives the home screen: while the fragment is started, it listens to the accelerometer,
 * magnetic-field, rotation-vector and gravity sensors. It uses them to turn the compass image
 * toward the current heading and to tilt acmView by pitch and roll. Sensor events share the
 * filtered reading arrays and the tilt timestamp under a lock on the fragment. sensorManager is
 * only set in onFirstViewCreated, so registerSensors does nothing before that. Buttons either
 * switch the day/night theme, navigate directly, or pass through showInterstitialAd, which
 * navigates after an ad or straight away when none is ready.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.home

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.ActionOnlyNavDirections
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.AbstractHomeBinding
import extensions.clicks
import settings.AppSettings

class FragmentHome : BaseFragment<AbstractHomeBinding>(R.layout.fragment_home), SensorEventListener {

    /**
     * Stays null until onFirstViewCreated; while null, registration returns early and the
     * unregister calls are skipped.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Time in milliseconds of the last tilt update; starting at 0 lets the first tilt update
     * through.
     */
    private var lastSensorUpdate: Long = 0
    /**
     * accelerometerValues and magneticValues are low-pass filtered from zero, so early values are
     * scaled down: a steady reading of 10 gives 0.3 after one event and about 0.59 after two.
     */
    private val accelerometerValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    /**
     * Holds the last raw gravity reading and is not filtered.
     */
    private val gravityValues = FloatArray(3)
    /**
     * Minimum milliseconds between tilt updates; the check uses a strict greater-than, so two
     * updates need at least 11 ms between them.
     */
    private val updateInterval = 10

    /**
     * Sensors are registered in both onStart and onResume and unregistered in both onPause and
     * onStop, so events only arrive while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        registerSensors()
    }

    /**
     * Each event updates only the array for its own sensor type. The heading is then recomputed
     * from the current arrays on every event, including rotation-vector events, which change no
     * array.
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Taken before the lock and passed on as the time used to throttle tilt updates.
        val time = System.currentTimeMillis()
        synchronized(this) {
            // weight of the previous reading in the low-pass filter
            val alpha = 0.97f
            val rotationMatrix: FloatArray
            val orientation: FloatArray
            val azimuth: Int
            // Example: a stored 0 and an event value of 10 give 0.97 × 0 + 0.03 × 10 = 0.3.
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                accelerometerValues[0] =
                    alpha * accelerometerValues[0] + (1 - alpha) * event.values[0]
                accelerometerValues[1] =
                    alpha * accelerometerValues[1] + (1 - alpha) * event.values[1]
                accelerometerValues[2] =
                    alpha * accelerometerValues[2] + (1 - alpha) * event.values[2]
            }
            // Gravity is copied unfiltered and immediately drives a tilt update; magnetic events
            // trigger one too, with the newly filtered values.
            if (event.sensor.type == Sensor.TYPE_GRAVITY) {
                gravityValues[0] = event.values[0]
                gravityValues[1] = event.values[1]
                gravityValues[2] = event.values[2]
                updateCompassRotation(time)
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues[0] = alpha * magneticValues[0] + (1 - alpha) * event.values[0]
                magneticValues[1] = alpha * magneticValues[1] + (1 - alpha) * event.values[1]
                magneticValues[2] = alpha * magneticValues[2] + (1 - alpha) * event.values[2]
                updateCompassRotation(time)
            }
            rotationMatrix = FloatArray(9)
            // The heading uses the filtered accelerometer rather than gravity, and the inclination
            // matrix passed here is discarded. Everything below runs only when getRotationMatrix
            // returns true.
            if (SensorManager.getRotationMatrix(
                    rotationMatrix,
                    FloatArray(9),
                    accelerometerValues,
                    magneticValues
                )
            ) {
                orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                // toDegrees yields -180..180; adding 360 then taking % 360 maps it to 0..359, so
                // -90 becomes 270. floor takes whole degrees downward first, so -0.6° becomes 359.
                azimuth = (Math.floor(Math.toDegrees(orientation[0].toDouble())).toInt() + 360) % 360
                // The start and end angles are equal, so the image jumps to the new angle instead
                // of turning. A heading of 90 rotates it by -90 around its centre.
                val rotateAnimation = RotateAnimation(
                    (-azimuth).toFloat(),
                    (-azimuth).toFloat(),
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                rotateAnimation.duration = 500
                rotateAnimation.repeatCount = 0
                // fillAfter keeps the image at the final angle after 500 ms; each new event starts
                // a new animation on the same view, replacing the previous one.
                rotateAnimation.fillAfter = true
                binding.bulbIcon.startAnimation(rotateAnimation)
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onStart() {
        registerSensors()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Loads the compass drawable into bulbIcon, the view rotated by onSensorChanged.
     */
    override fun onViewReady() {
        Glide.with(this)
            .load(R.drawable.compass_home)
            .into(binding.bulbIcon)
    }

    override fun onFirstViewCreated() {
        binding.btnDarkLightTheme.clicks {
            // Toggles between theme values 0 and 1, with any other stored value becoming 0;
            // recreating the activity applies the change.
            val newTheme = if (diComponent.appPreferencesManager.dayNightTheme == 0) 1 else 0
            diComponent.appPreferencesManager.dayNightTheme = newTheme
            (activity as? MainActivity)?.recreate()
        }
        // Settings and flashlight navigate directly; the remaining five buttons go through
        // showInterstitialAd.
        binding.settingsButton.clicks { navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)) }
        binding.flashlightButton.clicks { navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_flashLightFragment)) }
        binding.expandButton.clicks { showInterstitialAd(EventType.COMPASS_EXPAND) }
        binding.compassTypeButton.clicks { showInterstitialAd(EventType.COMPASS_TYPE) }
        binding.qiblaButton.clicks { showInterstitialAd(EventType.QIBLA) }
        binding.levelerButton.clicks { showInterstitialAd(EventType.LEVELER) }
        binding.locationButton.clicks { showInterstitialAd(EventType.LOCATION) }

        activity?.let { sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
        // Value 0 shows the light-mode icon; 1 or any other value shows the dark-mode icon.
        when (diComponent.appPreferencesManager.dayNightTheme) {
            0 -> setAppropriateThemeIcon(R.drawable.ic_light_mode)
            1 -> setAppropriateThemeIcon(R.drawable.ic_dark_mode)
            else -> setAppropriateThemeIcon(R.drawable.ic_dark_mode)
        }
    }

    private fun setAppropriateThemeIcon(imageResource: Int) {
        binding.btnDarkLightTheme.setImageDrawable(ResourcesCompat.getDrawable(resources, imageResource, null))
    }

    /**
     * With an ad ready, navigation happens only from the ad callbacks; otherwise it happens at
     * once, and the skipped tap is counted.
     */
    private fun showInterstitialAd(type: EventType) {
        if (diComponent.adsManager.isReady()) {
            diComponent.adsManager.presentAdsOnActivity(
                activity = this.activity,
                callback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Both dismissal and failure continue to the chosen screen, deferred until
                        // the fragment is resumed.
                        launchWhenResumed { navigateTo(type) }
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        launchWhenResumed { navigateTo(type) }
                    }
                }
            )
        } else {
            // Otherwise, navigate to the desired place
            navigateTo(type)
            // Navigation has already happened, so an exception in the counting below is swallowed
            // without blocking it.
            try {
                Log.d("AdsInformation", "Call Inter Home")
                // The counter advances each time an unready ad is skipped. On reaching
                // homeCounter it restarts at 1 and requests a new interstitial.
                if (AppSettings.homeTapCount >= AppSettings.homeCounter) {
                    AppSettings.homeTapCount = 1
                    (activity as? MainActivity)?.loadInterstitialAd()
                } else {
                    AppSettings.homeTapCount = AppSettings.homeTapCount+1
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Maps each EventType to its navigation action from the home fragment; the when covers all
     * five values.
     */
    fun navigateTo(type: EventType) {
        when (type) {
            EventType.COMPASS_EXPAND -> navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_compassViewFragment))
            EventType.LOCATION -> navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_locationFragment))
            EventType.COMPASS_TYPE -> navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_compassTypeFragment))
            EventType.QIBLA -> navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_qiblaFragment))
            EventType.LEVELER -> navigateTo(R.id.homeFragment, ActionOnlyNavDirections(R.id.action_homeFragment_to_levelerFragment))
        }
    }


    /**
     * Destinations whose buttons are routed through showInterstitialAd.
     */
    enum class EventType { COMPASS_EXPAND, COMPASS_TYPE, QIBLA, LEVELER, LOCATION }

    /**
     * Computes tilt from the raw gravity and filtered magnetic values. Throttled by
     * updateInterval: with lastSensorUpdate 995 and time 1000, the gap of 5 skips the update and
     * leaves the timestamp unchanged.
     */
    private fun updateCompassRotation(time: Long) {
        val R = FloatArray(9)
        if (SensorManager.getRotationMatrix(R, null, gravityValues, magneticValues)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(R, orientation)
            if (time - lastSensorUpdate > updateInterval) {
                val pitch = Math.toDegrees(orientation[1].toDouble()).toFloat()
                val roll = Math.toDegrees(orientation[2].toDouble()).toFloat()
                lastSensorUpdate = time
                binding.acmView.setTilt(pitch, roll)
            }
        }
    }

    /**
     * Requires both an accelerometer and a magnetic sensor; if either is missing, nothing is
     * registered and a not-supported toast is shown.
     */
    private fun registerSensors() {
        val manager = sensorManager ?: return
        val accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magneticField = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val rotationVector = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        val gravitySensor = manager.getDefaultSensor(Sensor.TYPE_GRAVITY)
        if (accelerometer != null && magneticField != null) {
            // All four sensors use the normal delay, and every one of them reports to
            // onSensorChanged.
            sensorManager?.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL)

        } else showToast(R.string.compass_not_supported)
    }

}
