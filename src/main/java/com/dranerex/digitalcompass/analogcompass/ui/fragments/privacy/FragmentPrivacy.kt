/*
 * Shows privacy information. The back button navigates up, and the privacy text opens the privacy
 * link through an ACTION_VIEW intent. The ads policy text shows a dialog whose consent result is
 * stored on the main activity.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.privacy

import android.content.Intent
import android.net.Uri
import callbacks.ResultCallback
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity
import com.dranerex.digitalcompass.analogcompass.ui.dialogs.DialogUtils
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import app.databinding.PrivacyBaseBinding
import extensions.clicks
import adapters.BindingAdapters

class FragmentPrivacy : BaseFragment<PrivacyBaseBinding>(R.layout.fragment_privacy) {

    override fun onFirstViewCreated() {
        binding.backButton.clicks {
            navigateUp()
        }
        binding.privacyPolicyText.clicks {
            activity?.let {
                // Any failure, such as no app able to open the link, is logged instead of
                // crashing.
                try {
                    val privacyUrl = it.getString(R.string.privacy_link)
                    val uri = Uri.parse(privacyUrl)
                    it.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    BindingAdapters.logException("privacyPolicy", e)
                }
            }
        }
        binding.adsPolicyText.clicks {
            val mainActivity = activity as MainActivity
            // The callback writes the result straight to the activity, so consent is kept there
            // rather than in this fragment.
            DialogUtils.policyDialog(mainActivity) { consented -> mainActivity.adsPolicyConsent = consented }
        }
    }

    override fun onViewReady() {
    }
}
