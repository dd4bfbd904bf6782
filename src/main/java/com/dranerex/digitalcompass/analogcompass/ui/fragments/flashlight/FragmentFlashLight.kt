/*
 * Runs a flashlight screen that toggles the device torch and swaps the bulb and button images to
 * match. On first view creation it wires the buttons and shows the off images. Only when the
 * device reports a camera flash does it take the first camera id from the camera service. Each
 * flash tap needs camera permission; without it the tap only requests permission.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.flashlight

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import app.databinding.ImageBaseBinding
import extensions.clicks
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment

class FragmentFlashLight : BaseFragment<ImageBaseBinding>(R.layout.fragment_flash_light) {
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    /**
     * Starts false to match the off images shown on first view creation.
     */
    private var flashOn = false
    private val mPermissionHandler = CameraPermissionHandler(this)

    override fun onViewReady() {}

    override fun onFirstViewCreated() {
        binding.btnBack.clicks { popCurrentDestination() }
        binding.btnFlash.setOnClickListener { flashAction() }
        binding.ivBulb.setImageResource(R.drawable.ic_bulb_off)
        binding.btnFlash.setImageResource(R.drawable.ic_flash_off)
        if (!requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            showToast(getStringOrEmpty(R.string.not_support_the_flashlight))
        } else {
            cameraManager =
                requireContext().getSystemService(Context.CAMERA_SERVICE) as? CameraManager
            // On an empty id list cameraId stays null, so later taps still flip the images but set
            // no torch.
            cameraId = cameraManager?.cameraIdList?.takeIf { it.isNotEmpty() }?.first()
        }
    }

    private fun flashAction() {
        if (mPermissionHandler.isCameraPermGranted) {
            // The flag flips before the torch call and drives the images, so it tracks taps rather
            // than the torch's real state.
            flashOn = !flashOn
            cameraId?.let { cameraManager?.setTorchMode(it, flashOn) }
            when {
                flashOn -> {
                    binding.ivBulb.setImageResource(R.drawable.ic_bulb_on)
                    binding.btnFlash.setImageResource(R.drawable.ic_flash_on)
                }
                else -> {
                    binding.ivBulb.setImageResource(R.drawable.ic_bulb_off)
                    binding.btnFlash.setImageResource(R.drawable.ic_flash_off)
                }
            }
        } else {
            mPermissionHandler.requestCameraPermission()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen turns the torch off, as no later screen knows that it is on.
        if (flashOn) cameraId?.let { cameraManager?.setTorchMode(it, false) }
    }
}
