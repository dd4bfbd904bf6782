/*
 * Shows the device location on a satellite map next to a compass dial that is turned against the
 * current azimuth and labelled with the heading. The map arrives asynchronously: onViewReady
 * requests it from the child SupportMapFragment, and onMapReady saves it in map. Location updates
 * that come before that point do nothing, because of the safe calls. Each latLong value is applied
 * 1500 ms later by replacing the marker and centring the camera. Each compassAzimuth value updates
 * the label text and the dial rotation, and the dial image comes from the compass selected in
 * preferences.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.databinding.CompassSatelliteBaseBinding
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral
import app.compass.CompassDrawables

class FragmentCompassSatellite : BaseFragment<CompassSatelliteBaseBinding>(R.layout.fragment_compass_satellite),
    OnMapReadyCallback {

    private var map: GoogleMap? = null
    private val compassDrawables by lazy { CompassDrawables() }

    companion object {

        const val ZERO = 0

        /**
         * Exact compass points are tested first, since when stops at the first match. So 180
         * yields "180° S", while 135 falls into 91..180 and yields "135° SE". Numbers outside
         * 0..360 show only degrees. Failures while setting the text are ignored.
         */
        private  fun FragmentCompassSatellite.updateBearingLabel(degree: Int) {
            try {
                binding.headingText.text =
                    when (degree) {
                        ZERO, 360 -> "${degree}° N"
                        90 -> "${degree}° E"
                        180 -> "${degree}° S"
                        270 -> "${degree}° W"
                        in 1..90 -> "${degree}° NE"
                        in 91..180 -> "${degree}° SE"
                        in 181..270 -> "${degree}° SW"
                        in 271..360 -> "${degree}° NW"
                        else -> "${degree}°"
                    }
            } catch (_: Exception) {
            }
        }

    }

    override fun onFirstViewCreated() {
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap
        googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
    }

    override fun onViewReady() {

        // This cast throws unless the layout holds a SupportMapFragment under mapView.
        val myLocationMap =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        myLocationMap.getMapAsync(this)

        diComponent.compassViewModel.let { viewModel ->
            viewModel.latLong.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        // The update runs 1500 ms after the emission. isAdded guards against the
                        // fragment having been detached while waiting.
                        FragmentGeneral.runDelayed(1500) {
                            launchWhenResumed {
                                if (isAdded) {
                                    try {
                                        // One marker: the one for the previous position goes.
                                        map?.clear()
                                        map?.addMarker(
                                            MarkerOptions().position(
                                                LatLng(
                                                    it.latitude,
                                                    it.longitude
                                                )
                                            ).title("My-Location")
                                        )

                                        // Moves the camera straight to the position at zoom 15,
                                        // with no animation.
                                        map?.moveCamera(
                                            CameraUpdateFactory.newLatLngZoom(
                                                LatLng(it.latitude, it.longitude),
                                                15f
                                            )
                                        )

                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            viewModel.compassAzimuth.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        updateBearingLabel(it)
                        // With equal from and to angles, the dial is set at once to the negated
                        // azimuth, for example -270° for 270, rotated about its own centre.
                        val rotateAnimation = RotateAnimation(
                            (-it).toFloat(), (-it).toFloat(),
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )

                        rotateAnimation.duration = 500
                        rotateAnimation.repeatCount = 0
                        // Holds the final angle once the 500 ms animation ends; otherwise the
                        // image would return to its unrotated state.
                        rotateAnimation.fillAfter = true
                        binding.compassImage.startAnimation(rotateAnimation)
                    } catch (_: Exception) {
                    }
                }
            }
        }
        Glide
            .with(this)
            .load(compassDrawables.getDrawable(diComponent.appPreferencesManager.selectedCompass).iconRes)
            .into(binding.compassImage)
    }

}
