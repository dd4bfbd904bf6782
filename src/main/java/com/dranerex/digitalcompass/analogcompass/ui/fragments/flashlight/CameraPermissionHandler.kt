/*
 * Wraps one RequestPermission launcher that is registered when the handler is built.
 * isCameraPermGranted asks the system on every read, and requestCameraPermission shows the system
 * prompt.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.flashlight

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * CAMERA permission check and request for a fragment. It must be created while the fragment is
 * constructed, because the Activity Result API registers before the fragment is created. A grant
 * needs another tap on the flash button.
 */
class CameraPermissionHandler(private val fragment: Fragment) {
    /**
     * The result lambda is empty, so the answer is not stored; isCameraPermGranted reads it later
     * instead.
     */
    private val permissionLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * requireContext throws when the fragment is not attached.
     */
    val isCameraPermGranted: Boolean
        get() = ContextCompat.checkSelfPermission(
            fragment.requireContext(), Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

    fun requestCameraPermission() {
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
