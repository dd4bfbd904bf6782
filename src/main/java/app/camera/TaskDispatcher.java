/*
 * Packs a fragment and two coordinate strings into a Runnable that later writes them, joined, into
 * that fragment's bound text view. Code 16 selects the compass view, and any other code falls to
 * the qibla branch. The argument types must therefore match the code, or the casts in run throw
 * ClassCastException.
 */
package app.camera;

import com.dranerex.digitalcompass.analogcompass.ui.fragments.compass.FragmentCompassView;
import com.dranerex.digitalcompass.analogcompass.ui.fragments.qibla.FragmentQibla;

import app.databinding.CompassBaseBinding;
import app.databinding.MainCompassBaseBinding;

// Runs one of several deferred actions, chosen by code, on up to three captured arguments.
public final class TaskDispatcher implements Runnable {
    public final int code;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The code comes last in the argument list. first must be the fragment, and second and third
     * the latitude and longitude text.
     */
    public TaskDispatcher(Object first, Object second, Object third, int code) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (code) {
            case 16:
                FragmentCompassView fragmentCompassView = (FragmentCompassView) first;
                String latDms = (String) second;
                String lonDms = (String) third;
                CompassBaseBinding compassBaseBinding = fragmentCompassView.getBinding();
                // Joins the two values with two spaces, so "A" and "B" become "A  B".
                String latLong = latDms + "  " + lonDms;
                compassBaseBinding.tvDmsLatlong.setText(latLong);
                return;
            default:
                FragmentQibla fragmentQibla = (FragmentQibla) first;
                String qiblaLatDms = (String) second;
                String qiblaLonDms = (String) third;
                MainCompassBaseBinding mainCompassBaseBinding = fragmentQibla.getBinding();
                String qiblaLatLong = qiblaLatDms + "  " + qiblaLonDms;
                mainCompassBaseBinding.tvDmsLatLong.setText(qiblaLatLong);
                return;
        }
    }
}
