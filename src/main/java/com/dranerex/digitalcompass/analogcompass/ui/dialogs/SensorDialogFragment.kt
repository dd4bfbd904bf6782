/*
 * Shows the sensor dialog layout as a fragment with a transparent window background. The layout's
 * container is sized to 90% of the default display's width, and the cancel button closes the
 * dialog. The width comes from getScreenWidth, which falls back to 350 pixels when there is no
 * activity, no display or an exception.
 */
package com.dranerex.digitalcompass.analogcompass.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dranerex.digitalcompass.analogcompass.R
import app.databinding.AbstractDialogBinding
import extensions.clicks
import adapters.BindingAdapters

class SensorDialogFragment : DialogFragment() {
    private lateinit var binding: AbstractDialogBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {

        // Clearing the window background means only the inflated layout draws around the content,
        // not the platform's default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sensor, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.container.requestLayout()
        val layoutParams = binding.container.layoutParams
        // Example: a 1080-pixel-wide display gives 972, and the 350 fallback gives 315.
        layoutParams.width = (getScreenWidth(activity) * 0.9).toInt()
        binding.cancelButton.clicks {
            dismiss()
        }
    }

    // Width of the default display in pixels, 350 when it cannot be read
    private fun getScreenWidth(act: FragmentActivity?): Int {
        if (act == null) return 350
        return try {
            // Any failure is logged and falls back to 350.
            val display = ContextCompat.getSystemService(act, DisplayManager::class.java)?.getDisplay(Display.DEFAULT_DISPLAY)
            if (display != null) {
                // A context created for that display reports that display's own width in pixels.
                act.createDisplayContext(display).resources.displayMetrics.widthPixels
            } else {
                350
            }
        } catch (e: Exception) {
            BindingAdapters.logException("getScreenWidth", e)
            350
        }
    }
}
