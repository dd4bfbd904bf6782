/*
 * Robolectric tests that open the compass screens from home and check what they show and publish:
 * position in degrees-minutes-seconds, geocoded address, sunrise and sunset, heading text, dial
 * rotation, bubble level, the six compass-type pages and dial selection. Each test first sets the
 * device state through londonOnline and fromHome: location permission, a last known GPS fix, the
 * AnyGeocoder answer and the sensors present. It then lets posted work run with idle or until
 * before reading views or the CompassViewModel held in Koin. The play-services stubs make maps
 * readable, because SupportMapFragment hands out a GoogleMap that keeps its type, markers and
 * camera. Screens.reset runs after every test.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.target.DrawableImageViewTarget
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
import com.dranerex.digitalcompass.analogcompass.Screens.online
import com.dranerex.digitalcompass.analogcompass.Screens.prefs
import com.dranerex.digitalcompass.analogcompass.Screens.send
import com.dranerex.digitalcompass.analogcompass.Screens.tap
import com.dranerex.digitalcompass.analogcompass.Screens.until
import com.dranerex.digitalcompass.analogcompass.Screens.view
import com.dranerex.digitalcompass.analogcompass.common.widgets.AcmViewHome
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassDigital
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassMap
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassSatellite
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassStandard
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.viewmodel.CompassViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale
import kotlin.math.atan2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferencesManager

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnyGeocoder::class])
class CompassScreensTest {
    /**
     * JUnit runs this after every test, passed or failed, so Screens.reset runs before the next
     * test even when an assertion threw.
     */
    @After
    fun tearDown() = Screens.reset()

    /**
     * A getter, not a stored value: each call asks Robolectric for the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The text is turned into a String because String.equals is false against any other
     * CharSequence, even one with the same characters, so assertEquals would fail on a spanned
     * label.
     */
    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()

    /** Online, location granted, London as last known location, geocoder answering Westminster (GPS is on by default). */
    private fun londonOnline() {
        online()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only subLocality and adminArea are set; every screen checked below expects just
        // "Westminster", so adminArea never appears in these assertions.
        AnyGeocoder.found = listOf(Address(Locale.US).apply { subLocality = "Westminster"; adminArea = "England" })
        val lm = app.getSystemService(LocationManager::class.java)!!
        val london = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278; time = System.currentTimeMillis() }
        // The FusedLocationProviderClient stub reads the GPS provider's last known location first,
        // so this fix is what the app receives; the DMS strings below are derived from 51.5074,
        // -0.1278.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, london)
    }

    /**
     * Home is opened with accelerometer, magnetometer and gravity present; the GPS-off test calls
     * home() with no sensor types to reach the not-supported branch.
     */
    private fun fromHome(button: Int) = home(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GRAVITY).tap(button)

    /** The angle the dial's fill-after rotation leaves it at. */
    private fun dialAngle(dial: View): Double {
        // initialize gives the animation a 100 by 100 size and parent so that its pivots resolve
        // before getTransformation. A pivot changes only the translation, not the angle read
        // below, and dial.animation!! throws when no animation is attached.
        val anim = dial.animation!!.apply { initialize(100, 100, 100, 100) }
        val t = Transformation().also { anim.getTransformation(System.currentTimeMillis(), it) }
        val m = FloatArray(9).also { t.matrix.getValues(it) }
        // For a rotation by θ the matrix holds cos θ at MSCALE_X and sin θ at MSKEW_Y, so atan2
        // returns θ: a -90° turn gives sin -1 and cos 0, hence -90.
        return Math.toDegrees(atan2(m[Matrix.MSKEW_Y].toDouble(), m[Matrix.MSCALE_X].toDouble()))
    }

    /**
     * Null when no snackbar text view is in the activity's window, which is how the denial check
     * tells that the snackbar has gone.
     */
    private fun snackbar(a: Activity) = a.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The model Glide was last asked to load into [view] (the dial resource id). */
    private fun glideModel(view: ImageView): Any? {
        // A new target on the same view reads the request Glide stored on that view, so this is
        // the latest load; !! throws when the view was never loaded through Glide.
        val request = DrawableImageViewTarget(view).request!!
        // model is a private field of the request object, read by reflection; getDeclaredField
        // throws NoSuchFieldException if Glide's request class has no field of that name.
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    /**
     * Pages are found by class among the pager's child fragments; first throws
     * NoSuchElementException when that page has not been created yet.
     */
    private fun page(types: Fragment, kind: Class<*>) = types.childFragmentManager.fragments.first { kind.isInstance(it) }

    /** The compass-type screen from home, its location, address and one heading (east) published. */
    private fun typesScreen(): Pair<MainActivity, FragmentCompassType> {
        londonOnline()
        val a = fromHome(R.id.btn_compass_type)
        val types = main(a) as FragmentCompassType
        // Waits for the address before turning the sensors east, so the heading, field, address
        // and location checked later are all published when the screen is returned.
        until("address") { vm().addressSource.value == "Westminster" }
        faceEast(types); idle()
        return a to types
    }

    /**
     * Reads the CompassViewModel from Koin's global container, which the app under test must have
     * started; GlobalContext.get() throws otherwise.
     */
    private fun vm() = GlobalContext.get().get<CompassViewModel>()

    private fun map(page: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (page.childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        idle()
        return map!!
    }

    // From home's expand button, with location granted and GPS on: position in
    // degrees-minutes-seconds (London: a positive latitude and a negative longitude, the sign
    // only as N / W), the geocoder's address and that place's sunrise / sunset; the dial turns
    // against the heading, heading text, bubble level from gravity.
    @Test
    fun fullCompassShowsPositionAddressSunHeadingAndLevel() {
        londonOnline()
        val a = fromHome(R.id.btnExpand)
        val fcv = main(a) as FragmentCompassView
        until("address") { fcv.text(R.id.tv_address) == "Westminster" }
        // Worked example: 51.5074 gives 51°, then 0.5074·60 = 30.444' and 0.444·60 = 26.64".
        // 0.1278 gives 0°, 7.668' and 0.668·60 = 40.08", marked W because the longitude is
        // negative.
        assertEquals("51°30'26.64\"N  0°7'40.08\"W", fcv.text(R.id.tv_dms_latlong))
        val sun = fcv.text(R.id.tv_sunsetrise)
        // Recomputes sunrise and sunset for London's coordinates; equal text shows the screen used
        // the location it was given.
        fcv.setSunsetSunRise(51.5074, -0.1278)
        assertEquals(fcv.text(R.id.tv_sunsetrise), sun)

        faceEast(fcv)
        assertEquals("90° E", fcv.text(R.id.tvHeading))
        // Facing 90° must leave the dial turned -90°, within 1.5°.
        assertEquals(-90.0, dialAngle(fcv.view(R.id.imageViewCompass)), 1.5)
        // The components follow 9.81 m/s²: 9.81·sin 30° = 4.905 on y and 9.81·cos 30° = 8.496 on
        // z.
        send(fcv, Sensor.TYPE_GRAVITY, 0f, 4.905f, 8.496f) // raised 30 degrees about x
        val level = fcv.view<AcmViewHome>(R.id.acm_view)
        assertEquals(-30f, level.tiltX, 1f)
        assertEquals(0f, level.tiltY, 1f)
    }

    // Full compass branches: GPS off asks to turn location on; no accelerometer / magnetometer
    // opens the not-supported screen.
    @Test
    fun fullCompassGpsOffAsksAndNoSensorsShowsNotSupported() {
        val a = home()
        // GPS is switched off before the tap, so the full compass sees it disabled from the start.
        shadowOf(a.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        a.tap(R.id.btnExpand)
        // Only dialogs still showing that have a dialog_title view are compared, so exactly one
        // location prompt must be up.
        val asked = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .mapNotNull { it.findViewById<TextView>(R.id.dialog_title)?.text?.toString() }
        assertEquals(listOf(a.getString(R.string.location_alert)), asked)
        // The same tap also reaches notSupportedFragment, because this home() was opened without
        // sensor types.
        assertEquals(R.id.notSupportedFragment, destination(a))
    }

    // From home's compass-type button: six tabs; heading, field, address and the Location
    // itself published to the shared view model.
    @Test
    fun compassTypesPublishHeadingFieldAddressAndLocation() {
        val (_, types) = typesScreen()
        val tabs = types.view<TabLayout>(R.id.tabs)
        assertEquals(listOf("Standard", "Digital", "Map", "Satellite", "Camera", "Telescope"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val vm = vm()
        // The published azimuth is an Int, so faceEast's heading must arrive as exactly 90.
        assertEquals(90, vm.compassAzimuth.value)
        assertEquals(44.72f, vm.magneticField.value!!, 0.01f)
        assertEquals("Westminster", vm.currentAddress.value)
        // Latitude and longitude are checked to 1e-6°, about ten centimetres, so the Location must
        // be published unrounded.
        assertEquals(51.5074, vm.latLong.value!!.latitude, 1e-6)
        assertEquals(-0.1278, vm.latLong.value!!.longitude, 1e-6)
    }

    // Standard / Digital show dial, heading, address, position and field; Map / Satellite
    // their map type with a marker and the camera on the position; Camera / Telescope ask for the
    // camera and a refusal shows the snackbar.
    @Test
    fun compassTypePagesShowWhatTheyRead() {
        val (a, types) = typesScreen()
        val pager = types.view<ViewPager>(R.id.view_pager)
        for ((index, kind) in listOf(0 to FragmentCompassStandard::class.java, 1 to FragmentCompassDigital::class.java)) {
            // Setting currentItem and idling lets the pager create and resume that page before it
            // is read.
            pager.currentItem = index; idle()
            val p = page(types, kind)
            assertEquals("90° E", p.text(R.id.tvHeading))
            assertEquals("Westminster", p.text(R.id.tv_address))
            assertEquals("51°30'26.64\"N  0°7'40.08\"W", p.text(R.id.tv_dms_latlong))
            // Two decimals and no space before µT.
            assertEquals("44.72µT", p.text(R.id.tv_mg_field))
            assertEquals(-90.0, dialAngle(p.view(R.id.imageViewCompass)), 1.5)
        }
        for ((index, kind, type) in listOf(Triple(2, FragmentCompassMap::class.java, GoogleMap.MAP_TYPE_NORMAL),
                Triple(3, FragmentCompassSatellite::class.java, GoogleMap.MAP_TYPE_SATELLITE))) {
            pager.currentItem = index; idle(2)
            val map = map(page(types, kind))
            assertEquals(type, map.mapType)
            // Exactly one marker at London is expected, so a page that added its marker twice, or
            // kept an old one, fails here.
            assertEquals(listOf(51.5074 to -0.1278), map.markers.map { it.position.latitude to it.position.longitude })
            // The camera target is compared to 1e-9, so the camera must move to the published
            // LatLng itself, not a rounded copy.
            assertEquals(51.5074, map.cameraPosition.target.latitude, 1e-9)
            assertEquals(-0.1278, map.cameraPosition.target.longitude, 1e-9)
            assertEquals("90° E", page(types, kind).text(R.id.tvHeading))
        }
        // the Camera page is made beside Satellite, the Telescope page beside Camera: each asks
        for (index in 3..4) {
            pager.currentItem = index; idle()
            // lastRequestedPermission is the newest request, made by the page the pager created
            // next to the current one.
            val ask = shadowOf(a).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
            // The test delivers the refusal itself through the activity, as if the user had denied
            // the system dialog.
            a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
            assertEquals(a.getString(R.string.permission_denied_explanation), snackbar(a))
            // The snackbar must be gone after idle(5), so snackbar() then returns null.
            idle(5)
            assertNull(snackbar(a))
        }
    }

    // From the types screen: the 26 dials; a tap stores its position and goes back; the
    // page then shows that dial.
    @Test
    fun dialSelectionStoresTapGoesBackAndPageShowsIt() {
        val (a, types) = typesScreen()
        // Position 0 is the default and shows as compass_1: the drawable number is the stored
        // position plus one, so position 3 gives compass_4 below.
        assertEquals(R.drawable.compass_1, glideModel(page(types, FragmentCompassStandard::class.java).view(R.id.imageViewCompass)))
        types.view<View>(R.id.btnCompassSelect).performClick(); idle()
        // A RecyclerView creates no view holders before layout, so without layOut
        // findViewHolderForAdapterPosition would return null.
        val rows = main(a).view<RecyclerView>(R.id.compassRecyclerView).also { layOut(it) }
        // 26 dials at positions 0 to 25; the qibla test picks the last one, 25.
        assertEquals(26, rows.adapter!!.itemCount)
        (rows.findViewHolderForAdapterPosition(3)!!.itemView as ViewGroup).getChildAt(0).performClick(); idle()
        // The default of -1 tells an unsaved position apart from a stored 0.
        assertEquals(3, prefs().getInt("compassPosition", -1))
        assertEquals(R.id.compassTypeFragment, destination(a))
        // main(a) is read again to get the types screen shown after going back.
        val back = main(a)
        assertEquals(R.drawable.compass_4, glideModel(page(back, FragmentCompassStandard::class.java).view(R.id.imageViewCompass)))
    }

    // Rule: heading text per sector, on the full compass and on each of the six pages.
    @Test
    fun headingTextPerSector() {
        // 360 stays "360° N" rather than wrapping to 0, and each 45° step has its own sector
        // label.
        val expected = listOf(0 to "0° N", 45 to "45° NE", 90 to "90° E", 135 to "135° SE", 180 to "180° S",
            225 to "225° SW", 270 to "270° W", 315 to "315° NW", 360 to "360° N")
        val a = fromHome(R.id.btn_compass_type)
        val types = main(a)
        val pager = types.view<ViewPager>(R.id.view_pager)
        for (index in 0..5) {
            pager.currentItem = index; idle()
            // The current page is taken to be the resumed child; first throws if no child is
            // resumed.
            val p = types.childFragmentManager.fragments.first { it.isResumed }
            for ((degrees, text) in expected) {
                // Writing azimuthSource directly bypasses the sensors, so every page must follow
                // the view model's heading.
                vm().azimuthSource.value = degrees; idle()
                assertEquals("page $index", text, p.text(R.id.tvHeading))
            }
        }
        // western half from the sensors: whole degrees are taken downward
        face(types as SensorEventListener, 250.3); idle()
        assertEquals("250° SW", types.childFragmentManager.fragments.first { it.isResumed }.text(R.id.tvHeading))
        // Back returns to home so that expand can open the full compass in the same activity.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        val fcv = main(a.tap(R.id.btnExpand)) as FragmentCompassView
        for ((degrees, text) in expected) {
            // updateDirectionText is called directly with each degree, without any sensor event.
            fcv.updateDirectionText(degrees)
            assertEquals(text, fcv.text(R.id.tvHeading))
        }
        face(fcv, 270.5)
        assertEquals("270° W", fcv.text(R.id.tvHeading))
    }

    // Rule: sunrise / sunset within a few minutes of the almanac: London at midsummer (2025-06-21:
    // 04:43 / 21:21 BST), Sydney at its midsummer (05:41 / 20:05 AEDT), New York in winter
    // (07:18 / 16:53 EST).
    @Test
    fun sunriseSunsetForKnownPlacesAndDays() {
        val fcv = main(fromHome(R.id.btnExpand)) as FragmentCompassView
        val cases = listOf(
            listOf(51.5074, -0.1278, "2025-06-21", "Europe/London", "04:43", "21:21"),
            listOf(-33.8688, 151.2093, "2025-12-21", "Australia/Sydney", "05:41", "20:05"),
            listOf(40.7128, -74.006, "2025-01-15", "America/New_York", "07:18", "16:53"))
        for (c in cases) {
            // The four-argument form takes the date and zone explicitly, so the results do not
            // depend on the test machine's clock or time zone.
            fcv.setSunsetSunRise(c[0] as Double, c[1] as Double, LocalDate.parse(c[2] as String), ZoneId.of(c[3] as String))
            // Times are read as HH:mm with optional seconds; exactly two are expected, sunrise
            // first and then sunset, as the zip below pairs them.
            val times = Regex("\\d\\d:\\d\\d(:\\d\\d)?").findAll(fcv.text(R.id.tv_sunsetrise)).map { LocalTime.parse(it.value) }.toList()
            assertEquals(2, times.size)
            for ((shown, want) in times.zip(listOf(c[4], c[5]))) {
                // abs() lets the shown time be early or late: for London's 04:43, anything from
                // 04:39 to 04:47 passes.
                val off = Duration.between(LocalTime.parse(want as String), shown).abs()
                assertTrue("${c[3]}: $shown vs $want", off <= Duration.ofMinutes(4))
            }
        }
    }

    // Rule: the selection stored by a tap is what the other screens read: from qibla, the last
    // dial is stored, read back by the preferences and shown on qibla's dial.
    @Test
    fun selectionFromQiblaStoredAndReadBack() {
        val a = fromHome(R.id.btn_qibla)
        main(a).view<View>(R.id.btnCompassSelect).performClick(); idle()
        val rows = main(a).view<RecyclerView>(R.id.compassRecyclerView).also { layOut(it) }
        (rows.findViewHolderForAdapterPosition(25)!!.itemView as ViewGroup).getChildAt(0).performClick(); idle()
        // The preferences manager reads back 25, the index of the last of the 26 dials.
        assertEquals(25, GlobalContext.get().get<AppPreferencesManager>().selectedCompass)
        assertEquals(R.id.qiblaFragment, destination(a))
        // Position 25 shows as compass_26, the stored index plus one, on qibla's own dial.
        assertEquals(R.drawable.compass_26, glideModel(main(a).view(R.id.imageViewCompass)))
    }
}
