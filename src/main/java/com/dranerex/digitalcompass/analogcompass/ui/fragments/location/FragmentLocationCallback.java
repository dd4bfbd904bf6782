package com.dranerex.digitalcompass.analogcompass.ui.fragments.location;

import android.app.Activity;

import androidx.activity.result.b_2;

import com.bumptech.glide.d_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;

import functions.ResultCallback;

import s5.c_2;

/**
 * One class serves three roles. The target is a FragmentLocation for a and onFailure, but a
 * ResultCallback for onSuccess, so a target built for the wrong role fails on the cast.
 */
public final class FragmentLocationCallback implements b_2, OnFailureListener, OnSuccessListener {
    public final Object target;

    public FragmentLocationCallback(Object obj)
    {
        this.target = obj;
    }

    @Override
    public final void a(Object obj)
    {
        FragmentLocation fragmentlocation = (FragmentLocation)target;
        boolean flag = ((Boolean)obj).booleanValue();
        int i = FragmentLocation.MODE_DEFAULT;
        d_2.m(fragmentlocation, "this$0");
        if (flag)
        {
            // A grant continues after a 500 ms delay. A denial shows a snackbar with a settings
            // action instead.
            FragmentGeneral.runDelayed(500L, new FragmentLocation$onPermissionGranted$1(fragmentlocation));
        } else
        {
            FragmentGeneral.showSnackbar(fragmentlocation.getActivity(), R.string.permission_denied_explanation, R.string.settings, new s5.a_2(fragmentlocation, 1));
            return;
        }
    }


    public final void onSuccess(Object obj)
    {
        ResultCallback resultcallback = (ResultCallback)target;
        int i = FragmentLocation.MODE_DEFAULT;
        d_2.m(resultcallback, "$tmp0");
        resultcallback.invoke(obj);
    }

    @Override
    public final void onFailure(Exception exception)
    {
        FragmentLocation fragmentlocation = (FragmentLocation)target;
        int i = FragmentLocation.MODE_DEFAULT;
        d_2.m(fragmentlocation, "this$0");
        d_2.m(exception, "it");
        Activity activity = fragmentlocation.getActivity();
        // With no activity (a detached fragment), the failure is dropped. Otherwise the work is
        // posted to the UI thread.
        if (activity != null)
        {
            activity.runOnUiThread(new c_2(fragmentlocation, 4));
        }
    }
}
