/*
 * Lists compass drawables in a recycler view, with a back button that pops the current
 * destination. The adapter is created once, on first view creation, and is given a selection host
 * that wraps this fragment.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass

import adapters.CompassAdapter
import app.compass.CompassDrawables
import app.databinding.CompassListBaseBinding
import selection.CompassSelectionHost
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import extensions.clicks

class FragmentCompassSelection: BaseFragment<CompassListBaseBinding>(R.layout.fragment_compass_selection) {

    /**
     * Set only in onFirstViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterCompass: CompassAdapter
    /**
     * Built on first access, which happens when the list is submitted in onFirstViewCreated.
     */
    private val compassDrawables: CompassDrawables by lazy { CompassDrawables() }


    override fun onFirstViewCreated() {
        binding.backButton.clicks {
            popCurrentDestination()
        }
        adapterCompass = CompassAdapter(CompassSelectionHost(this))
        binding.compassRecyclerView.adapter = adapterCompass
        adapterCompass.submitList(compassDrawables.drawables)
    }

    override fun onViewReady() {

    }
}
