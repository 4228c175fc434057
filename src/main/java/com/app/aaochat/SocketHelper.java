/*
 * Keeps the app's one Socket.IO connection and its observer lists, all held as static fields on
 * ApplicationClass rather than here. connectSocket reuses, reconnects or builds the socket and
 * then attaches the shared event handlers. removeSocketListeners detaches those same handler
 * objects and disconnects, which leaves the socket ready for connectSocket to rebuild its
 * handlers. The remaining methods count started activities, add and remove observers, send a sync
 * acknowledgement, reload contact lists from the controller and the local database, and start
 * attachment uploads, using a shared list of messages already handed to the uploader.
 */
package com.app.aaochat;

import static com.app.aaochat.ApplicationClass.*;

import android.content.Context;

import com.app.aaochat.controller.ContactsController;
import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.UserDataSource;
import com.app.aaochat.interFace.DownloadListener;
import com.app.aaochat.interFace.SocketAppListener;
import com.app.aaochat.model.Message;
import com.app.aaochat.retrofit.FileUploaderS3;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.app.aaochat.utils.SecurePrefrence;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields of its own; every static method reads or writes ApplicationClass state reached
 * through the static import, so any change here is a change to app-wide state.
 */
public final class SocketHelper {
    /**
     * Paired with onActivityStopped, so the counter holds the number of activities started and not
     * yet stopped; for example, two starts and one stop leave it at 1.
     */
    public static void onActivityStarted() {
        ApplicationClass.stateCounter++;
        Constant.Companion.showlog("" + " BaseApplication onCreate activityStarted  " + ApplicationClass.stateCounter);

    }

    public static void onActivityStopped() {
        ApplicationClass.stateCounter--;
        Constant.Companion.showlog("" + " BaseApplication onCreate activityStopped  " + ApplicationClass.stateCounter);
    }

