/*
 * Handles the location screen's permission result and the outcome of a Play services task. A
 * granted permission triggers FragmentLocation's granted action after a delay. A denial shows a
 * snackbar leading to the app's settings page. A success result goes straight to a function, and a
 * failure posts a status update to the UI thread.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.location;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.ActivityHelpersKt;

import kotlin.jvm.functions.Function1;

/**
 * One class serves three roles. The target is a FragmentLocation for onActivityResult and
 * onFailure, but a ResultCallback for onSuccess, so a target built for the wrong role fails on the
 * cast.
 */
public final class FragmentLocationCallback implements ActivityResultCallback<Boolean>, OnFailureListener, OnSuccessListener {
    public final Object target;

    public FragmentLocationCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public final void onActivityResult(Boolean granted)
    {
        FragmentLocation fragment = (FragmentLocation)target;
        if (granted)
        {
            // The granted action is scheduled through runDelayed with 500 rather than run at once.
            FragmentGeneral.runDelayed(500L, new FragmentLocation.PermissionGrantedAction(fragment));
        } else
        {
            // The snackbar's settings button opens the installed-app details page, where a denied
            // permission can be granted by hand.
            FragmentGeneral.showSnackbar(fragment.getActivity(), R.string.permission_denied_explanation, R.string.settings, view -> ActivityHelpersKt.startInstalledAppDetailsActivity(fragment.getActivity()));
            return;
        }
    }


    public final void onSuccess(Object result)
    {
        Function1 callback = (Function1)target;
        callback.invoke(result);
    }

    @Override
    public final void onFailure(Exception exception)
    {
        FragmentLocation fragment = (FragmentLocation)target;
        Activity activity = fragment.getActivity();
        if (activity != null)
        {
            // getActivity is null once the fragment is detached, and then the failure is dropped;
            // otherwise the status runnable runs through runOnUiThread.
            activity.runOnUiThread(new StatusRunnable(fragment, 3));
        }
    }
}
