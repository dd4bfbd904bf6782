/*
 * Language picker for the entrance flow. It shows a list built from the stored language code and
 * may show a large native ad. On Continue, it saves the choice and a flag, then opens
 * MainActivity. The fragment is the adapter's LanguageSelectListener, so taps come back through
 * onLanguageSelected, which remembers the item and rebuilds the list from its code. The chosen
 * code is written to preferences only when Continue is pressed, never on a tap alone.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.entrance

import android.content.Intent
import android.widget.FrameLayout
import app.databinding.LanguageBaseBinding
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.adsconfig.enums.NativeType
import com.dranerex.digitalcompass.analogcompass.ui.activity.ActivityEntrance
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import adapters.LanguageAdapter
import extensions.clicks
import model.Language
import app.compass.LanguageList
import listeners.LanguageSelectListener
import settings.AppSettings

class FragmentEntranceLanguage : BaseFragment<LanguageBaseBinding>(R.layout.fragment_entrance_language),
    LanguageSelectListener {
    /**
     * Stays null until the user taps an item; pressing Continue while it is null leaves the saved
     * language code unchanged.
     */
    private var selectedLanguage: Language? = null
    private val adapter by lazy { LanguageAdapter(this) }
    private val languageList: LanguageList by lazy { LanguageList() }

    override fun onViewReady() {
    }

    override fun navigateUp() {
    }

    override fun popCurrentDestination() {
    }


    override fun onFirstViewCreated() {
        binding.langRecyclerview.adapter = adapter
        // Falls back to "en" both when the key is absent and when a null value is stored.
        val languageCode =
            diComponent.appPreferencesManager.preferences.getString("appLanguageCode", "en") ?: "en"
        val languages = languageList.buildLanguageList(languageCode)
        adapter.submitList(languages)
        if (isAdded) {
            // Ad mode 0 skips the native ad; any other value shows a large one inside
            // languageContainer.
            if (AppSettings.adMode != 0) {
                val nativeAdLoader = diComponent.nativeAdLoader.value
                val nativeContainer: FrameLayout = binding.languageContainer
                nativeAdLoader.showNativeAd(
                    activity, nativeContainer,
                    NativeType.LARGE
                )
            }
        }
        binding.btnContinue.clicks {
            selectedLanguage?.let {
                diComponent.appPreferencesManager.appLanguageCode = it.code
            }
            runSafely {
                // Stores showFirstScreen as false before leaving; apply queues the write without
                // blocking the click handler.
                val pref = diComponent.appPreferencesManager.preferences.edit()
                pref.putBoolean("showFirstScreen", false)
                pref.apply()
                (activity as? ActivityEntrance)?.apply {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }
    }

    /**
     * Rebuilding from the tapped item's code replaces the whole list, rather than changing one row
     * in place.
     */
    override fun onLanguageSelected(languageItem: Language) {
        this.selectedLanguage = languageItem
        val languages = languageList.buildLanguageList(languageItem.code)
        adapter.submitList(languages)
    }
}
