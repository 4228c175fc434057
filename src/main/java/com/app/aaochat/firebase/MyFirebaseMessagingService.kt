/*
 * Turns incoming push data into a notification. onMessageReceived picks the kind from the data
 * keys, giving "meeting" precedence over "channelData". A chat message goes to NotificationHelper
 * and a call goes to showCallNotification. The call path derives one notification id from the
 * meeting id, uses it for the notification and all its PendingIntents, and records the call on
 * MyJitsiMeetActivity before posting. cancelNotification removes a posted notification by id.
 */
package com.app.aaochat.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.app.aaochat.jitsi.JitsiCallActivity
import com.app.aaochat.jitsi.MyJitsiMeetActivity
import com.app.aaochat.service.AutoDismissReceiver
import com.app.aaochat.utils.Constant
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sndkcorp.aaochat.R
import java.util.Date

/**
 * The app's push notifications. A push's data holds "title" and "body", and either "meeting" (an
 * incoming call: the meeting JSON, as SOCKET_JOIN_MEETING sends it) or "channelData" (a chat
 * message: its channel JSON). A call rings with Accept and Reject (AutoDismissReceiver CALL_ACCEPT /
 * CALL_REJECT) and opens JitsiCallActivity full screen; a message gets the chat notification with
 * its inline reply. Screens and receivers cancel the notification they have handled.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Missing title or body become empty strings; a push with neither "meeting" nor
        // "channelData", or with both empty, shows nothing.
        val title = data["title"] ?: ""
        val body = data["body"] ?: ""
        val meeting = data["meeting"]
        if (!meeting.isNullOrEmpty()) {
            showCallNotification(this, meeting, title, body)
        } else if (!data["channelData"].isNullOrEmpty()) {
            val channelData = data["channelData"]!!
            // The id is the hash of the channelData text, so a push with identical channelData
            // replaces the earlier notification, while any change in the JSON posts a separate
            // one.
            NotificationHelper.showChatNotification(this, body, title, channelData.hashCode(), "1", channelData, body, arrayListOf(body))
        }
    }

    companion object {
        private const val CALL_CHANNEL = "calls"

        @JvmStatic
        fun cancelNotification(notificationId: Int, context: Context) {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }

        /** The call's notification id is the number in its meeting id, which JitsiCallActivity cancels. */
        private fun showCallNotification(context: Context, meetingJson: String, title: String, body: String) {
            val meeting = Constant.jsonToMeeting(meetingJson)
            // Drops the first five characters and parses the rest, so "abcde42" gives 42. A
            // shorter id throws StringIndexOutOfBoundsException and a non-numeric rest throws
            // NumberFormatException, and in both cases no notification is posted.
            val id = meeting.meeting_id.substring(5).toInt()
            // This is class-level state, so a second incoming call overwrites these values.
            MyJitsiMeetActivity.incoming_meeting_id = meeting.meeting_id
            MyJitsiMeetActivity.channelData = meetingJson
            MyJitsiMeetActivity.callTime = Date()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(NotificationChannel(CALL_CHANNEL, title, NotificationManager.IMPORTANCE_HIGH))
            }
            // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on;
            // FLAG_UPDATE_CURRENT puts the newest extras into a matching existing intent.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Accept and Reject share request code id but differ in action, so they stay two
            // separate PendingIntents.
            fun action(action: String) = PendingIntent.getBroadcast(context, id, Intent(context, AutoDismissReceiver::class.java)
                .setAction(action).putExtra("notificationId", id).putExtra("title", title)
                .putExtra("meeting_id", meeting.meeting_id).putExtra("jitsiMeeting", meeting), flags)
            // NEW_TASK is needed to start an activity from a service context. isVideoCall is true
            // for any meeting_type above 0, so 0 gives false.
            val ring = Intent(context, JitsiCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Constant.jitsiCallActivity_intentData_key_meetingId, meeting.meeting_id)
                .putExtra(Constant.jitsiCallActivity_intentData_key_isVideoCall, meeting.meeting_type > 0)
                .putExtra("channelData", meetingJson)
                .putExtra("notificationId", id)
            val notification = NotificationCompat.Builder(context, CALL_CHANNEL)
                .setSmallIcon(android.R.drawable.sym_call_incoming)
                .setContentTitle(title)
                .setContentText(body)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(PendingIntent.getActivity(context, id, ring, flags), true)
                .addAction(0, context.getString(R.string.accept), action(AutoDismissReceiver.CALL_ACCEPT))
                .addAction(0, context.getString(R.string.reject), action(AutoDismissReceiver.CALL_REJECT))
                .build()
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }
}
