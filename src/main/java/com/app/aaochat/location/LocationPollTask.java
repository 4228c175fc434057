package com.app.aaochat.location;

import com.app.aaochat.model.Message;

import java.util.TimerTask;

/**
 * java.util.Timer runs this on its own thread, not the UI thread, so the poll (whose offline
 * message is a Toast) is handed to the UI thread.
 */
public final class LocationPollTask extends TimerTask {
    public final LiveLocationActivity activity;

    public LocationPollTask(LiveLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LiveLocationActivity activity = this.activity;
        // User type 1 polls the other user's live location only while updateLocation is set. Every
        // other type pushes its own position.
        if (activity.getUsertype() == 1) {
            if (activity.getUpdateLocation()) {
                Message message = activity.getMessage();
                activity.runOnUiThread(() -> activity.GetUserLiveLocation(message));
            }
        } else {
            activity.updateSelfLocation();
        }
    }
}
