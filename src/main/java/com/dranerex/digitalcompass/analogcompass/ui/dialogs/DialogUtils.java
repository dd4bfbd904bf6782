package com.dranerex.digitalcompass.analogcompass.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.b_2;
import androidx.fragment.app.a0_2;

import com.bumptech.glide.d_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.activity.MainActivity;

import b5.ClickUtils;

import f0.ResultCallback;

import app.databinding.ConsentBaseBinding;
import app.databinding.DialogBaseBinding;

import y.BindingAdapters;

/**
 * Static dialog helpers. Each dialog is built from a data-binding layout and sized against the
 * default display.
 */
public abstract class DialogUtils {

    /**
     * Nothing is shown if activity is null. The dialog can only be closed through its two buttons,
     * which both receive callback and dialog.
     */
    public static void confirmationDialog(a0_2 activity, String title, String message, ResultCallback callback) {
        if (activity == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        DialogBaseBinding dialogBaseBinding = (DialogBaseBinding) b_2.a(LayoutInflater.from(activity), R.layout.dialog_confirmation, null);
        d_2.l(dialogBaseBinding, "inflate(...)");
        dialog.setContentView(dialogBaseBinding.i);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ConstraintLayout constraintLayout = dialogBaseBinding.dialogLayout;
        constraintLayout.requestLayout();
        // These params are edited in place before show(), so the first layout pass already uses
        // the new width.
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        int widthPixels = 350;
        try {
            DisplayManager displayManager = (DisplayManager) w0.SystemServices.getSystemService(activity, DisplayManager.class);
            // Display id 0 is Display.DEFAULT_DISPLAY.
            Display display = displayManager != null ? displayManager.getDisplay(0) : null;
            if (display != null) {
                widthPixels = activity.createDisplayContext(display).getResources().getDisplayMetrics().widthPixels;
            }
        } catch (Exception e) {
            BindingAdapters.logException("getScreenWidth", e);
        }
        // The width is 85% of the screen, for example 1080 px gives 918. If the display can't be
        // read, the fallback of 350 gives 297.
        layoutParams.width = (int) (widthPixels * 0.85d);
        dialogBaseBinding.dialogMessage.setText(message);
        dialogBaseBinding.dialogTitle.setText(title);
        MaterialButton materialButton = dialogBaseBinding.cancelButton;
        d_2.l(materialButton, "btnCancel");
        ClickUtils.setOnClick(materialButton, new DialogUtils$confirmationDialog$1$1(callback, dialog));
        MaterialButton materialButton2 = dialogBaseBinding.proceedButton;
        d_2.l(materialButton2, "btnProceed");
        ClickUtils.setOnClick(materialButton2, new DialogUtils$confirmationDialog$1$2(callback, dialog));
        dialog.show();
    }

    /**
     * Unlike confirmationDialog, there is no null check on mainActivity. Dismissing the sheet by
     * touching outside runs neither button handler.
     */
    public static void policyDialog(MainActivity mainActivity, ResultCallback resultCallback) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity);
        ConsentBaseBinding consentBaseBinding = (ConsentBaseBinding) b_2.a(LayoutInflater.from(mainActivity), R.layout.dialog_privacy, null);
        d_2.l(consentBaseBinding, "inflate(...)");
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView.
        bottomSheetDialog.requestWindowFeature(1);
        bottomSheetDialog.setContentView(consentBaseBinding.i);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        RelativeLayout relativeLayout = consentBaseBinding.consentLayout;
        relativeLayout.requestLayout();
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        int heightPixels = 700;
        try {
            DisplayManager displayManager = (DisplayManager) w0.SystemServices.getSystemService(mainActivity, DisplayManager.class);
            Display display = displayManager != null ? displayManager.getDisplay(0) : null;
            if (display != null) {
                heightPixels = mainActivity.createDisplayContext(display).getResources().getDisplayMetrics().heightPixels;
            }
        } catch (Exception e) {
            BindingAdapters.logException("getScreenHeight", e);
        }
        // The height is 80% of the screen, for example 2400 px gives 1920. The fallback of 700
        // gives 560.
        layoutParams.height = (int) (heightPixels * 0.8d);
        Button button = consentBaseBinding.closeButton;
        d_2.l(button, "btnClose");
        ClickUtils.setOnClick(button, new DialogUtils$policyDialog$1$1(bottomSheetDialog, resultCallback));
        Button button2 = consentBaseBinding.consentButton;
        d_2.l(button2, "btnConsentForm");
        ClickUtils.setOnClick(button2, new DialogUtils$policyDialog$1$2(bottomSheetDialog, resultCallback));
        bottomSheetDialog.show();
    }
}
