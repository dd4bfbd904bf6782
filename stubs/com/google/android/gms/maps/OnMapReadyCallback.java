// Stand-in for the Maps SDK callback of the same name (play-services-maps), whose map needs
// Google Play services on a device.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
