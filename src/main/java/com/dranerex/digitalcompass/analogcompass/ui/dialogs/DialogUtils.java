/*
 * Builds the app's two pop-ups from data-binding layouts: a confirmation dialog sized to 85% of
 * the default display's width, and a bottom-sheet privacy dialog sized to 80% of its height. Each
 * reads the display size through DisplayManager and a display context, falls back to a fixed pixel
 * value if none is found, and logs instead of throwing if the lookup fails. Buttons are wired
 * through ClicksKt.clicks to separate action objects, each given the dialog and the
 * ResultCallback.
 */
package com.dranerex.digitalcompass.analogcompass.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity;

import callback.ResultCallback;

import app.databinding.ConsentBaseBinding;
import app.databinding.DialogBaseBinding;

import adapters.BindingAdapters;

import extensions.ClicksKt;

public abstract class DialogUtils {

    /**
     * Returns without showing anything for a null activity. Tapping outside does not dismiss this
     * dialog.
     */
    public static void confirmationDialog(FragmentActivity activity, String title, String message, ResultCallback callback) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        DialogBaseBinding dialogBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_confirmation, null, false);
        dialog.setContentView(dialogBaseBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window draws only the layout's own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ConstraintLayout constraintLayout = dialogBaseBinding.dialogLayout;
        constraintLayout.requestLayout();
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // Fallback width in pixels if the display can't be read. Example: a 1080-pixel-wide
        // display gives (int)(1080 * 0.85) = 918 pixels, while the fallback gives 297.
        int widthPixels = 350;
        try {
            DisplayManager displayManager = ContextCompat.getSystemService(activity, DisplayManager.class);
            Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
            if (display != null) {
                widthPixels = activity.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
            }
        } catch (Exception e) {
            BindingAdapters.logException("getScreenWidth", e);
        }
        layoutParams.width = (int) (widthPixels * 0.85d);
        dialogBaseBinding.dialogMessage.setText(message);
        dialogBaseBinding.dialogTitle.setText(title);
        // Cancel and proceed each get their own action object carrying the same callback and
        // dialog.
        ClicksKt.clicks(dialogBaseBinding.btnCancel, new ConfirmationDismissAction(callback, dialog));
        ClicksKt.clicks(dialogBaseBinding.btnProceed, new ConfirmationConfirmAction(callback, dialog));
        dialog.show();
    }

    /**
     * Unlike confirmationDialog, this one has no null check on mainActivity and can be dismissed
     * by tapping outside.
     */
    public static void policyDialog(MainActivity mainActivity, ResultCallback resultCallback) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity);
        ConsentBaseBinding consentBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(mainActivity), R.layout.dialog_privacy, null, false);
        // It must be requested before setContentView.
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(consentBaseBinding.getRoot());
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        RelativeLayout relativeLayout = consentBaseBinding.consentlayout;
        relativeLayout.requestLayout();
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Fallback height in pixels. Example: a 2400-pixel-high display gives (int)(2400 * 0.8) =
        // 1920, while the fallback gives 560.
        int heightPixels = 700;
        try {
            DisplayManager displayManager = ContextCompat.getSystemService(mainActivity, DisplayManager.class);
            Display display = displayManager != null ? displayManager.getDisplay(Display.DEFAULT_DISPLAY) : null;
            if (display != null) {
                heightPixels = mainActivity.createDisplayContext(display).getResources().getDisplayMetrics().heightPixels;
            }
        } catch (Exception e) {
            BindingAdapters.logException("getScreenHeight", e);
        }
        layoutParams.height = (int) (heightPixels * 0.8d);
        // The close and consent-form buttons each get their own action object with the same sheet
        // and callback.
        ClicksKt.clicks(consentBaseBinding.btnClose, new PolicyDismissAction(bottomSheetDialog, resultCallback));
        ClicksKt.clicks(consentBaseBinding.btnConsentForm, new PolicyConfirmAction(bottomSheetDialog, resultCallback));
        bottomSheetDialog.show();
    }
}
