/*
 * Shows the live back-camera preview with a compass dial over it and a text heading. When the view
 * is ready, it sizes the dial, loads the user's chosen dial image and either binds the camera or
 * asks for camera permission. A granted permission leads to the same delayed bindCamera call, and
 * a refusal offers a snackbar that leads to the app's settings. Azimuth values from
 * compassViewModel update the heading text and rotate the dial. bindCamera gets the
 * ProcessCameraProvider asynchronously and passes it to bindPreview, which ties the preview to
 * this fragment's lifecycle.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.Manifest
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.compass.CompassDrawables
import app.databinding.ViewFinderBaseBinding
import adapters.BindingAdapters

class FragmentCompassTelescope : BaseFragment<ViewFinderBaseBinding>(R.layout.fragment_compass_telescope) {

    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment is started. A grant binds the camera after a 1000 ms delay, and a
     * refusal shows a snackbar whose action opens the app details screen.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            if (isGranted) {
                runDelayed(1000L) {
                    launchWhenResumed {
                        // The permission result can arrive after the fragment has been detached,
                        // so the binding is skipped unless it is still added.
                        if (isAdded) {
                            try {
                                bindCamera()
                            } catch (_: Exception) {
                            }
                        }
                    }
                }
            } else  {
                showSnackbar(
                    activity,
                    R.string.permission_denied_explanation,
                    R.string.settings
                ) {
                    if (isAdded) startInstalledAppDetailsActivity(activity)
                }
            }
        }

    /**
     * Built on first access, so the dial lookup table is created only once the view is ready.
     */
    private val compassDrawables by lazy {
        CompassDrawables()
    }

    override fun onFirstViewCreated() {

    }

    override fun onViewReady() {

        binding.compassImage.apply {

            requestLayout()

            // Width and height use the same value, so the dial is square at 70% of the screen
            // width; for example, a 1080 px wide screen gives 756 px.
            layoutParams.width = (getDeviceScreenWidth(activity) * 0.7).toInt()
            layoutParams.height = (getDeviceScreenWidth(activity) * 0.7).toInt()

            Glide.with(this@FragmentCompassTelescope)
                .load(compassDrawables.getDrawable(diComponent.appPreferencesManager.selectedCompass).iconRes)
                .into(this)
        }


        // There are three paths: with the permission already granted, the camera is bound; when a
        // rationale is due, the message is shown first and the request waits for the user to tap
        // OK; otherwise the system request is made at once.
        if (activity?.isCameraPermissionGranted() == true) {
            runDelayed(1000L) {
                launchWhenResumed {
                    if (isAdded) {
                        try {
                            bindCamera()
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        } else if (requireActivity().shouldShowCameraRequestPermissionRationale()) {
            showSnackbar(
                activity,
                R.string.permission_camera_message,
                R.string.ok
            ) {
                if (isAdded) {
                    requestCameraPermission()
                }
            }
        } else {
            requestCameraPermission()
        }

        diComponent.compassViewModel.apply {
            compassAzimuth.observe(viewLifecycleOwner) {
                launchWhenResumed {
                    try {
                        updateAzimuthText(it)
                        // The start and end angles are equal, so there is no sweep. With
                        // fillAfter, the dial simply stays turned opposite to the heading; for
                        // example, an azimuth of 90 turns it by -90 degrees.
                        RotateAnimation(
                            (-it).toFloat(),
                            (-it).toFloat(),
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        ).apply {
                            duration = 500
                            repeatCount = 0
                            fillAfter = true
                        }.also {
                            binding.compassImage.startAnimation(it)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
        }

    }

    private fun requestCameraPermission() {
        try {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        } catch (e: Exception) {
            BindingAdapters.logException("requestCameraPermission", e)
        }
    }

    private fun updateAzimuthText(compassAzimuthValue: Int) {

        try {

            // Exact cardinal values get a single letter, and the open ranges between them get the
            // intercardinal label. For example, 45 gives "45° NE" and 180 gives "180° S". A value
            // outside 0 to 360, such as -5, falls to else and shows only the degrees.
            val compassAzimuth: String? = when (compassAzimuthValue) {

                // 0 and 360 both point north
                0, 360 -> {
                    "$compassAzimuthValue\u00B0 N"
                }
                90 -> {
                    "$compassAzimuthValue\u00B0 E"
                }
                180 -> {
                    "$compassAzimuthValue\u00B0 S"
                }
                270 -> {
                    "$compassAzimuthValue\u00B0 W"
                }
                in 1 until 90 -> {
                    "$compassAzimuthValue\u00B0 NE"
                }

                in 91 until 180 -> {
                    "$compassAzimuthValue\u00B0 SE"
                }

                in 181 until 270 -> {
                    "$compassAzimuthValue\u00B0 SW"
                }

                in 271 until 360 -> {
                    "$compassAzimuthValue\u00B0 NW"
                }
                else -> {
                    "$compassAzimuthValue\u00B0"
                }
            }


            binding.headingText.apply {
                text = compassAzimuth
            }

        } catch (_: Exception) {
        }
    }

    /**
     * getInstance returns a future, and the listener runs on the main thread once the provider is
     * ready, passing it to bindPreview.
     */
    fun bindCamera(){
        if (isAdded) {
                try {  val cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext())
                    cameraProviderFuture.addListener(
                        {
                            bindPreview(
                                cameraProviderFuture.get()
                            )
                        },
                        ContextCompat.getMainExecutor(requireContext())
                    )
                } catch (_: Exception) {
                }
        }
    }

    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        // The preview frames are drawn into the viewFinder view of the layout.
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
        try {
            // Releasing earlier use cases first lets a repeat call rebind cleanly, and binding to
            // this fragment lets CameraX start and stop the camera with it.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        } catch (e: Exception) {
            BindingAdapters.logException("bindPreview", e)
        }
    }
}
