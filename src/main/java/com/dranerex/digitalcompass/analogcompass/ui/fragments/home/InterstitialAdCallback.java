package com.dranerex.digitalcompass.analogcompass.ui.fragments.home;

import ads.FullScreenAdCallback;

/**
 * Both outcomes hand the same fragment and event type to a follow-up started once the fragment is
 * resumed, so a failed ad takes the same path as a dismissed one.
 */
public final class InterstitialAdCallback implements FullScreenAdCallback {
    public final FragmentHome fragment;
    public final FragmentHome.EventType eventType;

    public InterstitialAdCallback(FragmentHome fragment, FragmentHome.EventType eventType) {

        this.fragment = fragment;
        this.eventType = eventType;
    }

    @Override
    public final void onAdDismissed() {
        FragmentHome.EventType type = eventType;
        FragmentHome home = fragment;
        home.launchWhenResumed(new FragmentHome$showInterstitialAd$1$onAdDismissedFullScreenContent$1(home,
                type));
    }

    @Override
    public final void onAdFailedToShow() {
        FragmentHome.EventType type = eventType;
        FragmentHome home = fragment;
        home.launchWhenResumed(new FragmentHome$showInterstitialAd$1$onAdFailedToShowFullScreenContent$1(
                home,type));
    }
}
