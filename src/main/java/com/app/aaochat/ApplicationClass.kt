/*
 * Holds process-wide state in a companion object and turns socket events into calls on the
 * registered SocketAppListener observers. onCreate fills the static instance, context and two
 * controllers that the handlers below rely on. The Emitter.Listener fields are routers built with
 * one index per event, and each handle method takes an event's raw argument array. Most handlers
 * turn the first argument into a JSONObject with jsonOf, some first update the local database or a
 * controller, and all notify observers through notifyObservers. Sync events also send their
 * sync_id back through SocketHelper after the observers have run.
 */
package com.app.aaochat

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.CountDownTimer
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.controller.ChatMessageController
import com.app.aaochat.controller.ContactsController
import com.app.aaochat.interFace.CallBackActionListener
import com.app.aaochat.interFace.DownloadListener
import com.app.aaochat.interFace.SocketAppListener
import com.app.aaochat.model.Channel
import com.app.aaochat.model.FrontendChatConfiguration
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import io.socket.client.Socket
import io.socket.emitter.Emitter
import org.json.JSONObject

/**
 * The Application: holds the app-wide state that the screens, controllers and socket handlers share.
 */
class ApplicationClass : Application() {

    /**
     * The statics are assigned before anything else, so the controllers built below and any
     * handler that reads context!! find them set.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        context = applicationContext
        // SplashActivity asks FirebaseInstanceId for the token before any screen initialises Firebase.
        FirebaseApp.initializeApp(this)
        // Both controllers are built once per process here; handleMessage creates a fresh
        // ChatMessageController only if this one is still null.
        chatMessageController = ChatMessageController(this)
        allContactsController = ContactsController(this, null, null)
    }

    companion object {
        /**
         * Reading instance before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var instance: ApplicationClass

        /**
         * Stays null until onCreate runs; CallbackHelpers.appContext, logGeneral and the handlers
         * that use context!! all throw if they read it earlier.
         */
        @JvmField
        var context: Context? = null

        var activityReferences = 0

        @JvmField var mSocket: Socket? = null
        @JvmField var observers: ArrayList<SocketAppListener> = ArrayList()
        @JvmField var downloadObserver: ArrayList<DownloadListener> = ArrayList()
        @JvmField var chatMessageController: ChatMessageController? = null
        @JvmField var allContactsController: ContactsController? = null
        @JvmField var localContactList: ArrayList<UserRecentModel> = ArrayList()
        @JvmField var userContactsList: ArrayList<UserRecentModel> = ArrayList()
        @JvmField var frontendChatConfiguration: FrontendChatConfiguration? = null
        @JvmField var countryCodeWithPlus: String = ""
        @JvmField var countryNameCode: String = ""
        @JvmField var dataLog: String = ""
        @JvmField var downloadingFileArrayList: ArrayList<String> = ArrayList()
        @JvmField var strArray: ArrayList<String> = ArrayList()
        @JvmField var strUploadArray: ArrayList<Message> = ArrayList()
        @JvmField var isForground: Boolean = false
        @JvmField var isReviewApiCalled: Boolean = false
        /**
         * onActivityStarted and onActivityStopped read it right after their SocketHelper call: 1
         * after a start fires onAppForeground, 0 after a stop fires onAppBackground, and any other
         * value fires nothing.
         */
        @JvmField var stateCounter: Int = 0
        /**
         * At most one ring timer is kept here; startCountDown cancels the old one before it
         * creates another.
         */
        @JvmField var timerCountDown: CountDownTimer? = null
        /**
         * Set by setChatMessageActivityCallBackListner and cleared by
         * removeChatMessageActivityCallBackListner; it is null while no chat screen is registered.
         */
        @JvmField var chatMessageActivity: ChatMessageActivity? = null

