/*
 * Holds the fragment and a status kind. On the UI thread it updates the address text and loading
 * bar, but only while the fragment still has a view.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.location;

import android.view.View;

import com.dranerex.digitalcompass.analogcompass.R;

import app.databinding.AbstractLocationBinding;

/**
 * Status of FragmentLocation's lookup, run on the UI thread. kind 1: a geocoder result arrived,
 * the loading bar goes. kind 0 (the address has no line), 2 (the lookup failed) and 3 (no
 * location): the address shows the unknown-place text and the loading bar goes.
 */
public final class StatusRunnable implements Runnable {
    public final FragmentLocation fragment;
    public final int kind;

    public StatusRunnable(FragmentLocation fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The view may be gone by the time this runs.
        if (fragment.getView() == null) {
            return;
        }
        AbstractLocationBinding binding = fragment.getBinding();
        // Any kind other than 1 gets the unknown-place text; with kind 1 the address text is left
        // unchanged.
        if (kind != 1) {
            binding.addressText.setText(fragment.getStringOrEmpty(R.string.unknown_place));
        }
        // The bar is hidden for every kind, including 1.
        binding.loadingBar.setVisibility(View.GONE);
    }
}
