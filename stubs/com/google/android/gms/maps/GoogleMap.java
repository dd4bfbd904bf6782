// Stand-in for the Maps SDK map (play-services-maps), which needs Google Play services on a device.
// It draws nothing; it keeps its map type, its markers and its camera so that they can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    private int mapType = MAP_TYPE_NORMAL;
    private CameraPosition cameraPosition;
    private final List<Marker> markers = new ArrayList<>();

    GoogleMap() {
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        this.cameraPosition = new CameraPosition(update.target, update.zoom);
    }

    /**
     * Null in this stub until moveCamera is called, unlike the SDK, which always reports the
     * current camera.
     */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    // Not in the real SDK: lets a test read the markers that were added.
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }
}