        // One listener per socket event; the index picks the handler in the router.
        @JvmField val onConnect: Emitter.Listener = SocketEventRouter(0)
        @JvmField val groupNameChanged: Emitter.Listener = SocketEventRouter(1)
        @JvmField val messageDeleted: Emitter.Listener = SocketEventRouter(2)
        @JvmField val onTeamUpdated: Emitter.Listener = SocketEventRouter(3)
        @JvmField val onDeleteChat: Emitter.Listener = SocketEventRouter(4)
        @JvmField val onGroupCreated: Emitter.Listener = SocketEventRouter(5)
        @JvmField val userRemoved: Emitter.Listener = SocketEventRouter(6)
        @JvmField val userAdded: Emitter.Listener = SocketEventRouter(7)
        @JvmField val channelDeleted: Emitter.Listener = SocketEventRouter(8)
        @JvmField val blockChannel: Emitter.Listener = SocketEventRouter(9)
        @JvmField val UnblockChannel: Emitter.Listener = SocketEventRouter(10)
        @JvmField val onDisconnect: Emitter.Listener = SocketEventRouter(11)
        @JvmField val channelUpdate: Emitter.Listener = SocketEventRouter(12)
        @JvmField val syncChannelUpdate: Emitter.Listener = SocketEventRouter(13)
        @JvmField val syncMessageUpdate: Emitter.Listener = SocketEventRouter(14)
        @JvmField val onMessageStarred: Emitter.Listener = SocketEventRouter(15)
        @JvmField val onMessageUnStarred: Emitter.Listener = SocketEventRouter(16)
        @JvmField val syncClearChat: Emitter.Listener = SocketEventRouter(17)
        @JvmField val syncDeleteChat: Emitter.Listener = SocketEventRouter(18)
        @JvmField val syncUserRemoved: Emitter.Listener = SocketEventRouter(19)
        @JvmField val messageDeleteOffline: Emitter.Listener = SocketEventRouter(20)
        @JvmField val channelMute: Emitter.Listener = SocketEventRouter(21)
        @JvmField val message: Emitter.Listener = SocketEventRouter(22)
        @JvmField val messageAttachObject: Emitter.Listener = SocketEventRouter(23)
        @JvmField val onUserPin: Emitter.Listener = SocketEventRouter(24)
        @JvmField val onRecentPin: Emitter.Listener = SocketEventRouter(25)
        @JvmField val onGroupPin: Emitter.Listener = SocketEventRouter(26)
        @JvmField val onMeetingJoined: Emitter.Listener = SocketEventRouter(27)
        @JvmField val onMeetingEnd: Emitter.Listener = SocketEventRouter(28)
        @JvmField val onMeetingReject: Emitter.Listener = SocketEventRouter(29)
        /**
         * The secondary router numbers its events from 0 again, and no field below uses index 8.
         */
        @JvmField val onUserJoinedMeeting: Emitter.Listener = SecondarySocketEventRouter(0)
        @JvmField val updateLocationStatus: Emitter.Listener = SecondarySocketEventRouter(1)
        @JvmField val meetingStarted: Emitter.Listener = SecondarySocketEventRouter(2)
        @JvmField val messageSaved: Emitter.Listener = SecondarySocketEventRouter(3)
        @JvmField val meetingEnded: Emitter.Listener = SecondarySocketEventRouter(4)
        @JvmField val stopLocationStatus: Emitter.Listener = SecondarySocketEventRouter(5)
        @JvmField val uploadCredentails: Emitter.Listener = SecondarySocketEventRouter(6)
        @JvmField val syncChannelInsert: Emitter.Listener = SecondarySocketEventRouter(7)
        @JvmField val forceLogout: Emitter.Listener = SecondarySocketEventRouter(9)
        @JvmField val messageReceived: Emitter.Listener = SecondarySocketEventRouter(10)
        @JvmField val messageSeen: Emitter.Listener = SecondarySocketEventRouter(11)
        @JvmField val typing: Emitter.Listener = SecondarySocketEventRouter(12)
        @JvmField val userLastSeen: Emitter.Listener = SecondarySocketEventRouter(13)
        @JvmField val onUserConnect: Emitter.Listener = SecondarySocketEventRouter(14)
        @JvmField val onUserDisConnect: Emitter.Listener = SecondarySocketEventRouter(15)

