/* Stand-in for Google Maps' Marker (see SupportMapFragment): its options and whether its info window shows. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void setIcon(BitmapDescriptor icon) { options.icon(icon); }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void showInfoWindow() { infoWindowShown = true; }

    public void hideInfoWindow() { infoWindowShown = false; }
}
