/*
 * Runs the compass screen. It wires the back and compass-select buttons and the tabbed pager. On
 * first view it checks that GPS is on and that location permission is held before reading the last
 * known location. A found location goes to CompassTask, and findAddress geocodes a location into a
 * place name for compassViewModel.addressSource. While started, the fragment listens to the
 * accelerometer and magnetometer and low-pass filters both into gravity and magnetic. It publishes
 * azimuth from them and field strength at most once a second, registering the listener in onStart
 * and onResume and removing it in onPause and onStop.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass

import android.Manifest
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.location.LocationServices
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral
import adapters.CompassPagerAdapter
import app.databinding.CompassTabsBaseBinding
import extensions.clicks
import adapters.BindingAdapters.logException
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.math.sqrt
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Acts as its own SensorEventListener, so the same instance is passed to registerListener and
 * unregisterListener and keeps the filter state between events.
 */
class FragmentCompassType : BaseFragment<CompassTabsBaseBinding>(R.layout.fragment_compass_type),
    SensorEventListener {
    private var sensorManager: SensorManager? = null
    private lateinit var fusedLocationClient: com.google.android.gms.location.FusedLocationProviderClient
    /**
     * Registered in a field initializer because the AndroidX result API requires registration
     * before the fragment is created; the grant or denial arrives in onPermissionGranted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionGranted)
    /**
     * Time in milliseconds of the last magneticSource publish, used by onSensorChanged to throttle
     * updates.
     */
    private var lastViewModelUpdate: Long = 0
    /**
     * Has an empty body, so exceptions thrown in findAddress's coroutines are dropped without
     * logging, and addressSource keeps its previous value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    val job = Job()

    override fun onDestroy() {
        super.onDestroy()
        // Ends CompassTask's lookups that have not started yet.
        job.cancel()
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        binding.backButton.clicks {
            popCurrentDestination()
        }

        binding.compassSelectButton.clicks {
            navigateTo(
                R.id.compassTypeFragment,
                ActionOnlyNavDirections(R.id.action_fragmentCompassSelection)
            )
        }

        // Pages are built with childFragmentManager, so the page fragments are owned by this
        // fragment; setupWithViewPager then creates one tab per page.
        binding.viewPager.adapter = CompassPagerAdapter(context, childFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Without an activity, sensorManager stays null, and registerSensors then does nothing.
        activity?.let {
            sensorManager = it.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }


        // A null activity makes the safe-call chain null, and null == true is false, so the screen
        // acts as if GPS were off; exceptions are logged and treated the same way.
        val isGpsEnabled: Boolean = try {
            activity?.let { it.getSystemService(Context.LOCATION_SERVICE) as LocationManager }
                ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        } catch (e: Exception) {
            logException("isGpsEnabledTag", e)
            false
        }
        if (isGpsEnabled) {
            // Same pattern: with a null activity, null is compared with PERMISSION_GRANTED and
            // yields false, which leads to a permission request.
            val locationPermissionGranted = try {
                activity?.let {
                    ContextCompat.checkSelfPermission(
                        it,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } == PackageManager.PERMISSION_GRANTED
            } catch (e: Exception) {
                logException("isGpsEnabledTag", e)
                false
            }
            if (locationPermissionGranted) {
                // Waits 500 ms and then until the fragment is resumed; isAdded guards against the
                // fragment having been detached in the meantime.
                FragmentGeneral.runDelayed(500) {
                    launchWhenResumed {
                        if (isAdded)
                            getCurrentLocation()
                    }
                }
            } else {
                // When the user has denied once before, a snackbar explains why and its OK action
                // starts the request; otherwise the system dialog is shown directly. Either way
                // the answer comes back through onPermissionGranted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    FragmentGeneral.showSnackbar(
                        activity,
                        R.string.permission_location_message,
                        R.string.ok
                    ) {
                        requestLocationPermission()
                    }
                } else {
                    requestLocationPermission()
                }
            }
        } else {
            // With GPS off, only a confirmation dialog is shown; no location lookup starts from
            // this path.
            DialogUtils.confirmationDialog(
                activity,
                getString(R.string.location_alert),
                getString(R.string.turn_on_location_message)
            ) {
                launchWhenResumed { }
            }
        }
    }

    /**
     * Requires network connectivity before asking for a location; offline it only shows a toast.
     */
    private fun getCurrentLocation() {
        if (diComponent.networkChecker.isConnected()) {
            try {
                activity?.let {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener { location: Location? ->
                            launchWhenResumed {
                                location?.let {
                                    activity?.runOnUiThread {
                                        CompassTask(this@FragmentCompassType, it, 2).run()
                                    }
                                }
                            }
                        }
                        .addOnFailureListener {
                        }
                }

            } catch (e: Exception) {
            }

        } else {
            showToast(R.string.no_internet_error)
        }
    }

    /**
     * Reverse-geocodes one location into at most one Address and publishes a place name to
     * addressSource. The blocking lookup runs on IO and is awaited, so address is filled before
     * the resumed block reads it.
     */
    fun findAddress(location: Location) {
        activity?.let { hostActivity ->
            var address: List<Address> = emptyList()
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                // Geocoder lookup is blocking, so it runs off the main thread
                async(Dispatchers.IO + exceptionHandler) {
                    address = Geocoder(hostActivity, Locale.getDefault()).getFromLocation(
                        location.latitude, location.longitude, 1
                    )!!
                }.await()

                // Picks the first available of subLocality, then adminArea, then the unknown_place
                // string. For example, an address with a null subLocality and a non-null adminArea
                // publishes adminArea. An empty result list leaves addressSource unchanged.
                launchWhenResumed {
                    try {
                        if (address.isNotEmpty()) {
                            // Each let returns the result of activity?.runOnUiThread, so if
                            // activity has become null the chain falls through to the next choice
                            // and ends with unknown_place.
                            address[0].subLocality?.let { local ->
                                activity?.runOnUiThread {
                                    diComponent.compassViewModel.addressSource.value = local
                                }
                            } ?: address[0].adminArea?.let { admin ->
                                activity?.runOnUiThread {
                                    diComponent.compassViewModel.addressSource.value = admin
                                }
                            } ?: diComponent.compassViewModel.addressSource.setValue(getStringOrEmpty(R.string.unknown_place))
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the address is logged, and the unknown place
                        // string is published instead.
                        logException("LocationTag", e)
                        activity?.runOnUiThread {
                            diComponent.compassViewModel.addressSource.value = getStringOrEmpty(R.string.unknown_place)
                        }
                    }
                }
            }
        }
    }

    /**
     * If launch throws, the exception is only logged, and no permission dialog appears.
     */
    private fun requestLocationPermission() {
        try {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        } catch (e: Exception) {
            logException("requestCameraPermission", e)
        }
    }

    /**
     * Receives the result of permissionLauncher. A denial does nothing, and a grant fetches the
     * location once the fragment is resumed and still added.
     */
    fun onPermissionGranted(isGranted: Boolean) {
        if (isGranted) {
            launchWhenResumed {
                if (isAdded)
                    getCurrentLocation()
            }
        }
    }

    /**
     * Compass readings need both the accelerometer and the magnetometer; if either is missing, the
     * screen navigates to the not-supported destination instead. Both sensors use
     * SENSOR_DELAY_GAME, which is faster than the default UI rate.
     */
    fun registerSensors() {
        sensorManager?.apply {
            val accelerometer: Sensor? = getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val magneticField: Sensor? = getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            if (accelerometer != null && magneticField != null) {
                registerListener(
                    this@FragmentCompassType,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_GAME
                )
                registerListener(
                    this@FragmentCompassType,
                    magneticField,
                    SensorManager.SENSOR_DELAY_GAME
                )
            } else {
                navigateTo(
                    R.id.compassTypeFragment,
                    ActionOnlyNavDirections(R.id.action_notSupportedFragment)
                )
            }
        }
    }

    /**
     * Filtered accelerometer and magnetometer vectors. Both start at zero and are updated under
     * the lock in onSensorChanged.
     */
    private val gravity: FloatArray = FloatArray(3)
    private val magnetic = FloatArray(3)
    // Low-pass filter weight for sensor smoothing
    private val filterStrength = 0.97f
    override fun onSensorChanged(event: SensorEvent) {
        // Locks on the fragment, so the shared arrays and lastViewModelUpdate are changed by one
        // event at a time.
        synchronized(this) {
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // Exponential low-pass: each axis keeps 97% of the old value and takes 3% of the
                // new sample. From zero, a steady 9.81 reading gives 0.294 after one event and
                // 9.81*(1-0.97^n) after n events, so values settle only over many events.
                gravity[0] = filterStrength * gravity[0] + (1 - filterStrength) * event.values[0]
                gravity[1] = filterStrength * gravity[1] + (1 - filterStrength) * event.values[1]
                gravity[2] = filterStrength * gravity[2] + (1 - filterStrength) * event.values[2]
            }
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                magnetic[0] = filterStrength * magnetic[0] + (1 - filterStrength) * event.values[0]
                magnetic[1] = filterStrength * magnetic[1] + (1 - filterStrength) * event.values[1]
                magnetic[2] = filterStrength * magnetic[2] + (1 - filterStrength) * event.values[2]

                val currentTime = System.currentTimeMillis()
                // Limits magneticSource to one update per second. Because lastViewModelUpdate
                // starts at 0, the first magnetic event always publishes. The value sent is the
                // field strength of the raw reading, not of the filtered one.
                if (currentTime - lastViewModelUpdate >= 1000) {
                    diComponent.compassViewModel.magneticSource.setValue(
                        sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2])
                    )
                    lastViewModelUpdate = currentTime
                }
            }
            // Runs after every event of either type, using the latest filtered pair.
            // getRotationMatrix returns false when the gravity vector is too small, as in free
            // fall. So while both arrays are still near zero just after registration, no azimuth
            // is published. The inclination matrix i is not used afterwards.
            val r = FloatArray(9)
            val i = FloatArray(9)
            val success = SensorManager.getRotationMatrix(r, i, gravity, magnetic)
            if (success) {
                val orientation = FloatArray(3)
                // orientation[0] is the azimuth around the vertical axis, in radians.
                SensorManager.getOrientation(r, orientation)
                // toDegrees yields -180..180, floored to whole degrees. Adding 360 and taking % 360
                // maps it to 0..359, e.g. -90 becomes 270 and -109.7 becomes 250.
                val degree = (Math.floor(Math.toDegrees(orientation[0].toDouble())).toInt() + 360) % 360
                diComponent.compassViewModel.azimuthSource.setValue(degree)
            }
        }
    }

    /**
     * Accuracy changes are ignored, so readings are used whatever their reported accuracy.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Registration runs here and again in onResume, so the listener is in place before the
     * fragment becomes visible and again whenever it resumes.
     */
    override fun onStart() {
        registerSensors()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        registerSensors()
    }

    /**
     * unregisterListener(this) removes this listener from every sensor. It runs in both onPause
     * and onStop, so readings stop whenever the fragment leaves the resumed state.
     */
    override fun onPause() {
        super.onPause()
        sensorManager?.unregisterListener(this)
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }
}