        /**
         * These wrappers only forward to SocketHelper, and the two getters declare a non-null
         * Socket result.
         */
        @JvmStatic fun connectSocket(): Socket = SocketHelper.connectSocket()
        @JvmStatic fun getSocket(): Socket = SocketHelper.getSocket()
        @JvmStatic fun registerSocketListener(listener: SocketAppListener) = SocketHelper.registerSocketListener(listener)
        @JvmStatic fun unregisterSocketListener(listener: SocketAppListener) = SocketHelper.unregisterSocketListener(listener)

        /** Called when a screen is destroyed: only that screen stops getting socket events. */
        @JvmStatic fun removeSocketListeners(listener: SocketAppListener) = SocketHelper.unregisterSocketListener(listener)
        @JvmStatic fun loadLocalContacts() = SocketHelper.loadLocalContacts()
        @JvmStatic fun setDataLog(str: String) = SocketHelper.setDataLog(str)

        /** The first started activity brings the app to the foreground, the last stopped one sends it to the background. */
        @JvmStatic fun onActivityStarted() {
            // The check runs after the SocketHelper call, so it sees whatever value that call left
            // in stateCounter.
            SocketHelper.onActivityStarted()
            if (stateCounter == 1) notifyObservers { it.onAppForeground() }
        }

        @JvmStatic fun onActivityStopped() {
            SocketHelper.onActivityStopped()
            if (stateCounter == 0) notifyObservers { it.onAppBackground() }
        }

        /**
         * Sends the meeting id and log text as the request body with the auth header. enqueue runs
         * the request asynchronously and hands the result to JitsiLogCallback. context!! throws if
         * onCreate has not run.
         */
        @JvmStatic fun logGeneral(meetingId: String, log: String) {
            val body = HashMap<String, Any>()
            body["meeting_id"] = meetingId
            body["log"] = log
            ApiInterface.APIRest.create().logGeneral(Constant.getAuthHeader(context!!), body).enqueue(JitsiLogCallback())
        }

