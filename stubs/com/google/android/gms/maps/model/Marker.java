// Stand-in for the Maps SDK marker (play-services-maps), which needs Google Play services on a
// device. It draws nothing.
package com.google.android.gms.maps.model;

public final class Marker {
    /**
     * Position and title are fixed here, whereas an SDK marker can be changed with setPosition and
     * setTitle.
     */
    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
