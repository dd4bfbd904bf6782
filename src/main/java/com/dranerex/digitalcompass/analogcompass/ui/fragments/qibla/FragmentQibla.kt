/*
 * Shows a Qibla compass with the device heading, the coordinates of the last known location,
 * today's sunrise and sunset, and a place name. Accelerometer and magnetometer readings are
 * smoothed and turned into a heading that rotates the dial image and sets the heading text.
 * Orientation-sensor events are combined with the bearing from currentLocation to the Kaaba
 * coordinates to rotate the Kaaba image and to show the prayer-mat image. onFirstViewCreated
 * fetches the SensorManager and starts the GPS and permission checks that lead to
 * getCurrentLocation. getCurrentLocation replaces currentLocation and drives the coordinate text,
 * showSunTimes and the geocoding.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla

import android.Manifest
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
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.MainCompassBaseBinding
import app.camera.TaskDispatcher
import app.compass.CompassDrawables
import adapters.BindingAdapters.logException
import extensions.clicks
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin

/**
 * Sensor listeners are registered in onStart and onResume and removed in onStop and onPause, so
 * readings arrive only while the fragment is visible. Registration waits until sensorManager has
 * been set.
 */
class FragmentQibla :
    BaseFragment<MainCompassBaseBinding>(R.layout.fragment_qibla), SensorEventListener {
    /**
     * Created on first use in onViewReady, where it maps the compass chosen in preferences to the
     * drawable that is drawn as the dial.
     */
    private val compassDrawables by lazy { CompassDrawables() }
    /**
     * Registered when the fragment is constructed, because the Activity Result API must be set up
     * before the fragment is created. A denial shows a snackbar pointing to settings.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), FragmentQiblaCallback(this))
    /**
     * Running averages of the raw sensor axes, kept between events. They start at zero and are
     * only changed inside the synchronized block of onSensorChanged.
     */
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)
    /**
     * Stays null until onFirstViewCreated fetches the service, so any earlier registerSensors or
     * unregister call does nothing.
     */
    var sensorManager: SensorManager? = null
    /**
     * Replaced on every getCurrentLocation call and only read there.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null


    /**
     * Starts at the same coordinates as the target in onSensorChanged. Each non-null last location
     * from getCurrentLocation replaces it, and onSensorChanged reads it on every orientation
     * event.
     */
    var currentLocation: Location = Location("service Provider")
        .apply {
            latitude = 21.422487   //Latitude coordinates of Kaaba
            longitude = 39.826206   //Longitude coordinates of Kaaba
        }
    /**
     * Ignores every failure of the geocoding coroutines, so an error there leaves the address text
     * unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        registerSensors()
    }

    /**
     * Orientation events rotate the Kaaba image. Every event, including orientation events, then
     * goes through the synchronized block, which updates the smoothed vectors and redraws the
     * dial.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {;  // set Kaaba compass rotation
            val deviceAzimuth = event.values?.get(0) ?: 0f;  // compass azimuth (0.0 ~ 359.0)
            val targetLocation = Location("service Provider").apply {
                latitude = 21.422487   //Latitude coordinates of Kaaba
                longitude = 39.826206   //Longitude coordinates of Kaaba
            };
            // bearingTo returns degrees in [-180, 180], east of true north. It is made positive
            // and then made relative to where the device points.
            var qiblaAngle = currentLocation.bearingTo(targetLocation);  // Angle between "current location" and "Kaaba"

            // change to 0.0 ~ 359.0 range
            qiblaAngle = (if (qiblaAngle < 0) qiblaAngle + 360 else qiblaAngle) - deviceAzimuth;

            // Example: a bearing of -45 becomes 315. With a device azimuth of 330 the result is
            // -15, which wraps to 345.
            if (qiblaAngle < 0) qiblaAngle += 360;

            val targetDirection = qiblaAngle.toDouble();
            var jaye_namaz_dikha_do = false
            // The prayer mat is shown only when the Qibla is within one degree of straight ahead,
            // for example at 359.5 or 0.8.
            if ((359.0 <= targetDirection && targetDirection <= 360.0) ||
                (0.0 <= targetDirection && targetDirection <= 1.0)
            ) {
                jaye_namaz_dikha_do = true
            }
            // Rotate the arrow image to point to the Qibla direction
            val rotateAnimation =
                RotateAnimation(qiblaAngle, qiblaAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            // The start and end angles are equal, so the image is set to the angle and does not
            // visibly turn. This duration only sets how long the animation runs.
            rotateAnimation.duration = 1000 // Animation duration in milliseconds
            if (jaye_namaz_dikha_do) {
                binding.jayeNamazImage.visibility = View.VISIBLE

            } else {
                binding.jayeNamazImage.visibility = View.INVISIBLE

            }
            // Each orientation event starts a new animation on the image, replacing the previous
            // one.
            binding.kabaImage.startAnimation(rotateAnimation); // rotates the kaaba Image
        }


        // The rotation matrix is recomputed on every event, using whichever smoothed values exist
        // so far.
        synchronized(this) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Low-pass filter: each event moves the stored value 3% of the way toward the new
                // reading. From zero, a steady 9.81 reads 0.29 after one event.
                accelerometerValues[0] = 0.97f * accelerometerValues[0] + (1 - 0.97f) * event.values[0]
                accelerometerValues[1] = 0.97f * accelerometerValues[1] + (1 - 0.97f) * event.values[1]
                accelerometerValues[2] = 0.97f * accelerometerValues[2] + (1 - 0.97f) * event.values[2]
            }

            // get the magnetometer values.
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetometerValues[0] = 0.97f * magnetometerValues[0] + (1 - 0.97f) * event.values[0]
                magnetometerValues[1] = 0.97f * magnetometerValues[1] + (1 - 0.97f) * event.values[1]
                magnetometerValues[2] = 0.97f * magnetometerValues[2] + (1 - 0.97f) * event.values[2]
            }

            val R = FloatArray(9)    // rotation matrix
            val I = FloatArray(9)    // inclination matrix
            // getRotationMatrix returns false on failure. In that case the dial and heading text
            // keep their last state.
            if (SensorManager.getRotationMatrix(R, I, accelerometerValues, magnetometerValues)) {
                val orientationValues = FloatArray(3);
                SensorManager.getOrientation(R, orientationValues)  // get azimuth
                // Azimuth comes in radians in [-π, π]. It is floored to whole degrees and then
                // wrapped. For example, -0.5 rad gives -28.6°, then -29, then 331.
                var azimuth = Math.floor(Math.toDegrees(orientationValues[0].toDouble())).toInt();
                azimuth = (azimuth + 360) % 360;  // 0.0 ~ 359.0
                // Receives whole degrees from 0 to 359.
                showDirection(azimuth)


                // Rotate the arrow image based on the sensor values
                val rotateAnimation =
                    RotateAnimation(-azimuth.toFloat(), (-azimuth).toFloat(), Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f)
                rotateAnimation.duration = 500 // Animation duration in milliseconds
                rotateAnimation.repeatCount = 0
                // The dial is rotated by the negative heading so that its north mark keeps
                // pointing north. fillAfter keeps the rotation after the animation ends.
                rotateAnimation.fillAfter = true
                binding.imageViewCompass.startAnimation(rotateAnimation)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // do nothing
    }

    /**
     * registerSensors runs here before super.onStart and again in onResume, both after the sensor
     * manager exists.
     */
    override fun onStart() {
        registerSensors()
        super.onStart()
    }

    /**
     * Matches the unregister in onPause. Both are harmless when sensorManager is still null.
     */
    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    override fun onViewReady() {

        // Runs on each view setup, so a compass picked on the selection screen is shown when the
        // user comes back.
        Glide.with(this).load(compassDrawables.getDrawable(diComponent.appPreferencesManager.selectedCompass).iconRes)
            .into(binding.imageViewCompass);
    }

    override fun onFirstViewCreated() {
        // The selection button navigates away from qiblaFragment. onViewReady reloads the dial
        // from preferences afterward.
        binding.backButton.clicks { popCurrentDestination() }
        binding.compassSelectButton.clicks {
            navigateTo(R.id.qiblaFragment,ActionOnlyNavDirections(R.id.action_fragmentCompassSelection))
        }
        binding.imageViewCompass.requestLayout();
        // The dial is sized to 55% of the Kaaba image width, for example 220 px for a 400 px
        // image. getViewWidth supplies a width even before the first layout.
        binding.imageViewCompass.layoutParams.width =
            (binding.kabaImage.getViewWidth() * 0.55).toInt()
        binding.imageViewCompass.layoutParams.height =
            (binding.kabaImage.getViewWidth() * 0.55).toInt()
        activity?.apply {
            // registerSensors is a no-op until this assignment, so the onStart call that comes
            // before this method registers nothing.
            sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }


        // Only the GPS provider is checked, so location from the network provider alone counts as
        // off.
        val isGpsEnabled  = activity?.isGpsEnabled() ?: false

        if (isGpsEnabled) {
            if (activity?.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                // With permission already granted, the location read waits 500 ms. It then runs
                // only while the fragment is resumed and still added.
                runDelayed(500L) {
                    launchWhenResumed {
                        if (!isAdded) return@launchWhenResumed
                        getCurrentLocation()
                    }
                }
            } else {
                // When a rationale is due, the snackbar asks first and its OK button starts the
                // request. Otherwise the system dialog is requested directly. The result goes to
                // FragmentQiblaCallback.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    showSnackbar(activity, R.string.permission_location_message, R.string.ok) {
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                } else {
                    // A launch failure is only logged. The screen then keeps the default location.
                    try {
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } catch (e: Exception) {
                        logException("requestCameraPermission", e)
                    }
                }
            }
        }else{
            // Opened when GPS is off. Only a positive answer leads to the delayed re-check below.
            DialogUtils.confirmationDialog(activity,getString(R.string.location_alert),getString(R.string.turn_on_location_message)
            )
            { resultValue ->
                if (resultValue) {

                    // One second after the user agrees, GPS and permission are checked again. A
                    // location read is scheduled only if both now pass; otherwise no permission
                    // request is made on this path.
                    runDelayed(1000) {
                        launchWhenResumed {
                            // Read again here because the user may have turned GPS on after the
                            // dialog was shown.
                            val isGpsEnabled = activity?.isGpsEnabled() ?: false
                            if (!isAdded) return@launchWhenResumed
                            if (isGpsEnabled && activity?.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) == true) {
                                runDelayed(500L) {
                                    launchWhenResumed {
                                        if (!isAdded) return@launchWhenResumed
                                        getCurrentLocation()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Starts a location read once the fragment is resumed. The isAdded check drops it if the
     * fragment has been detached by then.
     */
    fun onPermissionGranted() {
        launchWhenResumed {
            if (!isAdded) return@launchWhenResumed
            getCurrentLocation()
        }
    }

    private fun getCurrentLocation() {
        // Without a network connection, no location is requested and a toast is shown instead. The
        // geocoding further down needs the network.
        if(diComponent.networkChecker.isConnected()){
            try {
                activity?.apply {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
                    // This is the cached last fix, not a fresh request. A null result leaves
                    // currentLocation and every text unchanged. The failure listener and the outer
                    // catch ignore errors.
                    val locationTask = fusedLocationClient?.lastLocation
                    locationTask?.addOnSuccessListener { lastLocation ->
                        launchWhenResumed {
                            // A non-null fix replaces the default target coordinates, so later
                            // orientation events measure the bearing from here.
                            lastLocation?.let {
                                currentLocation = it

                                // The magnitudes are split into parts here. The hemisphere letters
                                // below come from the signed values.
                                val latitude = abs(it.latitude)
                                val longitude = abs(it.longitude)

                                // Degrees-minutes-seconds split with every part truncated toward
                                // zero, on the magnitude; the sign shows only as S or W. For example,
                                // 21.422487 gives 21°25'20.95"N.
                                val latDegrees = latitude.toInt()
                                val latMinutes = ((latitude - latDegrees) * 60).toInt()
                                // Seconds are the remainder after subtracting whole minutes, for
                                // example 39.826206 gives 39°49'34.34"E.
                                val latSeconds = ((latitude - latDegrees - latMinutes / 60.0) * 3600).toFloat()

                                val lngDegrees = longitude.toInt()
                                val lngMinutes = ((longitude - lngDegrees) * 60).toInt()
                                val lngSeconds = ((longitude - lngDegrees - lngMinutes / 60.0) * 3600).toFloat()

                                try {
                                    val latDirection = if (it.latitude >= 0) "N" else "S"
                                    val lngDirection = if (it.longitude >= 0) "E" else "W"

                                    val latitudeString = String.format(
                                        "%d°%d'%.2f\"%s",
                                        latDegrees,
                                        latMinutes,
                                        latSeconds,
                                        latDirection
                                    )
                                    val longitudeString = String.format(
                                        "%d°%d'%.2f\"%s",
                                        lngDegrees,
                                        lngMinutes,
                                        lngSeconds,
                                        lngDirection
                                    )

                                    activity?.run {
                                        runOnUiThread {
                                            // The two formatted strings and the fragment are
                                            // handed to TaskDispatcher on the UI thread. Any
                                            // exception while formatting or dispatching is
                                            // ignored.
                                            TaskDispatcher(this@FragmentQibla, latitudeString, longitudeString, 2).run()
                                        }
                                    }
                                } catch (e: Exception) {
                                }

                                // Uses the signed coordinates, because sunrise and sunset depend
                                // on the hemisphere and the side of the meridian.
                                showSunTimes(it.latitude, it.longitude)
                                // Filled by the IO coroutine and read only after await returns, so
                                // the resumed block sees the geocoder result.
                                var addresses : List<Address> = mutableListOf()

                                activity?.run {
                                    // The geocoder call blocks, so it runs on the IO dispatcher.
                                    // The !! turns a null result into an exception, which
                                    // exceptionHandler swallows, so the place text is not updated.
                                    CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                                        async(Dispatchers.IO + exceptionHandler) {
                                            val geocoder = Geocoder(this@run, Locale.getDefault())
                                            addresses = geocoder.getFromLocation(
                                                it.latitude,
                                                it.longitude, 1
                                            )!!
                                        }.await()
                                        launchWhenResumed{
                                            try {
                                                // An empty result list sets no text, so the previous
                                                // address stays.
                                                if (!addresses.isNullOrEmpty())
                                                {
                                                    // fall back to the admin area, then to a placeholder text
                                                    addresses[0].subLocality?.let { subLocality ->
                                                        activity?.run {
                                                            runOnUiThread {
                                                                binding.tvAddress.text = subLocality
                                                            }
                                                        }
                                                    } ?: addresses[0].adminArea?.let { adminArea ->
                                                        activity?.run {
                                                            runOnUiThread {
                                                                binding.tvAddress.text = adminArea
                                                            }
                                                        }
                                                    } ?: run {
                                                        // Reached only when the first address has neither a
                                                        // sublocality nor an admin area.
                                                        binding.tvAddress.text = getStringOrEmpty(R.string.unknown_place)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                logException("LocationTag", e)
                                                activity?.runOnUiThread {
                                                    binding.tvAddress.text = getStringOrEmpty(R.string.unknown_place)
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }?.addOnFailureListener {

                    }
                }
            } catch (e: Exception) {

            }
        }else{
            // The location read is skipped entirely, so currentLocation keeps its previous value.
            showToast(R.string.no_internet_error)
        }
    }


    /**
     * Runs on the UI thread. The sunrise and sunset calculation needs java.time, which requires
     * Android O or later; older devices show the raw coordinates instead.
     */
    private fun showSunTimes(latitude: Double, longitude: Double) {
        try {
            activity?.runOnUiThread {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // Julian days start at noon UTC: shifts by 12 h, by one hour per 15° of longitude
                    // and by the device time zone, and wraps into [0, 24). For example, time 0.5
                    // with longitude 30 in UTC gives 10:30:00.
                    val zoneHours = ZonedDateTime.now().offset.totalSeconds / 3600.0
                    // Turns hours on the Julian scale into local clock time. The modulo drops the
                    // whole days, and adding 24 fixes negative remainders.
                    val toLocalTime = fun(time: Double, lngHour: Double): LocalTime {
                        var fixedTime = (time + 12 - lngHour / 15 + zoneHours) % 24
                        if (fixedTime < 0) fixedTime += 24

                        // Example: a fixed time of 10.5 gives hour 10, fraction 0.5, minute 30 and
                        // seconds 0.
                        val hour = fixedTime.toInt()
                        val fraction = fixedTime - hour
                        val minute = (60 * fraction).toInt()
                        // Seconds are what remains of the fraction after whole minutes. They are
                        // truncated to an Int for LocalTime.
                        val second = (fraction - minute / 60.0) * 3600

                        return LocalTime.of(hour, minute, second.toInt())
                    }

                    // Calculate sunrise and sunset times using lat & lng of current location
                    val date = LocalDate.now()
                    // Integer month shift so that the year starts in March: for January and
                    // February a is 1, otherwise 0.
                    val a = (14 - date.monthValue) / 12
                    val y = date.year + 4800 - a
                    val m = date.monthValue + 12 * a - 3
                    // The integer divisions truncate before the Double constant is applied. For
                    // 2000-01-01: a=1, y=6799, m=10, which gives 1+306+2481635+1699-67+16-32045 =
                    // 2451545.
                    var julianDay = date.dayOfMonth + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045.0
                    // Julian centuries from day 2451545, so the example date above gives 0.
                    val julianCentury = (julianDay - 2451545) / 36525
                    val geomMeanAnomalySun = 357.52911 + julianCentury * (35999.05029 - 0.0001537 * julianCentury)
                    val sunEqOfCtr = sin(Math.toRadians(geomMeanAnomalySun)) * (1.914602 - julianCentury * (0.004817 + 0.000014 * julianCentury))
                    val sunTrueLong = (280.46646 + julianCentury * (36000.76983 + 0.0003032 * julianCentury)) % 360 + sunEqOfCtr
                    val julianTransit = (36525.0 - 0.00001 * julianCentury) * julianCentury + 2451545.0 + 0.0009 +
                        0.0053 * sin(Math.toRadians(geomMeanAnomalySun)) - 0.0069 * sin(Math.toRadians(2 * sunTrueLong))
                    val sunDeclin = Math.toDegrees(asin(sin(Math.toRadians(23.44)) * sin(Math.toRadians(sunTrueLong))))
                    // The hour angle is divided by 360 to give a fraction of a day, for example
                    // 90° gives 0.25, or six hours on each side of the solar transit.
                    val hrAngleSunrise = Math.toDegrees(acos((sin(Math.toRadians(-0.83)) - sin(Math.toRadians(sunDeclin)) * sin(Math.toRadians(latitude))) / (cos(Math.toRadians(sunDeclin)) * cos(Math.toRadians(latitude))))) / 360
                    // The Julian date times 24 is a very large number of hours, and toLocalTime
                    // keeps only the hour of the day.
                    val sunrise = toLocalTime((julianTransit - hrAngleSunrise) * 24, longitude)
                    val sunset = toLocalTime((julianTransit + hrAngleSunrise) * 24, longitude)

                    val sunriseSunset = "${getString(R.string.sunrise)} $sunrise, ${getString(R.string.sunset)} $sunset"
                    binding.tvSunsetRise.text = sunriseSunset
                }else{
                    // The coordinates are shown unformatted, as Kotlin prints Double values.
                    val sunriseSunset = "Lat: $latitude, Long: $longitude"
                    binding.tvSunsetRise.text = sunriseSunset
                }
            }
        } catch (e: Exception) {
            Log.e("setSunsetSunRiseTAG", "setSunsetSunRise: ${e.message}")
        }
    }

    /**
     * Exact cardinal labels appear only at exact degrees. Any other value gets the quadrant
     * between two cardinals, for example 45 gives "45° NE" and 300 gives "300° NW".
     */
    private fun showDirection(azimuth: Int) {
        try {
            // The caller passes 0 to 359, so every value reaches one of the labelled branches.
            val direction = when (azimuth) {
                0, 360 -> "$azimuth° N"
                90 -> "$azimuth° E"
                180 -> "$azimuth° S"
                270 -> "$azimuth° W"
                in 1..89 -> "$azimuth° NE"
                in 91..179 -> "$azimuth° SE"
                in 181..269 -> "$azimuth° SW"
                in 271..359 -> "$azimuth° NW"
                else -> "$azimuth°"
            }
            binding.tvHeading.text = direction
        } catch (e: Exception) {
        }

    }

    /**
     * Accelerometer and magnetometer are both required; without either, the screen navigates to
     * the not-supported destination. The orientation sensor is optional and only drives the Kaaba
     * arrow. Before onFirstViewCreated sets sensorManager this is a no-op, which covers the
     * first onStart.
     */
    private fun registerSensors() {
        sensorManager?.run {
            // Looked up on every call, so each onStart and onResume checks the hardware again.
            val rotationSensor = getDefaultSensor(Sensor.TYPE_ORIENTATION);
            val accelSensor = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magneticSensor = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

            // Both sensors must exist for the dial. The filter and getRotationMatrix use both
            // vectors together.
            if (accelSensor != null && magneticSensor != null) {
                registerListener(this@FragmentQibla, accelSensor, SensorManager.SENSOR_DELAY_GAME);
                registerListener(this@FragmentQibla, magneticSensor, SensorManager.SENSOR_DELAY_GAME);
            } else {
                // With either sensor missing, this navigates to the not-supported screen each time
                // sensors are registered. The orientation sensor may still be registered below.
                navigateTo(R.id.qiblaFragment,ActionOnlyNavDirections(R.id.action_notSupportedFragment))
            }

            if(rotationSensor != null){
                registerListener(this@FragmentQibla,rotationSensor,SensorManager.SENSOR_DELAY_GAME)
            }
        }

    }

    /**
     * Any exception from the location service, such as a missing service, is logged and reported
     * as GPS off.
     */
    private fun Activity.isGpsEnabled(): Boolean = try {
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (e: Exception) {
        logException("isGpsEnabledTag", e)
        false
    }

    /**
     * Checks only the current grant state and never asks for the permission.
     */
    private fun Activity.isPermissionGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The width once laid out. Before the first layout: the fixed width of the layout params, else
     * the width the view asks for unconstrained.
     */
    private fun View.getViewWidth(): Int {
        if (width > 0) return width
        val fixedWidth = layoutParams?.width ?: 0
        if (fixedWidth > 0) return fixedWidth
        // Passing the UNSPECIFIED mode constant as the whole spec means a size of 0 in that mode,
        // so the view reports its natural width.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return measuredWidth
    }

}
