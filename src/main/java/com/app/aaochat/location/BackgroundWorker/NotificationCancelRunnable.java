/*
 * Runnable that clears the posted notification with id 1 when run; Restarter schedules it five
 * seconds after posting. The mode picks a switch branch, but both branches make the same cancel
 * call.
 */
package com.app.aaochat.location.BackgroundWorker;

import android.app.NotificationManager;

public final class NotificationCancelRunnable implements Runnable {
    public final int mode;
    public final NotificationManager manager;

    public NotificationCancelRunnable(NotificationManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        NotificationManager manager = this.manager;
        switch (mode) {
            case 0:
                manager.cancel(1);
                return;
            default:
                manager.cancel(1);
                return;
        }
    }
}
