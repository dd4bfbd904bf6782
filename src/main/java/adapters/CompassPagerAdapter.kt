/*
 * Feeds a pager. getCount comes from the titles array, getItem builds a fragment for a position,
 * and getPageTitle resolves the string at the same position. Pages and titles are matched only by
 * index, so the when branches and the array must stay in the same order.
 */
package adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassCamera
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassDigital
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassMap
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassSatellite
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassStandard
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.FragmentCompassTelescope

/**
 * The six pages of the compass-type screen, with their tab titles. Only the page on screen is
 * resumed, so a page's launchWhenResumed work waits until it is shown.
 */
class CompassPagerAdapter(private val context: Context?, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val titles = intArrayOf(
        R.string.tab_standard,
        R.string.tab_digital,
        R.string.tab_map,
        R.string.tab_satellite,
        R.string.tab_camera,
        R.string.tab_telescope
    )

    override fun getCount(): Int = titles.size

    /**
     * A new fragment is returned on each call. Positions 0 to 4 are listed and every other
     * position gives the telescope page, so position 5 lands there.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> FragmentCompassStandard()
        1 -> FragmentCompassDigital()
        2 -> FragmentCompassMap()
        3 -> FragmentCompassSatellite()
        4 -> FragmentCompassCamera()
        else -> FragmentCompassTelescope()
    }

    /**
     * With no context the tab shows an empty title; for example position 3 reads tab_satellite.
     */
    override fun getPageTitle(position: Int): CharSequence = context?.getString(titles[position]) ?: ""
}
