/*
 * Abstract base activity that checks login first: a logged-out user is sent to the splash screen
 * and the activity finishes; otherwise it connects the shared socket, registers itself as the
 * socket listener, and sets default Jitsi conference options if none are set yet. It implements
 * every SocketAppListener callback. Most only log, but meeting join, meeting rejection, force
 * logout and the two connect events do real work, and subclasses can override any of them. The
 * lifecycle methods keep ApplicationClass.isForground in step across pause, stop and saved state,
 * register a connectivity receiver between onStart and onStop, and drop the socket listener in
 * onDestroy. It also holds permission helpers, one reusable progress dialog, logout calls, and
 * call-start code that builds a conference request and posts it through the REST API.
 */
package com.app.aaochat

import android.Manifest
import android.app.ActivityManager
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.aaochat.activities.ChatMessageActivity
import com.app.aaochat.interFace.SocketAppListener
import com.app.aaochat.jitsi.JitsiCallActivity
import com.app.aaochat.jitsi.JitsiConferenceHelper
import com.app.aaochat.model.LoginResponse
import com.app.aaochat.jitsi.MyJitsiMeetActivity
import com.app.aaochat.model.Channel
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import okhttp3.ResponseBody
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.service.NetworkChangeReceiver
import com.app.aaochat.utils.Constant
import com.app.aaochat.utils.Prefrence
import com.app.aaochat.utils.SecurePrefrence
import com.google.gson.JsonObject
import com.sndkcorp.aaochat.R
import io.socket.client.Socket
import org.jitsi.meet.sdk.BroadcastIntentHelper
import org.jitsi.meet.sdk.JitsiMeet
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions
import org.jitsi.meet.sdk.JitsiMeetUserInfo
import org.json.JSONObject
import org.webrtc.ContextUtils
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.HashMap

abstract class BaseActivity : AppCompatActivity(), SocketAppListener {

    /**
     * Prefix put in front of the socket-callback log lines below.
     */
    var TAG = "SocketEvent"
    /**
     * Holds the view last passed to logoutButtonClicked.
     */
    var viewLinear: View? = null
    /**
     * One instance is registered in onStart and unregistered in onStop, so unregister always gets
     * the same object that was registered.
     */
    var networkReceiver: NetworkChangeReceiver = NetworkChangeReceiver()
    /**
     * onRejectMeeting compares this with the rejected meeting's id. Only a match shows the
     * rejection toast and sends the hang-up broadcast.
     */
    var meetingId = ""

