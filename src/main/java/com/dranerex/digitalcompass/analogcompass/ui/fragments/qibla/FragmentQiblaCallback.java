package com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.ActivityHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The target is a FragmentQibla for the permission result in a, but a ResultCallback for
 * onSuccess. A target built for the wrong role fails on the cast.
 */
public final class FragmentQiblaCallback implements OnSuccessListener, ActivityResultCallback<Boolean>
{
    public final Object target;

    public FragmentQiblaCallback(Object obj)
    {
        target = obj;
    }

    public final void onActivityResult(Boolean obj)
    {
        FragmentQibla fragmentqibla = (FragmentQibla)target;
        boolean flag = ((Boolean)obj).booleanValue();
        if (flag)
        {
            // A grant continues after 500 ms. A denial shows a snackbar pointing to settings.
            FragmentGeneral.runDelayed(500L, () -> {
                fragmentqibla.onPermissionGranted();
                return Unit.INSTANCE;
            });
        } else
        {
            FragmentGeneral.showSnackbar(fragmentqibla.getActivity(), R.string.permission_denied_explanation, R.string.settings, view -> ActivityHelpersKt.startInstalledAppDetailsActivity(fragmentqibla.getActivity()));
            return;
        }
    }

    public final void onSuccess(Object obj)
    {
        Function1 resultcallback = (Function1)target;
        resultcallback.invoke(obj);
    }
}
