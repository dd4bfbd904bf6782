// Stand-in for the Maps SDK camera update (play-services-maps), which needs Google Play services
// on a device. It holds the target and zoom it moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
