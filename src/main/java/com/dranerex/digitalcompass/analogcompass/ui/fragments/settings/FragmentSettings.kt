/*
 * Runs the settings screen: onFirstViewCreated wires the buttons, and onViewReady fills in the
 * version label. Back goes up, while language and privacy navigate by action from the settings
 * destination. Share, rate and feedback start other apps through the hosting activity, and a
 * failure to start one is logged instead of thrown. Every button goes through clicks, so a second
 * tap within 800 ms is ignored.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import app.databinding.SettingsBaseBinding
import com.dranerex.digitalcompass.analogcompass.R
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment
import adapters.BindingAdapters
import extensions.clicks

class FragmentSettings : BaseFragment<SettingsBaseBinding>(R.layout.fragment_settings) {

    override fun onFirstViewCreated() {
        binding.btnBack.clicks {
            navigateUp()
        }
        binding.btnLanguage.clicks {
            navigateTo(
                R.id.settingsFragment,
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_languageFragment)
            )
        }
        binding.btnPrivacyPolicy.clicks {
            navigateTo(
                R.id.settingsFragment,
                ActionOnlyNavDirections(R.id.action_settingsFragment_to_privacyFragment)
            )
        }
        binding.btnShareApp.clicks {
            // activity is null once the fragment is detached, and the tap then does nothing.
            activity?.let {
                try {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    // The shared text is the store link for this app's package name, built by
                    // storePageUrl.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, storePageUrl(it.packageName))
                    // The chooser asks which app to share with; any failure to start it is logged,
                    // not thrown.
                    it.startActivity(Intent.createChooser(sendIntent, getString(R.string.share_app_via)))
                } catch (e: Exception) {
                    BindingAdapters.logException("shareApp", e)
                }
            }
        }
        binding.btnRateUs.clicks {
            activity?.let {
                // The store app when there is one, else the store page in a browser.
                try {
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + it.packageName)))
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException reaches this fallback, which opens the same
                    // listing as an https link; other exceptions from the first start are not
                    // caught here.
                    try {
                        it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storePageUrl(it.packageName))))
                    } catch (ex: Exception) {
                        BindingAdapters.logException("rateUs", ex)
                    }
                }
            }
        }
        binding.btnFeedback.clicks {
            activity?.let {
                try {
                    // A bare mailto: URI with ACTION_SENDTO matches only mail apps; no recipient
                    // is set, only the subject.
                    val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject))
                    it.startActivity(mailIntent)
                } catch (e: Exception) {
                    BindingAdapters.logException("feedback", e)
                }
            }
        }
    }

    override fun onViewReady() {
        val context = requireContext()
        // A missing package or a null versionName becomes an empty string, so the label is still
        // formatted.
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        binding.tvVersionName.text = getString(R.string.version_name_format, versionName)
    }

    private fun storePageUrl(packageName: String) =
        "https://play.google.com/store/apps/details?id=$packageName"
}
