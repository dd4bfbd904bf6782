/*
 * Carries a fragment and an address line in final fields, so the lookup can post both to the UI
 * thread. run writes the line only while the fragment has a view.
 */
package com.dranerex.digitalcompass.analogcompass.ui.fragments.location;

/**
 * Shows the geocoded address line of FragmentLocation's lookup, run on the UI thread.
 */
public final class SetAddressRunnable implements Runnable {
    public final FragmentLocation fragment;
    public final String address;

    public SetAddressRunnable(FragmentLocation fragment, String address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void run() {
        // The view may be gone by the time this runs.
        if (fragment.getView() == null) {
            return;
        }
        fragment.getBinding().addressText.setText(address);
    }
}
