/*
 * Runs as a Runnable that applies a result to the compass view model. Modes 0 and 1 both cast the
 * argument to a String and store it in addressSource. Any other mode casts it to a Location,
 * stores it in locationSource and, if the owner still has an activity, starts an address lookup
 * for it.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CompassTask(val owner: FragmentCompassType, val argument: Any?, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val address = argument as String
                val viewModel = owner.diComponent.compassViewModel
                viewModel.addressSource.value = address
            }
            1 -> {
                val address = argument as String
                val viewModel = owner.diComponent.compassViewModel
                viewModel.addressSource.value = address
            }
            else -> {
                val location = argument as Location
                val viewModel = owner.diComponent.compassViewModel
                viewModel.locationSource.value = location
                val context = owner.activity
                if (context != null) {
                    // The scope carries the owner's job, so cancelling that job also cancels the
                    // pending address lookup.
                    CoroutineScope(
                        Dispatchers.Main + owner.job
                    ).launch {
                        owner.findAddress(location)
                    }
                }
            }
        }
    }
}
