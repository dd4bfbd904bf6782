/*
 * Shows live compass readings on screen from a shared view model. It observes location, address,
 * azimuth and magnetic-field data, and posts each update to the bound views through
 * launchWhenResumed. The azimuth both sets the heading text and turns the compass image the
 * opposite way. The dial image comes from the compass chosen in app preferences. Each observer
 * wraps its work in a try that drops any exception.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.compass.CompassDrawables
import app.databinding.MagneticFieldBaseBinding
import com.bumptech.glide.Glide
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import kotlin.math.abs

class FragmentCompassStandard :
    BaseFragment<MagneticFieldBaseBinding>(R.layout.fragment_compass_standard) {
    private val compassDrawables by lazy { CompassDrawables() }
    override fun onViewReady() {
        diComponent.compassViewModel.apply {
            latLong.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        displayCoordinates(it.latitude, it.longitude)
                    } catch (e: Exception) {

                    }
                }
            }
            currentAddress.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        binding.addressText.text = it
                    } catch (e: Exception) {

                    }
                }
            }
            compassAzimuth.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        displayBearing(it)
                        // Start and end angles are equal, so the image jumps straight to minus the
                        // azimuth, pivoting on its own centre. Example: azimuth 90 turns the dial
                        // to -90 degrees. fillAfter keeps that angle after the 500 ms run ends.
                        val anim: Animation = RotateAnimation(
                            (-it).toFloat(), (-it).toFloat(),
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        anim.duration = 500
                        anim.repeatCount = ZERO
                        anim.fillAfter = true
                        binding.compassImage.startAnimation(anim)
                    } catch (e: Exception) {
                    }
                }
            }

            magneticField.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        // Format uses the default locale, so the decimal mark can differ by
                        // device. Example: 45.678 gives "45.68µT".
                        val magnetStr = String.format("%.2f", it)
                        binding.magneticFieldText.text = "${magnetStr}µT"
                    } catch (e: Exception) {
                    }
                }
            }
        }


        // Loads the icon resource of the drawable matched to selectedCompass. This call is not
        // inside a try.
        Glide.with(this)
            .load(compassDrawables.getDrawable(diComponent.appPreferencesManager.selectedCompass).iconRes)
            .into(binding.compassImage)

    }

    override fun onFirstViewCreated() {}

    // Shows the position as degrees, whole minutes and seconds with a hemisphere letter
    private fun displayCoordinates(latitude: Double, longitude: Double) {
        val latAbs = abs(latitude)
        val latDeg = latAbs.toInt()
        // Whole minutes come from the fraction times 60, and seconds from what is left. Example:
        // -33.8568 gives 33 degrees, 51 minutes (51.408 truncated) and (0.8568 - 0.85) * 3600 =
        // 24.48 seconds, shown as 33°51'24.48"S.
        val latMin = ((latAbs - latDeg) * 60).toInt()
        val latSec = ((latAbs - latDeg - latMin / 60.0) * 3600).toFloat()

        val longAbs = abs(longitude)
        val longDeg = longAbs.toInt()
        val longMin = ((longAbs - longDeg) * 60).toInt()
        val longSec = ((longAbs - longDeg - longMin / 60.0) * 3600).toFloat()

        try {
            // Zero counts as north or east.
            val latDir = if (latitude >= 0) "N" else "S"
            val longDir = if (longitude >= 0) "E" else "W"

            val latDegStr = String.format("%d°%d'%.2f\"%s", latDeg, latMin, latSec, latDir)
            val longDegStr = String.format("%d°%d'%.2f\"%s", longDeg, longMin, longSec, longDir)

            binding.dmsLatLongText.text = "$latDegStr  $longDegStr"
        } catch (e: Exception) {
        }
    }

    private fun displayBearing(bearing: Int) {
        try {
            // Exact cardinal angles get a single letter, ranges between them get the
            // intercardinal, and 360 shows as N. Values outside 0..360 show no letter. Example:
            // 200 gives "200° SW".
            val bearingStr = when (bearing) {
                ZERO -> "$bearing° N"
                in 1..89 -> "$bearing° NE"
                90 -> "$bearing° E"
                in 91..179 -> "$bearing° SE"
                180 -> "$bearing° S"
                in 181..269 -> "$bearing° SW"
                270 -> "$bearing° W"
                in 271..359 -> "$bearing° NW"
                360 -> "$bearing° N"
                else -> "$bearing°"
            }
            binding.headingText.text = bearingStr


        } catch (e: Exception) {

        }
    }

    companion object {
        /**
         * Serves as both the animation repeat count and the north bearing case.
         */
        const val ZERO = 0
    }
}
