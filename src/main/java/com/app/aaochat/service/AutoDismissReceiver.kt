/*
 * Handles the actions fired from the app's notifications. An inline reply posts the typed text to
 * the notification's channel through the REST API. Dismiss removes the notification. Reject and
 * accept act on an incoming Jitsi call. Each branch reads its data from the broadcast intent's
 * extras, so the sender must attach the extras that branch reads. callSendMessages does the
 * network part of the reply path and hands the response to AutoDismissSendCallback.
 */
package com.app.aaochat.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.RemoteInput

import com.app.aaochat.firebase.MyFirebaseMessagingService
import com.app.aaochat.jitsi.JitsiCallActivity
import com.app.aaochat.jitsi.JitsiCallbackWrapper
import com.app.aaochat.jitsi.MyJitsiMeetActivity
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.SecurePrefrence

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

class AutoDismissReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A missing extra gives 0, and that id is then used both to cancel the notification and in
        // the send callback.
        val notificationId = intent.getIntExtra("notificationId", 0)

        if (Companion.REPLY_ACTION == action) {
            // Reads the text typed into the notification's inline reply field. The result bundle
            // key "KEY_REPLY_HISTORY" must match the RemoteInput key used when the notification
            // was built.
            val results =    RemoteInput.getResultsFromIntent (intent)

            val replyText = (results?.getCharSequence("KEY_REPLY_HISTORY") ?: null).toString()

            val  channelId= intent.getStringExtra("channelId").toString()
            val  title= intent.getStringExtra("title").toString()
            val  message= intent.getStringExtra("message").toString()
            val  channelData= intent.getStringExtra("channelData").toString()
            // historyArray has no default, and the !! below throws when the list is missing, so
            // reply intents must carry it.
            val  historyArray = intent.getStringArrayListExtra("historyArray")

            callSendMessages(context, replyText, channelId,notificationId,
                title,
                message,
                channelData,
                historyArray!!
            )
        } else if (Companion.DISMISS_ACTION == action) {
            // Dismissing only removes the notification; nothing is sent.
            MyFirebaseMessagingService.cancelNotification(notificationId, context)
        } else if (CALL_REJECT == action) {


            val  meeting_idjjj= intent.getStringExtra("meeting_id")
            val  jitsiMeetingT= intent.getSerializableExtra("jitsiMeeting")
            // The cast throws when the jitsiMeeting extra is absent or is not a JitsiMeeting, so
            // reject intents must carry it along with meeting_id.
            val jitsiMeeting= jitsiMeetingT as JitsiMeeting

            // The ringing notification is removed before the reject is sent.
            MyFirebaseMessagingService.cancelNotification(notificationId, context)

            JitsiCallActivity.rejectConference2(context, meeting_idjjj!!,JitsiCallbackWrapper(jitsiMeeting,2))

            // The broadcast is kept to versions below Android 12 (S), where apps may still send
            // ACTION_CLOSE_SYSTEM_DIALOGS.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Close the notification drawer on pre-Android S devices
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            }

        } else if (CALL_ACCEPT == action) {


            val  jitsiMeetingT= intent.getSerializableExtra("jitsiMeeting")
            val jitsiMeeting= jitsiMeetingT as       JitsiMeeting
            val  title= intent.getStringExtra("title")
            val  meetingId= jitsiMeeting.meeting_id



            MyFirebaseMessagingService.cancelNotification(notificationId, context)

            // The static call state on MyJitsiMeetActivity is cleared before the new call starts,
            // so values from an earlier call are not carried into this one.
            MyJitsiMeetActivity.incoming_meeting_id = ("")
            MyJitsiMeetActivity.channelData = ("")
            MyJitsiMeetActivity.callTime = null


            // The third argument is true when meeting_type is greater than zero. The deserialized
            // meeting object travels with the call.
            JitsiCallActivity.startJitsiCall(context, meetingId,jitsiMeeting.meeting_type>0,true, jitsiMeeting)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                // Close the notification drawer on pre-Android S devices
                context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            }
        } else if (NOTIFICATION_CANCEL == action) {
        }
    }

    /**
     * Builds a multipart send request for the reply and enqueues it. Without a connection the
     * method returns without sending, logging the failure or touching the notification.
     */
    private fun callSendMessages(   context: Context, replyText: String, channel_id: String,
        notification_id: Int,
        title_me: String,
        messageBody: String,
        channelData: String,
        history:   ArrayList<String>) {


        Constant.showlog("AutoDismissReceiver callSendMessages replyText  " + replyText)

        if ( Constant.isConnectingToInternet(context)) {
            var usersArray = ArrayList<String>()
            var groupsArray = ArrayList<String>()
            // The reply goes only to the originating channel, and users stays an empty list.
            // Example: channel "42" gives groupStr "42", with no commas because the list has one
            // entry.
            groupsArray.add(channel_id)

            // No files are attached, so the file part list stays empty.
            val fileParts: MutableList<MultipartBody.Part>  = mutableListOf()
            Constant.showlog(
                "AutoDismissReceiver callSendMessages fileParts.size " + fileParts.size,
            )

            val groupStr =    TextUtils.join(",", groupsArray).toString()

            Constant.showlog("AutoDismissReceiver callSendMessages groupStr " + groupStr)


            val map: HashMap<String, RequestBody> = HashMap()

            val nn = Constant.gsonToString(usersArray).toString()

            val usersStrJsonArray: RequestBody = Constant.createPartFromString(""+nn)
            val groupsStr: RequestBody = Constant.createPartFromString(""+groupStr)
            val message_       = Constant.createPartFromString(replyText)


            map["users"] = usersStrJsonArray
            map["channels"] = groupsStr
            map["message"] = message_


            Constant.showlog("AutoDismissReceiver callSendMessages usersStrJsonArray " + usersStrJsonArray)


            var api = ApiInterface.APIRest.create()


            val headers = HashMap<String, String>()
            // The stored auth preference is sent as the Authorization header.
            headers["Authorization"] = SecurePrefrence.getStringPreference(
                context, Constant.userAuth).toString()


            val call = api.sendMessagewithFileMap(headers, map, fileParts);



            Constant.showlog("AutoDismissReceiver callSendMessages call " )



            // The request runs asynchronously. AutoDismissSendCallback gets the history, reply
            // text, notification id, message, title and channel data to handle the response.
            call.enqueue(AutoDismissSendCallback( history,replyText, context, notification_id,
                messageBody,
                title_me,
                channelData))



        }

    }


    companion object {
        /**
         * These strings are matched by equality against Intent.action, so senders must use the
         * same values.
         */
        var REPLY_ACTION = "REPLY_ACTION"
        var DISMISS_ACTION = "DISMISS_ACTION"
        var CALL_REJECT = "CALL_REJECT"
        var CALL_ACCEPT = "CALL_ACCEPT"
        var NOTIFICATION_CANCEL = "NOTIFICATION_CANCEL"
    }
}
