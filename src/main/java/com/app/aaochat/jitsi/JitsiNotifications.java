package com.app.aaochat.jitsi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Notification channels of the call service (MyService) and the location restarter; they exist only
 * from API 26.
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public final class JitsiNotifications {
    /** The channel id Restarter posts its location notification to. */
    private static final String SERVICE_LOCATION_CHANNEL_ID = "com.app.aaochat";

    private JitsiNotifications() {
    }

    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createServiceLocationChannel() {
        return new NotificationChannel(SERVICE_LOCATION_CHANNEL_ID, "Location", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setBlueLightColor(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static void setChannelPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
