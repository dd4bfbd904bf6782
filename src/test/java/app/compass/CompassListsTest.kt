/*
 * Plain JVM checks of the dial list and the language list, with no Robolectric runner.
 */
package app.compass

import com.dranerex.digitalcompass.analogcompass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CompassListsTest {
    @Test
    fun dialIndexOutOfRangeFallsBackToTheFirstDial() {
        val dials = CompassDrawables()
        assertEquals(26, dials.drawables.size)
        // Index 12 is compass_13, because indexes count from 0 while the resource names count from
        // 1.
        assertEquals(R.drawable.compass_13, dials.getDrawable(12).iconRes)
        // Out-of-range indexes, whether negative or one past the end, return the first dial
        // instance itself.
        for (index in listOf(-1, -2, 26)) assertSame(dials.drawables[0], dials.getDrawable(index))
    }

    @Test
    fun languageListSelectsTheStoredCodeOrEnglish() {
        val list = LanguageList()
        assertEquals(21, list.buildLanguageList("fr").size)
        assertEquals(listOf("fr"), list.buildLanguageList("fr").filter { it.selected }.map { it.code })
        // "es" ends with only English selected.
        assertEquals(listOf("en"), list.buildLanguageList("es").filter { it.selected }.map { it.code })
    }
}
