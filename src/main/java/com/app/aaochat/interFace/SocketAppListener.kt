/*
 * Contract for reacting to server events: group and channel changes, the message lifecycle (saved,
 * seen, starred, deleted), typing and presence, pins, mutes and blocks, meetings, sync inserts and
 * updates, app foreground and background, and forced logout. Unlike DownloadListener, no method
 * has a default, so every implementer must override all of them. Most events arrive as raw
 * JSONObject payloads. Five are declared with @Throws(JSONException::class), so Java callers see
 * that handling them may throw.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.Channel
import com.app.aaochat.model.JitsiMeeting
import com.app.aaochat.model.Message
import com.app.aaochat.model.UserRecentModel

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

interface SocketAppListener {
    fun onGroupCreated(jsonObject: JSONObject)
    fun onUserAdded(jsonObject: JSONObject)
    @Throws(JSONException::class)
    fun onUserRemoved(jsonObject: JSONObject)
    fun onGroupNameChanged(jsonObject: JSONObject)
    @Throws(JSONException::class)
    fun onMessageDeleted(json: JSONObject)
    @Throws(JSONException::class)
    fun onDeleteChat(json: JSONObject)
    fun onMessageStarred(json: JSONObject)
    fun onMessageUnStarred(json: JSONObject)
    fun onUserTyping(json: JSONObject)
    fun onUserLastSeen(json: JSONObject)
    fun onMessageSaved(json: JSONObject)
    fun onMessageSeen(json: JSONObject)
    fun onMessageReceived(it: JSONObject)
    /**
     * Receives both the raw JSON and the parsed Message, so implementers need not parse the
     * payload again.
     */
    fun onNewMessageReceived(it: JSONObject, message: Message)
    /**
     * Batch form keyed by room id, carrying a list of Messages.
     */
    fun onNewMessageListReceived(roomID: String, roomMessages: java.util.ArrayList<Message>)
    fun onStopLocationStatus(json: JSONObject)
    fun onDisConnected(args: JSONObject)
    fun onConnected(args: JSONObject)
    @Throws(JSONException::class)
    fun onUserDisConnected(args: JSONObject)
    @Throws(JSONException::class)
    fun onUserConnected(args: JSONObject)
    fun onMuteChannel(channl: Channel)
    fun onUserPin(userID: String, status: Boolean)
    fun onBlockChannel(json: JSONObject)
    fun onUnBlockChannel(json: JSONObject)
    fun onTeamUpdated(it: JSONObject)
    fun onEndMeeting(meeting: JitsiMeeting)
    fun onRejectMeeting(meeting: JitsiMeeting, userId: String)
    fun onJoinMeeting(meeting: JitsiMeeting)
    fun onUserJoinedMeeting(meeting: JitsiMeeting, user: UserRecentModel)
    fun onRecentPin(recentID: String, status: Boolean)
    fun onGroupPin(groupID: String, status: Boolean)
    fun onChannelDeleted(json: JSONObject)
    fun onUpdateMessageToDoObjects(messageID: String, chatId: String, id: ArrayList<String>)
    fun onVideoMeetingStarted(meetingData: JSONObject)
    fun onVideoMeetingEnded(meetingData: JSONObject)
    fun onChannelUpdate(channel: Channel)
    fun onAppBackground()
    fun onAppForeground()
    /**
     * Payload is nullable, so implementers must handle a logout that arrives with no JSON.
     */
    fun onForceLogout(jsonObject: JSONObject?)
    fun onSyncMessageInsert(json: JSONObject)
    fun onSyncMessageUpdate(json: JSONObject)
    fun onSyncChannelInsert(json: JSONObject)
    fun onSyncChannelUpdate(json: JSONObject)
}
