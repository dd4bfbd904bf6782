/*
 * Lets the user pick the app language. A list is built from the stored language code. Tapping a
 * row stores it as the pending choice and rebuilds the list from that row's code. The continue
 * button then saves the choice to preferences and recreates the main activity.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.language

import adapters.LanguageAdapter
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.AbstractLanguageBinding
import app.compass.LanguageList
import extensions.clicks
import listeners.LanguageSelectListener
import model.Language

class FragmentLanguage :
    BaseFragment<AbstractLanguageBinding>(R.layout.fragment_language),
    LanguageSelectListener {
    private val adapter by lazy { LanguageAdapter(this) }
    private val languageList by lazy { LanguageList() }
    /**
     * Stays null until a row is tapped, so the continue button does nothing before a choice is
     * made.
     */
    var selectedItem: Language? = null

    override fun onFirstViewCreated() {
        binding.backButton.clicks {
            navigateUp()
        }
        binding.languageList.adapter = adapter
        val currentLanguageCode = diComponent.appPreferencesManager.appLanguageCode
        // With no stored code, the list is built from "en".
        val list: List<Language> = languageList.buildLanguageList(currentLanguageCode ?: "en")
        adapter.submitList(list)
        binding.continueButton.clicks {
            selectedItem?.let {
                diComponent.appPreferencesManager.appLanguageCode = it.code
                (activity as MainActivity).recreate()
            }
        }
    }

    override fun onViewReady() {
    }

    /**
     * Rebuilding from the tapped code and resubmitting replaces the whole list on every tap, not
     * just the changed rows.
     */
    override fun onLanguageSelected(languageItem: Language) {
        selectedItem = languageItem
        val list: List<Language> = languageList.buildLanguageList(languageItem.code)
        adapter.submitList(list)
    }
}
