/*
 * Turns the end of a full-screen ad shown from FragmentHome into navigation: a dismissal and a
 * failure to show both lead to the same destination, so the user moves on whether or not the ad
 * appeared. The fragment and event type are fixed at construction.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.home;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final FragmentHome fragment;
    public final FragmentHome.EventType eventType;

    public InterstitialAdCallback(FragmentHome fragment, FragmentHome.EventType eventType) {

        this.fragment = fragment;
        this.eventType = eventType;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        FragmentHome.EventType type = eventType;
        FragmentHome home = fragment;
        // Navigation is handed to the fragment's launchWhenResumed instead of being called
        // directly.
        home.launchWhenResumed(() -> {
            home.navigateTo(type);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        FragmentHome.EventType type = eventType;
        FragmentHome home = fragment;
        home.launchWhenResumed(() -> {
            home.navigateTo(type);
            return Unit.INSTANCE;
        });
    }
}
