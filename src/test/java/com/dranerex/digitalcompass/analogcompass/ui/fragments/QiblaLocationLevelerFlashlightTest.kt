/*
 * Robolectric tests for the qibla, location, leveler and flashlight screens opened from
 * MainActivity's home. inSydney() sets up the location permission, the GPS last known position and
 * the AnyGeocoder shadow's answer, and goes online by default. from() builds home with the sensors
 * a test needs, taps a button and returns the activity. angle() reads the end angle of a view's
 * rotation animation, so the dial and Kaaba turns can be checked in degrees. Tests that change the
 * default time zone get it restored in tearDown(), along with Screens.reset().
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.camera2.CameraManager
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import com.dranerex.digitalcompass.analogcompass.AnyGeocoder
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.Screens
import com.dranerex.digitalcompass.analogcompass.Screens.destination
import com.dranerex.digitalcompass.analogcompass.Screens.face
import com.dranerex.digitalcompass.analogcompass.Screens.faceEast
import com.dranerex.digitalcompass.analogcompass.Screens.home
import com.dranerex.digitalcompass.analogcompass.Screens.idle
import com.dranerex.digitalcompass.analogcompass.Screens.layOut
import com.dranerex.digitalcompass.analogcompass.Screens.main
import com.dranerex.digitalcompass.analogcompass.Screens.send
import com.dranerex.digitalcompass.analogcompass.Screens.tap
import com.dranerex.digitalcompass.analogcompass.Screens.until
import com.dranerex.digitalcompass.analogcompass.ui.fragments.flashlight.FragmentFlashLight
import com.dranerex.digitalcompass.analogcompass.ui.fragments.leveler.FragmentLeveler
import com.dranerex.digitalcompass.analogcompass.ui.fragments.location.FragmentLocation
import com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla.FragmentQibla
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import java.util.TimeZone
import kotlin.math.atan2

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnyGeocoder::class])
class QiblaLocationLevelerFlashlightTest {
    /**
     * A getter runs on every access, so each test uses the application of its own run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test changes the zone, so tearDown()
     * can put it back.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        Screens.reset()
        TimeZone.setDefault(zone)
    }

    /**
     * this!! fails fast when a view lookup returned null.
     */
    private fun View?.tap() { this!!.performClick(); idle() }
    /** MainActivity's home with [sensors], after a tap on [button]. */
    private fun from(button: Int, vararg sensors: Int) = home(*sensors).tap(button)
    private fun qibla() = main(from(R.id.btn_qibla, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION)) as FragmentQibla
    /**
     * Pairs the activity with the flashlight screen's binding.
     */
    private fun flashlight() = from(R.id.btn_flashlight).let { it to (main(it) as FragmentFlashLight).binding }
    /**
     * The drawable's resource id as recorded by Robolectric, so images can be compared by id.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId
    private fun place(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng }
    private val street = "1 Macquarie St, Sydney NSW 2000"

    /** Location granted unless told, Sydney the last known location (GPS is on by default), the geocoder answering; online unless told. */
    private fun inSydney(online: Boolean = true, grant: Boolean = true) {
        // With grant false the permission is left to the prompt, which answerLocation() answers.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, place(-33.8688, 151.2093))
        // subLocality is what the qibla screen shows; the address line is what the location screen
        // shows and copies.
        AnyGeocoder.found = listOf(Address(Locale.US).apply { subLocality = "Sydney CBD"; setAddressLine(0, street) })
        if (online) Screens.online()
    }

    /** The angle, in [0, 360), the last rotation started on [view] turns it to. */
    private fun angle(view: View): Double {
        // initialize gives the animation a size; that only moves the pivot, not the angle read
        // below.
        val anim = view.animation!!.apply { initialize(100, 100, 100, 100) }
        // An animation that has not yet been drawn can have a negative start time, so the time
        // passed is clamped to 0.
        val t = Transformation().also { anim.getTransformation(maxOf(anim.startTime, 0), it) }
        val m = FloatArray(9).also { t.matrix.getValues(it) }
        // For a rotation m[3] is sin θ and m[0] is cos θ, so atan2 gives θ in (-180, 180]. Adding
        // 360 and taking the remainder maps it to [0, 360), turning -90 into 270.
        return (Math.toDegrees(atan2(m[3].toDouble(), m[0].toDouble())) + 360) % 360
    }

    // Qibla: Sydney in degrees-minutes-seconds (minus only as S), its address, sunrise / sunset
    // in local time; the dial turns against the heading, the Kaaba to the bearing less the heading.
    @Test
    fun qiblaShowsPositionAddressSunTimesAndTurnsKaaba() {
        // The zone is set before the screen opens, so the sun times are formatted in Sydney local
        // hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        inSydney()
        val q = qibla()
        val b = q.binding
        until("address") { b.tvAddress.text.toString() == "Sydney CBD" }
        // For -33.8688, 0.8688 × 60 = 52.128 gives 52' and 0.128 × 60 = 7.68", with the minus
        // shown as S. For 151.2093, 0.2093 × 60 = 12.558 gives 12' and 0.558 × 60 = 33.48".
        assertEquals("33°52'7.68\"S  151°12'33.48\"E", b.tvDmsLatLong.text.toString())
        val sun = b.tvSunsetRise.text.toString()
        // Each match is an HH:MM time; destructuring keeps the hours of the first two, sunrise
        // then sunset.
        val (rise, set) = Regex("(\\d\\d):\\d\\d").findAll(sun).map { it.groupValues[1].toInt() }.toList()
        // The whole text is the failure message, and the hour ranges allow for the date of the
        // run.
        assertTrue(sun, sun.startsWith(app.getString(R.string.sunrise)) && rise in 4..7 && set in 16..20)
        faceEast(q)
        assertEquals("90° E", b.tvHeading.text.toString())
        // Heading 90 turns the dial to -90, which angle() reports as 270.
        assertEquals(270.0, angle(b.imageViewCompass), 1.5)
        // The heading text shows whole degrees, so 180.4 reads as 180° S.
        face(q, 180.4)
        assertEquals("180° S", b.tvHeading.text.toString())
        send(q, Sensor.TYPE_ORIENTATION, 90f, 0f, 0f)
        // 277.5 is the qibla bearing from Sydney; with heading 90 the Kaaba turns to 187.5.
        assertEquals(277.5 - 90, angle(b.kabaImage), 0.5)
        // 187.5 degrees off is far outside the one-degree window, so the prayer mat stays hidden.
        assertEquals(View.INVISIBLE, b.jayeNamazImage.visibility)
    }

    // Qibla branch: GPS on and permission granted but offline: the no-internet toast.
    @Test
    fun qiblaOfflineToasts() {
        inSydney(online = false)
        qibla()
        // GPS and the permission are in place, so only the missing connection decides the toast.
        assertEquals(app.getString(R.string.no_internet_error), ShadowToast.getTextOfLatestToast())
    }

    // Rules: the Kaaba marker turns to the qibla bearing less the heading (London 119.0; Jakarta
    // 295.15, negative from bearingTo); the prayer mat shows only within one degree of it.
    @Test
    fun qiblaBearingForTwoPlacesAndPrayerMatWindow() {
        // No location is seeded: currentLocation is set directly, which leaves out GPS and the
        // geocoder.
        val q = qibla()
        q.currentLocation = place(51.5074, -0.1278)
        send(q, Sensor.TYPE_ORIENTATION, 100f, 0f, 0f)
        // London: 119.0 - 100 = 19.0.
        assertEquals(19.0, angle(q.binding.kabaImage), 0.3)
        q.currentLocation = place(-6.2088, 106.8456)
        send(q, Sensor.TYPE_ORIENTATION, 300f, 0f, 0f)
        // Jakarta: 295.15 - 300 = -4.85, which angle() reports as 355.15.
        assertEquals(355.15, angle(q.binding.kabaImage), 0.3)
        // For Jakarta bearingTo is negative (-64.85), so adding 360 gives the 295.15 heading that
        // faces the Kaaba.
        val bearing = q.currentLocation.bearingTo(place(21.422487, 39.826206)) + 360
        // ±0.9 lies inside the one-degree window on either side; ±1.5 lies outside.
        for ((offset, shown) in listOf(0f to true, 0.9f to true, -0.9f to true, 1.5f to false, -1.5f to false)) {
            send(q, Sensor.TYPE_ORIENTATION, bearing + offset, 0f, 0f)
            assertEquals("offset $offset", if (shown) View.VISIBLE else View.INVISIBLE, q.binding.jayeNamazImage.visibility)
        }
    }

    // Qibla and leveler without their sensors open the not-supported screen.
    @Test
    fun missingSensorsShowNotSupported() {
        for (button in listOf(R.id.btn_qibla, R.id.btn_leveler)) {
            // from() gets no sensors here, so both buttons land on the not-supported screen.
            assertEquals(R.id.notSupportedFragment, destination(from(button)))
            val dialog = ShadowDialog.getLatestDialog()
            // A visible rectangle shows the dialog's cancel button and message are actually on
            // screen.
            for (id in listOf(R.id.btnCancel, R.id.tv_message)) assertTrue(dialog.findViewById<View>(id)!!.getGlobalVisibleRect(Rect()))
        }
    }

    // Location: map marker and camera on the position, address line, map types, copy, share.
    @Test
    fun locationMapAddressTypesCopyShare() {
        inSydney()
        val a = from(R.id.btn_location)
        val loc = main(a) as FragmentLocation
        val b = loc.binding
        // The address appears only after the geocoder answers, so the test waits for it before
        // checking the rest.
        until("address") { b.addressText.text.toString() == street }
        assertEquals(View.GONE, b.loadingBar.visibility)
        var map: GoogleMap? = null
        (loc.childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        idle()
        val (marker, camera) = map!!.markers.single() to map!!.cameraPosition
        // Marker and camera both sit on the seeded position, and the camera is at zoom 15.
        assertEquals(listOf<Any>("My-Location", -33.8688, 151.2093, -33.8688, 151.2093, 15f), listOf(marker.title,
            marker.position.latitude, marker.position.longitude, camera.target.latitude, camera.target.longitude, camera.zoom))
        // The traffic button selects the hybrid type.
        for ((button, type) in listOf(b.satelliteButton to GoogleMap.MAP_TYPE_SATELLITE, b.trafficButton to GoogleMap.MAP_TYPE_HYBRID,
                b.normalMapButton to GoogleMap.MAP_TYPE_NORMAL)) {
            button.tap()
            assertEquals(type, map!!.mapType)
        }
        b.copyAddressButton.tap()
        // Copy puts the address line on the clipboard and confirms with a toast.
        assertEquals(street, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.address_copied), ShadowToast.getTextOfLatestToast())
        b.shareLocationButton.tap()
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the address, a blank line, then a maps query with the same
        // coordinates.
        assertEquals("$street\n\n http://maps.google.com/maps?q=-33.8688,151.2093&iwloc=A",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    // Location branch: GPS off (set on the activity's LocationManager): the dialog opens location settings.
    @Test
    fun locationGpsOffDialogOpensLocationSettings() {
        val a = home()
        // GPS is turned off on the activity's LocationManager before the button is tapped.
        shadowOf(a.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        a.tap(R.id.btn_location)
        // Proceed in the dialog that appears starts the location settings screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_proceed).tap()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).nextStartedActivity.action)
    }

    /** Answers the location permission request that the screen opened by [button] made. */
    private fun answerLocation(button: Int, answer: Int, vararg sensors: Int) = from(button, *sensors).also { a ->
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // One result per requested permission, here the single given answer.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(answer))
        idle()
    }

    // Location and qibla branch: the permission is asked; refused, a snackbar whose action opens app settings.
    @Test
    fun locationPermissionRefusedSnackbarOpensAppSettings() {
        // Qibla gets both compass sensors so it gets past the sensor check and on to the
        // permission request.
        for ((button, sensors) in listOf(R.id.btn_location to intArrayOf(), R.id.btn_qibla to intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD))) {
            val a = answerLocation(button, PackageManager.PERMISSION_DENIED, *sensors)
            assertEquals(app.getString(R.string.permission_denied_explanation),
                a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
            a.findViewById<View>(com.google.android.material.R.id.snackbar_action).tap()
            // The snackbar action opens this app's details settings.
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        }
    }

    // Qibla branch: a grant at the prompt goes on to the position and address.
    @Test
    fun qiblaPermissionGrantedShowsPosition() {
        // The permission is left ungranted so the prompt appears; the rest of the Sydney setup is
        // ready for after the grant.
        inSydney(grant = false)
        val a = answerLocation(R.id.btn_qibla, PackageManager.PERMISSION_GRANTED, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)
        val b = (main(a) as FragmentQibla).binding
        until("address") { b.tvAddress.text.toString() == "Sydney CBD" }
        // The same DMS text as the pre-granted path, so a grant at the prompt leads to the same
        // position.
        assertEquals("33°52'7.68\"S  151°12'33.48\"E", b.tvDmsLatLong.text.toString())
    }

    // Leveler: the dot moves with the tilt from gravity + magnetometer (30 degrees about y on
    // a 400 px view: 0.37 * 400 * sin(-30) = -74 px); back returns home.
    @Test
    fun levelerDotMovesWithTiltAndBack() {
        val a = from(R.id.btn_leveler, Sensor.TYPE_GRAVITY, Sensor.TYPE_MAGNETIC_FIELD)
        val leveler = main(a) as FragmentLeveler
        // the gauge, 0.75 of the screen width, stands in the middle
        val gauge = leveler.binding.accelerometerView
        // left + right equals the parent width exactly when the space on both sides is equal, so
        // the gauge is centred.
        assertEquals((gauge.parent as View).width, gauge.left + gauge.right)
        // The fixed 400 px size is what the worked -74 px above assumes.
        val view = gauge.also { layOut(it, 400, 400) }
        // The magnetometer reading comes first, so the gravity event after the pause completes the
        // pair the tilt is computed from.
        send(leveler, Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -40f)
        Thread.sleep(15) // events within 10 ms of the last one are dropped
        // 9.81 × sin 30° = 4.905 on x and 9.81 × cos 30° = 8.496 on z: a tilt of 30 degrees about
        // y.
        send(leveler, Sensor.TYPE_GRAVITY, 4.905f, 0f, 8.496f)
        assertEquals(-74f, view.needle.offsetX, 1f)
        assertEquals(0f, view.needle.offsetY, 1f)
        leveler.binding.backButton.tap()
        assertEquals(R.id.homeFragment, destination(a))
    }

    // Flashlight: with the camera permission each tap flips the first camera's torch and the images.
    @Test
    fun flashlightTapFlipsTorchAndImages() {
        // The device reports a flash and camera "0", and CAMERA is granted, so a tap reaches the
        // torch.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cm = app.getSystemService(CameraManager::class.java)!!
        // Default characteristics are enough for camera "0" to be listed by the CameraManager.
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (_, b) = flashlight()
        b.btnFlash.tap()
        // The first tap turns the torch on and switches both images to their on versions.
        assertTrue(shadowOf(cm).getTorchMode("0"))
        assertEquals(listOf(R.drawable.ic_bulb_on, R.drawable.ic_flash_on), listOf(b.ivBulb.resId(), b.btnFlash.resId()))
        b.btnFlash.tap()
        assertFalse(shadowOf(cm).getTorchMode("0"))
        assertEquals(listOf(R.drawable.ic_bulb_off, R.drawable.ic_flash_off), listOf(b.ivBulb.resId(), b.btnFlash.resId()))
    }

    // Flashlight branches: no flash: its toast; no camera permission: a tap asks for it, bulb stays off.
    @Test
    fun flashlightNoFlashToastsAndNoPermissionAsks() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false)
        val (a, b) = flashlight()
        // With no flash the toast appears as soon as the screen opens, before any tap.
        assertEquals(app.getString(R.string.not_support_the_flashlight), ShadowToast.getTextOfLatestToast())
        b.btnFlash.tap()
        // CAMERA is not granted here, so the tap asks for it; single() also checks that nothing
        // else was requested.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).lastRequestedPermission.requestedPermissions.single())
        // Without the permission the torch is not touched and the bulb stays off.
        assertEquals(R.drawable.ic_bulb_off, b.ivBulb.resId())
    }
}
