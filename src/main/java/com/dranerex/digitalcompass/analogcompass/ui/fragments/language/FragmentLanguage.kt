package com.dranerex.digitalcompass.analogcompass.ui.fragments.language

import adapters.LanguageAdapter
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.AbstractLanguageBinding
import app.compass.LanguageList
import extensions.setOnSafeClick
import listeners.LanguageSelectListener
import models.Language

class FragmentLanguage :
    BaseFragment<AbstractLanguageBinding>(R.layout.fragment_language),
    LanguageSelectListener {
    private val adapter by lazy { LanguageAdapter(this) }
    private val dpLanguages by lazy { LanguageList() }
    var selectedItem: Language? = null

    override fun onFirstViewCreated() {
        setOnSafeClick(binding.btnBack) {
            navigateBack()
        }
        binding.languageList.adapter = adapter
        val currentLanguageCode = getDiComponent().getAppPreferencesManager().appLanguageCode
        // With no stored language code, the list is built from "en".
        val list: List<Language> = dpLanguages.buildLanguageList(currentLanguageCode ?: "en")
        adapter.setItems(list)
        setOnSafeClick(binding.btnContinue) {
            // Continue does nothing until an item has been tapped. The code is stored before
            // recreate() so the preference already holds the new value when the activity rebuilds.
            selectedItem?.let {
                getDiComponent().getAppPreferencesManager().appLanguageCode = it.code
                (activity as MainActivity).recreate()
            }
        }
    }

    override fun onViewReady() {
    }

    override fun onLanguageItemSelected(languageItem: Language) {
        selectedItem = languageItem
        // Each tap rebuilds the whole list from the tapped code and replaces the adapter's items.
        val list: List<Language> = dpLanguages.buildLanguageList(languageItem.code)
        adapter.setItems(list)
    }
}
