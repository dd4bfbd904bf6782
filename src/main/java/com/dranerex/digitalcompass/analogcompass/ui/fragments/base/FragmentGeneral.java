/*
 * Fragment base with small UI helpers. The static ones show a long snackbar with an action on an
 * activity's content view and run a task on the main thread after a delay. The instance ones load
 * a string and show a short toast, and they do nothing visible when the fragment is detached.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import adapters.BindingAdapters;

public class FragmentGeneral extends Fragment {
    /**
     * Nothing happens if activity is null. Any failure, such
     * as a missing content view, is logged instead of thrown.
     */
    public static void showSnackbar(FragmentActivity activity, int messageRes, int actionRes, View.OnClickListener onClickListener) {
        if (activity == null) {
            return;
        }
        try {
            Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(messageRes), Snackbar.LENGTH_LONG).setAction(activity.getString(actionRes), onClickListener).show();
        } catch (Exception e) {
            BindingAdapters.logException("showSnackbarTAG", e);
        }
    }

    /**
     * Posts to the main looper, so the task runs on the UI thread whatever thread calls this. It
     * isn't bound to any lifecycle, so callers check whether the fragment is still added.
     */
    public static void runDelayed(long delayMillis, Function0<Unit> task) {
        new Handler(Looper.getMainLooper()).postDelayed(task::invoke, delayMillis);
    }

    /**
     * Returns an empty string when the fragment has no context, as before attach or after detach;
     * an unknown resId still makes getString throw Resources.NotFoundException.
     */
    public final String getStringOrEmpty(int resId) {
        Resources resources;
        Context context = getContext();
        String string = (context == null || (resources = context.getResources()) == null) ? null : resources.getString(resId);
        return string == null ? "" : string;
    }

    public final void showToast(int resId) {
        showToast(getStringOrEmpty(resId));
    }

    public final void showToast(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            try {
                // runOnUiThread runs the toast at once when already on the UI thread and otherwise
                // posts it there.
                activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
            } catch (Exception e) {
                BindingAdapters.logException("showToast : " + activity.getClass().getSimpleName(), e);
            }
        }
    }
}
