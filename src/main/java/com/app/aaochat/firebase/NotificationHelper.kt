package com.app.aaochat.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.app.aaochat.service.AutoDismissReceiver
import com.sndkcorp.aaochat.R
import org.json.JSONObject

/**
 * Posts the chat notification with its inline reply. AutoDismissSendCallback calls it again after a
 * reply was sent, with the reply put in front of the history, so the notification shows the thread.
 */
object NotificationHelper {
    private const val CHAT_CHANNEL = "chat_messages"

    /**
     * The single caller passes, in order: the message body, the title, the notification id, a flag,
     * the channel data (JSON), the text just sent and the history (newest first).
     */
    @JvmStatic
    fun showChatNotification(
        context: Context, message: String, title: String, notificationId: Int, flag: String,
        channelData: String, messageText: String, history: ArrayList<String>
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(NotificationChannel(CHAT_CHANNEL, title, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val channelId = try { JSONObject(channelData).optString("_id") } catch (e: Exception) { "" }
        val reply = Intent(context, AutoDismissReceiver::class.java)
            .setAction(AutoDismissReceiver.REPLY_ACTION)
            .putExtra("notificationId", notificationId)
            .putExtra("channelId", channelId)
            .putExtra("title", title)
            .putExtra("message", message)
            .putExtra("channelData", channelData)
            .putStringArrayListExtra("historyArray", history)
        val replyIntent = PendingIntent.getBroadcast(
            context, notificationId, reply, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val replyAction = NotificationCompat.Action.Builder(0, context.getString(R.string.notification_reply), replyIntent)
            .addRemoteInput(RemoteInput.Builder("KEY_REPLY_HISTORY").build())
            .build()
        val style = NotificationCompat.InboxStyle()
        for (line in history) style.addLine(line)
        val notification = NotificationCompat.Builder(context, CHAT_CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(if (history.isEmpty()) messageText else history[0])
            .setStyle(style)
            .setOnlyAlertOnce(flag == "0")
            .addAction(replyAction)
            .build()
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
