/*
 * Click listener that hands the clicked view to one of two static ShareLocationActivity actions,
 * selected by the mode fixed at construction.
 */
package com.app.aaochat.location;

import android.view.View;

public final class ShareLocationClickListener implements View.OnClickListener {
    public final int mode;
    public final ShareLocationActivity activity;

    public ShareLocationClickListener(ShareLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        ShareLocationActivity activity = this.activity;
        // Mode 0 shows the current location; any other value sends the live location.
        switch (mode) {
            case 0:
                ShareLocationActivity.showCurrentLocation(activity, view);
                return;
            default:
                ShareLocationActivity.sendLiveLocation(activity, view);
                return;
        }
    }
}
