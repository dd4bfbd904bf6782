/*
 * Walks both start paths with real activities. The first run goes from the start screen through
 * the language screen, and a returning user goes through the entrance screen; both end on
 * MainActivity's home. Time passes only when the test advances the main looper, and the started
 * MainActivity is built by hand from the entrance's recorded intent.
 */
package com.dranerex.digitalcompass.analogcompass

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.dranerex.digitalcompass.analogcompass.ui.activity.ActivityEntrance
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntrance
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceLanguage
import com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance.FragmentEntranceStart
import com.dranerex.digitalcompass.analogcompass.ui.fragments.home.FragmentHome
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The app's start as a person opening it meets it; the first run also writes target/app-start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun firstRunGoesThroughOnboardingToHome() {
        val entrance = Robolectric.buildActivity(ActivityEntrance::class.java).setup().get()
        // With showFirstScreen unset, the entrance opens on the start screen.
        assertTrue(Screens.current(entrance, R.id.fcv_container_entrance) is FragmentEntranceStart)
        writeScreen(entrance.window.decorView, File("target/app-start.png"))

        // Five seconds of looper time carry the start screen on to the language screen.
        Screens.idle(5)
        val language = Screens.current(entrance, R.id.fcv_container_entrance)
        assertTrue(language is FragmentEntranceLanguage)
        language!!.requireView().findViewById<View>(R.id.btn_continue)!!.performClick()
        Screens.idle()

        val main = openNext(entrance)
        assertTrue(Screens.current(main, R.id.nav_host_fragment_main) is FragmentHome)
    }

    @Test
    fun returningUserGoesThroughEntranceToHome() {
        // commit writes synchronously, so the activity built next already reads false.
        Screens.prefs().edit().putBoolean("showFirstScreen", false).commit()
        val entrance = Robolectric.buildActivity(ActivityEntrance::class.java).setup().get()
        assertTrue(Screens.current(entrance, R.id.fcv_container_entrance) is FragmentEntrance)

        Screens.idle(4)
        val main = openNext(entrance)
        assertTrue(Screens.current(main, R.id.nav_host_fragment_main) is FragmentHome)
    }

    private fun openNext(from: ActivityEntrance): MainActivity {
        // Robolectric records started activities without launching them, so the test takes the
        // latest intent and builds the activity from it.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { Screens.idle() }
    }

    private fun writeScreen(view: View, file: File) {
        // The decor view is never attached to a window, so it is laid out by hand at the bitmap's
        // size.
        Screens.layOut(view, 1080, 1920)
        // The class's native graphics mode is what makes drawing into this bitmap produce real
        // pixels.
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        // use closes the stream; PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
