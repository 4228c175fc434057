/*
 * Runs the conference screen for one Jitsi meeting and ties it to the app's socket events and call
 * countdown. launchMeeting stores the meeting in the companion and starts this activity with the
 * room options and extras. onCreate reads them back, registers the activity as a socket listener,
 * and then takes one of two paths: the caller starts a countdown and prepares a dial tone, and a
 * joiner reports the join to the server. SDK conference callbacks and socket meeting callbacks
 * then change participantCount, start or stop tones, and close the screen when the matching
 * meeting ends or is rejected. onDestroy sends the collected log, unregisters the listener, clears
 * current_meeting_id and cancels the shared countdown.
 */
package com.app.aaochat.jitsi

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.aaochat.ApplicationClass
import com.app.aaochat.interFace.SocketAppListener
import com.app.aaochat.model.Channel
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.service.NetworkChangeReceiver
import com.app.aaochat.utils.Constant
import com.google.gson.Gson
import com.sndkcorp.aaochat.R
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.HashMap
import org.jitsi.meet.sdk.BroadcastIntentHelper
import org.jitsi.meet.sdk.JitsiMeetActivity
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.log.JitsiMeetLogger
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.ContextUtils

class MyJitsiMeetActivity : JitsiMeetActivity() , SocketAppListener{

    /**
     * Comes from the "isStart" extra and is true when this device started the call. It selects the
     * countdown and dial-tone path in onCreate and gates playDialTone.
     */
    var isStart = false
    /**
     * The room name from the "meeting_id" extra. Socket callbacks compare their meeting's id with
     * it to decide whether to close this screen.
     */
    var meeting_id= ""
    /**
     * Changed only by SDK participant events. A value of 0 when the conference is about to be
     * joined means no one else has been counted, so the dial tone plays.
     */
    var participantCount=0
    var isVideoCall=false
    var activity: Activity?=null
    var jitsiMeeting: JitsiMeeting?=null
    /**
     * Starts as the launched meeting and is replaced by each meeting reported through
     * onUserJoinedMeeting.
     */
    var jitsiMeetingJoined: JitsiMeeting?=null
    /**
     * Holds the dial tone when this device starts the call; startReconnectTone may replace it with
     * the reconnection tone.
     */
    private var ringtonePlayer:RingtonePlayer?=null
    companion object{
        @JvmField var current_meeting_id:String?=null
        var incoming_meeting_id:String?=null
        var callTime:Date?=null
        /**
         * Hands the meeting to the new activity, because the meeting object itself is not put into
         * the intent extras; onCreate copies it into the instance field.
         */
        var jitsiMeeting:JitsiMeeting?=null
        var channelData:String?=null

        /**
         * Opens the call screen on the conference named meeting_id (audio only unless isVideoCall);
         * the extras are those onCreate reads back.
         */
        fun launchMeeting(context: Context, isVideoCall: Boolean, meeting_id: String, jitsiMeeting: JitsiMeeting, isStart: Boolean) {
            // Must be assigned before startActivity, since onCreate reads it back and the caller
            // path dereferences it with !!.
            MyJitsiMeetActivity.jitsiMeeting = jitsiMeeting
            val options = JitsiMeetConferenceOptions.Builder()
                .setRoom(meeting_id)
                .setVideoMuted(!isVideoCall)
                .build()
            val intent = Intent(context, MyJitsiMeetActivity::class.java)
            intent.action = "org.jitsi.meet.CONFERENCE"
            // NEW_TASK is required by Android when the activity is started from a Context that is
            // not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("JitsiMeetConferenceOptions", options)
            intent.putExtra("meeting_id", meeting_id)
            intent.putExtra("isStart", isStart)
            intent.putExtra("isVideoCall", isVideoCall)
            context.startActivity(intent)
        }
    }

    /**
     * The socket callbacks from here to onForceLogout have empty bodies; only the meeting
     * callbacks further down act on socket events.
     */
    override fun onAppForeground() {
    }

    override fun onAppBackground() {
    }

    override fun onUserDisConnected(data: JSONObject) {
    }

    override fun onUserConnected(data: JSONObject) {
    }

    override fun onConnected(data: JSONObject) {
    }

    override fun onUserTyping(data: JSONObject) {
    }

    override fun onUserLastSeen(data: JSONObject) {
    }

    override fun onSyncChannelUpdate(data: JSONObject) {
    }

    override fun onSyncChannelInsert(data: JSONObject) {
    }

    override fun onSyncMessageInsert(data: JSONObject) {
    }

