/*
 * Wraps the compass selection fragment in a single final reference handed to the option cards.
 */
package selection;

import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.FragmentCompassSelection;

/**
 * The compass selection screen, as seen by the compass option cards that save a choice and go
 * back.
 */
public final class CompassSelectionHost {
    public final FragmentCompassSelection fragment;

    public CompassSelectionHost(FragmentCompassSelection fragment) {
        this.fragment = fragment;
    }
}
