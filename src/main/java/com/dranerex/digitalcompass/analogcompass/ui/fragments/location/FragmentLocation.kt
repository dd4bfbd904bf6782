/*
 * Shows the device's last known location on a Google map with a marker and reverse-geocodes it
 * into an address line for copying and sharing. onFirstViewCreated starts the async map load,
 * wires the buttons, then checks that the GPS provider is on and fine location is granted.
 * Depending on the outcome it schedules getCurrentLocation, asks for the permission, or offers the
 * system location settings. onMapReady and getCurrentLocation fill the shared googleMap and
 * currentLocation fields that the button handlers read, so buttons pressed before those arrive
 * fall back to no-ops or zero coordinates.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral
import app.ads.LoggingExceptionHandler
import callback.ResultCallback
import app.databinding.AbstractLocationBinding
import extensions.clicks
import adapters.BindingAdapters.logException as logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Implementing OnMapReadyCallback lets onFirstViewCreated pass the fragment itself to getMapAsync.
 */
class FragmentLocation : BaseFragment<AbstractLocationBinding>(R.layout.fragment_location),
    OnMapReadyCallback {
    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * constructed, before it is started; the same FragmentLocationCallback type also serves as the
     * lastLocation failure listener.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            FragmentLocationCallback(this))
    /**
     * Added to the coroutine contexts used for geocoding in getCurrentLocation.
     */
    private val errorHandler = LoggingExceptionHandler(this)
    /**
     * Assigned only inside getCurrentLocation; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Stays null until onMapReady, and every use goes through a safe call, so map-type clicks and
     * marker placement before then do nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Set only when lastLocation yields a non-null fix; until then the share text uses 0 for both
     * coordinates.
     */
    private var currentLocation: Location? = null

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The map controls are made visible only once a GoogleMap instance exists.
        this.binding.mapControlLayout.visibility = View.VISIBLE
    }

    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        // The cast throws if R.id.mapView is not a SupportMapFragment in the child fragment
        // manager.
        val mapFragment = this.childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        binding.backButton.clicks {
            this.popCurrentDestination()
        }

        binding.copyAddressButton.clicks {
            // The address is read at click time, so it holds whatever text was last set on
            // addressText.
            val text = binding.addressText.text.toString()
            activity?.let {
                try {
                    val clipboard =
                        it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip =
                        ClipData.newPlainText("simple text", text)
                    clipboard.setPrimaryClip(clip)
                } catch (e: Exception) {
                    logError("copyClipboardData", e)
                }
            }
            // The toast appears even when activity is null or setPrimaryClip threw, since it sits
            // outside both.
            showToast(R.string.address_copied)
        }

        binding.shareLocationButton.clicks {
            // The shared text is the address followed by a map query URL; with no fix yet, the
            // elvis operators give coordinates 0,0.
            val sharedData =
                "${binding.addressText.text}\n\n http://maps.google.com/maps?q=${currentLocation?.latitude?:0},${currentLocation?.longitude?:0}&iwloc=A"
            activity.let {
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Data")
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sharedData)
                    it?.startActivity(Intent.createChooser(sendIntent, "Choose to share"))
                } catch (e: Exception) {
                    logError("shareTextData", e)
                }
            }
        }
        binding.normalMapButton.clicks {
            this.googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
        binding.satelliteButton.clicks {
            this.googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
        }
        binding.trafficButton.clicks {
            // This button selects the hybrid map type.
            this.googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
        binding.setControlsVisible(true)

        // Check location services and permissions
        if (activity?.let {
                // let returns Boolean?, and comparing with true makes a null activity or a caught
                // exception count as disabled, which leads to the settings dialog.
                try {
                    (it.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                        .isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (e: Exception) {
                    logError("isGpsEnabledTag", e)
                    false
                }
            } == true) {
            // The same null-or-exception-means-false pattern applies to the permission check.
            if (activity?.let {
                    try {
                        ContextCompat.checkSelfPermission(it,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    } catch (e: Exception) {
                        logError("isGpsEnabledTag", e)
                        false
                    }
                } == true) {
                // After a 500 ms delay, the fetch is further deferred until the fragment is
                // resumed. isAdded guards against the fragment having been detached in the
                // meantime.
                FragmentGeneral.runDelayed(500) {
                    launchWhenResumed {
                        if (isAdded) {
                            getCurrentLocation()
                        }
                    }
                }
            } else {
                // When a rationale is due, the request is only launched from the snackbar's OK
                // action; otherwise it is launched directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    FragmentGeneral.showSnackbar(activity, R.string.permission_location_message, R.string.ok,
                        object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                try {
                                    permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                                } catch (e: Exception) {
                                    logError("requestCameraPermission", e)
                                }
                            }
                        })
                } else {
                    try {
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    } catch (e: Exception) {
                        logError("requestCameraPermission", e)
                    }
                }
            }
        } else {
            // Show dialog to turn on location
            DialogUtils.confirmationDialog(activity,
                getString(R.string.location_alert),
                getString(R.string.turn_on_location_message),
                ResultCallback {
                    // Only a true result opens the location source settings; false does nothing.
                    when (it) {
                        true -> try {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        } catch (e: Exception) {
                            logError("requestLocationSource", e)
                        }
                        false -> {

                        }
                    }
                })
        }

    }

    /**
     * The lint check is suppressed because the caller in onFirstViewCreated reaches this only
     * after ACCESS_FINE_LOCATION is granted.
     */
    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        // Without a connection, no location is fetched and only a toast is shown.
        if (diComponent.networkChecker.isConnected()) {
            try {
                activity?.let {
                    // A new client is obtained on every call and stored in the lateinit field.
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
                    // lastLocation returns a cached fix, which may be null when none is available;
                    // that case falls to the else branch below.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                        launchWhenResumed {
                            if (location != null) {
                                this.currentLocation = location
                                // Each successful call adds another marker without removing
                                // earlier ones.
                                googleMap?.addMarker(
                                    MarkerOptions().position(
                                        LatLng(location.latitude, location.longitude)
                                    ).title("My-Location")
                                );
                                // The camera jumps without animation to zoom level 15, centred on
                                // the fix.
                                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                    LatLng(location.latitude, location.longitude),
                                    15.0f));
                                activity?.let {
                                    // The coroutine runs on Main with errorHandler in its context.
                                    // The blocking geocoder lookup runs in a child async on IO and
                                    // is awaited.
                                    val scope = CoroutineScope(Dispatchers.Main + errorHandler)
                                    scope.launch {
                                        val addresses = async(Dispatchers.IO + errorHandler) {
                                            val geocoder = Geocoder(it, Locale.getDefault())
                                            // maxResults is 1, so at most the first match is used.
                                            // The !! throws when the geocoder returns null, and
                                            // that failure surfaces at await, so the code after it
                                            // does not run.
                                            geocoder.getFromLocation(location.latitude,
                                                location.longitude,
                                                1)!!
                                        }.await()
                                        launchWhenResumed {
                                            try {
                                                // An empty result list posts nothing at all: no
                                                // address and no status.
                                                if (addresses.size > 0) {
                                                    // The first address line can be null, which takes
                                                    // the status-0 path instead.
                                                    val address = addresses[0].getAddressLine(0)
                                                    if (address != null) {
                                                        activity?.runOnUiThread(
                                                            SetAddressRunnable(this@FragmentLocation,
                                                                address))
                                                    } else {
                                                        activity?.runOnUiThread(StatusRunnable(this@FragmentLocation,
                                                            0))
                                                    }
                                                    // Status 1 is posted after either outcome above, so
                                                    // a found address yields SetAddressRunnable and then
                                                    // status 1. A null line yields status 0 and then
                                                    // status 1.
                                                    this@FragmentLocation.activity
                                                        ?.runOnUiThread(StatusRunnable(
                                                            this@FragmentLocation,
                                                            1))
                                                }
                                            } catch (e: Exception) {
                                                logError("LocationTag", e)
                                                // Any exception while reading the address posts
                                                // status 2.
                                                activity?.runOnUiThread(
                                                    StatusRunnable(this@FragmentLocation,
                                                        2))
                                            }
                                        }

                                    }
                                }
                            } else {
                                // A null last location posts status 3, and neither a marker nor an
                                // address is produced.
                                activity?.runOnUiThread(
                                    StatusRunnable(this@FragmentLocation,
                                        3))
                                // No location was returned.
                            }
                        }
                    }.addOnFailureListener(FragmentLocationCallback(this))

                }

            } catch (ignored: Exception) {
            }
        } else {
            showToast(R.string.no_internet_error)
        }
    }

    /**
     * Performs the same resumed-and-attached guarded fetch as the delayed path in
     * onFirstViewCreated, but with no 500 ms delay.
     */
    internal class PermissionGrantedAction constructor(
        private val fragment: FragmentLocation,
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.launchWhenResumed {
                if (fragment.isAdded) {
                    fragment.getCurrentLocation()
                }
            }
        }
    }

}
