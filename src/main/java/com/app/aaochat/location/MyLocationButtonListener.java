/*
 * Reveals the share screen's current-location title when the map's my-location button is tapped.
 */
package com.app.aaochat.location;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;

public final class MyLocationButtonListener implements GoogleMap.OnMyLocationButtonClickListener {
    public final ShareLocationActivity activity;

    public MyLocationButtonListener(ShareLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMyLocationButtonClick() {
        activity.getBinding().currentLocationTitle.setVisibility(View.VISIBLE);
        // Returning false lets the map still perform its default camera move to the user's
        // location.
        return false;
    }
}