    override fun onSyncMessageUpdate(data: JSONObject) {
    }

    override fun onMessageReceived(data: JSONObject) {
    }

    override fun onMessageDeleted(data: JSONObject) {
    }

    override fun onDeleteChat(data: JSONObject) {
    }

    override fun onBlockChannel(data: JSONObject) {
    }

    override fun onUnBlockChannel(data: JSONObject) {
    }

    override fun onChannelDeleted(data: JSONObject) {
    }

    override fun onDisConnected(data: JSONObject) {
    }

    override fun onMessageSaved(data: JSONObject) {
    }

    override fun onUserRemoved(data: JSONObject) {
    }

    override fun onUserAdded(data: JSONObject) {
    }

    override fun onGroupCreated(data: JSONObject) {
    }

    override fun onMessageStarred(data: JSONObject) {
    }

    override fun onMessageUnStarred(data: JSONObject) {
    }

    override fun onVideoMeetingStarted(data: JSONObject) {
    }
    override fun onStopLocationStatus(data: JSONObject) {
    }
    override fun onVideoMeetingEnded(data: JSONObject) {
    }
    override fun onGroupNameChanged(data: JSONObject) {
    }
    override fun onChannelUpdate(channel: Channel) {
    }
    override fun onUserPin(userId: String, isPinned: Boolean) {
    }
    override fun onRecentPin(channelId: String, isPinned: Boolean) {
    }
    override fun onGroupPin(channelId: String, isPinned: Boolean) {
    }
    override fun onMessageSeen(data: JSONObject) {
    }
    override fun onMuteChannel(channel: Channel) {
    }
    override fun onTeamUpdated(data: JSONObject) {
    }

    override fun onNewMessageListReceived(channelId: String, messagesList: ArrayList<Message>) {
    }

    override fun onUpdateMessageToDoObjects(
        channelId: String,
        messageId: String,
        objectsList: ArrayList<String>
    ) {
    }

    override fun onNewMessageReceived(data: JSONObject, message: Message) {
    }

    override fun onForceLogout(obj: JSONObject?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before anything else so that an incoming call can appear over the lock screen and
        // turn the display on.
        toBeShownOnLockScreen()
        Constant.showlog("jitsi MyJitsiMeetActivity   onCreate onCreate  " )
        activity=this
        // From here until onDestroy unregisters it, onRejectMeeting, onEndMeeting and
        // onUserJoinedMeeting are delivered to this activity.
        ApplicationClass.registerSocketListener(this)
        // getStringExtra returns null when the extra is missing, and toString() then yields the
        // text "null" instead of throwing.
        meeting_id=intent.getStringExtra("meeting_id").toString()
        jitsiMeeting=MyJitsiMeetActivity.jitsiMeeting
        jitsiMeetingJoined=jitsiMeeting
        isStart=intent.getBooleanExtra("isStart", false)
        current_meeting_id=meeting_id
        // Clears JitsiCallActivity's currentActiveMeeting once this screen has taken the meeting
        // over.
        JitsiCallActivity.currentActiveMeeting =""

        isVideoCall=intent.getBooleanExtra("isVideoCall", false)

        Constant.showlog("jitsi MyJitsiMeetActivity   onCreate meeting_id  $meeting_id" )
        Constant.showlog("jitsi MyJitsiMeetActivity   onCreate created_by  $jitsiMeeting" )
        loginUser = Constant.getLoginUser(this)
        Constant.showlog("jitsi MyJitsiMeetActivity   onCreate isStart  $isStart" )

        // Audio-only calls switch to in-call mode with the speakerphone off, so sound is routed to
        // the earpiece.
        if(!isVideoCall) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_IN_CALL
            audioManager.isSpeakerphoneOn = false
        }

