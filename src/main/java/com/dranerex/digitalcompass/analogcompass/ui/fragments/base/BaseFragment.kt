/*
 * Base for data-bound fragments that inflate their layout once and return the same root view on
 * later onCreateView calls, rebinding it and detaching it from any old parent. The cached root and
 * an initialized flag are kept until onDestroy clears them. Because of this, onFirstViewCreated
 * runs once for the cached view, while onViewReady runs on every onViewCreated.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import di.PreferenceStore

abstract class BaseFragment<T : ViewDataBinding>(val layoutId: Int) : BaseNavFragment() {
    /**
     * Set in onCreateView; it keeps the cached root's binding until the next onCreateView.
     */
    lateinit var binding: T
        protected set

    private var initialized = false
    private var cachedRoot: View? = null

    /**
     * Created on first access and then kept for the rest of the fragment's life.
     */
    val diComponent: PreferenceStore by lazy {
        PreferenceStore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = cachedRoot
        if (view != null) {
            // Reuse the view kept from an earlier onCreateView and detach it from its old parent
            binding = DataBindingUtil.bind<T>(view)!!
            (view.parent as? ViewGroup)?.removeView(cachedRoot)
            return view
        }

        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        cachedRoot = binding.root
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        initialized = false
        cachedRoot = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: when back navigation recreates the view, initialized is still true, so only
        // onViewReady runs.
        if (!initialized) {
            initialized = true
            onFirstViewCreated()
        }

        onViewReady()
    }

    abstract fun onFirstViewCreated()
    abstract fun onViewReady()
}
