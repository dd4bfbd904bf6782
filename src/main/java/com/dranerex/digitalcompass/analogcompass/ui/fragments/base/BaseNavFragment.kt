/*
 * Base fragment that routes both the toolbar Home item and the system Back button to navigateUp,
 * which by default pops the current destination. Navigation work is launched in lifecycleScope and
 * waits until the lifecycle is at least CREATED, or RESUMED for launchWhenResumed. navigateTo and
 * popUpToDestination then act only if the fragment is added and the controller still shows the
 * expected destination, so stale or repeated requests are ignored.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.base

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import adapters.BindingAdapters
import kotlinx.coroutines.launch

abstract class BaseNavFragment : FragmentGeneral() {
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Queues the callback on lifecycleScope and runs it once the lifecycle reaches RESUMED; it
     * never runs if the scope is cancelled first.
     */
    fun launchWhenResumed(callback: () -> Unit) {
        lifecycleScope.launch {
            lifecycle.withResumed {
                callback()
            }
        }
    }

    /**
     * Runs block only while the fragment is added; an exception is logged instead of thrown.
     */
    fun runSafely(block: () -> Unit) {
        try {
            if (isAdded) block()
        } catch (e: Exception) {
            BindingAdapters.logException("runSafely", e)
        }
    }

    open fun navigateUp() {
        popCurrentDestination()
    }

    fun navigateTo(destinationId: Int, action: NavDirections) {
        lifecycleScope.launch {
            lifecycle.withCreated {
                // Example: two quick taps both launch, but after the first navigate the current id
                // no longer matches, so the second does nothing.
                if (isAdded && findNavController().currentDestination?.id == destinationId) {
                    findNavController().navigate(action)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the Home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            navigateUp()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing the earlier callback keeps repeated resumes from stacking Back handlers on the
        // dispatcher.
        backCallback?.remove()

        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@BaseNavFragment.navigateUp()
            }
        }.also {
            (context as FragmentActivity).onBackPressedDispatcher.addCallback(this, it)
        }
    }

    open fun popCurrentDestination() {
        findNavController().currentDestination?.let {
            popUpToDestination(it.id)
        }
    }

    fun popUpToDestination(destinationId: Int) {
        lifecycleScope.launch {
            lifecycle.withCreated {
                if (isAdded && findNavController().currentDestination?.id == destinationId) {
                    // Nothing lies under the graph's start destination, so Back leaves the
                    // activity there instead of emptying the host.
                    if (findNavController().previousBackStackEntry == null) activity?.finish()
                    else findNavController().popBackStack()
                }
            }
        }
    }
}
