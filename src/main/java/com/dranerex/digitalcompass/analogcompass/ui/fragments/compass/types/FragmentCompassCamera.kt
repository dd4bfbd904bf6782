/*
 * Shows the selected compass dial over a live back-camera preview. onViewReady loads the dial
 * image and watches the view model's azimuth, updating the heading label and rotating the dial on
 * each value. It then checks camera permission. If granted, it binds the camera after a one-second
 * delay. Otherwise it explains or asks for permission, and permissionLauncher's callback either
 * binds in the same way or offers the app's settings. bindCamera waits for the camera provider,
 * unbinds everything and binds a preview to the fragment's lifecycle, silently dropping any
 * failure.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.compass.CompassDrawables
import app.databinding.AbstractCameraBinding
import adapters.BindingAdapters
import com.bumptech.glide.Glide
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral

class FragmentCompassCamera :
    BaseFragment<AbstractCameraBinding>(R.layout.fragment_compass_camera) {

    companion object {
        const val defaultHeading = 0

        /**
         * Does nothing unless the fragment is attached. The listener runs on the main executor
         * once the provider future completes, so binding happens on the main thread. Any exception
         * leaves the preview empty without notice.
         */
        fun bindCamera(owner: FragmentCompassCamera) {
            if (owner.isAdded) {
                try {
                    val context: Context = owner.requireContext()
                    ProcessCameraProvider.getInstance(context).also { cameraProviderFuture ->
                        cameraProviderFuture.addListener({
                            // Used to bind the lifecycle of cameras to the lifecycle owner
                            val processCameraProvider = cameraProviderFuture.get()
                            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                            try {
                                // Unbinding first clears use cases bound by an earlier call, so a
                                // second bind does not stack previews.
                                processCameraProvider.unbindAll()
                                val preview = Preview.Builder().build()
                                preview.setSurfaceProvider(owner.binding.viewFinder.surfaceProvider)
                                // The fragment itself is the lifecycle owner, so the camera
                                // follows the fragment's lifecycle rather than its view's.
                                processCameraProvider.bindToLifecycle(
                                    owner, cameraSelector, preview
                                )
                            } catch (exc: Exception) {
                            }
                        }, ContextCompat.getMainExecutor(context))
                    }
                } catch (exc: Exception) {
                }
            }
        }
    }

    val compassDrawables: CompassDrawables by lazy { CompassDrawables() }

    override fun onFirstViewCreated() {

    }

    override fun onViewReady() {
        // Apply Drawable
        val iconRes = compassDrawables.getDrawable(diComponent.appPreferencesManager.selectedCompass).iconRes
        Glide.with(this).load(iconRes).into(binding.compassImage)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each value
        // is applied only while the fragment is resumed.
        diComponent.compassViewModel.compassAzimuth.observe(viewLifecycleOwner) { azimuth ->
            launchWhenResumed {
                try {
                    updateHeadingText(azimuth)
                    // Start and end angles are equal, so the dial is set straight to the heading
                    val heading = -azimuth.toFloat()
                    val anim = RotateAnimation(
                        heading, heading,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                    )
                    anim.duration = 500
                    anim.repeatCount = 0
                    // fillAfter keeps the rotated pose after the animation ends; without it the
                    // dial would snap back to 0°.
                    anim.fillAfter = true
                    binding.compassImage.startAnimation(anim)
                } catch (exc: Exception) {
                }
            }
        }

        // Permission
        val activity = activity
        if (activity != null) {
            // A failed permission check is logged and treated as not granted.
            if (try {
                    ContextCompat.checkSelfPermission(
                        activity, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                } catch (e: Exception) {
                    BindingAdapters.logException("Camera", e)
                    false
                }
            ) {
                // Binding waits one second and runs only while the fragment is resumed and
                // attached. The return skips the permission request below.
                runDelayed(1000) {
                    launchWhenResumed {
                        if (isAdded) {
                            try {
                                bindCamera(this)
                            } catch (exc: Exception) {
                            }
                        }
                    }
                }
                return
            }
        }
        // This is true after an earlier denial. A snackbar then explains the request, and its OK
        // action asks again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.CAMERA
            )
        ) {

            FragmentGeneral.showSnackbar(
                activity, R.string.permission_camera_message, R.string.ok, { permissionLauncher.launch(Manifest.permission.CAMERA) }
            )

        } else {
            try {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } catch (e: Exception) {
                BindingAdapters.logException("requestCameraPermission", e)
            }
        }
    }

    /**
     * Exact values 0 or 360, 90, 180 and 270 give N, E, S and W. The ranges between them give NE,
     * SE, SW and NW, so 135 gives "135° SE". Values outside 0..360, such as -5, show only the
     * degrees.
     */
    private fun updateHeadingText(azimuth: Int) {
        try {
            val headingText = when (azimuth) {
                (defaultHeading), (360) -> {
                    "$azimuth° N"
                }
                90 -> {
                    "$azimuth° E"
                }
                180 -> {
                    "$azimuth° S"
                }
                270 -> {
                    "$azimuth° W"
                }
                else -> {
                    when (azimuth) {
                        in 1..89 -> {
                            "$azimuth° NE"
                        }
                        in 91..179 -> {
                            "$azimuth° SE"
                        }
                        in 181..269 -> {
                            "$azimuth° SW"
                        }
                        in 271..359 -> {
                            "$azimuth° NW"
                        }
                        else -> "$azimuth°"
                    }
                }
            }
            // A failure to set the label is dropped, leaving the previous text.
            binding.headingText.text = headingText
        } catch (exc: Exception) {
        }
    }

    /**
     * The launcher is registered in a property initializer, during fragment construction, as the
     * Activity Result API requires. A grant binds the camera with the same delay and checks as
     * onViewReady.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                runDelayed(1000) {
                    launchWhenResumed {
                        if (isAdded) {
                            try {
                                bindCamera(this)
                            } catch (exc: Exception) {
                            }
                        }
                    }
                }
            } else {
                // On denial, the snackbar's settings action opens this app's details screen.
                FragmentGeneral.showSnackbar(
                    activity, R.string.permission_denied_explanation, R.string.settings, { startInstalledAppDetailsActivity(activity) }
                )
            }
        }
}