        // Caller path: the beep tone is prepared and the countdown starts. jitsiMeeting!! requires
        // that launchMeeting stored a meeting beforehand.
        if (isStart) {
            ringtonePlayer = RingtonePlayer(this, R.raw.beep,isVideoCall)
            countDown(isStart,meeting_id, jitsiMeeting!!)
        } else {
            Constant.showlog("jitsi JitsiCallActivity joinConference ")
            // Joiner path: posts meeting_id to joinConference, and JoinConferenceCallback handles
            // the response.
            val map = HashMap<String, Any>()
            map["meeting_id"] = meeting_id
            ApiInterface.APIRest.create().joinConference(Constant.getAuthHeader(this), map).enqueue(JoinConferenceCallback())
        }
    }

    /**
     * Gives ApplicationClass a JoinCheckCallback bound to this meeting. The timer is cancelled in
     * onUserJoinedMeeting once two users have joined, and again in onDestroy.
     */
    fun countDown(isStart:Boolean, meeting_id:String, jitsiMeeting: JitsiMeeting){
        val rejectCallback= JoinCheckCallback(jitsiMeeting,this,meeting_id)
        ApplicationClass.startCountDown(isStart,this,meeting_id,rejectCallback)
    }

    @SuppressLint("WrongConstant")
    fun playDialTone() {
        ringtonePlayer?.isPlaying
        this.runOnUiThread(Runnable {
            if (isStart) {
                val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager.mode = AudioManager.MODE_CURRENT
                audioManager.isSpeakerphoneOn = false
                ringtonePlayer?.play(true)
            }
        })
    }

    /**
     * Starts only when a player exists and is idle. If ringtonePlayer is null, the expression
     * `null == false` is false, so no tone plays. Otherwise the player is replaced by the looping
     * reconnection tone.
     */
    fun startReconnectTone() {
        ringtonePlayer?.isPlaying
            if (ringtonePlayer?.isPlaying == false) {
                ringtonePlayer = RingtonePlayer(this, R.raw.audio_reconnection,isVideoCall)
                ringtonePlayer?.play(true)
            }
    }
    /**
     * super runs first. The dial tone then plays only if no other participant has been counted
     * yet, as when the caller enters an empty room.
     */
    override fun onConferenceWillJoin(data: HashMap<String, Any>) {
        JitsiMeetLogger.i("Conference MyJitsiMeetActivity onConference onConferenceWillJoin will join: $data")
        super.onConferenceWillJoin(data)
        JitsiMeetLogger.i("Conference MyJitsiMeetActivity onConferenceWillJoin participantCount ", participantCount)
        if(participantCount==0) playDialTone()
    }

    override fun onConferenceJoined(data: HashMap<String, Any>) {
        JitsiMeetLogger.i("Conference MyJitsiMeetActivity onConference joined: $data")
        super.onConferenceJoined(data)
        // Arrays.asList wraps the map in a one-element list, so the log shows a JSON array that
        // holds the event map.
        JitsiMeetLogger.i("Conference MyJitsiMeetActivity onConferenceJoined: extraData keys json > ", JSONArray(Arrays.asList(data)))
        ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onConferenceJoined onConferenceJoined  = ")
    }

    /**
     * Reads meeting_id from the broadcast extras and logs it. extras!! throws if the intent
     * carries no extras.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val extras = intent.getExtras()
            val meetingId=extras!!.getString("meeting_id")
            Constant.showlog("onReceive MyJitsiMeetActivity  onRejectMeeting onCreate meeting_id  $meetingId")
        }
    }

    /**
     * A non-empty "error" entry is treated as a dropped connection: the reconnection tone plays
     * and the screen stays open. Any other termination is reported through
     * JitsiCallActivity.terminateConference. For example, {"error": "x"} plays the tone, while {}
     * or an empty error string terminates the conference.
     */
    override fun onConferenceTerminated(data: HashMap<String, Any?>) {
        JitsiMeetLogger.i("Conference MyJitsiMeetActivity terminated: $data", " extraData.size ${data.size}")
        if (data.isNotEmpty()) JitsiMeetLogger.i("Conference MyJitsiMeetActivity terminated: extraData keys json > ", JSONArray(Arrays.asList(data)))
        JitsiMeetLogger.i("Conference MyJitsiMeetActivity terminated: userid     ${loginUser?.user_id}", loginUser?.user_id)
        if(data["error"]!=null && data["error"].toString().isNotEmpty()) {
            val message=  data["error"].toString()
            startReconnectTone()
        }else {
            ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onConferenceTerminated onConferenceTerminated close screen = ")
            JitsiCallActivity.terminateConference(this,meeting_id, JitsiCallbackWrapper(this,1))
        }
    }

    override fun onRejectMeeting(jitsiMeeting: JitsiMeeting, message: String){
        Constant.showlog("${JitsiMeetActivity.TAG} MyJitsiMeetActivity onRejectMeeting $message")
        Constant.showlog("${JitsiMeetActivity.TAG} BaseActivity onRejectMeeting 557 MyJitsiMeetActivity onRejectMeeting  > $message")
        ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onRejectMeeting onRejectMeeting = ")
        // finish() and its meeting check are posted to the UI thread, because the callback comes
        // from the socket listener.
        this.runOnUiThread { onRejectMeetingLambda(jitsiMeeting,this,message) }
    }
    private fun onRejectMeetingLambda(jitsiMeeting: JitsiMeeting, activity: MyJitsiMeetActivity, message: String){
        // A rejection of any other meeting is ignored, so a stale or unrelated event cannot close
        // this call.
        if(jitsiMeeting.meeting_id.equals(activity.meeting_id)){
            ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onRejectMeeting onRejectMeeting close screen  = ")
            activity.finish()
        }
    }

    override fun onEndMeeting(jitsiMeeting: JitsiMeeting) {
        Constant.showlog("jitsi My MyJitsiMeetActivity onEndMeeting ===========")
        Constant.showlog("jitsi My MyJitsiMeetActivity onEndMeeting 1   ${jitsiMeeting.meeting_id}")
        Constant.showlog("jitsi My MyJitsiMeetActivity onEndMeeting 2   $meeting_id")
        ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onEndMeeting onEndMeeting = ")
        this.runOnUiThread { onEndMeetingLambda(jitsiMeeting,this) }
    }
    /**
     * For the matching meeting, this first sends the SDK hang-up broadcast through
     * LocalBroadcastManager so that the conference is left, then finishes. An exception from the
     * broadcast is swallowed so that finish() still runs.
     */
    private fun onEndMeetingLambda(jitsiMeeting: JitsiMeeting, activity: MyJitsiMeetActivity){
        if(jitsiMeeting.meeting_id.equals(activity.meeting_id)){
            ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity hangUp hangUp close screen = ")
            try {
                val intent= BroadcastIntentHelper.buildHangUpIntent()
                LocalBroadcastManager.getInstance(ContextUtils.getApplicationContext()).sendBroadcast(intent)
            } catch (e: Exception) {
            }
            activity.finish()
        }
    }

    override fun onJoinMeeting(jitsiMeeting: JitsiMeeting) {
        Constant.showlog("jitsi My MyJitsiMeetActivity onJoinMeeting   ")
    }

    /**
     * Records the latest meeting state. The shared countdown is cancelled only when users has
     * exactly 2 entries and joined_by also has exactly 2. For example, 3 users leave the timer
     * running. users!! requires the socket payload to carry a users list.
     */
    override fun onUserJoinedMeeting(jitsiMeeting: JitsiMeeting, userRecentModel: UserRecentModel) {
        Constant.showlog("Conference My MyJitsiMeetActivity onUserJoinedMeeting   ${jitsiMeeting.meeting_id}")
        jitsiMeetingJoined=jitsiMeeting
        val participantsCount=jitsiMeeting.users!!.size
        if(participantsCount==2) {
            if(jitsiMeetingJoined?.joined_by!=null && jitsiMeetingJoined?.joined_by!!.size==2) {
                ApplicationClass.setDataLog(ApplicationClass.dataLog + "\n MyJitsiMeetActivity onUserJoinedMeeting onUserJoinedMeeting timerCountDown.cancel= ")
                ApplicationClass.timerCountDown?.cancel()
            }
        }
    }


    override fun onParticipantJoined(data: HashMap<String, Any>) {
        try {
            if (data.isNotEmpty()) JitsiMeetLogger.i("Conference MyJitsiMeetActivity onParticipantJoined: extraData keys json > ",
                    JSONArray(Arrays.asList(data)))
            // The count is at least 1 after any join, because it starts at 0 and onParticipantLeft
            // never leaves it below 1. So each join stops a dial tone that is still playing.
            participantCount+=1
            JitsiMeetLogger.i("jitsi MyJitsiMeetActivity Participant joined: participantCount > ", participantCount)
            JitsiMeetLogger.i("jitsi MyJitsiMeetActivity Participant joined: ", data)
            ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onParticipantJoined onParticipantJoined  = ")
            JitsiMeetLogger.i("jitsi MyJitsiMeetActivity Participant joined: ringtonePlayer > ", ringtonePlayer?.isPlaying)
            JitsiMeetLogger.i("Conference MyJitsiMeetActivity ringtonePlayer: > ", participantCount, "**participantCount***ringtonePlayer****", ringtonePlayer?.isPlaying)
            if(participantCount>0){
                if(ringtonePlayer?.isPlaying==true) ringtonePlayer?.stop()
            }
        } catch (e: Exception) {
            JitsiMeetLogger.w("jitsi MyJitsiMeetActivity Invalid participant joined extraData", e)
        }
        super.onParticipantJoined(data)
    }

    override fun onParticipantLeft(data: HashMap<String, Any>) {
        try {
            if (data.isNotEmpty()) JitsiMeetLogger.i("Conference MyJitsiMeetActivity onParticipantLeft: extraData keys json > ",
                    JSONArray(Arrays.asList(data)))
            // Example: with one remote participant, 1 becomes 0 and is reset to 1, so the next
            // join makes it 2. onConferenceWillJoin then sees a non-zero count and does not play
            // the dial tone.
            participantCount-=1
            // the count never drops below one
            if (participantCount<=0) participantCount=1
            JitsiMeetLogger.i("jitsi MyJitsiMeetActivity Participant joined: participantCount > ", participantCount)
            JitsiMeetLogger.i("jitsi MyJitsiMeetActivity Participant left: ", data)
        } catch (e: Exception) {
            JitsiMeetLogger.w("jitsi MyJitsiMeetActivity Invalid participant left extraData", e)
        }
        super.onParticipantLeft(data)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // When picture-in-picture is left, REORDER_TO_FRONT brings the existing instance back to
        // the front instead of creating a new one.
        if (!isInPictureInPictureMode) {
            startActivity(Intent(this, MyJitsiMeetActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    override fun onStart() {
        super.onStart()
        // Connectivity changes are listened for only while the activity is visible; the receiver
        // is registered here and unregistered in onStop, so each start is paired with one stop.
        ApplicationClass.onActivityStarted()
        Constant.showlog(" BaseActivity onStart onStart  ${ApplicationClass.isForground}")
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkReceiver, filter)
    }
    override fun onStop() {
        super.onStop()
        ApplicationClass.onActivityStopped()
        // When no foreground process lists this package, the ApplicationClass.isForground flag is
        // set before logging.
        if (isApplicationBroughtToBackground()) {
            ApplicationClass.isForground = true
            Constant.showlog(" BaseActivity onStop isApplicationOnBackground  ${MyJitsiMeetActivity::class.java.name}")
        }
        unregisterReceiver(networkReceiver)
        Constant.showlog(MyJitsiMeetActivity::class.java.name +" BaseActivity onStop onStop  ${ApplicationClass.isForground}")
    }
    /**
     * Returns false as soon as a process with foreground importance lists this package name. It
     * returns true otherwise, including when the system returns no process list.
     */
    fun isApplicationBroughtToBackground(): Boolean {
        val am : ActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses : List <ActivityManager.RunningAppProcessInfo>? = am.runningAppProcesses;
        if (runningAppProcesses != null) {
            for (processInfo:ActivityManager.RunningAppProcessInfo in runningAppProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess:String in processInfo.pkgList) {
                        if (activeProcess == packageName) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
    /**
     * Registered in onStart and unregistered in onStop.
     */
    var networkReceiver: NetworkChangeReceiver= NetworkChangeReceiver()


    override fun onDestroy() {
        Constant.showlog("jitsi MyJitsiMeetActivity onDestroy onDestroy  ")
        // The order matters: the log is sent while meeting_id is still set, then the socket
        // listener is removed, the static id is cleared, the tone is stopped and the shared
        // countdown is cancelled, all before super tears down the conference view.
        ApplicationClass.setDataLog(ApplicationClass.dataLog+"\n MyJitsiMeetActivity onDestroy = $meeting_id")
        callLogWebservice()
        ApplicationClass.unregisterSocketListener(this)
        current_meeting_id=null
        ringtonePlayer?.stop()
        ApplicationClass.timerCountDown?.cancel()
        super.onDestroy()
    }

    override fun onAttachedToWindow() {
        toBeShownOnLockScreen()
        super.onAttachedToWindow()
    }

    /**
     * On Android 8.1 and later, this uses setTurnScreenOn and setShowWhenLocked together with the
     * window flags; older versions rely on the flags alone. On 8.0 and later it also asks the
     * keyguard to dismiss. It runs both in onCreate and onAttachedToWindow.
     */
    private fun toBeShownOnLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true)
            setShowWhenLocked(true)
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )

        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
        }
    }

    /**
     * Serializes the launched meeting with Gson and sends the user name, that JSON and the
     * accumulated ApplicationClass.dataLog to logGeneral under this meeting_id.
     */
    fun callLogWebservice() {
        val logData = Gson().toJson(jitsiMeeting)
        ApplicationClass.logGeneral(meeting_id,"${loginUser?.user_name}\n$logData\n${ApplicationClass.dataLog}")
    }

    /**
     * Set in onCreate from Constant.getLoginUser and read with safe calls, so a null user only
     * produces "null" in the log text.
     */
    var loginUser: UserRecentModel?=null
}
