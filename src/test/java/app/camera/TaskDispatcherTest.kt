/*
 * Checks that a TaskDispatcher writes its latitude and longitude text into the coordinate label of
 * the fragment it was built with. The fragments are never attached: withBinding inflates each
 * layout on a throwaway activity and injects the binding. run is then called directly on the test
 * thread.
 */
package app.camera

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.FragmentCompassView
import com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla.FragmentQibla
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    /**
     * Koin's context is global, so it is stopped after each test.
     */
    @After
    fun tearDown() = stopKoin()

    private fun <T : ViewDataBinding> withBinding(fragment: BaseFragment<T>, layout: Int): T {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<T>(LayoutInflater.from(activity), layout, null, false)
        // The field is declared on BaseFragment, so the lookup goes there, and setAccessible
        // allows writing it despite its visibility.
        BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.set(fragment, binding)
        return binding
    }

    @Test
    fun coordinateTextGoesToTheScreenThatPostedIt() {
        val compass = FragmentCompassView()
        val compassBinding = withBinding(compass, R.layout.fragment_compass_view)
        TaskDispatcher(compass, "51°30'26.64\"N", "0°7'40.08\"W", 16).run()
        // The label joins the two strings with two spaces.
        assertEquals("51°30'26.64\"N  0°7'40.08\"W", compassBinding.tvDmsLatlong.text.toString())

        val qibla = FragmentQibla()
        val qiblaBinding = withBinding(qibla, R.layout.fragment_qibla)
        TaskDispatcher(qibla, "21°25'20.95\"N", "39°49'34.34\"E", 2).run()
        // The qibla layout names its label tvDmsLatLong, with a capital L, yet gets the same
        // format.
        assertEquals("21°25'20.95\"N  39°49'34.34\"E", qiblaBinding.tvDmsLatLong.text.toString())
    }
}
