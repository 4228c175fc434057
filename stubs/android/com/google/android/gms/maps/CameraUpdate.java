/* Stand-in for Google Maps' CameraUpdate (see SupportMapFragment): a new target, with or without a zoom. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final CameraPosition position;
    private final LatLng target;

    CameraUpdate(CameraPosition position, LatLng target) {
        this.position = position;
        this.target = target;
    }

    CameraPosition apply(CameraPosition from) {
        return position != null ? position : new CameraPosition(target, from.zoom, from.tilt, from.bearing);
    }
}
