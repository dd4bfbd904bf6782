/*
 * Turns device sensor readings and the last known location into a compass screen. Smoothed
 * accelerometer and magnetometer readings become a heading that rotates the compass image and
 * labels the direction. Gravity and magnetic readings drive a tilt display. Sensors are registered
 * on start and resume and unregistered on pause and stop. Once the view is first created, the
 * fragment checks GPS and fine-location permission and then reads the last location, which feeds
 * degree-minute-second coordinates, locally computed sunrise and sunset times, and a place name
 * looked up by Geocoder on the IO dispatcher.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.util.Log
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral
import app.databinding.CompassBaseBinding
import androidx.navigation.ActionOnlyNavDirections as ActionDirections
import extensions.clicks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import adapters.BindingAdapters.logException
import app.camera.TaskDispatcher
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

class FragmentCompassView :
    BaseFragment<CompassBaseBinding>(R.layout.fragment_compass_view),
    SensorEventListener {
    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * registerForActivityResult requires. A grant goes to onPermissionGranted; a denial only shows
     * a toast.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                onPermissionGranted()
            } else {
                showToast(R.string.permission_not_granted)
            }
        }
    /**
     * Stays null until onFirstViewCreated sets it, so registerSensors and the unregister calls do
     * nothing before then.
     */
    private var sensorManager: SensorManager? = null
    /**
     * Time of the last tilt pushed to the view, not of the last sensor event; updateTilt compares
     * against it.
     */
    private var lastUpdateTime: Long = 0
    private val throttleMs = 10 // Update every ~10ms
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Low-pass filtered readings start at zero, so the first events only ramp them toward the real
     * values.
     */
    private val accelerometerValues = FloatArray(3)
    private val magneticValues = FloatArray(3)
    /**
     * Holds raw gravity-sensor values with no smoothing; it stays zero on devices without that
     * sensor.
     */
    private val gravityValues = FloatArray(3)
    /**
     * Swallows every coroutine failure, so a failed address lookup leaves the address text
     * unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * Unregisters this listener from all sensors; onStop repeats it.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Re-registers the sensors that onPause removed; onStart also calls registerSensors.
     */
    override fun onResume() {
        super.onResume()
        registerSensors()
    }

    /**
     * Every event updates the shared arrays, then tries to rebuild the heading from the smoothed
     * accelerometer and magnetometer values and rotate the compass image.
     */
    override fun onSensorChanged(event: SensorEvent) {
        val currentTime = System.currentTimeMillis()
        // Holds the fragment's lock while the arrays shared with updateTilt are written and read.
        synchronized(this) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {

                // Exponential smoothing keeps 97% of the old value; with old 0 and a new reading
                // of 10 the result is 0.3.
                accelerometerValues[0] =
                    0.97f * accelerometerValues[0] + (1 - 0.97f) * event.values[0]
                accelerometerValues[1] =
                    0.97f * accelerometerValues[1] + (1 - 0.97f) * event.values[1]
                accelerometerValues[2] =
                    0.97f * accelerometerValues[2] + (1 - 0.97f) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_GRAVITY) {
                // Use gravity sensor directly if available
                gravityValues[0] = event.values[0]
                gravityValues[1] = event.values[1]
                gravityValues[2] = event.values[2]
                // Tilt uses the raw gravity values together with the smoothed magnetic ones.
                updateTilt(currentTime)
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magneticValues[0] = 0.97f * magneticValues[0] + (1 - 0.97f) * event.values[0]
                magneticValues[1] = 0.97f * magneticValues[1] + (1 - 0.97f) * event.values[1]
                magneticValues[2] = 0.97f * magneticValues[2] + (1 - 0.97f) * event.values[2]
                // Magnetic updates also refresh the tilt, so tilt keeps moving even when gravity
                // events are rarer.
                updateTilt(currentTime)
            }

            // Runs after every event, including rotation-vector events that match none of the
            // branches above.
            val rotationMatrix = FloatArray(9)
            val inclinationMatrix = FloatArray(9)

            // Returns false while the vectors are unusable, for example while the smoothed
            // accelerometer values are still near zero, so no heading is shown until then.
            val success = SensorManager.getRotationMatrix(
                rotationMatrix, inclinationMatrix, accelerometerValues, magneticValues
            )


            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)
                var azimuth = calculateAzimuth(orientation = orientation)

                // Azimuth from getOrientation is floored to whole degrees in -180..180. Adding 360
                // and taking the remainder maps it to 0..359; for example, -90 becomes 270.
                azimuth = (azimuth + 360) % 360

                updateDirectionText(azimuth)

                // Both ends are the same angle, so the image snaps to minus the azimuth instead of
                // sweeping; the negative sign turns the dial against the device rotation.
                val fromDegrees = -azimuth.toFloat()
                val toDegrees = -azimuth.toFloat()
                val rotateAnimation = RotateAnimation(
                    fromDegrees,
                    toDegrees,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f,
                    RotateAnimation.RELATIVE_TO_SELF,
                    0.5f
                )

                rotateAnimation.duration = 500
                rotateAnimation.repeatCount = 0
                // Keeps the final rotation after the animation ends; without it the image would
                // spring back to zero.
                rotateAnimation.fillAfter = true
                binding.compassImage.startAnimation(rotateAnimation)
            }

        }
    }

    /**
     * Takes the azimuth element in radians and floors its degree value, so -0.3 rad (-17.19°)
     * gives -18.
     */
    private fun calculateAzimuth(orientation: FloatArray): Int {
        val rad = orientation[0]
        return Math.floor(Math.toDegrees(rad.toDouble())).toInt()
    }

    /**
     * Registers before calling super; onResume registers again.
     */
    override fun onStart() {
        registerSensors()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    /**
     * Loads the dial drawable into the image that onSensorChanged rotates.
     */
    @SuppressLint("CheckResult")
    override fun onViewReady() {

        Glide.with(this)
            .load(R.drawable.compass_home)
            .into(binding.compassImage)
    }

    /**
     * Runs once per view. It wires the back button, fetches the sensor service, then takes one of
     * three paths: location directly, a permission request, or a prompt to turn on location.
     */
    override fun onFirstViewCreated() {

        binding.btnBack.clicks(SetupClicks())

        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }



        // With GPS on and permission held, the lookup is delayed by 500 ms and then goes through
        // OnViewCreatedOneTime.
        if (activity?.isGpsEnabled() == true) {
            if (activity?.hasFineLocation() == true) {
                FragmentGeneral.runDelayed(500, OnViewCreatedOneTime())
            } else {
                // When a rationale is due, a snackbar explains the need first, and its action
                // launches the request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    FragmentGeneral.showSnackbar(activity,
                        R.string.permission_location_message, R.string.ok
                    ) { requestPermission() }
                } else {
                    requestPermission()
                }
            }

        } else {
            // The dialog callback calls getCurrentLocation even though GPS was reported off.
            DialogUtils.confirmationDialog(activity,
                getString(R.string.location_alert),
                getString(R.string.turn_on_location_message)
            ) {
                getCurrentLocation()
            }
        }

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Do nothing when accuracy changes
    }

    /**
     * Any exception while checking the provider is logged and treated as disabled.
     */
    private fun Activity.isGpsEnabled(): Boolean = try {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (e: Exception) {
        logException("isGpsEnabledTag", e)
        false
    }

    /**
     * Any exception is logged and treated as permission missing.
     */
    private fun Activity.hasFineLocation(): Boolean = try {
        ContextCompat.checkSelfPermission(
            this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    } catch (e: Exception) {
        logException("isGpsEnabledTag", e)
        false
    }

    /**
     * Derives pitch and roll in degrees from orientation elements 1 and 2. The matrix is computed
     * on every call, but the view receives values only when more than throttleMs has passed since
     * the last push.
     */
    fun updateTilt(currentTime: Long) {

        val rotationMatrix = FloatArray(9)

        if (SensorManager.getRotationMatrix(rotationMatrix, null, gravityValues, magneticValues)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)
            val pitch = Math.toDegrees(orientation[1].toDouble())
            val roll = Math.toDegrees(orientation[2].toDouble())
            // An event arriving 8 ms after the last push is dropped; one at 11 ms is shown and
            // resets the timer.
            if (currentTime - lastUpdateTime > throttleMs) {
                lastUpdateTime = currentTime
                binding.compassView.setTilt(
                    pitch.toFloat(),
                    roll.toFloat()
                )
            }
        }
    }

    /**
     * Exact cardinal degrees get a single letter and all others get their quadrant, so 45 becomes
     * "45° NE". After the normalization in onSensorChanged, the 360 and else cases are not reached
     * from there. Any binding error is ignored.
     */
    fun updateDirectionText(value: Int) {
        try {
            val directionText = when (value) {
                0 -> "$value° N"
                90 -> "$value° E"
                180 -> "$value° S"
                270 -> "$value° W"
                360 -> "$value° N"
                in 1..89 -> "$value° NE"
                in 91..179 -> "$value° SE"
                in 181..269 -> "$value° SW"
                in 271..359 -> "$value° NW"
                else -> "$value°"
            }

            binding.tvHeading.text = directionText
        } catch (e: Exception) {
        }
    }

    /**
     * Requires both the accelerometer and the magnetometer; when either is missing it navigates to
     * the not-supported destination and registers nothing.
     */
    fun registerSensors() {
        sensorManager?.apply {
            val acc = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val mag = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (acc == null || mag == null) {
                navigateTo(
                    R.id.compassViewFragment,
                    ActionDirections(R.id.action_notSupportedFragment)
                )
                return
            }
            // Either sensor may be null on a device that lacks it, and registering a null sensor
            // does not add a listener.
            val rotationSensor = getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
            val gravitySensor = getDefaultSensor(Sensor.TYPE_GRAVITY)

            // Accelerometer and magnetometer use the faster game rate because the heading depends
            // on them; gravity and rotation vector use the normal rate.
            registerListener(this@FragmentCompassView, acc, SensorManager.SENSOR_DELAY_GAME)
            registerListener(this@FragmentCompassView, mag, SensorManager.SENSOR_DELAY_GAME)
            registerListener(this@FragmentCompassView, rotationSensor, SensorManager.SENSOR_DELAY_NORMAL)
            registerListener(this@FragmentCompassView, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }


    /**
     * Needs a network connection, otherwise it only shows a toast. Uses the fused client's last
     * known location; a null location or a failed task produces no output, and exceptions are
     * ignored.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation() {
        if (diComponent.networkChecker.isConnected()) {
            try {
                activity?.let { act ->
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(act)
                    val locationTask = fusedLocationClient?.lastLocation
                    locationTask?.addOnSuccessListener { location: Location? ->
                        launchWhenResumed {
                            location?.let {
                                // The magnitudes are split into parts, while the original signs
                                // pick the hemisphere letters below.
                                val latitude = abs(it.latitude)
                                val longitude = abs(it.longitude)

                                // Latitude
                                val latDegrees = latitude.toInt()
                                // For latitude 12.5 this gives degrees 12, minutes 30, seconds
                                // 0.0. The parts use the magnitude; N/S and E/W carry the sign.
                                val latMinutes = ((latitude - latDegrees) * 60).toInt()
                                val latSeconds = ((latitude - latDegrees - latMinutes / 60.0) * 3600).toFloat()

                                // Longitude
                                val lonDegrees = longitude.toInt()
                                // For longitude 77.5946, minutes are 35 and seconds are 40.56,
                                // giving 77°35'40.56" with E.
                                val lonMinutes = ((longitude - lonDegrees) * 60).toInt()
                                val lonSeconds = ((longitude - lonDegrees - lonMinutes / 60.0) * 3600).toFloat()

                                // Direction (N/S for Latitude, E/W for Longitude)
                                val latDirection = if (it.latitude >= 0) "N" else "S"
                                val lonDirection = if (it.longitude >= 0) "E" else "W"

                                // Format the coordinates as required and catch exceptions

                                try {
                                    // String.format uses the default locale, so the seconds may
                                    // print with a comma as the decimal separator.
                                    val latitudeText = String.format(
                                        "%d°%d'%.2f\"%s", latDegrees, latMinutes, latSeconds, latDirection
                                    )

                                    val longitudeText = String.format(
                                        "%d°%d'%.2f\"%s", lonDegrees, lonMinutes, lonSeconds, lonDirection
                                    )

                                    // Call the method to set the coordinates in the UI
                                    activity?.runOnUiThread(TaskDispatcher(this, latitudeText, longitudeText, 16))
                                } catch (e: Exception) {
                                }

                                // Sunrise and sunset use the signed coordinates and are posted to
                                // the UI thread because they write to the binding.
                                try {
                                    activity?.runOnUiThread(Runnable {
                                        setSunsetSunRise(it.latitude, it.longitude)
                                    })
                                } catch (e: Exception) {
                                    Log.e("setSunsetSunRiseTAG", "setSunsetSunRise: ${e.message}")
                                }

                                // The list starts empty and is filled by findAddress before
                                // showAddress reads it.
                                val locationNet = it
                                var addresses: MutableList<Address>
                                it.apply {
                                    addresses = mutableListOf()
                                    activity?.let { act ->
                                        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                                            findAddress(act, addresses, locationNet)
                                        }
                                    }
                                }
                            }
                        }
                    }?.addOnFailureListener { }
                }
            } catch (e: Exception) {
            }
        } else {
            showToast(R.string.no_internet_error)
        }
    }

    /**
     * The Geocoder call runs on the IO dispatcher and is awaited, so the list is complete before
     * it is shown. Only then does the display step run, through launchWhenResumed.
     */
    private suspend fun CoroutineScope.findAddress(act: FragmentActivity, addresses: MutableList<Address>, locationNet: Location) {
        async(Dispatchers.IO + exceptionHandler) {
            val geocoder = Geocoder(act, Locale.getDefault())
            // Asks for at most one result; a null result throws at the non-null assertion and ends
            // the coroutine through exceptionHandler.
            addresses.addAll(geocoder.getFromLocation(locationNet.latitude, locationNet.longitude, 1)!!)
        }.await()
        launchWhenResumed {
            showAddress(addresses)
        }
    }

    /**
     * An empty list leaves the text as it is. Otherwise the sub-locality is preferred, then the
     * admin area, then the unknown-place string.
     */
    private fun showAddress(addresses: MutableList<Address>) {
        try {
            if (addresses.isNotEmpty()) {
                addresses[0].subLocality?.let { subLocality ->
                    activity?.runOnUiThread {
                        binding.addressText.text = subLocality
                    }
                } ?: addresses[0].adminArea?.let { adminArea ->
                    activity?.runOnUiThread {
                        binding.addressText.text = adminArea
                    }
                } ?: run {
                    binding.addressText.text = getStringOrEmpty(R.string.unknown_place)
                }
            }
        } catch (e: Exception) {
            // Any failure while reading the address falls back to the unknown-place text.
            logException("LocationTag", e)
            activity?.runOnUiThread {
                binding.addressText.text = getStringOrEmpty(R.string.unknown_place)
            }
        }
    }

    /**
     * Computes the times for the given date and zone, defaulting to today and the system zone, and
     * writes them to sunsetText as local LocalTime values.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setSunsetSunRise(latitude: Double, longitude: Double, date: LocalDate = LocalDate.now(), zone: ZoneId = ZoneId.systemDefault()) {

        // Integer day number for the Gregorian date; months are shifted so the year starts in
        // March, which puts the leap day last.
        fun calculateJulianDate(): Double = run {
            val ld = date

            // Break up the calc into managable parts:
            val a = (14 - ld.monthValue) / 12
            val y = ld.year + 4800 - a
            val m = ld.monthValue + (12 * a) - 3
            ld.run {
                // The Julian Day Number of today's date in the default zone.
                // For 2000-01-01: a=1, y=6799, m=10, giving 2451545 (its fractions count from noon UTC).
                dayOfMonth +
                        (((153 * m) + 2) / 5) +
                        (y * 365) +
                        (y / 4) -
                        (y / 100) +
                        (y / 400) - 32045
            }.toDouble()
        }


        // Uses an approximate solar position to find the transit day value and the half-day arc
        // for the standard -0.83° horizon, then converts both event times to local clock time.
        fun calculateSunriseAndSunset(latitude: Double, longitude: Double): Pair<LocalTime, LocalTime> = run {
            // Step 1: Calculate Julian Date
            var julianDate = calculateJulianDate()

            // Step 2: Convert Julian Date to Julian Centuries
            val julianCenturies = (julianDate - 2451545.0) / 36525.0

            // Step 3: Calculate Sun's Geometric Mean Longitude and Mean Anomaly
            val sunMeanLongitude = (280.46646 + julianCenturies * (36000.76983 + julianCenturies * 0.0003032)) % 360
            // Not reduced modulo 360, since it is only used inside sine.
            val sunMeanAnomaly = 357.52911 + julianCenturies * (35999.05029 - 0.0001537 * julianCenturies)

            // Step 4: Calculate the Sun's Equation of Center and the Sun's True Longitude
            val sunEquationOfCenter = sin(Math.toRadians(sunMeanAnomaly)) *
                    (1.914602 - julianCenturies * (0.004817 + 0.000014 * julianCenturies))
            // Uses the first term of the equation of center; the ecliptic longitude feeds both the
            // declination and the transit correction.
            val sunTrueLongitude = sunMeanLongitude + sunEquationOfCenter

            // Julian date used as the base for the sunrise and sunset hours
            julianDate = julianCenturies * (36525.0 - 0.00001 * julianCenturies) + 2451545.0 + 0.0009 +
                    0.0053 * sin(Math.toRadians(sunMeanAnomaly)) - 0.0069 * sin(Math.toRadians(2 * sunTrueLongitude))

            // Step 5: Calculate the Sun's Declination
            val obliquityOfEcliptic = 23.44
            // True longitude 0 (equinox) gives declination 0; true longitude 90 gives 23.44°.
            val declination = Math.toDegrees(
                asin(
                    sin(Math.toRadians(obliquityOfEcliptic)) *
                            sin(Math.toRadians(sunTrueLongitude))
                )
            )

            // Step 6: Calculate the Sunrise and Sunset Times
            val zoneHours = ZonedDateTime.of(date, LocalTime.NOON, zone).offset.totalSeconds / 3600.0
            // Turns hours counted from a Julian noon into a local clock time, adding the zone
            // offset taken at noon of the date so daylight saving applies; an offset of +5:30 adds
            // 5.5.
            fun computeSunTime(hours: Double, longitude: Double): LocalTime {
                var timeUTC = hours + 12.0 - longitude / 15.0 + zoneHours // Julian hours count from noon UTC; then to local time
                timeUTC %= 24.0  // Keep the time within 24 hours
                // Kotlin's remainder keeps the sign, so -2 becomes 22 here.
                if (timeUTC < 0) timeUTC += 24

                // For 6.5 hours this gives 06:30:00.
                val hour = timeUTC.toInt()
                val minute = ((timeUTC - hour) * 60).toInt()
                val second = ((timeUTC - hour - minute / 60.0) * 3600).toInt()

                return LocalTime.of(hour, minute, second)
            }

            // Fraction of a day between transit and the horizon crossing. At latitude 0 with
            // declination 0, cos H = sin(-0.83°) ≈ -0.0145, so H ≈ 90.83° and the fraction ≈
            // 0.2523 (about 6.06 h). When the cosine leaves -1..1, as in polar day or night, the
            // result is NaN and both times become 00:00.
            val hourAngle = Math.toDegrees(acos(
                (sin(Math.toRadians(-0.83)) -
                        sin(Math.toRadians(latitude)) * sin(Math.toRadians(declination))) / (cos(Math.toRadians(latitude)) * cos(Math.toRadians(declination)))
            )) / 360.0

            // Sunrise and sunset in Julian hours (counted from noon UTC)
            val sunriseUTC = (julianDate - hourAngle) * 24
            // Sunset lies the same fraction after transit as sunrise lies before it.
            val sunsetUTC = (julianDate + hourAngle) * 24

            // Convert sunrise and sunset to local time from those hours, the longitude and the zone
            val sunriseLocalTime = computeSunTime(sunriseUTC, longitude)
            val sunsetLocalTime = computeSunTime(sunsetUTC, longitude)


            // Return pair of LocalTime objects representing sunrise and sunset
            Pair(sunriseLocalTime, sunsetLocalTime)
        }

        // On versions below O the text shows only the raw coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calculate Sunrise and Sunset times
            val sunTimes = calculateSunriseAndSunset(latitude, longitude)
            val sunrise = sunTimes.first
            val sunset = sunTimes.second
            val sunsetText = "${getString(R.string.sunrise)} $sunrise, ${getString(R.string.sunset)} $sunset"
            binding.sunsetText.text = sunsetText
        } else {
            // Handle for overall api
            val sunsetText = "Lat: $latitude, Long: $longitude"
            binding.sunsetText.text = sunsetText
        }
    }

    /**
     * Back button handler that pops the current navigation destination.
     */
    private inner class SetupClicks : Function0<Unit> {
        override fun invoke() {
            popCurrentDestination()
        }
    }

    /**
     * First step after the 500 ms delay: it hands the lookup to launchWhenResumed.
     */
    private inner class OnViewCreatedOneTime : () -> Unit {
        override fun invoke() {
            launchWhenResumed(OnViewCreatedOneTimeAttached())
        }
    }

    /**
     * Skips the lookup if the fragment is no longer attached to its activity by the time it runs.
     */
    private inner class OnViewCreatedOneTimeAttached : () -> Unit {
        override fun invoke() {
            if (isAdded) {
                getCurrentLocation()
            }
        }
    }

    /**
     * Uses the same 500 ms delay, resume and isAdded sequence as the first-view path.
     */
    private fun onPermissionGranted() {
        FragmentGeneral.runDelayed(500, OnPermissionGranted())
    }

    /**
     * Passes the attached-check step to launchWhenResumed.
     */
    private inner class OnPermissionGranted : Function0<Unit> {
        override fun invoke() {
            launchWhenResumed(OnPermissionGrantedAttached())
        }
    }

    /**
     * Fetches the location only while the fragment is still added.
     */
    private inner class OnPermissionGrantedAttached : () -> Unit {
        override fun invoke() {
            if (isAdded) {
                getCurrentLocation()
            }
        }
    }

    /**
     * Launch failures are logged instead of thrown, which leaves the screen without location data.
     */
    private fun requestPermission() {
        try {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } catch (e: Exception) {
            logException("requestCameraPermission", e)
        }
    }
}
