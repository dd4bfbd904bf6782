/*
 * Displays the device position on a Google map beside a compass dial that is turned to the current
 * azimuth and labelled with the heading. onViewReady asks the child SupportMapFragment for its map
 * asynchronously, and onMapReady stores it in map. Until then, the safe calls on map leave
 * location updates without effect. Each latLong value waits 1500 ms, then redraws a single marker
 * and centres the camera on it. Each compassAzimuth value rewrites the heading label and rotates
 * the dial image, whose picture is chosen once from the compass saved in preferences.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.databinding.AbstractCompassBinding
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

class FragmentCompassMap : BaseFragment<AbstractCompassBinding>(R.layout.fragment_compass_map),
    OnMapReadyCallback {

    private var map: GoogleMap? = null
    private val compassDrawables by lazy { CompassDrawables() }

    companion object {

        const val ZERO = 0

        /**
         * Branch order matters because when takes the first match. The exact values 0, 90, 180,
         * 270 and 360 are tested before the ranges, so 90 gives "90° E" rather than NE, while 45
         * gives "45° NE" and 300 gives "300° NW". Values below 0 or above 360 get no direction
         * letters. Any exception while setting the text is swallowed.
         */
        private  fun FragmentCompassMap.updateBearingLabel(degree: Int) {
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
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
    }

    override fun onViewReady() {

        // The layout must hold a SupportMapFragment under mapView, or this cast throws.
        val myLocationMap =
            childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        myLocationMap.getMapAsync(this)

        diComponent.compassViewModel.let { viewModel ->
            viewModel.latLong.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        // Each emission schedules its own update 1500 ms later. isAdded is checked
                        // again because the fragment may have left its activity during that wait.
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

                                        // Jumps to the new position at zoom level 15 without
                                        // animation.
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
                        // Start and end angles are equal, so the dial snaps rather than turns. An
                        // azimuth of 90 sets -90°, counter to the heading, pivoting on the image
                        // centre.
                        val rotateAnimation = RotateAnimation(
                            (-it).toFloat(), (-it).toFloat(),
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f
                        )

                        rotateAnimation.duration = 500
                        rotateAnimation.repeatCount = 0
                        // Keeps the rotation after the 500 ms run ends; without it the dial would
                        // fall back to 0°.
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
