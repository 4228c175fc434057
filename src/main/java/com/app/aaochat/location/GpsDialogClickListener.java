/*
 * Dialog click listener that forwards to one of two static GPSTracker handlers, passing the
 * tracker, dialog and button index unchanged.
 */
package com.app.aaochat.location;

import android.content.DialogInterface;

public final class GpsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final GPSTracker tracker;

    public GpsDialogClickListener(GPSTracker tracker, int mode) {
        this.mode = mode;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        GPSTracker tracker = this.tracker;
        // Mode 0 routes to the positive-button handler; every other mode value routes to the
        // negative one.
        switch (mode) {
            case 0:
                GPSTracker.onPositiveButtonClick(tracker, dialog, which);
                return;
            default:
                GPSTracker.onNegativeButtonClick(tracker, dialog, which);
                return;
        }
    }
}
