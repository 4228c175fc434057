/*
 * Broadcast receiver whose onReceive only records the delivering context in mContext. Its two
 * private notification builders follow one path. Each posts a notification with id 1 that opens
 * MainActivity. Each starts the background location service through Constant unless
 * LocationService is already among the running services. Each then posts a
 * NotificationCancelRunnable that removes the notification five seconds later. The Oreo variant
 * first registers a channel set up by JitsiNotifications helpers.
 */
package com.app.aaochat.location.BackgroundWorker;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.app.aaochat.MainActivity;
import com.app.aaochat.jitsi.JitsiNotifications;
import com.app.aaochat.service.Location.LocationService;
import com.app.aaochat.utils.Constant;


public class Restarter extends BroadcastReceiver {
    private static final String default_notification_channel_id = "default";

    /**
     * Context from the latest onReceive; null until a broadcast arrives.
     */
    Context mContext;
    public static final String NOTIFICATION_CHANNEL_ID = "10001";


    private void callLocalNotification(Context context) {
        Intent resultIntent = new Intent(context, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeat calls reuse one PendingIntent and
        // refresh its extras, while FLAG_IMMUTABLE supplies the mutability flag newer Android
        // versions require.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // setDefaults replaces rather than adds, so the later DEFAULT_LIGHTS call overrides
        // DEFAULT_ALL and only the lights default stays in effect.
        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(com.sndkcorp.aaochat.R.mipmap.ic_launcher)
                .setTicker("Aao Chat")
                .setContentTitle(context.getString(com.sndkcorp.aaochat.R.string.app_name))
                .setContentText("Aao Chat getting your current data")
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentIntent(resultPendingIntent)
                .setContentInfo("Info");


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 1 is the same id NotificationCancelRunnable cancels.
        notificationManager.notify((int) 1,
                notificationBuilder.build());
        if (!isServiceRunning(LocationService.class, context)) {
            Constant.Companion.startBackgroundService(context, false);
        }
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the cancel fires 5000 ms later.
        new Handler().postDelayed(new NotificationCancelRunnable(notificationManager, 0), 5000);


    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void callLocalNotificationOreo(Context context) {
        NotificationChannel notificationChannel = JitsiNotifications.createServiceLocationChannel();


        JitsiNotifications.setBlueLightColor(notificationChannel);
        //notificaton intent
        Intent resultIntent = new Intent(context, MainActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


        JitsiNotifications.setChannelPublic(notificationChannel);
        //notification manager
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = new NotificationCompat.Builder(context, "com.app.aaochat").setOngoing(true)

                .setWhen(System.currentTimeMillis())
                .setSmallIcon(com.sndkcorp.aaochat.R.mipmap.ic_launcher)
                .setTicker("Aao Chat")
                .setContentTitle("Aao Chat")
                .setContentText("Aao Chat getting your current data")
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setContentIntent(resultPendingIntent)
                .setContentInfo("Location")
                .build();
        // Plain assignment replaces the whole flag set the builder produced, including the ongoing
        // flag from setOngoing(true), so the posted notification carries only auto-cancel.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify((int) 1, notification);

        if (!isServiceRunning(LocationService.class, context)) {
            Constant.Companion.startBackgroundService(context, false);
        }
        new Handler().postDelayed(new NotificationCancelRunnable(notificationManager, 1), 5000);
    }

    /**
     * Compares the given class's fully qualified name with each running service's component class
     * name. Returns true on the first match, and false when the list is empty or nothing matches.
     * Recent Android versions return only the caller's own services here.
     */
    public boolean isServiceRunning(Class<LocationService> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
    }
}
