/*
 * Handles the result of a single-permission request for the compass fragments, and kind chooses
 * which fragment type the held BaseFragment is cast to. On a grant it waits 500 ms on the main
 * thread before acting on the fragment. On a refusal it shows a snackbar whose settings action
 * opens the app's details screen, where the permission can be granted by hand.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.compass;

import androidx.activity.result.ActivityResultCallback;

import com.dranerex.digitalcompass.analogcompass.R;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.BaseFragment;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.base.FragmentGeneral;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.types.ActivityHelpersKt;

import kotlin.Unit;

public final class CompassPermissionCallback implements ActivityResultCallback<Boolean> {
    /**
     * 0 pairs with FragmentCompassType and any other value with FragmentCompassView; a fragment of
     * the wrong type makes the cast throw ClassCastException.
     */
    public final int kind;
    public final BaseFragment fragment;

    public CompassPermissionCallback(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.fragment = baseFragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Boolean granted) {
        int kind = this.kind;
        BaseFragment baseFragment = this.fragment;
        switch (kind) {
            case 0:
                FragmentCompassType fragmentCompassType = (FragmentCompassType) baseFragment;
                if (granted) {
                    FragmentGeneral.runDelayed(500L, () -> {
                        fragmentCompassType.onPermissionGranted(true);
                        return Unit.INSTANCE;
                    });
                    return;
                } else {
                    // A refusal leads to the app-details settings screen instead of asking again.
                    FragmentGeneral.showSnackbar(fragmentCompassType.getActivity(), R.string.permission_denied_explanation, R.string.settings, v -> ActivityHelpersKt.startInstalledAppDetailsActivity(fragmentCompassType.getActivity()));
                    return;
                }
            default:
                FragmentCompassView fragmentCompassView = (FragmentCompassView) baseFragment;
                if (granted) {
                    FragmentGeneral.runDelayed(500L, () -> {
                        // The location lookup waits until the fragment is resumed and then runs
                        // only if it is still added, because the 500 ms delay isn't bound to its
                        // lifecycle.
                        fragmentCompassView.launchWhenResumed(() -> {
                            if (fragmentCompassView.isAdded()) {
                                fragmentCompassView.getCurrentLocation();
                            }
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                    return;
                } else {
                    FragmentGeneral.showSnackbar(fragmentCompassView.getActivity(), R.string.permission_denied_explanation, R.string.settings, v -> ActivityHelpersKt.startInstalledAppDetailsActivity(fragmentCompassView.getActivity()));
                    return;
                }
        }
    }
}
