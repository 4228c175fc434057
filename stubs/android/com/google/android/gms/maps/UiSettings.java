/* Stand-in for Google Maps' UiSettings (see SupportMapFragment): the map has no gestures to enable. */
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
