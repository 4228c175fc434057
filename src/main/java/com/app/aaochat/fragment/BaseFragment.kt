/*
 * Abstract base fragment that connects to the app's shared socket and receives its events through
 * the SocketAppListener callbacks. onCreate tries to connect, stores the socket in mSocket, then
 * registers the fragment with ApplicationClass. onDestroy unregisters it. Every callback has a
 * default body: most only log through Constant.showlog, onConnected and onUserConnected also
 * re-read the socket, and onRejectMeeting does nothing. Subclasses override only the events they
 * handle, and mSocket is shared between onCreate and the two connect callbacks.
 */
package com.app.aaochat.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.app.aaochat.ApplicationClass
import com.app.aaochat.interFace.SocketAppListener
import com.app.aaochat.model.Channel
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel
import com.app.aaochat.utils.Constant

import io.socket.client.Socket

import org.json.JSONObject

/**
 * Because every callback already has a body, a subclass that overrides a callback gets no
 * behaviour from here unless it calls super, and then only the log line.
 */
abstract class BaseFragment : Fragment(), SocketAppListener {
  
    /**
     * Stays null if connectSocket throws in onCreate, and keeps its old value if a later getSocket
     * call throws, so subclasses must null-check it before emitting.
     */
    var mSocket: Socket?=null
    /**
     * Prefix for every log line in this class; it is a var, so a subclass that reassigns it
     * changes the prefix of all of these base logs.
     */
    var TAG="SocketEvent"

    override fun onAppBackground() {
      Constant.showlog("$TAG BaseFragment onAppBackground ")
    }

    override fun onAppForeground() {
       Constant.showlog("$TAG BaseFragment onAppForeground ")
    }