    /**
     * Assigned only at the end of onCreate. onCreate returns early for logged-out users, so
     * customOnBackPressed checks isInitialized before using it.
     */
    private lateinit var backPressedCallBack: OnBackPressedCallback

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list and returns the rationale flag. Android reports that flag as false both before the
     * first request and after a permanent denial, and each false result makes the caller add a
     * readable label to its message.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return if (!shouldShowRequestPermissionRationale(permission)) false else true
        }
        return true
    }

    /**
     * OK runs the given listener. Cancel passes a null listener, so it only closes the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    /**
     * setCancelable(false) means back and outside taps cannot dismiss this dialog, so the user
     * must pick a button. The positive action goes to DialogClickListener2 with id 0, and the
     * empty cancel lambda only closes the dialog.
     */
    fun askPermissionSetting() {
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.all_contacts_permission_required))
            .setMessage(resources.getString(R.string.all_contacts_forcefully_denied_few_permission_open_settings_and_allow_them))
            .setPositiveButton(resources.getString(R.string.actionbar_title_settings), DialogClickListener2(this, 0))
            .setNegativeButton(resources.getString(R.string.cancel)) { _, _ -> }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Stops with a toast when there is no connection or the user name is empty. Otherwise it reads
     * the login map and builds display strings through Prefrence.
     */
    open fun callButtonClicked(
        context: Context?,
        userName: String, callUserDisplayName: String, priority: String?, site: String, callType: String
    ) {
        Constant.showlog(
            "BaseActivity callButtonClicked  userName " + userName + " callUserDisplayName " + callUserDisplayName +
                    " callType " + callType
        )
        // The !! throws NullPointerException when context is null, before any check runs.
        val connectingToInternet = Constant.isConnectingToInternet(context!!)
        if (!connectingToInternet) {
            Toast.makeText(context, getString(R.string.error_network), Toast.LENGTH_LONG).show()
            return
        }
        if (userName.isEmpty()) {
            Toast.makeText(this, "Please enter a user to call", Toast.LENGTH_LONG).show()
            return
        }

        getLoginMap(this)
        // When both priority and site are empty, the values are passed through as they are.
        // Otherwise they are merged into one label, e.g. priority "P1" and site "Hub" give "P1
        // (Hub)" with an empty third argument.
        val formattedName: String = if (priority.isNullOrEmpty() && site.isEmpty()) {
            Prefrence.formatDisplayName(callUserDisplayName, priority.orEmpty(), site)
        } else {
            Prefrence.formatDisplayName(callUserDisplayName, "${priority.orEmpty()} ($site)", "")
        }
        // Unlike the line above, this uses the raw template, so a null priority appears as the
        // text "null" inside the label.
        val formattedNameDetails: String =
            Prefrence.formatDisplayNameDetails(callUserDisplayName, "$priority ($site)", "")
    }

    /**
     * Offline: it shows a message only when a view is given, then returns. Online: it shows
     * Constant's progress dialog and enqueues the logout request asynchronously with the stored
     * auth key. LogoutCallback handles the response.
     */
    fun callLogut(context: Context?, view: View?) {
        if (!Constant.isConnectingToInternet(context!!)) {
            if (view != null) {
                Constant.showmessage(view, context.getString(R.string.error_network))
            }
            return
        }
        val progressDialogMessage = context.getString(R.string.dialog_text)
        Constant.showProgressDialog(
            context,
            progressDialogMessage, false
        )

        val params = HashMap<String, String>()
        val auth =
            SecurePrefrence.getStringPreference(context, Constant.userAuth)
        params["auth_key"] = auth.toString()
        ApiInterface.APIRest.create().logout(params)
            .enqueue(LogoutCallback(context) as retrofit2.Callback<LoginResponse>)
    }

    /**
     * Returns true when the permission is denied, not when it is granted.
     */
    fun checkPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Returns true if at least one of the permissions is denied. An empty array gives false. For
     * example, camera granted and audio denied gives true.
     */
    fun checkPermissions(permissions: Array<String>): Boolean {
        var permission = false
        for (perm in permissions) {
            if (checkPermission(perm)) {
                permission = true
            }
        }
        return permission
    }

    /**
     * Subclasses can override this to intercept back presses. Once this base version runs, the
     * callback is gone, so later back presses get default handling and no longer reach this
     * method.
     */
    open fun customOnBackPressed() {
        // Remove this callback so the dispatcher falls back to the default back handling.
        if (::backPressedCallBack.isInitialized) {
            backPressedCallBack.remove()
        }
        // Without the removal above, the dispatcher would call handleOnBackPressed again, and this
        // method would call itself without end.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Reads everything from this activity's preferences, not from the parameter. It returns
     * exactly three keys: name, designation (empty when the preference is unset) and site, which
     * is always empty.
     */
    fun getLoginMap(activity: Context?): Map<String, String> {
        val map: MutableMap<String, String> = HashMap()
        var designation =
            Prefrence.getStringPreference(this, Constant.PREF_DESIGNATION)
        if (designation.isNullOrEmpty()) {
            designation = ""
        }
        Constant.showlog("BaseActivity callButtonClicked getLoginMap designation $designation")
        val fullName = Prefrence.getStringPreference(this, Constant.userFullname)
        // The !! throws when no full name is stored.
        map["name"] = fullName!!
        map["designation"] = designation
        map["site"] = ""

        return map
    }

    /**
     * Set in onCreate from the stored login user. startCall dereferences it with !!.
     */
    var loginUser: UserRecentModel? = null
    /**
     * Set by connectSocket in onCreate, then replaced by the socket from
     * ApplicationClass.getSocket() on each connect event.
     */
    var mSocket: Socket? = null
    /**
     * Dismisses only a dialog that is showing. onPause calls it so the dialog never outlives the
     * visible activity.
     */
    internal fun hideProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Shows this activity's non-cancelable progress dialog, then starts logout through
     * Constant.callLogut with no view.
     */
    fun logoutButtonClicked(viewLinear: View?) {
        this.viewLinear = viewLinear
        showProgressDialog(R.string.dialog_text)
        Constant.callLogut(this, null)
    }

    private fun logout() {
        Constant.showlog("Removing User data, and Logout")
    }

    /**
     * Checks six permissions. Each one not yet granted goes into permissionsList, and each one
     * with no rationale also adds a label. If any labels exist, an OK/Cancel dialog lists them and
     * OK requests every missing permission; otherwise the missing ones are requested at once. For
     * example, camera and contacts both missing and never asked gives "You need to grant access to
     * Camera, Read Contacts". When everything is granted, nothing happens.
     */
    open fun multipleGrantPermission() {
        val permissionsList: MutableList<String> = ArrayList()
        val permissionNeeded: MutableList<String> = ArrayList()

        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionNeeded.add("write storage")
        }
        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionNeeded.add("Location")
        }
        if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
            permissionNeeded.add("Camera")
        }
        if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO)) {
            permissionNeeded.add("Record audio")
        }
        if (!addPermission(permissionsList, Manifest.permission.READ_PHONE_STATE)) {
            permissionNeeded.add("Read phone state")
        }
        if (!addPermission(permissionsList, Manifest.permission.READ_CONTACTS)) {
            permissionNeeded.add("Read Contacts")
        }
        // An empty list means all six are granted and nothing is requested.
        if (permissionsList.size > 0) {
            if (permissionNeeded.size > 0) {
                // Need Rationale
                var message = "You need to grant access to " + permissionNeeded[0]
                for (i in 1 until permissionNeeded.size) {
                    message = message + ", " + permissionNeeded[i]
                }
                // The request waits for the OK button. Cancel leaves the permissions unrequested.
                showMessageOKCancel(message) { _, _ ->
                    requestPermissions(
                        permissionsList.toTypedArray(),
                        Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
                    )
                }
                return
            }
            requestPermissions(
                permissionsList.toTypedArray(),
                Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS
            )
            return
        }
    }

    /**
     * From here on, the socket callbacks only log their payload unless they do more below. They
     * are open overrides, so subclasses replace the ones they handle.
     */
    override fun onBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onBlockChannel $data")
    }

    override fun onGroupCreated(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onGroupCreated $data")
    }

    override fun onChannelUpdate(channel: Channel) {
        Constant.showlog("$TAG BaseActivity onChannelUpdate " + channel.getId())
    }

    /**
     * Takes the current socket from ApplicationClass. If that throws, the error is logged and
     * mSocket keeps its previous value.
     */
    override fun onConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onConnected $data")
        try {
            mSocket = ApplicationClass.getSocket()
        } catch (e: Exception) {
            Constant.showlog("$TAG Exception BaseActivity onConnected " + e.message)
        }
    }

    override fun onDeleteChat(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onDeleteChat $data")
    }

    override fun onDisConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onDisConnected $data")
    }

    override fun onGroupNameChanged(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onGroupNameChanged $data")
    }

    /**
     * Runs on the UI thread because it may start an activity or a reject request. Example: if
     * JitsiCallActivity's active meeting is "A" and "B" arrives, the first test fails and "B" is
     * rejected. If MyJitsiMeetActivity holds "M" and "N" arrives, the first test passes but the
     * second check rejects it. The only path that starts a call is when no MyJitsiMeetActivity
     * meeting is set and this activity is not a JitsiCallActivity.
     */
    override fun onJoinMeeting(jitsiMeeting: JitsiMeeting) {
        Constant.showlog("$TAG BaseActivity onJoinMeeting $jitsiMeeting")
        runOnUiThread {
            // Accept only when no JitsiCallActivity meeting is active or the id matches it, and no
            // MyJitsiMeetActivity meeting is set or the id differs from it. The empty branch is
            // the accepted case, and execution continues after the if.
            if ((JitsiCallActivity.currentActiveMeeting.isNullOrEmpty() || jitsiMeeting.meeting_id == JitsiCallActivity.currentActiveMeeting)
                && (MyJitsiMeetActivity.current_meeting_id.isNullOrEmpty() || jitsiMeeting.meeting_id != MyJitsiMeetActivity.current_meeting_id)
            ) {
            } else {
                JitsiConferenceHelper.rejectConference2(
                    this, jitsiMeeting.meeting_id,
                    JoinMeetingRejectCallback()
                )
                return@runOnUiThread
            }
            // isHost is true only when meeting_type is 1; any other value starts the call as a
            // non-host.
            val isHost = jitsiMeeting.meeting_type == 1
            if (!MyJitsiMeetActivity.current_meeting_id.isNullOrEmpty() || this is JitsiCallActivity) {
                JitsiConferenceHelper.rejectConference2(
                    this,
                    jitsiMeeting.meeting_id,
                    BaseActivityJoinMeetingCallback(this)
                )
            } else {
                JitsiCallActivity.startJitsiCall(
                    this,
                    jitsiMeeting.meeting_id, isHost, false,
                    jitsiMeeting
                )
            }
        }
    }

    /**
     * Switches to the UI thread because logoutButtonClicked shows a dialog.
     */
    override fun onForceLogout(data: JSONObject?) {
        Constant.showlog("$TAG BaseActivity onForceLogout $data")
        runOnUiThread { logoutButtonClicked(null) }
    }

    override fun onMessageDeleted(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onMessageDeleted $data")
    }

    override fun onMessageReceived(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onMessageReceived $data")
    }

    override fun onNewMessageReceived(data: JSONObject, message: Message) {
        Constant.showlog("$TAG BaseActivity onNewMessageReceived $data")
    }

    override fun onMessageSaved(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onMessageSaved $data")
    }

    override fun onMessageSeen(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onMessageSeen $data")
    }

    override fun onMessageStarred(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onMessageStarred ")
    }

    override fun onMessageUnStarred(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onMessageUnStarred ")
    }

    override fun onNewMessageListReceived(
        channelId: String,
        messagesList: ArrayList<Message>
    ) {
        Constant.showlog("$TAG BaseActivity onNewMessageListReceived " + messagesList.size)
    }

    /**
     * Logs the rejection, then acts only when this activity's meetingId matches the rejected
     * meeting. The toast is posted to the UI thread. The Jitsi hang-up intent is sent through
     * LocalBroadcastManager from the calling thread, and any exception from that is swallowed.
     */
    override fun onRejectMeeting(jitsiMeeting: JitsiMeeting, message: String) {
        Constant.showlog("$TAG BaseActivity onRejectMeeting message > $message")
        Constant.showlog("$TAG BaseActivity onRejectMeeting message 1  > " + (this is ChatMessageActivity))
        if (this is JitsiCallActivity) {
            Constant.showlog("$TAG BaseActivity onRejectMeeting JitsiCallActivity " + jitsiMeeting.toString())
        }
        if (meetingId == jitsiMeeting.meeting_id
        ) {
            // The second argument is empty, so whatever replaceUserNameInText substitutes is
            // replaced with nothing.
            val rejectedMsg = Constant.replaceUserNameInText(message, "")
            runOnUiThread { Toast.makeText(this, rejectedMsg, Toast.LENGTH_SHORT).show() }
            try {
                val hangupBroadcastIntent: Intent =
                    BroadcastIntentHelper.buildHangUpIntent()
                LocalBroadcastManager.getInstance(ContextUtils.getApplicationContext())
                    .sendBroadcast(hangupBroadcastIntent)
            } catch (ex: Exception) {
            }
        }
    }

    override fun onSyncChannelInsert(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onSyncChannelInsert $data")
    }

    override fun onSyncChannelUpdate(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onSyncChannelUpdate $data")
    }

    override fun onSyncMessageInsert(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onSyncMessageInsert $data")
    }

    override fun onSyncMessageUpdate(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onSyncMessageUpdate $data")
    }

    override fun onUnBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUnBlockChannel $data")
    }

    override fun onUserAdded(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUserAdded $data")
    }

    /**
     * Same socket refresh as onConnected. A failure is logged and leaves mSocket unchanged.
     */
    override fun onUserConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUserConnected $data")
        try {
            mSocket = ApplicationClass.getSocket()
        } catch (e: Exception) {
            Constant.showlog("$TAG Exception BaseFragment onConnected " + e.message)
        }
    }

    override fun onUserLastSeen(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUserLastSeen $data")
    }

    override fun onUserDisConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUserDisConnected $data")
    }

    override fun onUserTyping(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUserTyping $data")
    }

    override fun onUserRemoved(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onUserRemoved $data")
    }

    override fun onAppBackground() {
        Constant.showlog("$TAG BaseActivity onAppBackground ")
    }

    override fun onAppForeground() {
        Constant.showlog("$TAG BaseActivity onAppForeground ")
    }

    override fun onTeamUpdated(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onTeamUpdated $data")
    }

    /**
     * Open hook that only logs here.
     */
    open fun receiveCallRecent(
        status: String?,
        call_type: String?,
        caller: String?,
        callee: String?,
        call_id: String?
    ) {
        Constant.showlog("====Recent  receiveCallRecent receiveCallRecent ")

    }


    override fun onEndMeeting(jitsiMeeting: JitsiMeeting) {
        Constant.showlog(TAG + " BaseActivity onEndMeeting " + jitsiMeeting.meeting_id)

    }

    override fun onUpdateMessageToDoObjects(
        channelId: String,
        messageId: String,
        objectsList: ArrayList<String>,
    ) {
        Constant.showlog(TAG + " BaseActivity onUpdateMessageToDoObjects ")
    }

    override fun onUserPin(userId: String, isPinned: Boolean) {
        Constant.showlog(TAG + " BaseActivity onUserPin ")
    }

    override fun onGroupPin(channelId: String, isPinned: Boolean) {
        Constant.showlog(TAG + " BaseActivity onGroupPin ")
    }

    override fun onRecentPin(channelId: String, isPinned: Boolean) {
        Constant.showlog(TAG + " BaseActivity onRecentPin ")
    }

    override fun onMuteChannel(channel: Channel) {
        Constant.showlog(TAG + " BaseActivity onMuteChannel ")
    }

    override fun onChannelDeleted(data: JSONObject) {
        Constant.showlog(TAG + " BaseActivity onChannelDeleted $data")
    }

    override fun onVideoMeetingEnded(data: JSONObject) {
        Constant.showlog(TAG + " BaseActivity onVideoMeetingEnded ")
    }

    override fun onVideoMeetingStarted(data: JSONObject) {
        Constant.showlog(TAG + " BaseActivity onMeetingStarted ")
    }

    override fun onUserJoinedMeeting(
        jitsiMeeting: JitsiMeeting,
        userRecentModel: UserRecentModel
    ) {
        Constant.showlog(TAG + " BaseActivity onUserJoinedMeeting " + jitsiMeeting.meeting_id)
    }

    override fun onStopLocationStatus(data: JSONObject) {
        Constant.showlog("$TAG BaseActivity onStopLocationStatus $data")

    }

    /**
     * Returns true for the back key, on both key down and key up, so it is consumed and the
     * progress dialog stays up. Every other key passes through.
     */
    inner class KeyEventListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    /**
     * Order matters. The login check comes first, so logged-out users never connect the socket or
     * register a back callback. The saved flag is restored next, then the socket listener is
     * registered, and onDestroy removes it. Jitsi defaults are set only when absent, and the back
     * callback comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!Constant.isLogin(this)) {
            Constant.showlog(" BaseActivity isLogin isLogin  false false ")

            val i = Intent(applicationContext, SplashActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an existing splash instance and clears the
            // activities above it, instead of stacking a new copy.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(i)
            // When an activity finishes inside onCreate, Android goes straight to onDestroy
            // without onStart or onStop, so the receiver is never registered and never
            // unregistered.
            finish()
            return
        }
        if (savedInstanceState != null) {
            // The key matches the one written in onSaveInstanceState.
            ApplicationClass.isForground = savedInstanceState.getBoolean("isForground")
        }
        loginUser = Constant.getLoginUser(this)
        mSocket = ApplicationClass.connectSocket()
        Constant.showlog(" BaseActivity BaseActivity onCreate onCreate  ")
        ApplicationClass.registerSocketListener(this)
        // Defaults already set by an earlier activity are kept. This branch only logs the server
        // URL.
        if (JitsiMeet.getDefaultConferenceOptions() != null) {
            Constant.showlog(
                "initializeJisti  JitsiMeet.getDefaultConferenceOptions serverURL " + JitsiMeet.getDefaultConferenceOptions().serverURL
            )
        } else {
            val serverURL: URL
            // A bad JITSI_URL is rethrown as RuntimeException, which ends onCreate with a crash.
            serverURL = try {
                URL(Constant.JITSI_URL)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                throw RuntimeException("Invalid server URL!")
            }
            if (Constant.isLogin(this)) {
                val userRecentModel = Constant.getLoginUser(this)
                val userinfo = JitsiMeetUserInfo()
                // The user info comes from the stored login user, and the email field carries the
                // user id.
                userinfo.displayName = userRecentModel.full_name
                Constant.showlog("Jitsicall activity==> userinfo display name ==>" + userRecentModel.full_name)
                userinfo.avatar =
                    URL(
                        Constant.userProfileImage + userRecentModel.user_id + Constant.imageFormat
                    )
                userinfo.email = userRecentModel.user_id
                // Every feature flag here is false except toolbox.alwaysVisible, and the welcome
                // page is off. Once these options are stored, the next onCreate of any subclass
                // finds them non-null and skips this block.
                val defaultOptions = JitsiMeetConferenceOptions.Builder()
                    .setServerURL(serverURL)
                    .setUserInfo(userinfo)
                    .setFeatureFlag("server-url-change.enabled", false) //Server URL change off
                    .setFeatureFlag("live-streaming.enabled", false) //Live streaming button off
                    .setFeatureFlag("chat.enabled", false) //Chat Button off
                    .setFeatureFlag("add-people.enabled", false)
                    .setFeatureFlag("invite.enabled", false) //Invite off
                    .setFeatureFlag("meeting-password.enabled", false)
                    .setFeatureFlag("video-share.enabled", false)
                    .setFeatureFlag("raise-hand.enabled", false)
                    .setFeatureFlag("recording.enabled", false)
                    .setFeatureFlag("lobby-mode.enabled", false)
                    .setFeatureFlag("help-view.enabled", false)
                    .setFeatureFlag("help.enabled", false) // Help Button off
                    .setFeatureFlag("kick-out.enabled", false) // kickout disable
                    .setFeatureFlag("close-captions.enabled", false) //Close Caption off
                    .setFeatureFlag("notifications.enabled", false)
                    .setFeatureFlag("call-integration.enabled", false) //On connection service notification off
                    .setFeatureFlag("meeting-name.enabled", false) //meeting name off
                    .setFeatureFlag("mute-everyone", false) //Mute Audio for all
                    .setFeatureFlag("mute-video-everyone", false) //Stop Video for All
                    .setFeatureFlag("videoquality", false)
                    .setFeatureFlag("security-options.enabled", false)
                    .setFeatureFlag("toolbox.alwaysVisible", true) //Force to show toolbox
                    .setFeatureFlag("android.screensharing.enabled", false)
                    .setFeatureFlag("reactions.enabled", false)
                    .setWelcomePageEnabled(false)
                    .build()
                Constant.showlog("meeting flag set for invite enable ==>false")
                JitsiMeet.setDefaultConferenceOptions(defaultOptions)
            }
        }

        // Enabled from the start, so every back press goes to customOnBackPressed until that
        // method removes it.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                customOnBackPressed()
            }
        }
        // Passing this as the lifecycle owner ties the callback to this activity's lifecycle, so
        // it is removed when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallBack)
    }

    /**
     * One dialog per activity, created on first use by showProgressDialog and reused afterwards.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Returns true when it had to request the permission, and false when the permission was
     * already granted. The rationale result is discarded. Results arrive under request code 1.
     */
    fun permissionIfNeeded(permission: String): Boolean {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            shouldShowRequestPermissionRationale(permission)
            requestPermissions(arrayOf(permission), 1)
            return true
        }
        return false
    }

    /**
     * For the multiple-permission code, all six permissions start as granted and are then
     * overwritten with the real results. Only the missing permissions were asked for, so only
     * those can come back denied. Example: camera and audio are asked, and audio is denied, so
     * audio maps to the denied value and the toast shows. An interrupted request returns empty
     * arrays, which leaves every entry granted and shows no toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Other request codes, including the 1 used by permissionIfNeeded, go to the superclass.
        if (requestCode == Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            val perms: MutableMap<String, Int> =
                HashMap()
            // Initialize the map with all requested permissions
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.ACCESS_FINE_LOCATION] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.RECORD_AUDIO] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.READ_PHONE_STATE] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.READ_CONTACTS] = PackageManager.PERMISSION_GRANTED
            // Fill with actual results from user
            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
            // Every key was seeded above, so these lookups find a value.
            val storage = perms[Manifest.permission.WRITE_EXTERNAL_STORAGE]
            val loc = perms[Manifest.permission.ACCESS_FINE_LOCATION]
            val cam = perms[Manifest.permission.CAMERA]
            val audio = perms[Manifest.permission.RECORD_AUDIO]
            val phonestate = perms[Manifest.permission.READ_PHONE_STATE]
            val contact = perms[Manifest.permission.READ_CONTACTS]
            // Check that all permissions were granted
            if (storage != PackageManager.PERMISSION_GRANTED || loc != PackageManager.PERMISSION_GRANTED
                || cam != PackageManager.PERMISSION_GRANTED || audio != PackageManager.PERMISSION_GRANTED ||
                phonestate != PackageManager.PERMISSION_GRANTED || contact != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.base_some_permission_is_denied),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Restores the same flag that onCreate reads. This runs after onStart, so the restored value
     * overrides anything onStart set.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        ApplicationClass.isForground = savedInstanceState.getBoolean("isForground")
        Constant.showlog(" BaseActivity onRestoreInstanceState " + ApplicationClass.isForground)
    }

    /**
     * Registers the connectivity receiver each time the activity starts; onStop removes it.
     */
    protected override fun onStart() {
        super.onStart()
        ApplicationClass.onActivityStarted()
        Constant.showlog(" BaseActivity onStart onStart  " + ApplicationClass.isForground)
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * Returns false only if some process at foreground importance lists this package.
     * runningAppProcesses may be null; iterating it then throws, the catch logs it, and the result
     * stays true.
     */
    private fun isApplicationBroughtToBackground(): Boolean {
        val activityManager: ActivityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = activityManager.runningAppProcesses
        var isInBackground = true
        try {
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (activeProcess in processInfo.pkgList) {
                        if (activeProcess == packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
        }
        return isInBackground
    }

    /**
     * When no foreground process lists this package, it sets ApplicationClass.isForground to true.
     * onPause does the same when the screen is off. The unregister matches the registration in
     * onStart.
     */
    override fun onStop() {
        super.onStop()
        ApplicationClass.onActivityStopped()
        if (isApplicationBroughtToBackground()) {
            ApplicationClass.isForground = true
            Constant.showlog(
                " BaseActivity onStop isApplicationOnBackground  " + this.javaClass.name
            )
        }
        unregisterReceiver(networkReceiver)
        Constant.showlog(
            this.javaClass.name + " BaseActivity onStop onStop  " + ApplicationClass.isForground
        )
    }

    /**
     * Saves the flag under the key read back in onCreate and onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isForground", ApplicationClass.isForground)
        Constant.showlog(" BaseActivity onSaveInstanceState " + ApplicationClass.isForground)
    }

    protected override fun onResume() {
        super.onResume()
        Constant.showlog("$TAG BaseActivity onResume onResume ")
        Constant.showlog(" BaseActivity onResume wasPaused  " + ApplicationClass.isForground)
    }

    /**
     * Dismisses the progress dialog before super.onPause so no dialog is left attached to a paused
     * activity. A non-interactive screen (display off) sets ApplicationClass.isForground to true.
     */
    protected override fun onPause() {
        hideProgressDialog()
        Constant.showlog("$TAG BaseActivity onPause onPause")
        val powerManager: PowerManager = getSystemService(POWER_SERVICE) as PowerManager
        if (!powerManager.isInteractive) {
            ApplicationClass.isForground = true
        }
        Constant.showlog(" BaseActivity onPause wasPaused  " + ApplicationClass.isForground)
        super.onPause()
    }

    /**
     * Removes this listener before super.onDestroy, pairing with the registration in onCreate.
     */
    protected override fun onDestroy() {
        Constant.showlog(" BaseActivity BaseActivity onDestroy onDestroy  ")
        ApplicationClass.removeSocketListeners(this)
        super.onDestroy()
    }

    fun showErrorSnackbar(
        @StringRes errorMessage: Int, e: Exception,
        clickListener: View.OnClickListener
    ) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
    }

    /**
     * Returns without showing anything when the activity is finishing, so no window is added to an
     * activity that is going away. The dialog is created once as non-cancelable and back-proof,
     * and later calls only change its message and show it again.
     */
    internal fun showProgressDialog(@StringRes messageId: Int) {

        if (isFinishing) {
            return
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setIndeterminate(true)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setCanceledOnTouchOutside(false)
            progressDialog!!.setOnKeyListener(KeyEventListener())
        }
        progressDialog!!.setMessage(getString(messageId))
        progressDialog!!.show()
    }

    /**
     * For group calls, it first enforces the configured maximum. For example, with a maximum of 4
     * and 5 users selected, it shows a toast and stops. The !! throws if the frontend
     * configuration is missing. It then gathers ids and names, adds the logged-in user, picks the
     * topic and message, and hands everything to sendNotification.
     */
    fun startCall(
        isVideoCall: Boolean, selectedUsers: ArrayList<UserRecentModel>,
        isGroup: Boolean,
        callerName: String,
        channelId: String
    ) {
        if (isGroup) {
            val opponentsCount = selectedUsers.size
            val maxCount = ApplicationClass.frontendChatConfiguration?.jitsiMeetingMaxUsers!!
            Constant.showlog("====BaseActivity  startCall maxCount $maxCount")
            if (opponentsCount > maxCount) {
                val errorMessage =
                    String.format(
                        getString(R.string.error_max_opponents_count),
                        maxCount
                    )
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val userIDList = ArrayList<String>()
        val userNameList = ArrayList<String>()
        for (user in selectedUsers) {
            userIDList.add(user.user_id)
            userNameList.add(user.user_name)
        }
        // Joined before the logged-in user is appended, so the receiver label names only the other
        // people, e.g. "A & B".
        val callReceiver = TextUtils.join(" & ", userNameList)
        // The logged-in user is appended only if missing, so the id list has no duplicate of the
        // caller.
        if (!userIDList.contains(loginUser!!.user_id)) {
            userIDList.add(loginUser!!.user_id)
            userNameList.add(loginUser!!.user_name)
        }
        val meetingId: String
        val userRecentModel = Constant.getLoginUser(this)
        // The meeting id is always the logged-in user's own id, so every call this user starts
        // carries the same meetingId.
        meetingId = userRecentModel.user_id
        Constant.showlog("$TAG======= startCall , meetingId > $meetingId")
        Constant.showlog("$TAG======= startCall , callerName > $callerName")
        val topic: String
        val data = JsonObject()
        data.addProperty("meetingId", meetingId)
        val message: String
        val callType = if (isVideoCall) "Video" else "Audio"
        var isGroupCall = isGroup
        if (isGroup) {
            // A group with one selected user is sent as a one-to-one call: the topic is "Incoming
            // Video call" or "Incoming Audio call", and the message is that user's name.
            if (selectedUsers.size == 1) {
                topic = "Incoming $callType call"
                message = selectedUsers[0].user_name
                isGroupCall = false
            } else {
                // With an empty callerName and users A and B on a video call, the topic is "Video
                // conference with A & B" and the message is "A & B".
                if (callerName.isEmpty()) {
                    topic = "$callType conference with $callReceiver"
                    message = callReceiver
                } else {
                    topic = "$callType conference with $callerName"
                    message = callerName
                }
            }
        } else {
            topic = "Incoming $callType call"
            message = callerName
        }
        //=========  Send Notification =====
        sendNotification(
            this,
            "android ",
            topic,
            isVideoCall,
            userIDList,
            data,
            message,
            isGroupCall
        )
    }

    /**
     * Only body reaches the request, as the subject. Title and callerName are just logged.
     * meeting_type is 1 for video and 0 for audio. The request is enqueued asynchronously with the
     * auth header, and MeetingNotificationCallback gets the response. The !! on context throws
     * when it is null.
     */
    fun sendNotification(
        context: Context?,
        title: String, body: String, isVideoCall: Boolean, userList: ArrayList<String>,
        data: JsonObject, callerName: String, isGroup: Boolean
    ) {
        Constant.showlog("sendNotification sendNotification  sendNotification title $title")
        Constant.showlog("sendNotification sendNotification  sendNotification body $body")
        Constant.showlog("sendNotification sendNotification  sendNotification userList " + userList.size)
        Constant.showlog("sendNotification sendNotification  sendNotification data $data")
        Constant.showlog("sendNotification sendNotification  sendNotification callerName $callerName")
        Constant.showlog("sendNotification sendNotification  sendNotification isGroup $isGroup")
        val meetingType: Int = if (isVideoCall) {
            1
        } else {
            0
        }
        val params = HashMap<String, Any>()

        params["subject"] = body
        params["meeting_type"] = meetingType
        params["userList"] = userList
        params["data"] = data
        ApiInterface.APIRest.create().createConference(
            Constant.getAuthHeader(context!!), params
        ).enqueue(MeetingNotificationCallback(this, context, isVideoCall) as retrofit2.Callback<ResponseBody>)
    }

    /**
     * Helpers that take the activity as an explicit argument instead of using this.
     */
    companion object {
        /** OK of the permission dialog (DialogClickHandler id 0). */
        fun invokeMultipleGrantPermissionLambda(activity: BaseActivity, permissions: ArrayList<String>, dialog: DialogInterface, which: Int) =
            activity.requestPermissions(permissions.toTypedArray(), Constant.REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)

        @JvmStatic fun openAppSettings(activity: BaseActivity, dialog: DialogInterface, which: Int) = with(activity) {
                // Open this app's page in the system settings
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", packageName, null)
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
        }
    }
}
