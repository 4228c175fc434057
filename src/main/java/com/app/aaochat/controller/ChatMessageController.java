/*
 * Connects the chat screens to the local SQLite tables (message_info, channel, recent_messages),
 * the socket connection and the REST API. An outgoing message is built by createMessage and stored
 * by saveMessage. getMessageJson turns it into the payload that sendMessageToSocket emits, and
 * sendMessageToServer walks a stored list, resending rows whose is_sent is "1" and starting
 * attachment uploads where needed. Each local read or write opens its own data source, runs its
 * queries and ends with DatabaseManager.close(), so calls do not depend on each other's open
 * state. Several message queries return a row only when saved_by holds the user's quoted id, so
 * writing "[]" to saved_by hides rows without deleting them.
 */
package com.app.aaochat.controller;

import android.content.ContentValues;
import android.app.Dialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.Window;
import com.app.aaochat.activities.AddUsersToGroupCallback;
import com.app.aaochat.activities.ChatUserFindChannelListener;
import com.app.aaochat.databinding.RenameGroupNameDialogBinding;
import com.app.aaochat.model.CreateGroupJsonModel;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.SocketHelper;
import com.app.aaochat.activities.LinkPreviewCallback;
import com.app.aaochat.activities.SocketAckHandler;
import com.app.aaochat.database.ChannelDataSource;
import com.app.aaochat.database.DatabaseManager;
import com.app.aaochat.database.MessageDataSource;
import com.app.aaochat.database.MessageDataSourceMessageSeenUpdateType1;
import com.app.aaochat.database.RecentDataSource;
import com.app.aaochat.database.UserDataSource;
import com.app.aaochat.enums.ChannelType;
import com.app.aaochat.enums.MessageType;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.interFace.MessageSendCallBack;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.model.Attachments;
import com.app.aaochat.model.Channel;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.ReplyModel;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.app.aaochat.utils.SecurePrefrence;
import com.google.gson.Gson;
import com.sndkcorp.aaochat.R;

import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instance methods open their data sources with appContext, while the static methods take their
 * context from ApplicationClass.Companion, so the static ones can be called without building a
 * controller.
 */
public final class ChatMessageController {
    /**
     * The context that every instance method passes to MessageDataSource, ChannelDataSource,
     * RecentDataSource, UserDataSource and the preference readers.
     */
    public final Context appContext;

    /**
     * A null context is rejected here by checkNotNullParameter, so appContext is never null once
     * the object exists.
     */
    public ChatMessageController(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }

    /**
     * Inserts the message into message_info and then, in most cases, moves its channel in the
     * recent list by calling updateTimestamp. The message table is released before the recent
     * table is opened, so the two writes are separate and a failure in the second does not undo
     * the first.
     */
    public final void saveMessage(Message messgae) {
        Intrinsics.checkNotNullParameter(messgae, "messgae");
        Context context = this.appContext;

        MessageDataSource messageDataSource = new MessageDataSource(context);
        messageDataSource.open();
        messageDataSource.insertMessage(messgae);
        DatabaseManager.close();

        String userId = Prefrence.Companion.getStringPreference(context, "userId");
        // The stored user id must be present; a missing preference throws here, after the message
        // has already been inserted.
        Intrinsics.checkNotNull(userId);

        // Only a broadcast sent by the current user skips the recent update. For example, with
        // stored userId "42", a message with isBroadcast true and userId "42" is not passed on,
        // while the same broadcast from "7", or a non-broadcast from "42", does update the
        // timestamp. StringsKt.equals with false compares case-sensitively and accepts nulls.
        if (!(Intrinsics.areEqual(messgae.isBroadcast(), true) && StringsKt.equals(messgae.getUserId(), userId, false))) {
            RecentDataSource dataSource = new RecentDataSource(context);
            dataSource.open();
            dataSource.updateTimestamp(messgae);

            DatabaseManager.close();
        }
    }

    /**
     * Reads one page of a channel's messages for userId, newest first. Paging goes by
     * timestampLast: only rows strictly older than it are returned, up to take of them, so a
     * caller can page backward by passing the oldest timestamp it already holds. For example, take
     * 20 and timestampLast 5000 return at most 20 rows with timestamps below 5000, ordered 4999
     * downward.
     */
    public static ArrayList<Message> getLocalMessagesByTakeSkip(long timestampLast, String channelId, int take, int skip, String userId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Constant.Companion.showlog("getLocalMessageByTakeSkip channelId      =" + channelId);
        Constant.Companion.showlog("getLocalMessageByTakeSkip userId         = " + userId);
        Constant.Companion.showlog("getLocalMessageByTakeSkip timestampLast  = " + timestampLast);
        Constant.Companion.showlog("getLocalMessageByTakeSkip take           = " + take);
        Constant.Companion.showlog("getLocalMessageByTakeSkip skip           = " + skip);
        ArrayList<Message> messageArrayList = new ArrayList<>();

        // The database is opened with the application context from ApplicationClass.Companion,
        // because this static method has no appContext to use.
        MessageDataSource messageDataSource = new MessageDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        messageDataSource.open();
        Constant.Companion.showlog("MessageDataSource getMessageByChannelByTakeSkip   channel_id " + channelId + " timestampLast = " + timestampLast + " limit " + take);
        ArrayList messages = new ArrayList();
        // Scheduled rows (is_scheduled 1) are left out. The timesstamp column is cast to INTEGER
        // for both the comparison and the ordering, so stored text such as "900" sorts below
        // "1000" instead of after it as strings would.
        String selectQuery =
                "SELECT * FROM message_info " +
                        "where channel_id = ?  " +
                        "and is_scheduled != 1 " +
                        " and saved_by like ? " +
                        "and  CAST(timesstamp AS INTEGER) < ? order by CAST(timesstamp AS INTEGER) desc LIMIT ? ";
        Constant.Companion.showlog("MessageDataSource getMessageByChannelByTakeSkip  C  query " + selectQuery);
        Cursor cursor = messageDataSource.getDatabase().rawQuery(selectQuery,
                new String[]{channelId, "%\"" + userId + "\"%", String.valueOf(timestampLast), String.valueOf(take)});
        androidx.recyclerview.widget.CallbackHelpers.log("MessageDataSource getMessageByChannelByTakeSkip   cursor ", cursor.getCount(), Constant.Companion);
        // A row that cursorToMessage cannot convert is logged and dropped, so the list can hold
        // fewer than take messages even when more rows matched.
        while (cursor.moveToNext()) {
            try {
                Message message = MessageDataSource.cursorToMessage(cursor);
                Constant.Companion.showlog("MessageDataSource getMessageByChannelByTakeSkip   message => " + message.getMessageId() + " STATUS " + message.getStatus());
                messages.add(message);
            } catch (Exception e) {
                Constant.Companion.showlog("MessageDataSource Exception  message " + e.getMessage());
                e.getMessage();
            }
        }
        // The cursor is closed before DatabaseManager.close(), so it is never read after its
        // database has been released.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        messageArrayList.addAll(messages);
        Constant.Companion.showlog("getLocalMessageByTakeSkip size           = " + messageArrayList.size());

        DatabaseManager.close();
        return messageArrayList;
    }

