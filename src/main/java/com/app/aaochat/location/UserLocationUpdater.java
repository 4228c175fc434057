/*
 * Runnable that moves a user's position on the live-location map. Mode 0 delegates to
 * runUpdateSelfLocation. Any other mode builds the user's marker bitmap and calls
 * updateCurrentLocation directly.
 */
package com.app.aaochat.location;

import android.graphics.Bitmap;

import com.app.aaochat.utils.Constant;
import com.google.android.gms.maps.model.LatLng;

public final class UserLocationUpdater implements Runnable {
    public final int mode;
    public final LiveLocationActivity activity;
    public final LatLng latLng;
    public final String userId;

    public UserLocationUpdater(LiveLocationActivity activity, LatLng latLng, String userId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.latLng = latLng;
        this.userId = userId;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LiveLocationActivity activity = this.activity;
        String userId = this.userId;
        LatLng latLng = this.latLng;
        switch (mode) {
            case 0:
                LiveLocationActivity.runUpdateSelfLocation(activity, latLng, userId);
                return;
            default:
                {
                    // The bitmap is built from the activity's URL outside the try, so a failure
                    // here propagates out of run, while failures in updateCurrentLocation are only
                    // printed.
                    Bitmap bitmap = Constant.Companion.createUserBitmap(activity.getUrl(), activity);
                    try {
                        activity.updateCurrentLocation(latLng, userId, bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
