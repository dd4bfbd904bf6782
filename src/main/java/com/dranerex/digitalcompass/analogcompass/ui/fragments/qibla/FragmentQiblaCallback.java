/*
 * Handles the qibla screen's permission result and passes Play services task results on to a
 * function. A grant calls onPermissionGranted on FragmentQibla after a delay, and a denial shows a
 * snackbar whose settings button opens the app's details page.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.ActivityHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The target is a FragmentQibla for the permission result in onActivityResult, but a
 * ResultCallback for onSuccess. A target built for the wrong role fails on the cast.
 */
public final class FragmentQiblaCallback implements OnSuccessListener, ActivityResultCallback<Boolean>
{
    public final Object target;

    public FragmentQiblaCallback(Object target)
    {
        this.target = target;
    }

    public final void onActivityResult(Boolean granted)
    {
        FragmentQibla fragment = (FragmentQibla)target;
        if (granted)
        {
            // onPermissionGranted is scheduled through runDelayed with 500 instead of being called
            // inside the result callback.
            FragmentGeneral.runDelayed(500L, () -> {
                fragment.onPermissionGranted();
                return Unit.INSTANCE;
            });
        } else
        {
            FragmentGeneral.showSnackbar(fragment.getActivity(), R.string.permission_denied_explanation, R.string.settings, view -> ActivityHelpersKt.startInstalledAppDetailsActivity(fragment.getActivity()));
            return;
        }
    }

    public final void onSuccess(Object result)
    {
        // The task result is forwarded unchanged and the function's return value is ignored.
        Function1 callback = (Function1)target;
        callback.invoke(result);
    }
}