    /**
     * Builds the socket payload with getMessageJson and emits it, with an OfflineMessageCallback
     * that receives this message, its JSON and this controller. The JSON is built before the
     * socket check, so any database lookups in getMessageJson happen even when nothing is sent.
     */
    public final void sendOfflineMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        JSONObject json = getMessageJson(message);
        // When there is no socket, or it is not connected, the method returns without sending, and
        // the callback is never created or called.
        if (ApplicationClass.mSocket != null) {
            Socket socket = ApplicationClass.mSocket;
            Intrinsics.checkNotNull(socket);
            if (socket.connected()) {
                ChatMessageController.sendMessageToSocket(json, new OfflineMessageCallback(json, message, this));
            }
        }
    }

    /**
     * Walks arraylist from index count1 to the end, handling one message per call and then calling
     * itself with the next index, so the whole list is processed in one chain of nested calls.
     * Each message is uploaded, sent or skipped depending on is_sent, the socket state, status,
     * attachments and message type.
     */
    public final void sendMessageToServer(ArrayList arraylist, int count1) {
        Constant.Companion.showlog("sendMessageToServer sendMessageToServer count1 =" + count1 + "   arraylist.size  " + arraylist.size());
        // This is the end of the walk: an index at or past the size, including any index on an
        // empty list, returns at once.
        if (count1 >= arraylist.size()) {
            return;
        }
        Object o = arraylist.get(count1);
        Intrinsics.checkNotNullExpressionValue(o, "arraylist[count]");
        Message sendMessage = (Message) o;
        Constant.Companion.showlog("sendMessageToServer unsent count= " + count1 + " ch_id= " + sendMessage.getChannelId());
        // Only messages whose is_sent is exactly "1" are considered. Any other value, such as the
        // "0" written by updateMessageNotSent, skips straight to the next index.
        if (StringsKt.equals(sendMessage.getis_sent(), "1", false)) {
            if (ApplicationClass.mSocket != null) {
                Socket socket = ApplicationClass.mSocket;
                Intrinsics.checkNotNull(socket);
                if (socket.connected()) {
                    Integer getMessageType = sendMessage.getMessageType();
                    String getStatus = sendMessage.getStatus();
                    Constant.Companion.showlog("ChatMessageController sendMessageToServer getMessageType " + getMessageType + " ==status " + getStatus);
                    // Messages with status "1" or "7" that have at least one attachment and are
                    // not already in ApplicationClass.strUploadArray start an upload instead of
                    // being sent. Only the first attachment's file id is handed to
                    // SocketHelper.uploadAttachments.
                    if (Intrinsics.areEqual(sendMessage.getStatus(), "1") || Intrinsics.areEqual(sendMessage.getStatus(), "7")) {
                        if (sendMessage.getAttachments() != null) {
                            ArrayList<Attachments> attachmentsArrayList = sendMessage.getAttachments();
                            Intrinsics.checkNotNull(attachmentsArrayList);
                            // The contains check relies on Message.equals. A message already in
                            // strUploadArray is not uploaded again here and falls through to the
                            // type checks below.
                            if (attachmentsArrayList.size() > 0 && !ApplicationClass.strUploadArray.contains(sendMessage)) {
                                Constant.Companion.showlog("ChatMessageController sendMessageToServer 1111 ");
                                ArrayList<Attachments> attachmentsArrayList2 = sendMessage.getAttachments();
                                Intrinsics.checkNotNull(attachmentsArrayList2);
                                String fileId = attachmentsArrayList2.get(0).getFileId();
                                Intrinsics.checkNotNull(fileId);
                                Constant.Companion.showlog("ChatMessageController sendMessageToServer getAttachments fileId " + fileId);
                                ArrayList<Attachments> attachmentsArrayList3 = sendMessage.getAttachments();
                                Intrinsics.checkNotNull(attachmentsArrayList3);
                                String fileId2 = attachmentsArrayList3.get(0).getFileId();
                                Intrinsics.checkNotNull(fileId2);
                                SocketHelper.uploadAttachments(sendMessage, fileId2, appContext);
                                // The return after this recursive call stops the walk from also
                                // reaching the call at the end of the method, which would visit
                                // every remaining message a second time.
                                sendMessageToServer(arraylist, count1 + 1);
                                return;
                            }
                        }
                    }
                    // For every message that did not start an upload, the type decides whether it
                    // is sent. Text goes straight out, the five file-like types need status "5"
                    // and a non-empty attachment list, and all other types are only logged.
                    Integer getMessageType1 = sendMessage.getMessageType();
                    // Text messages are sent whatever their status, since only getMessageType is
                    // checked on this branch.
                    if (getMessageType1 != null && getMessageType1 == MessageType.Text.getType()) {
                        Constant.Companion.showlog("ChatMessageController sendMessageToServer 2222 ");
                        sendOfflineMessage(sendMessage);
                    } else if ((getMessageType1 != null && getMessageType1 == MessageType.Video.getType()) ||
                            (getMessageType1 != null && getMessageType1 == MessageType.Image.getType()) ||
                            (getMessageType1 != null && getMessageType1 == MessageType.Document.getType()) ||
                            (getMessageType1 != null && getMessageType1 == MessageType.Audio.getType())
                            || (getMessageType1 != null && getMessageType1 == MessageType.Contact.getType())) {
                        // file messages are only sent once their upload has finished
                        if (Intrinsics.areEqual(sendMessage.getStatus(), "5") && sendMessage.getAttachments() != null) {
                            ArrayList<Attachments> attachmentsArrayList = sendMessage.getAttachments();
                            Intrinsics.checkNotNull(attachmentsArrayList);
                            // An empty attachment list keeps the message unsent even at status
                            // "5"; it is only logged.
                            if (attachmentsArrayList.size() > 0) {
                                Constant.Companion.showlog("ChatMessageController sendMessageToServer 2222 ");
                                sendOfflineMessage(sendMessage);
                            } else {
                                Constant.Companion.showlog("ChatMessageController sendMessageToServer 3333 ");
                            }
                        } else {
                            Constant.Companion.showlog("ChatMessageController sendMessageToServer 3333 ");
                        }
                    } else {
                        // Types outside the six checked above, and a null message type, are never
                        // sent from here.
                        Constant.Companion.showlog("ChatMessageController sendMessageToServer 3333 ");
                    }
                }
            }
        }
        // Every path that did not start an upload arrives here, including disconnected sockets and
        // skipped messages, so the walk always goes on to the next index.
        sendMessageToServer(arraylist, count1 + 1);
    }

    /**
     * Sets is_sent to "0" on the row with this message id, which makes sendMessageToServer skip
     * that message on later passes. update returns the number of rows changed, so 0 in the log
     * means no row had this id. An exception is logged rather than thrown.
     */
    public final void updateMessageNotSent(String messageId) {
        MessageDataSource messageDataSource1 = new MessageDataSource(appContext);
        messageDataSource1.open();
        try {
            ContentValues values = new ContentValues();
            values.put("is_sent", "0");
            int strQuery = messageDataSource1.getDatabase().update("message_info", values, " message_id = ?", new String[]{messageId});
            Constant.Companion.showlog("log is update error value  " + strQuery);
        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("log is update error ", e, Constant.Companion);
        }

        DatabaseManager.close();
    }

    /**
     * Builds an unsaved outgoing Message for the current user. Its id is a time value, the user id
     * and the channel id joined by dashes; for user "42" in channel "c7" it reads "<time>-42-c7".
     * is_forwarded always starts false, and the message is returned without being stored.
     */
    public final Message createMessage(Attachments attachments, String messageStr, String channel_id, ReplyModel replyMessage, int msgType, boolean isSplash, boolean is_scheduled, boolean is_reminder, long timestamp, ArrayList receivers, boolean is_private, String is_sent) {
        Intrinsics.checkNotNullParameter(messageStr, "messageStr");
        Intrinsics.checkNotNullParameter(channel_id, "channel_id");
        Intrinsics.checkNotNullParameter(is_sent, "is_sent");
        Constant.Companion.showlog("ChatMessageController  createMessage createMessage  messageStr " + messageStr);
        Message message = new Message();
        String messageId = Constant.Companion.convertToLong(Constant.Companion.getTimeZone()) + "-" + Prefrence.Companion.getStringPreference(appContext, "userId") + "-" + channel_id;

        message.setMessageId(messageId);
        // The empty createdAt is only a placeholder; it is replaced by the server-style date just
        // before the method returns.
        message.setCreatedAt("");
        message.setChannelId(channel_id);
        message.setUserId("" + Prefrence.Companion.getStringPreference(appContext, "userId"));

        Constant.Companion.showlog("ChatMessageController  createMessage channel_id " + channel_id);

        // The same receivers list becomes both receivers and savedBy, so the sender's own queries
        // only find the message if receivers holds the sender's id.
        message.setReceivers(receivers);
        message.setSavedBy(receivers);
        message.setis_splash(isSplash);
        message.setis_scheduled(is_scheduled);
        message.setis_reminder(is_reminder);
        message.setis_forwarded(false);
        message.setis_private(is_private);
        message.setis_sent(is_sent);
        // The timestamp is stored as text. A timestamp of 0 becomes "0", and the query methods
        // cast it back to an integer.
        message.setTimestamp("" + timestamp);

        Constant.Companion.showlog("ChatMessageController createMessage getCurrentUtcTime 1 " + Constant.Companion.getCurrentUtcTime());
        Constant.Companion.showlog("ChatMessageController createMessage getCurrentUtcTime 2 " + Constant.Companion.convertToLong(Constant.Companion.getTimeZoneUTC()));

        // With no attachment, setAttachments is never called. With one, the message carries a list
        // holding just that attachment, which is the first element that sendMessageToServer and
        // getMessageJson read.
        if (attachments != null) {
            ArrayList<Attachments> attachmentsArrayList = new ArrayList<>();
            attachmentsArrayList.add(attachments);
            message.setAttachments(attachmentsArrayList);
        }
        message.setMessageType(msgType);
        message.setMessage(messageStr);
        // A reply whose message id is null is ignored completely, so reply and reply_of are either
        // both set or both left unset.
        if (replyMessage != null && replyMessage.getMessageId() != null) {
            Constant.Companion.showlog("insertOfflineMessage createMessage replyMessage " + replyMessage.getMessageId());
            message.setReply(replyMessage);
            message.setreply_of("" + replyMessage.getMessageId());
        }
        Constant.Companion.showlog("insertOfflineMessage createMessage json message is ");

        message.setUser(Constant.Companion.getLoginUser(appContext));

        String updatedAt = Constant.Companion.getDateWithServerTimeStamp();
        Constant.Companion.showlog("insertOfflineMessage createMessage " + updatedAt);
        // A null date from getDateWithServerTimeStamp throws here, after logging, and no message
        // is returned.
        Intrinsics.checkNotNull(updatedAt);
        message.setCreatedAt(updatedAt);

        return message;
    }

    /**
     * Turns a Message into the JSONObject sent on EVENT_MESSAGE_SEND. For channel ids containing
     * "new", it also loads the local channel and adds a "receiver" object for the other member.
     * Optional keys (custom receivers, attachments, reply, meta_data) are only added when they
     * carry data.
     */
    public final JSONObject getMessageJson(Message message) {
        try {
            Intrinsics.checkNotNullParameter(message, "message");
            Constant.Companion.showlog("ChatMessageController  sendOfflineMessage getJsonFromMessageObj  ");
            Gson gson = new Gson();
            JSONObject messageobj = new JSONObject();
            JSONObject userJson = new JSONObject();
            new UserRecentModel();
            String channelId = message.getChannelId();
            String checkedChannelId = message.getChannelId();
            Intrinsics.checkNotNull(checkedChannelId);
            Context context = this.appContext;
            // Only a channel id containing the substring "new" triggers the local channel and
            // receiver lookup. Other ids skip straight to the common fields, and no "receiver" key
            // is added.
            if (StringsKt.contains(checkedChannelId, "new", false)) {
                channelId = message.getChannelId();
                ChannelDataSource channelDataSource = new ChannelDataSource(context);
                channelDataSource.open();
                Intrinsics.checkNotNull(channelId);
                Channel channel_ = channelDataSource.getChannel(channelId);
                DatabaseManager.close();
                // When no stored channel is found, the message keeps whatever channel it already
                // had, and that channel is what the self-channel check below reads.
                if (channel_ != null) {
                    message.setChannel(channel_);
                }

                Constant.Companion.showlog("ChatMessageController json message sendOfflineMessage sendMessage getUserId " + message.getUserId());

                ArrayList<String> savedBy = message.getSavedBy();
                Constant.Companion.showlog("ChatMessageController  sendOfflineMessage getJsonFromMessageObj  " + (savedBy != null ? Integer.valueOf(savedBy.size()) : null));
                ArrayList<String> savedByList = message.getSavedBy();
                // savedBy must not be null on this path; a null list throws before the receiver
                // search.
                Intrinsics.checkNotNull(savedByList);
                int size = savedByList.size();
                // the receiver is the first saved user other than the current one
                String userId = "";
                // The receiver is the first savedBy entry that differs from the stored user id.
                // With savedBy ["42","7"] and current user "42", entry 0 is skipped and userId
                // becomes "7". If every entry is the current user, or the list is empty, userId
                // stays "".
                for (int position = 0; position < size; position++) {
                    ArrayList<String> currentSavedBy = message.getSavedBy();
                    Intrinsics.checkNotNull(currentSavedBy);
                    String savedUserId = currentSavedBy.get(position);
                    String currentUserId = Prefrence.Companion.getStringPreference(context, "userId");
                    Intrinsics.checkNotNull(currentUserId);
                    if (Intrinsics.areEqual(savedUserId, currentUserId)) {
                        continue;
                    }
                    ArrayList<String> receiverSavedBy = message.getSavedBy();
                    Intrinsics.checkNotNull(receiverSavedBy);
                    userId = receiverSavedBy.get(position);
                    Intrinsics.checkNotNullExpressionValue(userId, "message.getSavedBy()!![position]");
                    break;
                }
                Channel messageChannel = message.getChannel();
                boolean isSelfChannel = false;
                if (messageChannel != null) {
                    Integer channelType = messageChannel.getChannelType();
                    isSelfChannel = channelType != null && channelType.intValue() == ChannelType.SELFCHANNEL.getType();
                }
                // In a channel of type SELFCHANNEL the receiver is the current user, whatever the
                // loop above found.
                if (isSelfChannel) {
                    userId = String.valueOf(Prefrence.Companion.getStringPreference(context, "userId"));
                }

                UserDataSource userDataSource = new UserDataSource(context);
                userDataSource.open();
                UserRecentModel receiverObj = null;
                // Scans the whole local user list and keeps the first user whose id equals userId.
                // Each element is cast to UserRecentModel and its getUser_id() is called directly.
                for (Object user : userDataSource.getUserList()) {
                    if (((UserRecentModel) user).getUser_id().equals(userId)) {
                        receiverObj = (UserRecentModel) user;
                        break;
                    }
                }
                DatabaseManager.close();
                Constant.Companion.showlog("ChatMessageController message sendOfflineMessage    sendMessage receiver " + receiverObj);
                // When no local user matches, for example when userId stayed "", the payload goes
                // out without a "receiver" key.
                if (receiverObj != null) {
                    messageobj.put("receiver", new JSONObject(Constant.Companion.gsonToString(receiverObj)));
                }
            }

            UserRecentModel user = message.getUser();
            // The sender object is required: a message without a user throws here, and no JSON is
            // returned.
            Intrinsics.checkNotNull(user);
            userJson.put("user_id", user.getUser_id());
            UserRecentModel user1 = message.getUser();
            Intrinsics.checkNotNull(user1);
            userJson.put("user_name", user1.getUser_name());
            UserRecentModel user2 = message.getUser();
            Intrinsics.checkNotNull(user2);
            userJson.put("full_name", user2.getFull_name());

            messageobj.put("message_id", message.getMessageId());
            messageobj.put("created_at", message.getCreatedAt());
            // String concatenation turns a null channel id into the text "null" instead of leaving
            // the key out. The same applies to "message" below.
            messageobj.put("channel_id", "" + channelId);
            messageobj.put("user", userJson);
            // user_id comes from the stored preference, not from message.getUserId(), so the two
            // can differ if the message was built for another user.
            messageobj.put("user_id", Prefrence.Companion.getStringPreference(context, "userId"));
            messageobj.put("is_scheduled", message.getis_scheduled());
            messageobj.put("is_reminder", message.getis_reminder());
            messageobj.put("is_splash", message.getis_splash());
            messageobj.put("is_private", message.getis_private());
            messageobj.put("is_forwarded", message.getis_forwarded());
            messageobj.put("timestamp", String.valueOf(message.getTimestamp()));
            messageobj.put("message_type", message.getMessageType());
            messageobj.put("message", "" + message.getMessage());

            // With custom receivers, the list is serialized through gsonToString, and is_private
            // is overwritten to true whatever the message's own flag was.
            if (Intrinsics.areEqual(message.getHas_custom_receivers(), Boolean.TRUE)) {
                Boolean hasCustomReceivers = message.getHas_custom_receivers();
                Intrinsics.checkNotNull(hasCustomReceivers);
                messageobj.put("has_custom_receivers", hasCustomReceivers.booleanValue());
                messageobj.put("custom_receivers", new JSONArray(Constant.Companion.gsonToString(message.getCustom_receivers())));
                messageobj.put("is_private", true);
            }

            if (message.getAttachments() != null) {
                ArrayList<Attachments> attachments = message.getAttachments();
                Intrinsics.checkNotNull(attachments);
                if (attachments.size() > 0) {
                    ArrayList<Attachments> attachmentList = message.getAttachments();
                    Intrinsics.checkNotNull(attachmentList);
                    String attachmentJson = gson.toJson(attachmentList);
                    // Attachments are serialized as a whole list with Gson, so every attachment is
                    // sent, not just the first one that sendMessageToServer checks.
                    messageobj.put("attachments", new JSONArray(attachmentJson));
                }
            }

            String replyOf = message.getreply_of();
            // A reply is sent only when reply_of is non-empty and the reply object exists. Either
            // one alone adds neither key.
            if (replyOf != null && replyOf.length() != 0 && message.getReply() != null) {
                String replyJson = gson.toJson(message.getReply());
                messageobj.put("reply", new JSONObject(replyJson));
                messageobj.put("reply_of", message.getreply_of());
            }

            Map<String, String> metaData = message.getMeta_data();
            // Empty or null meta_data adds no key, rather than an empty object.
            if (!(metaData == null || metaData.isEmpty())) {
                String jsonmetalistModel = gson.toJson(message.getMeta_data());
                messageobj.put("meta_data", new JSONObject(jsonmetalistModel));
            }
            androidx.recyclerview.widget.CallbackHelpers.log("ChatMessageController insertOfflineMessage json message is ", messageobj, Constant.Companion);
            return messageobj;
        } catch (JSONException e) {
            // A JSONException is rethrown through sneakyThrow without being wrapped, so callers
            // receive the original exception even though this method does not declare it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Emits the payload on EVENT_MESSAGE_SEND. The server's acknowledgement is handled by a
     * SocketAckHandler that holds messageSendCallBack.
     */
    public static void sendMessageToSocket(JSONObject jsonObject, MessageSendCallBack messageSendCallBack) {
        androidx.recyclerview.widget.CallbackHelpers.log("chatMessageActivity sendMessageToSocket jsonObject    - ", jsonObject, Constant.Companion);

        Socket socket = ApplicationClass.mSocket;
        // With no socket, nothing is emitted and messageSendCallBack is never called. Only the log
        // lines run.
        if (socket != null) {
            socket.emit(Constant.Companion.getEVENT_MESSAGE_SEND(), jsonObject, new SocketAckHandler(messageSendCallBack, 2));
        }

        androidx.recyclerview.widget.CallbackHelpers.log("ChatMessageController sendMessageToSocket args jsonObject ", jsonObject, Constant.Companion);
    }

    /**
     * Marks another user's message as seen, both locally and on the server, when the socket is
     * connected. The JSON is built with the sender's user_id, channel_id and message_id, plus
     * is_splash when it is true.
     */
    public final void handleSocketMessageSeen(Socket socket, Message message) {
        try {
            Constant.Companion.showlog("ChatMessageController  socketMessageSeen mId " + message.getMessageId());
            Boolean deli = message.getDelivered();
            Boolean seen = message.getSeen();
            // The seen flag must be set; a null value throws before anything is sent or stored,
            // although only its logged text is used.
            Intrinsics.checkNotNull(seen);
            Constant.Companion.showlog("ChatMessageController  socketMessageSeen deli " + deli + " seen " + seen);
            // A null or disconnected socket means the local row is not marked either, because
            // markMessageSeen runs only inside this branch.
            if (socket != null && socket.connected()) {
                String userId = message.getUserId();
                Context context = ApplicationClass.context;
                Intrinsics.checkNotNull(context);
                // The current user's own messages are neither marked nor reported; only the else
                // log runs.
                if (!StringsKt.equals(userId, Prefrence.Companion.getStringPreference(context, "userId"), false)) {
                    JSONObject json = new JSONObject();

                    json.put("user_id", message.getUserId());
                    json.put("channel_id", message.getChannelId());
                    json.put("message_id", message.getMessageId());

                    // is_splash is added only when it is true. A false or null flag leaves the key
                    // out of the payload.
                    if (message.getis_splash() != null) {
                        Boolean isSplash = message.getis_splash();
                        Intrinsics.checkNotNull(isSplash);
                        if (isSplash) {
                            Boolean splash = message.getis_splash();
                            Intrinsics.checkNotNull(splash);
                            json.put("is_splash", splash.booleanValue());
                        }
                    }

                    // The local row is updated before the event is emitted, so the database
                    // already shows the message as seen even if the emit does not reach the
                    // server.
                    markMessageSeen(message);
                    socket.emit(Constant.Companion.getEVENT_MESSAGE_SEEN(), json);
                    Constant.Companion.showlog("ChatMessageController socketMessageSeen  if ");
                } else {
                    Constant.Companion.showlog("ChatMessageController socketMessageSeen  else ");
                }
                androidx.recyclerview.widget.CallbackHelpers.log("ChatMessageController socketMessageSeen  ", socket.id(), Constant.Companion);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sets seen_message to "true" on the stored row and writes seen_by. seen_by comes from the
     * stored row when one exists; otherwise the caller's message must already carry it. Splash
     * messages also have their saved_by cleared.
     */
    public final void markMessageSeen(Message message) {
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        String messageId = message.getMessageId();
        Intrinsics.checkNotNull(messageId);
        ArrayList messages = messageDataSource.getMessageByMessageId(messageId);
        // When the row exists but its seenBy is null, seenBy starts as a list holding only the
        // message's sender. For example, a message from "7" with no stored seenBy is written with
        // seen_by built from ["7"].
        if (messages.size() > 0) {
            Object first = messages.get(0);
            Intrinsics.checkNotNullExpressionValue(first, "messages[0]");
            Message serverMessage = (Message) first;
            Constant.Companion.showlog("updateFileStatus   fileId " + serverMessage.getSeenBy());
            if (serverMessage.getSeenBy() == null) {
                ArrayList<String> seenBy = new ArrayList<>();
                String senderId = message.getUserId();
                Intrinsics.checkNotNull(senderId);
                seenBy.add(senderId);
                serverMessage.setSeenBy(seenBy);
            }
            ArrayList<String> serverSeenBy = serverMessage.getSeenBy();
            Intrinsics.checkNotNull(serverSeenBy);
            // The caller's message object gets the stored list, so callers see the same seenBy
            // that is about to be written.
            message.setSeenBy(serverSeenBy);
        }

        Boolean seen = message.getSeen();
        Intrinsics.checkNotNull(seen);
        boolean isSeen = seen;
        String updateMessageId = message.getMessageId();
        Intrinsics.checkNotNull(updateMessageId);
        ArrayList<String> updateSeenBy = message.getSeenBy();
        // When no stored row matched, a message with a null seenBy throws here, and the database
        // is left unchanged and open.
        Intrinsics.checkNotNull(updateSeenBy);
        Constant.Companion.showlog("MessageDataSource messageSeenUpdate  isSeen " + isSeen + " message_id " + updateMessageId);
        try {
            ContentValues values = new ContentValues();
            values.put("seen_message", "true");

            Intrinsics.checkNotNullExpressionValue(new MessageDataSourceMessageSeenUpdateType1().getType(), "object : TypeToken<ArrayList<String>>() {}.type");
            // An empty seenBy leaves the seen_by column as it was; only seen_message is changed.
            if (!updateSeenBy.isEmpty()) {
                values.put("seen_by", Constant.Companion.getRecevied(updateSeenBy));
            }
            // The update affects every row with this message_id and returns how many were changed.
            // An exception is logged, and the splash step below still runs.
            int rows = messageDataSource.getDatabase().update("message_info", values, " message_id = ? ", new String[]{updateMessageId});
            Constant.Companion.showlog("MessageDataSource messageSeenUpdate  value = " + rows);
        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("MessageDataSource log is update error ", e, Constant.Companion);
        }

        // Only is_splash equal to TRUE clears saved_by; null or false leaves it alone.
        if (Intrinsics.areEqual(message.getis_splash(), Boolean.TRUE)) {
            String splashMessageId = message.getMessageId();
            Intrinsics.checkNotNull(splashMessageId);
            messageDataSource.clearSavedBy(splashMessageId);
        }

        DatabaseManager.close();
    }

    /**
     * Deletes the channel's rows at or before the given timestamp. For example, "5000" removes
     * rows stamped 5000 and earlier and keeps 5001.
     */
    public final void deleteMessageByTimestamp(String channel_id, String timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();

        // Parsing first means a non-numeric timestamp throws NumberFormatException before the
        // database is touched. The parsed long is then written into the SQL text as digits.
        long parsedTimestamp = Long.parseLong(timestamp);
        Constant.Companion.showlog("MessageDataSource deleteMessageByTimestamp " + channel_id + " timestamp  " + parsedTimestamp);

        String strQuery = "channel_id = ? and CAST(timesstamp AS INTEGER) <= " + parsedTimestamp;
        Constant.Companion.showlog("MessageDataSource deleteMessageByTimestamp strQuery " + strQuery);

        int rows = messageDataSource.getDatabase().delete("message_info", strQuery, new String[]{String.valueOf(channel_id)});
        Constant.Companion.showlog("MessageDataource deleteMessageByTimestamp " + channel_id + " rows  " + rows);
        DatabaseManager.close();
    }

    /**
     * Deletes the channel's rows that are newer than oldTimestamp but more than `days` days older
     * than timestamp. Both bounds are exclusive, and timestamps are in milliseconds.
     */
    public final void deletePeriodicMessageByTimestamp(int days, long timestamp, long oldTimestamp, String channel_id) {
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();

        Constant.Companion.showlog("MessageDataSource deletePeriodicMessageByTimestamp " + channel_id + " timestamp  " + days);

        // The cast to long comes before the multiplication, so a large day count does not overflow
        // int. For example, days 2 and timestamp 200,000,000 give 200,000,000 − 172,800,000 =
        // 27,200,000.
        long limitTimestamp = timestamp - (long) days * 1000 * 60 * 60 * 24;

        // With oldTimestamp 10,000,000 and that limit, rows with timesstamp between 10,000,001 and
        // 27,199,999 are deleted. The last clause compares two constants, so when oldTimestamp is
        // above the limit the whole condition is false and nothing is deleted.
        String strQuery = "channel_id = ? and CAST(timesstamp AS INTEGER) > " + oldTimestamp
                + " and CAST(timesstamp AS INTEGER) < " + limitTimestamp + " and " + oldTimestamp + " <= " + limitTimestamp;
        Constant.Companion.showlog("MessageDataSource deletePeriodicMessageByTimestamp strQuery " + strQuery);

        int rows = messageDataSource.getDatabase().delete("message_info", strQuery, new String[]{String.valueOf(channel_id)});
        Constant.Companion.showlog("MessageDataource deletePeriodicMessageByTimestamp " + channel_id + " rows  " + rows);
        DatabaseManager.close();
    }

    /**
     * Hides every message of the channel from every user without deleting any rows. The saved_by
     * filters in getLocalMessagesByTakeSkip, getMessageByMessageId and
     * getMessageByChannelByTimestamp cannot match "[]".
     */
    public final void clearMessageSavedBy(String channle_id) {
        Intrinsics.checkNotNullParameter(channle_id, "channle_id");
        MessageDataSource messageDataSource1 = new MessageDataSource(appContext);
        messageDataSource1.open();

        Constant.Companion.showlog("MessageDataSource clearMessageSavedBy " + channle_id + " timestamp  ");

        ContentValues values = new ContentValues();
        // "[]" holds no quoted id, so the pattern %"id"% used by those queries fails for any id.
        values.put("saved_by", "[]");
        String strQuery = "channel_id = ?";
        Constant.Companion.showlog("MessageDataSource clearMessageSavedBy strQuery " + strQuery);
        int rows = messageDataSource1.getDatabase().update("message_info", values, strQuery, new String[]{channle_id});
        Constant.Companion.showlog("MessageDataource clearMessageSavedBy " + channle_id + " rows  " + rows);
        DatabaseManager.close();
    }

    /**
     * Like clearMessageSavedBy but limited by time: rows at or before the parsed timestamp get
     * saved_by "[]", and newer rows stay visible. updateClearChatTime and clearMessagesByTimestamp
     * both come here.
     */
    public final void clearMessageByTimestamp(String channle_id, String timestamp) {
        Intrinsics.checkNotNullParameter(channle_id, "channle_id");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        MessageDataSource messageDataSource1 = new MessageDataSource(appContext);
        messageDataSource1.open();
        // A non-numeric timestamp throws NumberFormatException before any row is changed.
        long parsedTimestamp = Long.parseLong(timestamp);
        Constant.Companion.showlog("MessageDataSource clearMessageByTimestamp " + channle_id + " timestamp  " + parsedTimestamp);

        ContentValues values = new ContentValues();
        values.put("saved_by", "[]");
        String strQuery = "channel_id = ? and CAST(timesstamp AS INTEGER) <= " + parsedTimestamp;
        Constant.Companion.showlog("MessageDataSource clearMessageByTimestamp strQuery " + strQuery);
        int rows = messageDataSource1.getDatabase().update("message_info", values, strQuery, new String[]{channle_id});
        Constant.Companion.showlog("MessageDataource clearMessageByTimestamp " + channle_id + " rows  " + rows);
        DatabaseManager.close();
    }

    /**
     * Moves every row in message_info from STATUS "3" to STATUS "8", whatever its channel, in one
     * update, and logs how many rows changed.
     */
    public final void updateAllFileStatusToFailed() {
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        String status = "8";
        Constant.Companion.showlog("MessageDataSource updateAllFileStatusToFailed     status " + status);
        String oldStatus = "3";
        ContentValues values = new ContentValues();
        values.put("STATUS", status);
        String strQuery = "STATUS  = ? ";
        int rows = messageDataSource.getDatabase().update("message_info", values, strQuery, new String[]{oldStatus});
        Constant.Companion.showlog("MessageDataSource updateAllFileStatusToFailed    value = " + rows);
        DatabaseManager.close();
    }

    /**
     * Stores the new status through MessageDataSource.updateFileStatus. For status "5" it then
     * spreads the stored message's file name and status to every other row whose attachment text
     * contains the same file id.
     */
    public final void updateFileStatus(String fileId, String status) {
        Constant.Companion.showlog("updateFileStatus   message_id " + fileId + " status " + status);
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        messageDataSource.updateFileStatus(fileId, status);

        DatabaseManager.close();

        // Any other status ends after the first write. The database is reopened only for status
        // "5", because it was already closed above.
        if (Intrinsics.areEqual(status, "5")) {
            messageDataSource.open();
            // The file id is looked up as a message id, so the second step runs only when a
            // message_info row has a message_id equal to fileId.
            ArrayList messages = messageDataSource.getMessageByMessageId(fileId);
            if (messages.size() > 0) {
                Object first = messages.get(0);
                Intrinsics.checkNotNullExpressionValue(first, "messages[0]");
                Message message = (Message) first;
                ArrayList<Attachments> attachments = message.getAttachments();
                Attachments attachment;
                String attachmentFileId;
                // Only the first attachment is read. An empty list throws
                // IndexOutOfBoundsException, and a null list or null file id throws at the check
                // below.
                if (attachments != null && (attachment = attachments.get(0)) != null) {
                    attachmentFileId = attachment.getFileId();
                } else {
                    attachmentFileId = null;
                }
                Intrinsics.checkNotNull(attachmentFileId);
                String messageStatus = message.getStatus();
                // The status and file name copied to the other rows are the stored message's own
                // values, read back after the first write, not the status argument.
                String file_name = message.getFileName();
                Intrinsics.checkNotNullParameter(messageStatus, "status");
                Intrinsics.checkNotNullParameter(file_name, "file_name");
                Constant.Companion.showlog("MessageDataSource updateFileNameStatusByFileId  fileId "
                        + attachmentFileId + " status " + messageStatus + " file_name = " + file_name);
                ContentValues values = new ContentValues();
                values.put("file_name", file_name);
                values.put("STATUS", messageStatus);
                // every message sharing the uploaded file gets the same file name and status
                int rows = messageDataSource.getDatabase().update("message_info", values,
                        "attachment like ? and STATUS != 5", new String[]{"%" + attachmentFileId + "%"});
                Constant.Companion.showlog("MessageDataSource updateFileNameStatusByFileId === value = " + rows);
                String fileName = message.getFileName();
                Constant.Companion.showlog("updateFileStatus   fileId " + attachmentFileId + " status " + status
                        + "  message.fileName " + fileName);
            }
            DatabaseManager.close();
        }
    }

    /**
     * Writes file_name and STATUS onto the single row with this message_id. A null message_id is
     * passed straight into the selection arguments.
     */
    public final void updateFileNameStatus(String message_id, String status, String file_name) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(file_name, "file_name");
        Constant.Companion.showlog("updateFileNameStatus   file_name " + file_name + " status " + status);
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        Constant.Companion.showlog("MessageDataSource updateFileNameStatus  message_id " + message_id + " status " + status + " file_name = " + file_name);
        ContentValues values = new ContentValues();
        values.put("file_name", file_name);
        values.put("STATUS", status);
        String strQuery = "message_id = ? ";
        int rows = messageDataSource.getDatabase().update("message_info", values, strQuery, new String[]{message_id});
        Constant.Companion.showlog("MessageDataSource updateFileNameStatus === value = " + rows);
        DatabaseManager.close();
    }

    /**
     * Replaces the stored attachment text, file name and status of one message. STATUS is always
     * set to "5", the value sendMessageToServer requires before it emits a file-type message.
     */
    public final void updateAttachment(String message_id, ArrayList attachmentsArrayList, String file_name) {
        Intrinsics.checkNotNullParameter(file_name, "file_name");
        Constant.Companion.showlog("updateAttachment addMessage message_id  ".concat(message_id));
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();

        Constant.Companion.showlog("MessageDataSource updateAttachment  message_id " + message_id + " file_name " + file_name + " status 5");
        ContentValues values = new ContentValues();
        // A null attachment list stores an empty string rather than NULL. A non-null list is
        // serialized by Constant.getAttachment.
        if (attachmentsArrayList != null) {
            values.put("attachment", "" + Constant.Companion.getAttachment(attachmentsArrayList));
        } else {
            values.put("attachment", "");
        }
        values.put("file_name", file_name);
        values.put("STATUS", "5");
        String strQuery = "message_id = ? ";
        int rows = messageDataSource.getDatabase().update("message_info", values, strQuery, new String[]{message_id});
        Constant.Companion.showlog("MessageDataSource updateFileNameStatus    value = " + rows);
        DatabaseManager.close();
    }

    /**
     * Inserts a batch of messages inside one transaction, so the batch is committed together when
     * endTransaction runs. A null list throws before the database is opened.
     */
    public final void saveMessagesToDatabase(ArrayList messagesTemp) {
        Intrinsics.checkNotNull(messagesTemp);
        Constant.Companion.showlog("storeLocalDatabase addMessage messagesTemp.size  " + messagesTemp.size());
        MessageDataSource messageDataSource1 = new MessageDataSource(appContext);
        messageDataSource1.open();
        Constant.Companion.showlog(" insertMessageList insertMessageList messages size " + messagesTemp.size());
        messageDataSource1.getDatabase().beginTransaction();
        int size = messagesTemp.size();
        for (int i = 0; i < size; i++) {
            Object message = messagesTemp.get(i);
            Intrinsics.checkNotNullExpressionValue(message, "messages!!.get(i)");
            messageDataSource1.insertMessage((Message) message);
        }
        // setTransactionSuccessful is reached only after every insert has returned, so
        // endTransaction commits the whole batch at once.
        messageDataSource1.getDatabase().setTransactionSuccessful();
        messageDataSource1.getDatabase().endTransaction();
        DatabaseManager.close();
    }

    /**
     * Returns the rows with this message id that are saved for userId, using the same quoted
     * saved_by pattern as getLocalMessagesByTakeSkip. A row hidden by a clear, with saved_by "[]",
     * is not returned, so the list can be empty even when the row exists.
     */
    public static ArrayList<Message> getMessageByMessageId(String message_id, String userId) {
        Constant.Companion.showlog(" getMessageByChannelId getMessageByMessageId message_id ".concat(message_id));
        ArrayList<Message> messageArrayList = new ArrayList<>();
        MessageDataSource messageDataSource = new MessageDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        messageDataSource.open();

        Constant.Companion.showlog("MessageDataSource getMessageByMessageId  message_id ".concat(message_id));
        ArrayList messages = new ArrayList();
        String selectQuery =
                "SELECT * FROM message_info " +
                        "where message_id = ? " +
                        "and  saved_by like ? ";

        Constant.Companion.showlog("MessageDataSource getMessageByMessageId  query " + selectQuery);
        Cursor cursor = messageDataSource.getDatabase().rawQuery(selectQuery, new String[]{message_id, "%\"" + userId + "\"%"});
        androidx.recyclerview.widget.CallbackHelpers.log("MessageDataSource getMessageByMessageId    cursor ", cursor.getCount(), Constant.Companion);
        while (cursor.moveToNext()) {
            try {
                // A row that fails conversion is logged and left out, and the remaining rows are
                // still read.
                messages.add(MessageDataSource.cursorToMessage(cursor));
            } catch (Exception e) {
                Constant.Companion.showlog("MessageDataSource getMessageByMessageId Exception  message " + e.getMessage());
                e.getMessage();
            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        messageArrayList.addAll(messages);
        DatabaseManager.close();
        return messageArrayList;
    }

    /**
     * Saves the draft text on the channel row whose _id is channelId. A null draft is put as a
     * null value in the ContentValues, and an update failure is logged, not thrown.
     */
    public final void updateChannelDraft(String channelId, String draft) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChannelDataSource channelDataSource = new ChannelDataSource(appContext);
        channelDataSource.open();
        androidx.recyclerview.widget.CallbackHelpers.log(" updateChannel updateChannelDraft updateChannelDraft------ ", channelId, " draft :=>", draft, Constant.Companion);
        try {
            ContentValues values = new ContentValues();

            values.put("draft", draft);
            String strQuery = "_id= ?";

            int updateId = channelDataSource.getDatabase().update(
                    "channel",
                    values,
                    strQuery,
                    new String[]{channelId}
            );
            Constant.Companion.showlog("updateChannel updateChannelDraft value= " + updateId);

        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("log is updateChannelDraft error ", e, Constant.Companion);
        }
        DatabaseManager.close();
    }

    /**
     * Hides the channel's splash messages from other senders by setting their saved_by to "[]";
     * the current user's own splash messages are untouched. The user id comes from
     * ApplicationClass.context, while the database is opened with appContext.
     */
    public final void updateSplashSeenByChannelId(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Context context = ApplicationClass.context;
        Intrinsics.checkNotNull(context);
        String currentUserId = Prefrence.Companion.getStringPreference(context, "userId");
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        Intrinsics.checkNotNull(currentUserId);
        Constant.Companion.showlog("MessageDataSource messageSplashSeenUpdateByChannelId  channelId " + channelId);
        try {
            ContentValues values = new ContentValues();
            values.put("saved_by", "[]");
            // Rows already holding "[]" are excluded, so the returned count only covers rows that
            // actually changed. is_spalsh is compared with the text 'true', so only rows storing
            // exactly that text qualify.
            int rows = messageDataSource.getDatabase().update(
                    "message_info",
                    values,
                    "userId != ? and saved_by!= '[]' and is_spalsh = 'true' and channel_id = ? ",
                    new String[]{currentUserId, channelId}
            );
            Constant.Companion.showlog("MessageDataSource messageSplashSeenUpdateByChannelId  value = " + rows);
        } catch (Exception e) {
            Constant.Companion.showlog("Exception MessageDataSource log messageSplashSeenUpdateByChannelId");
        }

        DatabaseManager.close();
    }

    /**
     * Sets recent_count on the recent_messages row for channelId. A count of 0 is written like any
     * other value, and a failure is logged twice rather than thrown.
     */
    public final void updateChannelCount(int updateCount, String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        RecentDataSource recentDataSource = new RecentDataSource(appContext);
        recentDataSource.open();
        Constant.Companion.showlog("TAG1234567890     updateChannel  updateChannel updateChannelCount updateCount------ " + channelId + " count " + updateCount);
        Constant.Companion.showlog(" updateChannel updateChannelCount updateCount------ " + channelId + " count " + updateCount);
        try {
            ContentValues values = new ContentValues();

            values.put("recent_count", Integer.valueOf(updateCount));
            String strQuery = "recent_channel_id= ?";

            int Count = recentDataSource.getDatabase().update(
                    "recent_messages",
                    values,
                    strQuery,
                    new String[]{channelId}
            );
            Constant.Companion.showlog("updateChannel updateCount value= " + Count);
            Constant.Companion.showlog("TAG1234567890     updateChannel updateCount value= " + Count);

        } catch (Exception e) {
            Constant.Companion.showlog("log is updateCount error " + e);
            Constant.Companion.showlog("TAG1234567890     log is updateCount error " + e);
        }
        DatabaseManager.close();
    }

    /** Asks the server for the link's title, description and image; the answer goes to linkPreviewCallback. */
    public final void loadLinkPreview(LinkPreviewCallback linkPreviewCallback, String url) {
        HashMap<String, Object> body = new HashMap<>();
        // The request body carries only the url, sent with the stored auth header; UrlMetaCallback
        // passes the result to linkPreviewCallback.
        body.put("url", url);
        ApiInterface.APIRest.create().getUrlMeta(Constant.Companion.getAuthHeader(appContext), body)
                .enqueue(new UrlMetaCallback(linkPreviewCallback));
    }

    /** Clearing a conversation records its time: the channel's messages up to it are hidden. */
    public final void updateClearChatTime(String channelId, String timestamp) {
        clearMessageByTimestamp(channelId, timestamp);
    }

    /**
     * The user's saved messages of the channel from timestampFrom on, newest first (the reply jump
     * loads the replied message with what came after it).
     */
    public final ArrayList<Message> getMessageByChannelByTimestamp(String channelId, String userId, long timestampFrom) {
        ArrayList<Message> messageArrayList = new ArrayList<>();
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        String selectQuery =
                "SELECT * FROM message_info " +
                        "where channel_id = ? " +
                        "and is_scheduled != 1 " +
                        "and saved_by like ? " +
                        "and CAST(timesstamp AS INTEGER) >= ? order by CAST(timesstamp AS INTEGER) desc";
        // No LIMIT is applied, so every saved message from timestampFrom up to the newest is
        // loaded at once. A row that fails conversion is logged and skipped.
        Cursor cursor = messageDataSource.getDatabase().rawQuery(selectQuery,
                new String[]{channelId, "%\"" + userId + "\"%", String.valueOf(timestampFrom)});
        while (cursor.moveToNext()) {
            try {
                messageArrayList.add(MessageDataSource.cursorToMessage(cursor));
            } catch (Exception e) {
                Constant.Companion.showlog("MessageDataSource getMessageByChannelByTimestamp Exception " + e.getMessage());
            }
        }
        cursor.close();
        DatabaseManager.close();
        return messageArrayList;
    }

    /** Loads the channel (members included) from the server; the answer goes to listener. */
    public final void findChannel(String channelId, ChatUserFindChannelListener listener) {
        HashMap<String, String> parms = new HashMap<>();
        // Only channel_id is sent; GroupInfoCallback receives this controller along with the
        // listener.
        parms.put("channel_id", channelId);
        ApiInterface.APIRest.create().getById(Constant.Companion.getAuthHeader(appContext), parms)
                .enqueue(new GroupInfoCallback(listener, this));
    }

    /** Group info's remove-member action: the same request as removeUser2. */
    public final void removeGroupMember(String channelId, String userId, ViewGroup v, RenameInterface ri) {
        removeUser2(channelId, userId, v, ri);
    }

    /**
     * Asks for a new group name (at most 30 characters, not blank) and hands it to ri; the dialog
     * belongs to view's screen.
     */
    public final void showRenameDialog(String name, ViewGroup view, RenameInterface ri) {
        // The dialog uses the view's context, not appContext, so it attaches to the screen that
        // owns view.
        Context context = view.getContext();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A touch outside does not close the dialog; only the close icon, Cancel and a valid Save
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        RenameGroupNameDialogBinding dialogBinding = RenameGroupNameDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.edtGroupName.setSingleLine(true);
        dialogBinding.edtGroupName.setText(name);
        // The filter is set after setText, so it applies to later edits. A longer starting name
        // stays as set until it is edited.
        dialogBinding.edtGroupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        dialogBinding.ivClose.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.btnSave.setOnClickListener(v -> {
            String newName = String.valueOf(dialogBinding.edtGroupName.getText());
            // A blank or all-space name shows the group_not_empty message and keeps the dialog
            // open. A valid name is trimmed before ri.renameUser gets it, so "  Team  " arrives as
            // "Team".
            if (newName.trim().isEmpty()) {
                Constant.Companion.showmessage(view, context.getString(R.string.group_not_empty));
                return;
            }
            dialog.dismiss();
            ri.renameUser(newName.trim());
        });
        dialog.show();
    }

    /** Adds the chosen users (and forwards the chosen messages) to the channel on the server. */
    public final void addUsersToChannel(Context context, String channelId, String userId, ViewGroup view,
            ArrayList<UserRecentModel> users, ArrayList<String> messages, AddUsersToGroupCallback callback) {
        // With no connection, only the error_network message is shown; the model is not built and
        // no request is made.
        if (!Constant.Companion.isConnectingToInternet(context)) {
            Constant.Companion.showmessage(view, context.getString(R.string.error_network));
            return;
        }
        CreateGroupJsonModel model = new CreateGroupJsonModel();
        model.channel_id = channelId;
        model.user_id = userId;
        model.users = users;
        model.messages = messages;
        ApiInterface.APIRest.create().addUsers(Constant.Companion.getAuthHeader(context), model)
                .enqueue(new ResponseCallback(view, callback, context));
    }

    /** Recent list's mark-unread toggle: the same channel flag as updateMessageReadUnread. */
    public final void updateMarkUnread(String channelId, boolean isMarkUnread) {
        updateMessageReadUnread(channelId, isMarkUnread);
    }

    /** Tells the server the message was read (EVENT_MESSAGE_SEEN), as opening the chat does. */
    public final void emitMessageRead(Socket socket, Message message) {
        handleSocketMessageSeen(socket, message);
    }

    /** The chat screen's clear: hides the channel's messages up to timestamp. */
    public final void clearMessagesByTimestamp(String channelId, String timestamp) {
        clearMessageByTimestamp(channelId, timestamp);
    }

    /** The chat screen's delete: deleteChat on the server, then the listener. */
    public final void deleteChat(ViewGroup viewGroup, RenameInterface ri, String channelId) {
        deleteChat2(viewGroup, ri, channelId);
    }

    /**
     * Sets the recent_unread flag of the channel's recent_messages row to 1 for true and 0 for
     * false. It opens ChannelDataSource but updates the recent_messages table through that data
     * source's database.
     */
    public final void updateMessageReadUnread(String channelId, boolean isReadUnread) {
        Context context = this.appContext;
        Intrinsics.checkNotNull(context);
        ChannelDataSource channelDataSource = new ChannelDataSource(context);
        channelDataSource.open();
        Constant.Companion.showlog(" updateChannel updateChannelDraft updateMessageReadUnread------ " + channelId + " isReadUnread " + isReadUnread);
        try {
            ContentValues values = new ContentValues();
            values.put("recent_unread", Integer.valueOf(isReadUnread ? 1 : 0));
            String strQuery = "recent_channel_id= ?";

            int Count = channelDataSource.getDatabase().update(
                    "recent_messages",
                    values,
                    strQuery,
                    new String[]{channelId}
            );
            Constant.Companion.showlog("updateChannel updateMessageReadUnread value= " + Count);

        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("log is updateMessageReadUnread error ", e, Constant.Companion);
        }

        DatabaseManager.close();
    }

    /**
     * Reads one channel from the local channel table with the application context. The result is
     * whatever ChannelDataSource.getChannel returns, which can be null when the id is not stored.
     */
    public static Channel getChannel(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChannelDataSource channelDataSource = new ChannelDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        channelDataSource.open();
        Channel channelTable = channelDataSource.getChannel(channelId);
        DatabaseManager.close();

        return channelTable;
    }

    /**
     * Stores a channel locally through ChannelDataSource.insertChannel. channel must not be null,
     * since its id is read for the log first.
     */
    public static void insertChannel(Channel channel) {
        Constant.Companion.showlog("ChannelDataSource channelOrTeamCreated " + channel.getId());
        ChannelDataSource channelDataSource = new ChannelDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));

        channelDataSource.open();
        channelDataSource.insertChannel(channel);

        DatabaseManager.close();
    }

    /**
     * Writes the channel through RecentDataSource.updateChannel, so it is the recent list's copy
     * that is updated, not the channel table.
     */
    public static void updateChannel(Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        Constant.Companion.showlog("ChannelDataSource channelUpdated " + channel.getId());

        RecentDataSource recentDataSource = new RecentDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        recentDataSource.open();

        recentDataSource.updateChannel(channel);
        DatabaseManager.close();
    }

    /**
     * Removes one member from the locally stored channel and then refreshes the recent list from
     * the saved channel. Errors in the removal are logged, and the recent refresh still runs.
     */
    public static void removeUserFromGroup(String channelId, String userId) {
        ChannelDataSource channelDataSource = new ChannelDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        channelDataSource.open();
        Constant.Companion.showlog(" ChannelDataSource  groupremoveUser------ ".concat(channelId));

        try {
            Channel channelExisintg = channelDataSource.getChannel(channelId);
            Integer index = null;
            ArrayList users;
            if (channelExisintg != null) {
                users = channelExisintg.getUsers();
            } else {
                users = null;
            }
            // When the channel is not stored, users is null and this check throws. The catch below
            // logs it, and the channel table is left unchanged.
            Intrinsics.checkNotNull(users);
            Constant.Companion.showlog("ChannelDataSource groupremoveUser channelExisintg " + users.size());

            UserRecentModel userFalse = new UserRecentModel();
            userFalse.setUser_id(userId);
            if (channelExisintg != null) {
                ArrayList<UserRecentModel> channelUsers = channelExisintg.getUsers();
                if (channelUsers != null) {
                    // indexOf compares with UserRecentModel.equals against a probe that holds only
                    // the user id, so finding the member depends on how that equals compares.
                    index = channelUsers.indexOf(userFalse);
                }
            }
            Intrinsics.checkNotNull(index);
            // When the member is not found, the index is -1 and the list is left as is, but the
            // channel is still written back by updateChannel.
            if (index.intValue() >= 0 && channelExisintg != null) {
                ArrayList<UserRecentModel> channelUsers = channelExisintg.getUsers();
                if (channelUsers != null) {
                    channelUsers.remove(index.intValue());
                }
            }

            Intrinsics.checkNotNull(channelExisintg);
            Constant.Companion.showlog("ChannelDataSource groupremoveUser value= " + channelDataSource.updateChannel(channelExisintg));

        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("ChannelDataSource groupremoveUser  error ", e, Constant.Companion);
        }

        // The channel is read again after the update, so the recent list gets the stored state
        // even when the removal failed. A missing channel skips the recent update.
        Channel channel = channelDataSource.getChannel(channelId);

        DatabaseManager.close();

        RecentDataSource recentDataSource = new RecentDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        recentDataSource.open();
        if (channel != null) {
            recentDataSource.updateChannel(channel);
        }
        DatabaseManager.close();
    }

    /**
     * Marks the local channel row as trashed instead of deleting it; the row stays in the channel
     * table. A failure is logged, not thrown.
     */
    public static void updateChannelDeleted(String channelId) {
        ChannelDataSource channelDataSource = new ChannelDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        channelDataSource.open();
        Constant.Companion.showlog("ChannelDataSource updateChannelDeleted ------ ".concat(channelId));
        try {
            ContentValues values = new ContentValues();
            values.put("trashed", Boolean.TRUE);
            String strQuery = "_id = ?";

            int updated = channelDataSource.getDatabase().update(
                    "channel",
                    values,
                    strQuery,
                    new String[]{channelId}
            );
            Constant.Companion.showlog("ChannelDataSource updateChannelDeleted value= " + updated);
        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("ChannelDataSource updateChannelDeleted  error ", e, Constant.Companion);
        }

        DatabaseManager.close();
    }

    /**
     * Removes the channel's row from recent_messages. When deleteFromChannels is true, it first
     * deletes the row from the channel table too. Each delete logs its own failure, so one failing
     * does not stop the other.
     */
    public static void deleteChannelOffline(String channelId, boolean deleteFromChannels) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        if (deleteFromChannels) {
            ChannelDataSource channelDataSource = new ChannelDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
            channelDataSource.open();
            Constant.Companion.showlog("ChannelDataSource channelDeleteOffline ------ ".concat(channelId));
            try {
                int deleteId = channelDataSource.getDatabase().delete(
                        "channel",
                        "_id = ?",
                        new String[]{channelId}
                );
                Constant.Companion.showlog("ChannelDataSource channelDeleteOffline value= " + deleteId);

            } catch (Exception e) {
                androidx.recyclerview.widget.CallbackHelpers.logError("ChannelDataSource channelDeleteOffline  error ", e, Constant.Companion);
            }

            DatabaseManager.close();
        }

        // This part runs whatever the flag, so the channel always leaves the recent list even when
        // its channel row is kept.
        RecentDataSource recetnChannelDataSource = new RecentDataSource(androidx.recyclerview.widget.CallbackHelpers.appContext(ApplicationClass.Companion));
        recetnChannelDataSource.open();
        Constant.Companion.showlog("RecentNewDataSource channelDeleteOffline ------ ".concat(channelId));

        try {
            int deleteId = recetnChannelDataSource.getDatabase().delete(
                    "recent_messages",
                    "recent_channel_id = ? ",
                    new String[]{channelId}
            );
            Constant.Companion.showlog("RecentNewDataSource channelDeleteOffline value= " + deleteId);

        } catch (Exception e) {
            androidx.recyclerview.widget.CallbackHelpers.logError("RecentNewDataSource channelDeleteOffline  error ", e, Constant.Companion);
        }
        DatabaseManager.close();
    }

    /**
     * Asks the server to delete the chat for channelId, with DeleteChatCallback receiving this
     * controller, the channel id and ri. Offline, only the error message is shown and no request
     * is made.
     */
    public final void deleteChat2(ViewGroup viewGroup, RenameInterface ri, String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channel_id");
        Context context = this.appContext;
        if (!Constant.Companion.isConnectingToInternet(context)) {
            String nonetwork = context.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(nonetwork, "context.getString(R.string.error_network)");
            Constant.Companion.showmessage(viewGroup, nonetwork);
            return;
        }
        Intrinsics.checkNotNull(context);
        String progressdialog = context.getString(R.string.dialog_text);
        Intrinsics.checkNotNullExpressionValue(progressdialog, "context.getString(R.string.dialog_text)");
        // The progress dialog is shown before the request is enqueued and is not closed in this
        // method.
        Constant.Companion.showProgressDialog(context, progressdialog, false);

        HashMap<String, String> parms = new HashMap<>();
        parms.put("channel_id", channelId);
        ApiInterface.APIRest.create().deleteChat(Constant.Companion.getAuthHeader(context), parms)
                .enqueue(new DeleteChatCallback(this, channelId, ri));
    }

    /**
     * Sends a remove-member request for userId in channelId, with the result going to
     * RemoveUserCallback. Offline, only the error message is shown on v.
     */
    public final void removeUser2(String channelId, String userId, ViewGroup v, RenameInterface ri) {
        Intrinsics.checkNotNullParameter(channelId, "channel_id");
        Intrinsics.checkNotNullParameter(userId, "user_id");
        Context context = this.appContext;
        if (!Constant.Companion.isConnectingToInternet(context)) {
            String nonetwork = context.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(nonetwork, "context.getString(R.string.error_network)");
            Constant.Companion.showmessage(v, nonetwork);
            return;
        }
        Intrinsics.checkNotNull(context);
        String progressdialog = context.getString(R.string.dialog_text);
        Intrinsics.checkNotNullExpressionValue(progressdialog, "context.getString(R.string.dialog_text)");
        Constant.Companion.showProgressDialog(context, progressdialog, false);

        HashMap<String, String> parms = new HashMap<>();
        parms.put("channel_id", channelId);
        parms.put("user_id", userId);
        // "user" carries the current user's id, separate from "user_id", which is the member being
        // removed; a missing preference is sent as the text "null".
        parms.put("user", String.valueOf(Prefrence.Companion.getStringPreference(context, "userId")));
        ApiInterface.APIRest.create().removeUser(Constant.Companion.getAuthHeader(context), parms)
                .enqueue(new RemoveUserCallback(v, ri));
    }

    /**
     * Uploads the chosen image as the group picture through a multipart request;
     * UploadGroupImageCallback passes the answer to callBackJSONObject. Offline, only the error
     * message is shown.
     */
    public final void uploadGroupImage2(Uri selectedUri, String channelId, View v, CallBackJSONObject callBackJSONObject) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Constant.Companion.showlog("getRecentMessages uploadGroupImage ");
        Context context = this.appContext;
        Intrinsics.checkNotNull(context);
        if (!Constant.Companion.isConnectingToInternet(context)) {
            String message = context.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(message, "this!!.context!!.getString(R.string.error_network)");
            Constant.Companion.showmessage(v, message);
            return;
        }

        String progressdialog = context.getResources().getString(R.string.dialog_text);
        Intrinsics.checkNotNullExpressionValue(progressdialog, "context.resources.getString(R.string.dialog_text)");
        Constant.Companion.showProgressDialog(context, progressdialog, false);

        HashMap<String, String> headerParam = new HashMap<>();
        // The Authorization header is read straight from SecurePrefrence here rather than built by
        // getAuthHeader as the other requests do.
        headerParam.put("Authorization", String.valueOf(SecurePrefrence.Companion.getStringPreference(context, Constant.Companion.getUserAuth())));
        new HashMap<>();

        // The parts are the channel id, the current user id and the stored auth value as text,
        // plus the file from selectedUri under the part name "file".
        ApiInterface.APIRest.create().uploadGroupImage(
                headerParam,
                Constant.Companion.createPartFromString(channelId),
                Constant.Companion.createPartFromString(String.valueOf(Prefrence.Companion.getStringPreference(context, "userId"))),
                Constant.Companion.createPartFromString(String.valueOf(SecurePrefrence.Companion.getStringPreference(context, Constant.Companion.getUserAuth()))),
                Constant.Companion.prepareFilePart(context, "file", selectedUri)
        ).enqueue(new UploadGroupImageCallback(callBackJSONObject));
    }

    /**
     * Reports another user's message as delivered by emitting EVENT_MESSAGE_RECEIVED with user_id,
     * channel_id and message_id. Nothing is written locally. A null seen flag throws before
     * anything is sent.
     */
    public static void socketMessageDeliveredSeen(Socket socket, Message message) {
        try {
            Constant.Companion.showlog("ChatMessageController  socketMessageDeliveredSeen mId " + message.getMessageId());
            Boolean deli = message.getDelivered();
            Boolean seen = message.getSeen();
            Intrinsics.checkNotNull(seen);
            Constant.Companion.showlog("ChatMessageController  socketMessageDeliveredSeen deli " + deli + " seen " + seen);
            Boolean seenValue = message.getSeen();
            Intrinsics.checkNotNull(seenValue);
            seenValue.booleanValue();
            String userId = message.getUserId();
            Context context = ApplicationClass.context;
            Intrinsics.checkNotNull(context);
            // The current user's own messages are not reported, and only the else branch's log
            // runs.
            if (!StringsKt.equals(userId, Prefrence.Companion.getStringPreference(context, "userId"), false)) {
                JSONObject json = new JSONObject();
                json.put("user_id", message.getUserId());
                json.put("channel_id", message.getChannelId());
                json.put("message_id", message.getMessageId());
                // A null socket skips the emit silently, but the "if" log line still runs, so the
                // log does not prove anything was sent.
                if (socket != null) {
                    socket.emit(Constant.Companion.getEVENT_MESSAGE_RECEIVED(), json);
                    androidx.recyclerview.widget.CallbackHelpers.log("ChatMessageController socketMessageRead  ", socket.id(), Constant.Companion);
                }
                Constant.Companion.showlog("ChatMessageController socketMessageRead  if ");
            } else {
                Constant.Companion.showlog("ChatMessageController socketMessageRead  else ");
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Sends a pin or unpin request chosen by type, with PinChatCallback passing the answer to
     * callBackJSONObject. The connectivity check uses activity, while the error text is read from
     * appContext.
     */
    public final void pinChat(FragmentActivity activity, String type, String channelId, String userId, boolean pinStatus,
            CoordinatorLayout coordinatorLayout, CallBackJSONObject callBackJSONObject) {
        Constant.Companion.showlog("ChatMessageController pinChat type ".concat(type));
        if (!Constant.Companion.isConnectingToInternet(activity)) {
            Context context = this.appContext;
            Intrinsics.checkNotNull(context);
            String nonetwork = context.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(nonetwork, "this!!.context!!.getString(R.string.error_network)");
            Constant.Companion.showmessage(coordinatorLayout, nonetwork);
            return;
        }
        String progressdialog = activity.getResources().getString(R.string.dialog_text);
        Intrinsics.checkNotNullExpressionValue(progressdialog, "context.resources.getString(R.string.dialog_text)");
        Constant.Companion.showProgressDialog(activity, progressdialog, false);

        HashMap<String, Object> parms = new HashMap<>();
        // Empty ids are left out of the request body instead of being sent as empty strings, so a
        // group pin can carry only channel_id and a user pin only user_id.
        if (channelId.length() > 0) {
            parms.put("channel_id", channelId);
        }
        if (userId.length() > 0) {
            parms.put("user_id", userId);
        }
        parms.put("pin_status", pinStatus);
        ApiInterface api = ApiInterface.APIRest.create();
        // The groupPin call made first stays in place for any type other than "group", "user" or
        // "recent", so an unknown type is sent as a group pin.
        Call call = api.groupPin(Constant.Companion.getAuthHeader(activity), parms);
        switch (type) {
            case "group":
                call = api.groupPin(Constant.Companion.getAuthHeader(activity), parms);
                break;
            case "user":
                call = api.userPin(Constant.Companion.getAuthHeader(activity), parms);
                break;
            case "recent":
                call = api.recentPin(Constant.Companion.getAuthHeader(activity), parms);
                break;
            default:
                break;
        }
        call.enqueue(new PinChatCallback(callBackJSONObject));
    }

    /**
     * Deletes each listed message from the local table by its id, one at a time.
     */
    public final void deleteMessages(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        MessageDataSource messageDataSource = new MessageDataSource(appContext);
        messageDataSource.open();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            try {
                // An element that is not a Message, or that has a null id, throws inside the try
                // and is skipped, and the loop carries on with the next element.
                String messageId = ((Message) arrayList.get(i)).getMessageId();
                Intrinsics.checkNotNull(messageId);
                messageDataSource.deleteMessage(messageId);
            } catch (Exception e) {
                // a message that cannot be deleted is skipped
            }
        }
        DatabaseManager.close();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast to T unchecked at run time, so the original exception is
        // thrown unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