    /**
     * Has three branches. A connected socket is returned at once, skipping the handler check. An
     * existing but disconnected socket is reconnected in place, keeping its options and handlers.
     * A null socket is built fresh. Connecting is asynchronous, so the returned socket may still
     * report connected() as false.
     */
    public static Socket connectSocket() {
        if (mSocket != null && mSocket.connected())
        {
            Constant.Companion.showlog("ApplicationClass connectSocket connected = "+mSocket.id()+"  -> "+mSocket.connected());
            return mSocket;

        } else if (mSocket != null) {
            Constant.Companion.showlog("ApplicationClass connectSocket not connected = "+mSocket.id()+"  -> "+mSocket.connected());
            mSocket.connect();

        } else {

            try {
                Constant.Companion.showlog("ApplicationClass connectSocket null = ");
                // Options only matter when the socket is first built; the reconnect branch above
                // keeps whatever the existing socket was created with.
                IO.Options opts = new IO.Options();
                // The wait between automatic retries starts at 1000 ms and is capped at 5000 ms,
                // and the client stops retrying after 5 failed attempts.
                opts.reconnection = true;
                opts.reconnectionDelayMax = 5000;
                opts.reconnectionDelay = 1000;
                opts.reconnectionAttempts = 5;
                // Sends the stored user id in the handshake query, so each connection is opened
                // for the user saved in preferences at build time; a later change of user does not
                // reach an existing socket.
                opts.query = "user_id=" + Prefrence.Companion.getStringPreference(ApplicationClass.context, "userId");
                // A malformed base URL throws URISyntaxException, which is only logged below and
                // leaves mSocket unset.
                ApplicationClass.mSocket = IO.socket(Constant.Companion.getBaseUrl(), opts);
                mSocket.connect();
            } catch (URISyntaxException e) {
                Constant.Companion.showlog("ApplicationClass connectSocket mSocket URISyntaxException " + e.getMessage());
            }
        }
        // The id is assigned by the server during the handshake, so it is normally null right
        // after connect() is called.
        Constant.Companion.showlog("ApplicationClass userSokcetEmit userSokcetEmit ===== id=> " + (mSocket != null ? mSocket.id() : null));
        Constant.Companion.showlog("ApplicationClass userSokcetEmit userSokcetEmit ===== hasListeners " + (mSocket != null ? mSocket.hasListeners(Constant.Companion.getSOCKET_MESSAGE()) : null));
        // handlers are attached only once; the message listener marks a socket that already has them
        if (mSocket == null || !mSocket.hasListeners(Constant.Companion.getSOCKET_MESSAGE())) {
            // Each handler is a field on ApplicationClass, and off() in removeSocketListeners
            // removes by that same object, so a handler added here must also be passed to off
            // there or it will stay attached.
            mSocket.on(Socket.EVENT_CONNECT, onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on(Constant.Companion.getSOCKET_UPLOAD_CREDENTIALS(), uploadCredentails);
            mSocket.on(Constant.Companion.getSOCKET_MESSAGE(), message);
            mSocket.on(Constant.Companion.getSOCKET_MESSAGE_RECEIVED(), messageReceived);
            mSocket.on(Constant.Companion.getSOCKET_MESSAGE_SAVED(), messageSaved);
            mSocket.on(Constant.Companion.getSOCKET_MESSAGE_SEEN(), messageSeen);
            mSocket.on(Constant.Companion.getSOCKET_MESSAGE_DELETED(), messageDeleted);
            mSocket.on(Constant.Companion.getSOCKET_USER_CONNECTED(), onUserConnect);
            mSocket.on(Constant.Companion.getSOCKET_USER_DISCONNECTED(), onUserDisConnect);
            mSocket.on(Constant.Companion.getSOCKET_USER_ADDED(), userAdded);
            mSocket.on(Constant.Companion.getSOCKET_USER_REMOVED(), userRemoved);
            mSocket.on(Constant.Companion.getSOCKET_USER_LAST_SEEN(), userLastSeen);
            mSocket.on(Constant.Companion.getSOCKET_TYPING(), typing);
            mSocket.on(Constant.Companion.getSOCKET_FORCE_LOGOUT(), forceLogout);
            mSocket.on(Constant.Companion.getSOCKET_GROUP_NAME_CHANGED(), groupNameChanged);
            mSocket.on(Constant.Companion.getSOCKET_GROUP_CREATED(), onGroupCreated);
            mSocket.on(Constant.Companion.getSOCKET_CHANNEL_DELETED(), channelDeleted);
            mSocket.on(Constant.Companion.getSOCKET_TEAM_UPDATED(), onTeamUpdated);
            mSocket.on(Constant.Companion.getSOCKET_DELETE_CHAT(), onDeleteChat);
            mSocket.on(Constant.Companion.getSOCKET_BLOCK_CHANNEL(), blockChannel);
            mSocket.on(Constant.Companion.getSOCKET_UNBLOCK_CHANNEL(), UnblockChannel);
            mSocket.on(Constant.Companion.getSOCKET_SYNC_MESSAGE_UPDATE(), syncMessageUpdate);
            mSocket.on(Constant.Companion.getSOCKET_CHANNEL_UPDATED(), channelUpdate);
            mSocket.on(Constant.Companion.getSOCKET_SYNC_CHANNEL_UPDATE(), syncChannelUpdate);
            mSocket.on(Constant.Companion.getSOCKET_SYNC_CHANNEL_INSERT(), syncChannelInsert);
            mSocket.on(Constant.Companion.getSOCKET_SYNC_CLEAR_CHAT(), syncClearChat);
            mSocket.on(Constant.Companion.getSOCKET_SYNC_DELETE_CHAT(), syncDeleteChat);
            mSocket.on(Constant.Companion.getSOCKET_SYNC_USER_REMOVED(), syncUserRemoved);
            mSocket.on(Constant.Companion.getSOCKET_DELETE_OFFLINE_CHANNEL(), messageDeleteOffline);
            mSocket.on(Constant.Companion.getSOCKET_MUTE_CHANNEL(), channelMute);
            mSocket.on(Constant.Companion.getSOCKET_MESSAGE_ATTACHED_TO_OBJECT(), messageAttachObject);
            mSocket.on(Constant.Companion.getSOCKET_PIN_RECENT(), onRecentPin);
            mSocket.on(Constant.Companion.getSOCKET_PIN_USER(), onUserPin);
            mSocket.on(Constant.Companion.getSOCKET_PIN_GROUP(), onGroupPin);
            mSocket.on(Constant.Companion.getSOCKET_JOIN_MEETING(), onMeetingJoined);
            mSocket.on(Constant.Companion.getSOCKET_END_MEETING(), onMeetingEnd);
            mSocket.on(Constant.Companion.getSOCKET_REJECT_MEETING(), onMeetingReject);
            mSocket.on(Constant.Companion.getSOCKET_USER_JOINED_MEETING(), onUserJoinedMeeting);
            mSocket.on(Constant.Companion.getMESSAGE_STARRED(), onMessageStarred);
            mSocket.on(Constant.Companion.getMESSAGE_UNSTARRED(), onMessageUnStarred);
            mSocket.on(Constant.Companion.getSOCKET_LIVE_LOCATION_UPDATE(), updateLocationStatus);
            mSocket.on(Constant.Companion.getSOCKET_LIVE_LOCATION_STOPPED(), stopLocationStatus);
            mSocket.on(Constant.Companion.getSOCKET_MEETING_STARTED(), meetingStarted);
            mSocket.on(Constant.Companion.getSOCKET_MEETING_ENDED(), meetingEnded);
        }
        // Throws instead of returning null, so callers never receive a null socket from this
        // method.
        Intrinsics.checkNotNull(mSocket);
        return mSocket;
    }

    /**
     * Synchronized on this SocketHelper object, not on the class. It returns
     * ApplicationClass.instance, or throws UninitializedPropertyAccessException when that field
     * was never set.
     */
    public final synchronized ApplicationClass getInstance() {
        ApplicationClass applicationInstance = instance;
        if (applicationInstance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            // not reached: the call above always throws
            throw null;
        }
        return applicationInstance;
    }

    /**
     * Neither connects nor attaches handlers, and it throws when connectSocket has never built a
     * socket. Callers that need a live connection should go through connectSocket.
     */
    public static Socket getSocket() {
        Constant.Companion.showlog("ApplicationClass getSocket getSocket " + (mSocket != null ? mSocket.id() : null) + "  -> ");
        Intrinsics.checkNotNull(mSocket);
        return mSocket;
    }

    /**
     * Returns the shared list itself, not a copy, so changes made by the caller show up in
     * ApplicationClass.strArray.
     */
    public static ArrayList getStrArray() {
        return strArray;
    }

    /**
     * Detaches every handler and then disconnects, but keeps mSocket set. The next connectSocket
     * call takes the reconnect branch, finds no message listener, and attaches the full handler
     * set again.
     */
    public static void removeSocketListeners() {
        Constant.Companion.showlog("ApplicationClass is offUserSokcetEmit app in background =============");
        if (mSocket != null) {
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.off(Constant.Companion.getSOCKET_MESSAGE(), message);
            mSocket.off(Constant.Companion.getSOCKET_MESSAGE_RECEIVED(), messageReceived);
            mSocket.off(Constant.Companion.getSOCKET_MESSAGE_SAVED(), messageSaved);
            mSocket.off(Constant.Companion.getSOCKET_MESSAGE_SEEN(), messageSeen);
            mSocket.off(Constant.Companion.getSOCKET_MESSAGE_DELETED(), messageDeleted);
            mSocket.off(Constant.Companion.getSOCKET_USER_CONNECTED(), onUserConnect);
            mSocket.off(Constant.Companion.getSOCKET_USER_DISCONNECTED(), onUserDisConnect);
            mSocket.off(Constant.Companion.getSOCKET_USER_ADDED(), userAdded);
            mSocket.off(Constant.Companion.getSOCKET_USER_REMOVED(), userRemoved);
            mSocket.off(Constant.Companion.getSOCKET_USER_LAST_SEEN(), userLastSeen);
            mSocket.off(Constant.Companion.getSOCKET_TYPING(), typing);
            mSocket.off(Constant.Companion.getSOCKET_FORCE_LOGOUT(), forceLogout);
            mSocket.off(Constant.Companion.getSOCKET_GROUP_NAME_CHANGED(), groupNameChanged);
            mSocket.off(Constant.Companion.getSOCKET_GROUP_CREATED(), onGroupCreated);
            mSocket.off(Constant.Companion.getSOCKET_CHANNEL_DELETED(), channelDeleted);
            mSocket.off(Constant.Companion.getSOCKET_TEAM_UPDATED(), onTeamUpdated);
            mSocket.off(Constant.Companion.getSOCKET_DELETE_CHAT(), onDeleteChat);
            mSocket.off(Constant.Companion.getSOCKET_BLOCK_CHANNEL(), blockChannel);
            mSocket.off(Constant.Companion.getSOCKET_UNBLOCK_CHANNEL(), UnblockChannel);
            mSocket.off(Constant.Companion.getSOCKET_SYNC_MESSAGE_UPDATE(), syncMessageUpdate);
            mSocket.off(Constant.Companion.getSOCKET_CHANNEL_UPDATED(), channelUpdate);
            mSocket.off(Constant.Companion.getSOCKET_CHANNEL_UPDATED(), channelUpdate);
            mSocket.off(Constant.Companion.getSOCKET_SYNC_CHANNEL_UPDATE(), syncChannelUpdate);
            mSocket.off(Constant.Companion.getSOCKET_SYNC_CHANNEL_INSERT(), syncChannelInsert);
            mSocket.off(Constant.Companion.getSOCKET_SYNC_CLEAR_CHAT(), syncClearChat);
            mSocket.off(Constant.Companion.getSOCKET_SYNC_DELETE_CHAT(), syncDeleteChat);
            mSocket.off(Constant.Companion.getSOCKET_SYNC_USER_REMOVED(), syncUserRemoved);
            mSocket.off(Constant.Companion.getSOCKET_DELETE_OFFLINE_CHANNEL(), messageDeleteOffline);
            mSocket.off(Constant.Companion.getSOCKET_MUTE_CHANNEL(), channelMute);
            mSocket.off(Constant.Companion.getSOCKET_MESSAGE_ATTACHED_TO_OBJECT(), messageAttachObject);
            mSocket.off(Constant.Companion.getSOCKET_PIN_RECENT(), onRecentPin);
            mSocket.off(Constant.Companion.getSOCKET_PIN_USER(), onUserPin);
            mSocket.off(Constant.Companion.getSOCKET_PIN_GROUP(), onGroupPin);
            mSocket.off(Constant.Companion.getSOCKET_JOIN_MEETING(), onMeetingJoined);
            mSocket.off(Constant.Companion.getSOCKET_END_MEETING(), onMeetingEnd);
            mSocket.off(Constant.Companion.getSOCKET_REJECT_MEETING(), onMeetingReject);
            mSocket.off(Constant.Companion.getSOCKET_USER_JOINED_MEETING(), onUserJoinedMeeting);
            mSocket.off(Constant.Companion.getMESSAGE_STARRED(), onMessageStarred);
            mSocket.off(Constant.Companion.getMESSAGE_UNSTARRED(), onMessageUnStarred);
            mSocket.off(Constant.Companion.getSOCKET_LIVE_LOCATION_UPDATE(), updateLocationStatus);
            mSocket.off(Constant.Companion.getSOCKET_LIVE_LOCATION_STOPPED(), stopLocationStatus);

            mSocket.off(Constant.Companion.getSOCKET_MEETING_STARTED(), meetingStarted);
            mSocket.off(Constant.Companion.getSOCKET_MEETING_ENDED(), meetingEnded);
            mSocket.off(Constant.Companion.getSOCKET_UPLOAD_CREDENTIALS(), uploadCredentails);
            // Handlers are removed before this call, so the disconnect event it raises locally
            // does not reach onDisconnect.
            mSocket.disconnect();
            Constant.Companion.showlog("ApplicationClass is offUserSokcetEmit app in background connected ===" + mSocket.connected());
        }
    }

    /**
     * Rejects null and skips a listener already in the list, so registering the same screen twice
     * leaves one entry and a single unregister removes it.
     */
    public static void registerSocketListener(SocketAppListener o) {
        if (o != null && !observers.contains(o)) {
            observers.add(o);
        }
        Constant.Companion.showlog("ApplicationClass register " + observers.size());
    }

    public static void setDataLog(String str) {
        ApplicationClass.dataLog = str;
    }

    /**
     * Wraps the id as {"sync_id": data}; for data "42" the payload is {"sync_id":"42"}. The
     * acknowledgement is dropped without queuing or retry when the socket is missing or not
     * connected.
     */
    public static void emitSyncComplete(String data) throws JSONException {
        JSONObject jobject = new JSONObject();
        jobject.put("sync_id", data);
        Constant.Companion.showlog("ApplicationClass is socketSyncComplete  " + jobject);
        if (mSocket != null && mSocket.connected())
            mSocket.emit(Constant.Companion.getEVENT_SYNC_COMPLETE(), jobject);

    }

    /**
     * Unlike registerSocketListener, this adds without first checking for an existing entry. The
     * size it logs is of the socket observer list, not of downloadObserver.
     */
    public static void registerDownloadListener(DownloadListener o) {
        if (o != null) {
            downloadObserver.add(o);
        }
        Constant.Companion.showlog("ApplicationClass registerDownloadListener " + observers.size());
    }

    /**
     * Null is ignored, and removing a listener that was never registered only logs the unchanged
     * size.
     */
    public static void unregisterSocketListener(SocketAppListener o) {
        if (o != null) {
            observers.remove(o);
        }
        Constant.Companion.showlog("ApplicationClass unregister " + observers.size());
    }

    public static void unregisterDownloadListener(DownloadListener o) {
        if (o != null) {
            downloadObserver.remove(o);
        }
        Constant.Companion.showlog("ApplicationClass registerDownloadListener " + observers.size());
    }

    /**
     * Replaces two shared lists in turn. localContactList gets the controller's contacts and
     * userContactsList gets the users stored in the database. If the controller is null,
     * checkNotNull throws before either list is replaced.
     */
    public static void loadLocalContacts() {
        Constant.Companion.showlog("Allcontactsarray ContactsAdapter setAdapter Local contactsarrayList  size getLocalContact ->");
        // Read before the replacement below, so the log can show the old and new sizes side by
        // side.
        int oldCount = localContactList.size();
        ContactsController contactController = allContactsController;
        ArrayList contacts = contactController != null ? contactController.getContacts(false) : null;
        Intrinsics.checkNotNull(contacts);
        localContactList = contacts;
        Constant.Companion.showlog("ApplicationClass getLocalContact setAdapter Local contactsarrayList  size localContactList.size =  " + localContactList.size()+" oldCount "+oldCount);

        UserDataSource userDataSource = new UserDataSource(context);
        // The database is opened just for this read and closed straight after. The list is
        // assigned only after closing, so a failing read leaves the old userContactsList in place.
        userDataSource.open();
        ArrayList tempList = userDataSource.getUserList();
        DatabaseManager.closeDatabase();
        userContactsList = tempList;
        Constant.Companion.showlog("ApplicationClass getLocalContact setAdapter Local contactsarrayList  size userContactsList.size =  " + userContactsList.size());
        Constant.Companion.showlog("ApplicationClass getLocalContact localContactList.size =  " + localContactList.size());
        // Runs after both lists have been replaced, so whatever it adds to them is not overwritten
        // later in this method.
        Constant.Companion.addLoginUserInLocalContacts();
    }
    /**
     * Starts an upload of all of a message's attachment files, unless the message is already in
     * strUploadArray. That membership check uses Message equality, so an equal message passed
     * again returns without uploading.
     */
    public static void uploadAttachments(Message message, String fileId, Context context) {
        Constant.Companion.showlog("uploadFilesAmazonS3 uploadFilesAmazonS3 fileID " + fileId);

        if (ApplicationClass.strUploadArray.contains(message))
            return;

        // One File per attachment, built from each attachment's local path in order; three
        // attachments fill indexes 0 to 2 and are sent in that order.
        File[] filepath = new File[message.getAttachments().size()];

        for (int i = 0; i < message.getAttachments().size(); i++) {
            Constant.Companion.showlog("uploadFilesAmazonS3 uploadFilesAmazonS3 filepath " + message.getAttachments().get(i).getPath());
            Constant.Companion.showlog("uploadFilesAmazonS3 uploadFilesAmazonS3 filepath " + message.getAttachments().get(i).getStoragePath());
            filepath[i] = new File(message.getAttachments().get(i).getPath());
        }
        // The message is recorded before the upload starts, so a second call for the same message
        // arriving while this one runs returns early at the check above.
        ApplicationClass.strUploadArray.add(message);

        Constant.Companion.showlog("Applicationclass strUploadArray attchment " + ApplicationClass.strUploadArray.size());

        // Reads element 0 of both lists, so it assumes the first queued message has at least one
        // attachment.
        Constant.Companion.showlog("Applicationclass strUploadArray attchment storagepath " + ApplicationClass.strUploadArray.get(0).getAttachments().get(0).getStoragePath());

        FileUploaderS3 fileUploader = new FileUploaderS3();
        try {
            // Posts to the "api/image-upload" path under the form field "file", with a
            // MessageUploadCallback tied to this message. String.valueOf turns a missing
            // preference into the text "null" rather than passing a null argument.
            fileUploader.uploadFiles(context,message,"api/image-upload","file", filepath,new MessageUploadCallback(message),
                    String.valueOf(SecurePrefrence.Companion.getStringPreference(context,Constant.Companion.getUserAuth())),fileId,String.valueOf(Prefrence.Companion.getStringPreference(context,"userId")));
        } catch (java.io.UnsupportedEncodingException e) {
            // An encoding failure is only logged, and the message stays in strUploadArray, so
            // later calls for the same message return early without uploading.
            Constant.Companion.showlog("uploadFilesAmazonS3 " + e.getMessage());
        }


    }
}
