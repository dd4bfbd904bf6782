/*
 * Top-level helpers that take or extend an activity. The settings, width and camera-permission
 * helpers catch failures, log them with BindingAdapters.logException, and fall back to doing
 * nothing, to 350 or to false.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.provider.Settings
import android.view.Display
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import adapters.BindingAdapters

/**
 * Opens this app's page in the system settings, where a refused permission can be granted.
 * Does nothing without an activity.
 */
fun startInstalledAppDetailsActivity(activity: FragmentActivity?) {
    if (activity == null) return
    try {
        // startActivity throws when no activity handles the intent; that case is caught and
        // logged.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    } catch (e: Exception) {
        BindingAdapters.logException("startInstalledAppDetailsActivity", e)
    }
}

// Width of the default display in pixels, 350 when it cannot be read
fun getDeviceScreenWidth(activity: FragmentActivity?): Int {
    if (activity == null) return 350
    return try {
        // The width is read through a context created for the default display, so it reflects that
        // display's metrics; for example, a display 1080 pixels wide returns 1080.
        val display = ContextCompat.getSystemService(activity, DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
        if (display != null) {
            activity.createDisplayContext(display).resources.displayMetrics.widthPixels
        } else {
            350
        }
    } catch (e: Exception) {
        BindingAdapters.logException("getScreenWidth", e)
        350
    }
}

fun Activity.isCameraPermissionGranted(): Boolean = try {
    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
} catch (e: Exception) {
    BindingAdapters.logException("Camera", e)
    false
}

/**
 * The framework answers false both before the first request and after a refusal with no further
 * asks, so this alone cannot tell those two cases apart.
 */
fun Activity.shouldShowCameraRequestPermissionRationale(): Boolean =
    ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