        /** Rings for a minute; when nobody has cancelled the timer by then, the callback ends the unanswered call. */
        @JvmStatic fun startCountDown(isStart: Boolean, activity: Activity, meetingId: String, callback: CallBackActionListener) {
            // The earlier timer is cancelled on every call, so startCountDown(false, ...) just
            // stops the ring, and a second start restarts the full 60 seconds.
            timerCountDown?.cancel()
            if (!isStart) return
            // The timer is built on the UI thread, so CountDownTimer delivers its onFinish there.
            activity.runOnUiThread {
                // 60000 ms in total with a 1000 ms tick; onTick does nothing, so only onFinish at
                // the 60-second mark has an effect.
                timerCountDown = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        Constant.showlog("ApplicationClass startCountDown onFinish $meetingId")
                        callback.onSuccess(meetingId)
                    }
                }.start()
            }
        }

        @JvmStatic fun setChatMessageActivityCallBackListner(activity: ChatMessageActivity) {
            chatMessageActivity = activity
        }

        @JvmStatic fun removeChatMessageActivityCallBackListner() {
            chatMessageActivity = null
        }

        /**
         * Loops over a copy of observers, so a listener that registers or unregisters during its
         * callback does not disturb the loop. An exception from one observer is logged and the
         * others still get the event.
         */
        private fun notifyObservers(event: (SocketAppListener) -> Unit) {
            for (observer in ArrayList(observers)) {
                try {
                    event(observer)
                } catch (e: Exception) {
                    Constant.showlog("ApplicationClass socket observer error " + e.message)
                }
            }
        }

        /**
         * Only the first argument is read, and the result is never null. A JSONObject is returned
         * as is and a String is parsed. An unparsable string, any other type or an empty array all
         * give an empty object: args ["{\"a\":1}"] give {"a":1}, and args [42] give {}.
         */
        private fun jsonOf(args: Array<Any?>): JSONObject {
            val first = args.firstOrNull()
            return when (first) {
                is JSONObject -> first
                is String -> try { JSONObject(first) } catch (e: Exception) { JSONObject() }
                else -> JSONObject()
            }
        }

        /**
         * Each observer gets the same JSONObject instance after the event name and payload are
         * logged.
         */
        private fun dispatch(name: String, args: Array<Any?>, event: (SocketAppListener, JSONObject) -> Unit) {
            val json = jsonOf(args)
            Constant.showlog("ApplicationClass socket $name $json")
            notifyObservers { event(it, json) }
        }

        /**
         * Reads the nested "channel" object when present and otherwise the whole payload. An empty
         * payload gives a Channel with Gson's default field values, while a field of the wrong
         * shape makes Gson throw out of the calling handler.
         */
        private fun channelOf(json: JSONObject): Channel =
            Gson().fromJson((json.optJSONObject("channel") ?: json).toString(), Channel::class.java)

        /**
         * Uses the same fallback as channelOf, with the "meeting" key.
         */
        private fun meetingOf(json: JSONObject): JitsiMeeting =
            Gson().fromJson((json.optJSONObject("meeting") ?: json).toString(), JitsiMeeting::class.java)

        /** Sync events are acknowledged with their sync_id once the observers have them. */
        private fun syncDone(json: JSONObject) {
            // A missing sync_id reads as empty text, and then no acknowledgement is sent.
            val syncId = json.optString("sync_id")
            if (syncId.isNotEmpty()) SocketHelper.emitSyncComplete(syncId)
        }

        /**
         * Handlers written as a single dispatch call only log the payload and forward it; they
         * change no local state.
         */
        @JvmStatic fun handleConnect(args: Array<Any?>) = dispatch("connect", args) { o, j -> o.onConnected(j) }
        @JvmStatic fun handleDisconnect(args: Array<Any?>) = dispatch("disconnect", args) { o, j -> o.onDisConnected(j) }
        @JvmStatic fun handleGroupNameChanged(args: Array<Any?>) = dispatch("groupNameChanged", args) { o, j -> o.onGroupNameChanged(j) }
        @JvmStatic fun handleMessageDeleted(args: Array<Any?>) = dispatch("messageDeleted", args) { o, j -> o.onMessageDeleted(j) }
        @JvmStatic fun handleTeamUpdated(args: Array<Any?>) = dispatch("teamUpdated", args) { o, j -> o.onTeamUpdated(j) }
        @JvmStatic fun handleDeleteChat(args: Array<Any?>) = dispatch("deleteChat", args) { o, j -> o.onDeleteChat(j) }
        /** The new group is stored first, so the lists that reload from the database show it. */
        @JvmStatic fun handleGroupCreated(args: Array<Any?>) {
            // The channel is opened, inserted and the database closed before any observer runs.
            // Nothing here is caught, so an insert failure stops the event before dispatch.
            com.app.aaochat.database.ChannelDataSource(context!!).run { open(); insertChannel(channelOf(jsonOf(args))) }
            com.app.aaochat.database.DatabaseManager.close()
            dispatch("groupCreated", args) { o, j -> o.onGroupCreated(j) }
        }
        @JvmStatic fun handleUserAdded(args: Array<Any?>) = dispatch("userAdded", args) { o, j -> o.onUserAdded(j) }
        @JvmStatic fun handleBlockChannel(args: Array<Any?>) = dispatch("blockChannel", args) { o, j -> o.onBlockChannel(j) }
        @JvmStatic fun handleUnblockChannel(args: Array<Any?>) = dispatch("unblockChannel", args) { o, j -> o.onUnBlockChannel(j) }
        @JvmStatic fun handleMessageStarred(args: Array<Any?>) = dispatch("messageStarred", args) { o, j -> o.onMessageStarred(j) }
        @JvmStatic fun handleMessageUnStarred(args: Array<Any?>) = dispatch("messageUnStarred", args) { o, j -> o.onMessageUnStarred(j) }
        @JvmStatic fun handleMessageReceived(args: Array<Any?>) = dispatch("messageReceived", args) { o, j -> o.onMessageReceived(j) }
        @JvmStatic fun handleMessageSaved(args: Array<Any?>) = dispatch("messageSaved", args) { o, j -> o.onMessageSaved(j) }
        @JvmStatic fun handleMessageSeen(args: Array<Any?>) = dispatch("messageSeen", args) { o, j -> o.onMessageSeen(j) }
        @JvmStatic fun handleTyping(args: Array<Any?>) = dispatch("typing", args) { o, j -> o.onUserTyping(j) }
        @JvmStatic fun handleUserLastSeen(args: Array<Any?>) = dispatch("userLastSeen", args) { o, j -> o.onUserLastSeen(j) }
        @JvmStatic fun handleUserConnect(args: Array<Any?>) = dispatch("userConnect", args) { o, j -> o.onUserConnected(j) }
        @JvmStatic fun handleUserDisConnect(args: Array<Any?>) = dispatch("userDisConnect", args) { o, j -> o.onUserDisConnected(j) }
        @JvmStatic fun handleForceLogout(args: Array<Any?>) = dispatch("forceLogout", args) { o, j -> o.onForceLogout(j) }
        @JvmStatic fun handleMeetingStarted(args: Array<Any?>) = dispatch("meetingStarted", args) { o, j -> o.onVideoMeetingStarted(j) }
        @JvmStatic fun handleMeetingEnded(args: Array<Any?>) = dispatch("meetingEnded", args) { o, j -> o.onVideoMeetingEnded(j) }

        /** The live location screens poll the position themselves; the update is only logged. */
        @JvmStatic fun handleUpdateLocationStatus(args: Array<Any?>) {
            // jsonOf is called here only to build the log line.
            Constant.showlog("ApplicationClass socket updateLocationStatus " + jsonOf(args))
        }

        /** Each screen gets the stop on a timer thread of its own (LocationStopTask). */
        @JvmStatic fun handleStopLocationStatus(args: Array<Any?>) {
            // A daemon Timer is made for each observer and runs its task at once, so observers
            // receive the stop on separate threads, not the socket thread. The finally cancels
            // each timer after its single run so its thread ends, and a failure in one task does
            // not reach the other observers.
            val json = jsonOf(args)
            for (observer in ArrayList(observers)) {
                val timer = java.util.Timer(true)
                timer.schedule(object : java.util.TimerTask() {
                    override fun run() {
                        try { LocationStopTask(observer, json).run() } finally { timer.cancel() }
                    }
                }, 0)
            }
        }

        @JvmStatic fun handleUserRemoved(args: Array<Any?>) {
            val json = jsonOf(args)
            // The local group is updated before observers hear of it, so screens that read the
            // store see the change. A missing channel_id or user_id is passed as empty text.
            ChatMessageController.removeUserFromGroup(json.optString("channel_id"), json.optString("user_id"))
            dispatch("userRemoved", args) { o, j -> o.onUserRemoved(j) }
        }

        @JvmStatic fun handleChannelDeleted(args: Array<Any?>) {
            // The local channel is marked deleted before observers are told.
            ChatMessageController.updateChannelDeleted(jsonOf(args).optString("channel_id"))
            dispatch("channelDeleted", args) { o, j -> o.onChannelDeleted(j) }
        }

        /** A new message is stored, acknowledged as delivered, then shown. */
        @JvmStatic fun handleMessage(args: Array<Any?>) {
            val json = jsonOf(args)
            Constant.showlog("ApplicationClass socket message $json")
            // An unparsable message is logged and dropped: nothing is saved, acknowledged or
            // shown.
            val message = try {
                Gson().fromJson(json.toString(), Message::class.java)
            } catch (e: Exception) {
                Constant.showlog("ApplicationClass socket message unreadable " + e.message)
                return
            }
            // Saving and the delivered/seen ack share one try block, so a failed save skips the
            // ack, while observers below are still notified.
            try {
                (chatMessageController ?: ChatMessageController(context!!)).saveMessage(message)
                ChatMessageController.socketMessageDeliveredSeen(mSocket, message)
            } catch (e: Exception) {
                Constant.showlog("ApplicationClass socket message save error " + e.message)
            }
            // Observers get both the raw JSON and the parsed Message.
            notifyObservers { it.onNewMessageReceived(json, message) }
        }

        /**
         * Parses the payload as a Channel, updates it through ChatMessageController, then passes
         * the Channel object, not the JSON, to onChannelUpdate. Unlike dispatch, it logs nothing.
         */
        @JvmStatic fun handleSocketEvent(args: Array<Any?>) {
            val json = jsonOf(args)
            val channel = channelOf(json)
            ChatMessageController.updateChannel(channel)
            notifyObservers { it.onChannelUpdate(channel) }
        }

        /**
         * Follows the same steps as handleSocketEvent, but observers get onMuteChannel.
         */
        @JvmStatic fun handleChannelMute(args: Array<Any?>) {
            val json = jsonOf(args)
            val channel = channelOf(json)
            ChatMessageController.updateChannel(channel)
            notifyObservers { it.onMuteChannel(channel) }
        }

        @JvmStatic fun handleMessageDeleteOffline(args: Array<Any?>) {
            val json = jsonOf(args)
            // Passes true here, where handleSyncDeleteChat passes false to the same call;
            // observers then get onDeleteChat with the raw payload.
            ChatMessageController.deleteChannelOffline(json.optString("channel_id"), true)
            dispatch("messageDeleteOffline", args) { o, j -> o.onDeleteChat(j) }
        }

        @JvmStatic fun handleSyncMessageInsert(args: Array<Any?>) {
            // Observers run before the acknowledgement, and notifyObservers catches their
            // exceptions, so the sync_id is sent even if a screen fails. The args are parsed a
            // second time for syncDone.
            dispatch("syncMessageInsert", args) { o, j -> o.onSyncMessageInsert(j) }
            syncDone(jsonOf(args))
        }

        @JvmStatic fun handleSyncMessageUpdate(args: Array<Any?>) {
            dispatch("syncMessageUpdate", args) { o, j -> o.onSyncMessageUpdate(j) }
            syncDone(jsonOf(args))
        }

        @JvmStatic fun handleSyncChannelInsert(args: Array<Any?>) {
            dispatch("syncChannelInsert", args) { o, j -> o.onSyncChannelInsert(j) }
            syncDone(jsonOf(args))
        }

        @JvmStatic fun handleSyncChannelUpdate(args: Array<Any?>) {
            dispatch("syncChannelUpdate", args) { o, j -> o.onSyncChannelUpdate(j) }
            syncDone(jsonOf(args))
        }

        @JvmStatic fun handleSyncClearChat(args: Array<Any?>) {
            val json = jsonOf(args)
            val timestamp = json.optString("timestamp")
            // Only an all-digit timestamp clears stored messages: "12345" passes, while an empty
            // value or "12:45" skips the clear. Observers and the ack still run either way, and a
            // null controller also skips the clear.
            if (timestamp.isNotEmpty() && timestamp.all { it.isDigit() }) {
                chatMessageController?.clearMessageByTimestamp(json.optString("channel_id"), timestamp)
            }
            dispatch("syncClearChat", args) { o, j -> o.onDeleteChat(j) }
            syncDone(json)
        }

        @JvmStatic fun handleSyncDeleteChat(args: Array<Any?>) {
            val json = jsonOf(args)
            // Passes false here, compared with true in handleMessageDeleteOffline.
            ChatMessageController.deleteChannelOffline(json.optString("channel_id"), false)
            dispatch("syncDeleteChat", args) { o, j -> o.onDeleteChat(j) }
            syncDone(json)
        }

        @JvmStatic fun handleSyncUserRemoved(args: Array<Any?>) {
            // Reuses handleUserRemoved, so the local removal and onUserRemoved both happen before
            // the ack.
            handleUserRemoved(args)
            syncDone(jsonOf(args))
        }

        @JvmStatic fun handleMessageAttachObject(args: Array<Any?>) {
            val json = jsonOf(args)
            val objects = ArrayList<String>()
            val array = json.optJSONArray("objects")
            // A missing "objects" array gives an empty list, and optString turns each element into
            // text.
            if (array != null) for (i in 0 until array.length()) objects.add(array.optString(i))
            val messageId = json.optString("message_id")
            val channelId = json.optString("channel_id")
            notifyObservers { it.onUpdateMessageToDoObjects(messageId, channelId, objects) }
        }

        @JvmStatic fun handleUserPin(args: Array<Any?>) {
            val json = jsonOf(args)
            // A missing pin_status reads as false.
            notifyObservers { it.onUserPin(json.optString("user_id"), json.optBoolean("pin_status")) }
        }

        @JvmStatic fun handleRecentPin(args: Array<Any?>) {
            val json = jsonOf(args)
            notifyObservers { it.onRecentPin(json.optString("channel_id"), json.optBoolean("pin_status")) }
        }

        @JvmStatic fun handleGroupPin(args: Array<Any?>) {
            val json = jsonOf(args)
            notifyObservers { it.onGroupPin(json.optString("channel_id"), json.optBoolean("pin_status")) }
        }

        @JvmStatic fun handleMeetingJoined(args: Array<Any?>) {
            val meeting = meetingOf(jsonOf(args))
            notifyObservers { it.onJoinMeeting(meeting) }
        }

        @JvmStatic fun handleMeetingEnd(args: Array<Any?>) {
            val meeting = meetingOf(jsonOf(args))
            notifyObservers { it.onEndMeeting(meeting) }
        }

        @JvmStatic fun handleMeetingReject(args: Array<Any?>) {
            val json = jsonOf(args)
            // The JSON is kept beside the parsed meeting so that its "message" text can go to
            // onRejectMeeting too.
            val meeting = meetingOf(json)
            notifyObservers { it.onRejectMeeting(meeting, json.optString("message")) }
        }

        @JvmStatic fun handleUserJoinedMeeting(args: Array<Any?>) {
            val json = jsonOf(args)
            val meeting = meetingOf(json)
            // A missing "user" object is parsed as {}, so observers get a UserRecentModel with
            // default fields rather than null.
            val user = Gson().fromJson((json.optJSONObject("user") ?: JSONObject()).toString(), UserRecentModel::class.java)
            notifyObservers { it.onUserJoinedMeeting(meeting, user) }
        }

        /** The server hands out the S3 credentials the uploads and downloads use. */
        @JvmStatic fun handleUploadCredentials(args: Array<Any?>) {
            val json = jsonOf(args)
            // Each key falls back to the current Constant value, so a payload that lacks a key
            // leaves that setting as it was. A payload carrying only region changes STR_REGION
            // alone.
            Constant.ACCESS_KEY_id = json.optString("access_key_id", Constant.ACCESS_KEY_id)
            Constant.SECRET_ACCESS_KEY = json.optString("secret_access_key", Constant.SECRET_ACCESS_KEY)
            Constant.BUCKET_NAME = json.optString("bucket_name", Constant.BUCKET_NAME)
            Constant.AWS_BUCKET_FOLDER = json.optString("bucket_folder", Constant.AWS_BUCKET_FOLDER)
            // STR_REGION can be null, so a null current value falls back to empty text when the
            // key is absent.
            Constant.STR_REGION = json.optString("region", Constant.STR_REGION ?: "")
        }
    }
}
