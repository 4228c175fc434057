package com.app.aaochat.firebase

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app's push notifications. Screens and receivers cancel the notification they have handled.
 */
class MyFirebaseMessagingService {

    companion object {
        @JvmStatic
        fun cancelNotification(notificationId: Int, context: Context) {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }
    }
}
