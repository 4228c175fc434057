/*
 * Runnable that invokes one of two static ShareLocationActivity steps for the stored activity.
 */
package com.app.aaochat.location;

public final class ShareLocationRunnable implements Runnable {
    public final int mode;
    public final ShareLocationActivity activity;

    public ShareLocationRunnable(ShareLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ShareLocationActivity activity = this.activity;
        // Mode 0 loads the user's bitmap; every other mode adds the default marker.
        switch (mode) {
            case 0:
                ShareLocationActivity.loadUserBitmap(activity);
                return;
            default:
                ShareLocationActivity.addDefaultMarker(activity);
                return;
        }
    }
}
