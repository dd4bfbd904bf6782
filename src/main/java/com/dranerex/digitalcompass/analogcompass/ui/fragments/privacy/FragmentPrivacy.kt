package com.dranerex.digitalcompass.analogcompass.ui.fragments.privacy

import android.content.Intent
import android.net.Uri
import callbacks.ResultCallback
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.PrivacyBaseBinding
import extensions.setOnSafeClick
import logging.log

class FragmentPrivacy : BaseFragment<PrivacyBaseBinding>(R.layout.fragment_privacy) {

    override fun onFirstViewCreated() {
        setOnSafeClick(binding.btnBack) {
            navigateBack()
        }
        setOnSafeClick(binding.btnPrivacyPolicy) {
            // Nothing happens when the fragment has no activity.
            activity?.let {
                // Failures such as having no app that can open the link are only logged, so the
                // click does not crash the screen.
                try {
                    val privacyUrl = it.getString(R.string.privacy_link)
                    val uri = Uri.parse(privacyUrl)
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    log("privacyPolicy", e)
                }
            }
        }
        setOnSafeClick(binding.btnAdsPolicy) {
            val mainActivity = activity as MainActivity
            DialogUtils.showAdsPolicyDialog(mainActivity, ResultCallback(mainActivity, 0))
        }
    }

    override fun onViewReady() {
    }
}
