/*
 * Splash screen that starts the remote config check and, after a fixed 3000 ms delay, replaces its
 * host ActivityEntrance with MainActivity. The config callback is empty, so the hand-off depends
 * only on the timer and not on whether the fetch has finished.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance

import android.content.Intent
import app.databinding.SplashBaseBinding
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.activity.ActivityEntrance
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral

class FragmentEntrance : BaseFragment<SplashBaseBinding>(R.layout.fragment_entrance) {
    override fun onViewReady() {
    }

    override fun navigateUp() {
    }

    override fun popCurrentDestination() {
    }


    override fun onFirstViewCreated() {
        diComponent.remoteConfigManager.value.checkRemoteConfig {
        }


        FragmentGeneral.runDelayed(3000L) {
            runSafely {
                val entrance = activity as ActivityEntrance
                val mainIntent = Intent(entrance, MainActivity::class.java)
                entrance.startActivity(mainIntent)
                // Finishing the entrance activity removes it from the back stack, so Back from
                // MainActivity does not return to the splash.
                entrance.finish()
            }
        }
    }
}
