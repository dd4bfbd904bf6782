/*
 * Shows a compass screen by observing a shared view model's location, address, azimuth and
 * magnetic-field values and writing them into bound views. Each observer defers its update until
 * the fragment is resumed and ignores any exception it throws. The azimuth drives both a heading
 * label and a rotation of the compass image. Two companion-object extension helpers read the
 * fragment's binding to format coordinates and headings.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.bumptech.glide.Glide
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.AbstractMagneticBinding

class FragmentCompassDigital: BaseFragment<AbstractMagneticBinding>(R.layout.fragment_compass_digital) {

    override fun onFirstViewCreated() {}

    override fun onViewReady() {

       val viewModel= diComponent.compassViewModel
        viewModel.latLong.observe(viewLifecycleOwner){
            launchWhenResumed {

                try {
                    updateCoordinates(it.latitude, it.longitude)
                }catch (e:Exception){

                }
            }

        }


        viewModel.currentAddress.observe(viewLifecycleOwner){
            launchWhenResumed {
                try {
                    binding.addressText.text = it
                }catch (e: java.lang.Exception){

                }
            }
        }


        viewModel.compassAzimuth.observe(viewLifecycleOwner) {
            launchWhenResumed {
                try {
                    updateHeading(it)
                    // Start and end angles are both the negated azimuth, so the image jumps
                    // straight to the new angle and turns against the device heading, pivoting on
                    // its own centre.
                    val rotateAnimation = RotateAnimation(
                        -it.toFloat(),
                        -it.toFloat(),
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                    rotateAnimation.duration = 500
                    rotateAnimation.repeatCount = 0
                    // Keeps the rotated pose after the 500 ms run; without it the image would
                    // return to its unrotated position.
                    rotateAnimation.fillAfter = true
                    binding.compassImage.startAnimation(rotateAnimation)
                }catch (e:Exception){

                }
            }
        }

        viewModel.magneticField.observe(viewLifecycleOwner) {
            launchWhenResumed {
                try {
                    // Rounds to two decimals in the default locale and appends the microtesla
                    // unit, so 48.137 shows as 48.14µT.
                    binding.fieldText.text = String.format("%.2f", it) + "\u00b5T"
                }catch (e:Exception){

                }
            }
        }

        Glide.with(this)
            .load(R.drawable.compass_7)
            .into(binding.compassImage)
    }


    companion object {

        /**
         * Splits each coordinate's magnitude into whole degrees, whole minutes and fractional
         * seconds. The hemisphere letter carries the sign, and a zero value counts as N or E.
         */
        private fun FragmentCompassDigital.updateCoordinates(
            latitude: Double,
            longitude: Double
        ) {

            // degrees/minutes/seconds are built from the magnitude; the sign is shown by the hemisphere letter
            val latDeg = Math.abs(latitude).toInt()
            var latRem = Math.abs(latitude) - latDeg
            val latMin = (latRem * 60).toInt()
            // Subtracting the whole minutes leaves only the seconds part, e.g. -33.8688 gives 33°,
            // 52' and about 7.68", shown as 33°52'7.68"S.
            latRem -= latMin / 60.0
            val latSec = (latRem * 3600).toFloat()

            val lonDeg = Math.abs(longitude).toInt()
            var lonRem = Math.abs(longitude) - lonDeg
            val lonMin = (lonRem * 60).toInt()
            lonRem -= lonMin / 60.0
            val lonSec = (lonRem * 3600).toFloat()


            try {
                val latDmsText =
                    String.format("%d°%d'%.2f\"%s", latDeg, latMin, latSec, if (latitude >= 0.0) "N" else "S")
                val lonDmsText =
                    String.format("%d°%d'%.2f\"%s", lonDeg, lonMin, lonSec, if (longitude >= 0.0) "E" else "W")

                binding.dmsLatLongText.text = "$latDmsText  $lonDmsText"
            }catch (e:Exception){

            }

        }

        private fun FragmentCompassDigital.updateHeading(degree: Int) {
            try {
                // Exact cardinal values get one letter and values between them get the
                // intercardinal pair. Anything outside 0..360, such as a negative azimuth, shows
                // only the number.
                binding.headingText.text = when (degree) {
                    0, 360 -> "$degree° N"
                    in 1..89 -> "$degree° NE"
                    90 -> "$degree° E"
                    in 91..179 -> "$degree° SE"
                    180 -> "$degree° S"
                    in 181..269 -> "$degree° SW"
                    270 -> "$degree° W"
                    in 271..359 -> "$degree° NW"
                    else -> "$degree°"
                }
            }catch (e:Exception){

            }

        }

    }


}