    override fun onBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onBlockChannel $data")
    }

    override fun onChannelDeleted(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onChannelDeleted $data")
    }

    override fun onChannelUpdate(channel: Channel) {
        Constant.showlog("$TAG BaseActivity onChannelUpdate ${channel.getId()}")

    }

    override fun onConnected(data: JSONObject) {
       Constant.showlog("$TAG BaseFragment onConnected $data")
        // Re-reads the socket on connect so mSocket points at whatever ApplicationClass holds now;
        // a failure is only logged and the previous reference is kept.
        try {

            mSocket= ApplicationClass.getSocket()

        }catch (exp:Exception){
            Constant.showlog("$TAG Exception BaseFragment onConnected ${exp.message}")
        }
    }

    override fun onDeleteChat(data: JSONObject) {
       Constant.showlog("$TAG BaseFragment onDeleteChat $data")
    }

    override fun onDisConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onDisConnected $data")
    }

    /**
     * Unlike the other JSON callbacks this one accepts null, so a log of a missing payload prints
     * "null".
     */
    override fun onForceLogout(data: JSONObject?) {
        Constant.showlog("$TAG BaseFragment onForceLogout $data")
    }

    override fun onMessageDeleted(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onMessageDeleted $data")
    }

    override fun onMessageReceived(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onMessageReceived $data")
    }

    override fun onMessageSeen(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onMessageSeen $data")
    }

    override fun onMessageStarred(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onMessageStarred ")
    }

    override fun onMessageUnStarred(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onMessageUnStarred ")
    }

    override fun onMuteChannel(channel: Channel) {
        Constant.showlog("$TAG BaseFragment onMuteChannel ")
    }

    override fun onSyncChannelInsert(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onSyncChannelInsert $data")
    }

    override fun onSyncChannelUpdate(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onSyncChannelUpdate $data")
    }

    override fun onSyncMessageInsert(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onSyncMessageInsert $data")
    }

    override fun onSyncMessageUpdate(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onSyncMessageUpdate $data")
    }

    override fun onUserConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUserConnected $data")
        // Same refresh as onConnected; an exception leaves mSocket unchanged and is only logged.
        try {

            mSocket= ApplicationClass.getSocket()

        }catch (exp:Exception){
            Constant.showlog("$TAG Exception BaseFragment onCreate ${exp.message}")
        }
    }

    override fun onUserDisConnected(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUserDisConnected $data")
    }

    override fun onUserLastSeen(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUserLastSeen $data")
    }

    override fun onUserRemoved(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUserRemoved $data")
    }

    override fun onUserTyping(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUserTyping $data")
    }

    override fun onUnBlockChannel(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUnBlockChannel $data")
    }

    override fun onVideoMeetingStarted(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onMeetingStarted ")
    }

    override fun onVideoMeetingEnded(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onVideoMeetingEnded ")
    }

    override fun onJoinMeeting(jitsiMeeting: JitsiMeeting) {
        Constant.showlog("$TAG BaseFragment onJoinMeeting $jitsiMeeting")
    }

    /**
     * The only callback with an empty body, so a rejected meeting leaves no log line unless a
     * subclass overrides it.
     */
    override fun onRejectMeeting(jitsiMeeting: JitsiMeeting,message:String) {

    }

    /**
     * Logs only the event name; neither the meeting nor the joining user appears in the log.
     */
    override fun onUserJoinedMeeting(
        jitsiMeeting: JitsiMeeting,
        userRecentModel: UserRecentModel
    ) {
      Constant.showlog("$TAG BaseFragment onUserJoinedMeeting ")
    }

    override fun onEndMeeting(jitsiMeeting: JitsiMeeting) {
        Constant.showlog("$TAG BaseFragment onEndMeeting $jitsiMeeting")
    }

    override fun onUserAdded(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onUserAdded $data")
    }

    override fun onUserPin(userId: String, pinned: Boolean) {
        Constant.showlog("$TAG BaseFragment onUserPin ")
    }

    override fun onGroupPin(channelId: String, pinned: Boolean) {
        Constant.showlog("$TAG BaseFragment onGroupPin ")
    }

    override fun onRecentPin(channelId: String, pinned: Boolean) {
        Constant.showlog("$TAG BaseFragment onRecentPin ")
    }

    override fun onUpdateMessageToDoObjects(
        channelId: String,
        messageId: String,
        objectsList: ArrayList<String>
    ) {
        Constant.showlog("$TAG BaseFragment onUpdateMessageToDoObjects ")
    }

    override fun onStopLocationStatus(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onStopLocationStatus $data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A connection failure is caught and logged so onCreate still completes, with mSocket left
        // null.
        try {

            mSocket= ApplicationClass.connectSocket()

        }catch (exp:Exception){
            Constant.showlog("$TAG Exception BaseFragment onCreate ${exp.message}")
        }
        // Runs whether or not the connect attempt threw, so a fragment with a null mSocket still
        // receives socket callbacks such as onConnected, which can then fill mSocket in.
        ApplicationClass.registerSocketListener(this)
        Constant.showlog("$TAG BaseFragment BaseFragment onCreate ")


    }

    override fun onMessageSaved(data: JSONObject) {
       Constant.showlog("$TAG BaseFragment onMessageSaved $data")
    }

    /**
     * The default logs only the raw JSON; the parsed Message is ignored.
     */
    override fun onNewMessageReceived(data: JSONObject,message: Message) {
       Constant.showlog("$TAG BaseFragment onNewMessageReceived $data")
    }

    override fun onNewMessageListReceived(
        channelId: String,
        messagesList: ArrayList<Message>
    ) {
      // Logs only the list size, so an empty list shows as 0 and no message content is logged.
      Constant.showlog("$TAG BaseFragment onNewMessageListReceived ${messagesList.size}")
    }

    override fun onDestroy() {

        // Undoes the registration made in onCreate, so each create and destroy cycle registers
        // once and unregisters once; it runs before super.onDestroy.
        ApplicationClass.unregisterSocketListener(this)
        super.onDestroy()
        Constant.showlog("$TAG BaseFragment BaseFragment onDestroy ")
    }

    override fun onTeamUpdated(data: JSONObject) {
       Constant.showlog("$TAG BaseFragment onTeamUpdated $data")
    }

    override fun onGroupNameChanged(data: JSONObject) {
      Constant.showlog("$TAG BaseFragment onGroupNameChanged $data")
    }

    override fun onGroupCreated(data: JSONObject) {
        Constant.showlog("$TAG BaseFragment onGroupCreated $data")
    }

    /**
     * Only logs after the framework call; socket registration is not touched on pause or resume,
     * so callbacks keep arriving while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        Constant.showlog("$TAG BaseFragment onPause onPause")
    }

    override fun onResume() {
        super.onResume()
        Constant.showlog("$TAG BaseFragment onResume onResume ")
    }


}
