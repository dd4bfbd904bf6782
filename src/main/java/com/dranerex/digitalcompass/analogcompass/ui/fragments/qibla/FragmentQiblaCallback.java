package com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla;

import androidx.activity.result.b_2;

import com.bumptech.glide.d_2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;

import functions.ResultCallback;

/**
 * The target is a FragmentQibla for the permission result in a, but a ResultCallback for
 * onSuccess. A target built for the wrong role fails on the cast.
 */
public final class FragmentQiblaCallback implements OnSuccessListener, b_2
{
    public final Object target;

    public FragmentQiblaCallback(Object obj)
    {
        target = obj;
    }

    public final void a(Object obj)
    {
        FragmentQibla fragmentqibla = (FragmentQibla)target;
        boolean flag = ((Boolean)obj).booleanValue();
        int i = FragmentQibla.zero;
        d_2.m(fragmentqibla, "this$0");
        if (flag)
        {
            // A grant continues after 500 ms. A denial shows a snackbar pointing to settings.
            FragmentGeneral.runDelayed(500L, new FragmentQibla$onPermissionGranted$1(fragmentqibla));
        } else
        {
            FragmentGeneral.showSnackbar(fragmentqibla.getActivity(), R.string.permission_denied_explanation, R.string.settings, new t5.a_2(fragmentqibla, 1));
            return;
        }
    }

    public final void onSuccess(Object obj)
    {
        ResultCallback resultcallback = (ResultCallback)target;
        int i = FragmentQibla.zero;
        d_2.m(resultcallback, "$tmp0");
        resultcallback.invoke(obj);
    }
}
