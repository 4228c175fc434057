/*
 * Stores chat messages in the message_info table and rebuilds Message objects from its rows.
 * Writes go through setContentValue, which flattens a Message into column values: lists and nested
 * objects become strings, most flags become "true"/"false" text, and a few flags go in as the
 * getter values. insertMessage tries an insert and, on any failure, hands the same values to
 * updateMessage, which matches rows by message_id, so the pair acts as an upsert. Reads run raw
 * queries and pass each row through cursorToMessage, which parses those strings back into lists,
 * models and maps. The constructor registers a DatabaseHelper with DatabaseManager2 before any
 * method here reaches the database through getDatabase.
 */
package com.app.aaochat.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.app.aaochat.model.Message;
import com.app.aaochat.model.ReplyModel;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.text.StringsKt;

public final class MessageDataSource extends DatabaseManager {
    public final Context context;



    @SuppressLint("Recycle")
    public MessageDataSource(@NotNull Context context) {
        this.context = context;
        // Registers a helper built from the given context with DatabaseManager2. Every query below
        // goes through getDatabase, which is inherited from DatabaseManager.
        DatabaseManager2.Companion.initializeInstance(new DatabaseHelper(context));
    }

    @SuppressLint("Recycle")
    public void deleteMessage(@NotNull String message_id) {
        Constant.Companion.showlog("MessageDataSource deleteMessage  message_id " + message_id);

        // The id is passed as a bound argument instead of being concatenated into the SQL. delete
        // returns the number of rows removed, which is 0 when no row has this id; that count is
        // only logged.
        int value = getDatabase().delete("message_info", DatabaseHelper.message_id + " = ? ", new String[]{message_id});
        Constant.Companion.showlog("MessageDataSource deleteMessage  deleteMessage value = " + value);


    }

    @SuppressLint("Recycle")
    @NotNull
    public ArrayList getMessageByMessageId(@NotNull String message_id) {
        Constant.Companion.showlog("MessageDataSource getMessageByMessageId  message_id " + message_id);
        ArrayList messageList = new ArrayList();

        Constant.Companion.showlog("MessageDataSource getMessageByMessageId  query SELECT * FROM message_info where message_id = ? ");

        // Returns every row whose message_id matches, so an unknown id gives an empty list rather
        // than null.
        Cursor c = getDatabase().rawQuery("SELECT * FROM message_info where " + DatabaseHelper.message_id + " = ? ", new String[]{message_id});

        Constant.Companion.showlog("MessageDataSource getMessageByMessageId    cursor " + c.getCount());

        // cursorToMessage catches its own exceptions and returns a partly filled Message, so a
        // damaged row usually appears in the list with missing fields instead of being skipped by
        // this catch.
        while (c.moveToNext()) {
            try {
                Message message = cursorToMessage(c);
                messageList.add(message);

            } catch (Exception e) {
                Constant.Companion.showlog("MessageDataSource getMessageByMessageId Exception  message " + e.getMessage());
                e.getMessage();
            }

        }

        // The cursor is closed only after the loop has read every row; the Message objects already
        // hold copies of the values they need.
        if (!c.isClosed()) {
            c.close();
        }

        return messageList;
    }

    @NotNull
    public ArrayList getOfflineMessage() {
        Constant.Companion.showlog("MessageDataSource getOfflineMessage  getOfflineMessage ");
        ArrayList messageList = new ArrayList();

        // Selects rows whose is_sent column holds the text '1', in ascending timesstamp order. The
        // value comes from message.getis_sent() as written by setContentValue.
        Cursor c = getDatabase().rawQuery("select * from message_info where is_sent='1' order by timesstamp ASC", null);


        Constant.Companion.showlog("MessageDataSource getOfflineMessage count " + c.getCount());

        while (c.moveToNext()) {
            try {
                Message message = cursorToMessage(c);
                messageList.add(message);

            } catch (Exception e) {
                Constant.Companion.showlog("MessageDataSource getOfflineMessage Exception  message e " + e.getMessage());
                e.getMessage();
            }

        }

        if (!c.isClosed()) {
            c.close();
        }
        return messageList;
    }


    @SuppressLint("Recycle")
    public void insertMessage(@NotNull Message message) {
        Constant.Companion.showlog("MessageDataSource messageInsert  messageInsert " + message.getMessage() + message.getMessageId());

        // The values always contain message_id, because setContentValue adds it after its try
        // block. updateMessage needs that key to find the row.
        ContentValues contentValues = setContentValue(message);
        try {
            // insertOrThrow reports failures, such as a constraint conflict on an existing row, by
            // throwing rather than by returning -1. The -1 check is therefore a second path. All
            // three failure paths pass the same values to updateMessage, so a message that is
            // already stored gets overwritten.
            long id = getDatabase().insertOrThrow("message_info", null, contentValues);

            Constant.Companion.showlog("MessageDataSource insert message add " + id);
            if ((int) id == -1) {
                updateMessage(contentValues);
            }

        } catch (SQLException e) {
            Constant.Companion.showlog(" SQLException MessageDataSource messageInsert " + e.getMessage() + " " + message.getMessageId());

            updateMessage(contentValues);
        } catch (Exception e) {
            Constant.Companion.showlog(" Exception MessageDataSource messageInsert " + e.getMessage());

            updateMessage(contentValues);
        }

    }

    /**
     * Takes message_id out of the values and uses it as the WHERE argument. This changes the
     * caller's ContentValues object. Errors are logged and swallowed, and the row count is only
     * logged, so callers cannot tell whether any row matched.
     */
    public void updateMessage(ContentValues contentValues) {
        Constant.Companion.showlog("MessageDataSource updateMessage  updateMessage ");
        try {
            String messageId = contentValues.getAsString(DatabaseHelper.message_id);
            Constant.Companion.showlog("MessageDataSource updateMessage  messageId " + messageId);

            // With the key removed, the SET clause writes only the other columns, and the id stays
            // in the WHERE clause.
            contentValues.remove(DatabaseHelper.message_id);

            long message = getDatabase().update("message_info",
                    contentValues, DatabaseHelper.message_id + " = ?",
                    new String[]{messageId});

            Constant.Companion.showlog("MessageDataSource  message update " + message);
        } catch (Exception e) {
            Constant.Companion.showlog("Exception MessageDataSource is update error " + e + e.getMessage());
        }
    }

    /**
     * Builds the column values for one message. When a list or object is null, most of these
     * columns get "[]", but attachment, custom_receivers and objects get "", and meta_data gets
     * "{}". If any step throws, the columns after it are left out, but message_id is still added
     * below.
     */
    private ContentValues setContentValue(Message message) {
        ContentValues contentValues = new ContentValues();
        try {
            Constant.Companion.showlog("MessageDataSource messageSeenUpdate  setContentValue = " + message.getMessageId() + " getSeen -> " + message.getSeen());
            contentValues.put(DatabaseHelper.message, message.getMessage());

            contentValues.put(DatabaseHelper.userId, message.getUserId());
            contentValues.put(DatabaseHelper.channel_id, message.getChannelId());

            if (message.getAttachments() != null) {
                ArrayList attachments = message.getAttachments();
                assert attachments != null;
                contentValues.put("attachment", "" + Constant.Companion.getAttachment(attachments));
            } else {
                contentValues.put("attachment", "");

            }
            if (message.getReceivers() != null) {
                ArrayList receivers = message.getReceivers();
                assert receivers != null;
                contentValues.put("receivers", "" + Constant.Companion.getRecevied(receivers));

            } else {
                contentValues.put("receivers", "[]");

            }
            if (message.getUser() != null) {

                UserRecentModel users = message.getUser();
                assert users != null;
                contentValues.put("user", "" + Constant.Companion.gsonToString(users));

            } else {
                contentValues.put("user", "[]");

            }
            // Concatenating with "" stores flags as text, for example true becomes "true".
            // cursorToMessage reads them back with Boolean.valueOf, which gives true only for
            // "true" in any letter case.
            contentValues.put("message_type", "" + message.getMessageType());
            contentValues.put("saved_message", "" + message.getSaved());
            contentValues.put("seen_message", "" + message.getSeen());
            contentValues.put("delivered_message", "" + message.getDelivered());


            if (message.getSavedBy() != null) {
                ArrayList savedBy = message.getSavedBy();
                assert savedBy != null;
                String receivedBy = Constant.Companion.getRecevied(savedBy);
                Constant.Companion.showlog("MessageDataSource setContentValue saved_by  === " + receivedBy + " getMessageId " + message.getMessageId());

                contentValues.put("saved_by", receivedBy);
            } else {
                contentValues.put("saved_by", "[]");

            }
            if (message.getStarredBy() != null) {
                ArrayList starred_by = message.getStarredBy();
                assert starred_by != null;
                contentValues.put("starred_by", Constant.Companion.getRecevied(starred_by));
            } else {
                contentValues.put("starred_by", "[]");

            }
            if (message.getSeenBy() != null) {
                ArrayList seenBy = message.getSeenBy();
                assert seenBy != null;
                String receivedBy = Constant.Companion.getRecevied(seenBy);
                Constant.Companion.showlog("MessageDataSource setContentValue seenBy  === " + receivedBy + " getMessageId " + message.getMessageId());

                contentValues.put("seen_by", receivedBy);
            } else {
                contentValues.put("seen_by", "[]");

            }
            if (message.getDelivered_to() != null) {
                ArrayList delivered_to = message.getDelivered_to();
                assert delivered_to != null;
                String receivedBy = Constant.Companion.getRecevied(delivered_to);
                Constant.Companion.showlog("MessageDataSource setContentValue delivered_to  === " + receivedBy + " getMessageId " + message.getMessageId());

                contentValues.put("delivered_to", receivedBy);
            } else {
                contentValues.put("delivered_to", "[]");

            }


            contentValues.put("is_private", "" + message.getis_private());
            contentValues.put("is_reminder", "" + message.getis_reminder());
            contentValues.put("is_forwarded", "" + message.getis_forwarded());
            contentValues.put("is_spalsh", "" + message.getis_splash());
            contentValues.put("is_trashed", "" + message.istrashed());
            // is_scheduled, is_broadcast and has_custom_receivers are put without string
            // conversion. cursorToMessage reads them back with getInt and compares the result with
            // 1.
            contentValues.put("is_scheduled", message.getis_scheduled());
            contentValues.put("is_broadcast", message.isBroadcast());
            // The reply is stored only when both the model and a non-empty reply_of are present.
            // Otherwise reply_of is set to "" and the reply column is left out of these values, so
            // an update through updateMessage keeps the old reply.
            if (message.getReply() != null && message.getreply_of() != null && message.getreply_of().length() != 0) {
                contentValues.put("reply_of", message.getreply_of());
                ReplyModel replyModel = message.getReply();
                assert replyModel != null;
                contentValues.put("reply", "" + Constant.Companion.gsonToString(replyModel));

            } else {
                contentValues.put("reply_of", "");

            }
            contentValues.put(DatabaseHelper.timesstamp, message.getTimestamp());
            contentValues.put("is_sent", message.getis_sent());
            contentValues.put("has_custom_receivers", message.getHas_custom_receivers());

            if (message.getCustom_receivers() != null) {
                ArrayList custom_receivers = message.getCustom_receivers();
                assert custom_receivers != null;
                contentValues.put("custom_receivers", Constant.Companion.getRecevied(custom_receivers));

            } else {
                contentValues.put("custom_receivers", "");

            }
            if (message.getObjects() != null) {
                ArrayList objects = message.getObjects();
                assert objects != null;
                contentValues.put("objects", Constant.Companion.getRecevied(objects));

            } else {
                contentValues.put("objects", "");

            }
            if (message.getCreatedAt() != null && message.getCreatedAt().length() != 0) {
                contentValues.put(DatabaseHelper.CHANNEL_CREATED_AT, message.getCreatedAt());

            } else {
                contentValues.put(DatabaseHelper.CHANNEL_CREATED_AT, "");

            }

            // FILE_NAME and STATUS are written only when the file name has text left after
            // trimming. A name such as "  " trims to empty, so both columns are left out, and an
            // update keeps their existing values.
            if (null != message.getFileName() && StringsKt.trim(message.getFileName()).toString().length() != 0) {
                contentValues.put(DatabaseHelper.FILE_NAME, message.getFileName());
                contentValues.put("STATUS", "" + message.getStatus());
                Constant.Companion.showlog("MessageDataSource setContentValue=========message.fileName " + message.getFileName() + " status -> " + message.getStatus());
            }
            Constant.Companion.showlog("MessageDataSource messageList.getMetatData() = ");
            if (null != message.getMeta_data()) {
                // The map is saved as Gson JSON. cursorToMessage parses it back as a Map of String
                // to String.
                contentValues.put("meta_data", "" + (new Gson().toJson(message.getMeta_data())));
            } else {
                contentValues.put("meta_data", "{}");
            }
        } catch (Exception e) {
            Constant.Companion.showlog("Exception MessageDataSource setContentValue is update error " + e.getMessage());
        }
        // This line sits outside the try, so the key is present even when an earlier put threw.
        // updateMessage and insertMessage depend on that.
        contentValues.put(DatabaseHelper.message_id, message.getMessageId());

        return contentValues;
    }

    /**
     * Resets saved_by to the empty list "[]" for one message and leaves every other column
     * unchanged. Errors are logged and not rethrown.
     */
    public void clearSavedBy(String message_id) {
        Constant.Companion.showlog("MessageDataSource messageSplashSeenUpdate  message_id " + message_id);
        try {
            ContentValues contentValues = new ContentValues();


            contentValues.put("saved_by", "[]");
            int value1 = getDatabase().update("message_info", contentValues, " " + DatabaseHelper.message_id + " = ? ", new String[]{message_id});
            Constant.Companion.showlog("MessageDataSource messageSplashSeenUpdate  value = " + value1);

        } catch (Exception e) {
            Constant.Companion.showlog("Exception MessageDataSource log messageSplashSeenUpdate");

        }

    }

    @NotNull
    public static Message cursorToMessage(Cursor cursor) {
        Message messageList = new Message();
        try {

            messageList.setMessageId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.message_id)));
            messageList.setMessage(cursor.getString(cursor.getColumnIndex(DatabaseHelper.message)));
            messageList.setUserId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.userId)));
            messageList.setChannelId(cursor.getString(cursor.getColumnIndex(DatabaseHelper.channel_id)));


            // The user column is parsed only when it holds text. A null or empty value leaves the
            // user unset.
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("user")))) {
                messageList.setUser(Constant.Companion.getUserList(cursor.getString(
                                cursor.getColumnIndex("user"))
                ));
            }

            messageList.setMessageType(Integer.valueOf(cursor.getString(cursor.getColumnIndex("message_type"))));
            messageList.setSaved(Boolean.valueOf((cursor.getString(cursor.getColumnIndex("saved_message"))).toString()));
            messageList.setSeen(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("seen_message"))));
            messageList.setDelivered(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("delivered_message"))));

            // One type token, for a list of strings, is reused for every list-of-id column below.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            String receiver = cursor.getString(cursor.getColumnIndex("receivers"));
            if (!(receiver == null || receiver.isEmpty())) {

                messageList.setReceivers((ArrayList) Constant.Companion.jsonToPojo(receiver, type));
            }
            String savedBy = cursor.getString(cursor.getColumnIndex("saved_by"));
            if (!(savedBy == null || savedBy.isEmpty())) {

                messageList.setSavedBy((ArrayList) Constant.Companion.jsonToPojo(savedBy, type));
            }

            String attachment = cursor.getString(cursor.getColumnIndex("attachment"));
            if (!(attachment == null || attachment.isEmpty())) {
                // Attachments use their own parser because setContentValue serialized them with
                // getAttachment rather than getRecevied.
                messageList.setAttachments(Constant.Companion.getAttachmentArrayList(attachment));
            }

            String starredBy = cursor.getString(cursor.getColumnIndex("starred_by"));
            if (starredBy != null) {

                messageList.setStarredBy((ArrayList) Constant.Companion.jsonToPojo(starredBy, type));
            }
            String seenBy = cursor.getString(cursor.getColumnIndex("seen_by"));
            if (!(seenBy == null || seenBy.isEmpty())) {

                messageList.setSeenBy((ArrayList) Constant.Companion.jsonToPojo(seenBy, type));
            }
            String delivered_to = cursor.getString(cursor.getColumnIndex("delivered_to"));
            if (!(delivered_to == null || delivered_to.isEmpty())) {

                messageList.setDelivered_to((ArrayList) Constant.Companion.jsonToPojo(delivered_to, type));
            }
            messageList.setis_private(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("is_private"))));
            messageList.setis_reminder(Boolean.valueOf((cursor.getString(cursor.getColumnIndex("is_reminder"))).toString()));
            messageList.setis_forwarded(Boolean.valueOf((cursor.getString(cursor.getColumnIndex("is_forwarded"))).toString()));
            messageList.setis_splash(Boolean.valueOf((cursor.getString(cursor.getColumnIndex("is_spalsh"))).toString()));
            // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
            // That exception is caught below and ends the parse.
            messageList.setBroadcast(cursor.getInt(cursor.getColumnIndexOrThrow("is_broadcast")) == 1);
            messageList.settrashed(Boolean.valueOf((cursor.getString(cursor.getColumnIndex("is_trashed"))).toString()));
            cursor.getInt(cursor.getColumnIndexOrThrow("is_scheduled"));
            messageList.setis_scheduled(cursor.getInt(cursor.getColumnIndexOrThrow("is_scheduled")) == 1 ? true : false);

            String strReplyOf = cursor.getString(cursor.getColumnIndex("reply_of"));
            messageList.setreply_of(strReplyOf);
            String reply = cursor.getString(cursor.getColumnIndex("reply"));
            if (!(reply == null || reply.isEmpty())) {
                // The reply is parsed only when reply_of is also non-empty, which matches the rule
                // setContentValue uses when writing.
                if (!(strReplyOf == null || strReplyOf.isEmpty())) {
                    messageList.setReply(Constant.Companion.jsonToPojo(reply, ReplyModel.class));
                }
            }

            Constant.Companion.showlog("======= MessageDataSource getClassFromCursor DatabaseHelper.STATUS ==========  message_id " + messageList.getMessageId());

            // the STATUS column may be missing from the cursor
            if (cursor.getColumnIndex("STATUS") != -1) {
                String msgStatus = cursor.getString(cursor.getColumnIndex("STATUS"));

                // A null STATUS leaves the status at whatever default the new Message carries.
                if (msgStatus != null) {

                    messageList.setStatus(msgStatus);

                    Constant.Companion.showlog("======= MessageDataSource getClassFromCursor DatabaseHelper.STATUS " + msgStatus + " message_id " + messageList.getMessageId());
                }
            }

            // Timestamp, is_sent and created-at are copied as raw strings without any parsing.
            messageList.setTimestamp(cursor.getString(cursor.getColumnIndex(DatabaseHelper.timesstamp)));
            messageList.setis_sent(cursor.getString(cursor.getColumnIndex("is_sent")));
            messageList.setCreatedAt(cursor.getString(cursor.getColumnIndex(DatabaseHelper.CHANNEL_CREATED_AT)));

            messageList.setFileName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.FILE_NAME)));

            cursor.getInt(cursor.getColumnIndexOrThrow("has_custom_receivers"));
            // The value is read as an integer: 1 gives true and any other number gives false.
            messageList.setHas_custom_receivers(cursor.getInt(cursor.getColumnIndexOrThrow("has_custom_receivers")) == 1 ? true : false);

            String custom_receivers = cursor.getString(cursor.getColumnIndex("custom_receivers"));

            if (!(custom_receivers == null || custom_receivers.isEmpty())) {
                // custom_receivers is written as "" when absent, so the empty check here skips
                // parsing for those rows.
                messageList.setCustom_receivers((ArrayList) Constant.Companion.jsonToPojo(custom_receivers, type));

            }
            String objects = cursor.getString(cursor.getColumnIndex("objects"));
            if (!(objects == null || objects.isEmpty())) {
                messageList.setObjects((ArrayList) Constant.Companion.jsonToPojo(objects, type));
            }
            // A stored "{}" passes this check and parses to an empty map rather than null.
            String meta_data = cursor.getString(cursor.getColumnIndex("meta_data"));
            if (!(meta_data == null || meta_data.isEmpty())) {
                Gson gson = new Gson();
                Type type2 = new TypeToken<Map<String, String>>() {
                }.getType();
                Object fromJson = gson.fromJson(meta_data, type2);
                messageList.setMeta_data((Map<String, String>) fromJson);
            }


        } catch (Exception e) {
            Constant.Companion.showlog("Exception MessageDataSource getClassFromCursor " + e.getMessage());

        }

        return messageList;
    }

    @SuppressLint("Recycle")
    public void updateFileStatus(@NotNull String message_id, String status) {
        Constant.Companion.showlog("MessageDataSource updateFileStatus  message_id " + message_id + " status " + status);

        ContentValues contentValues = new ContentValues();
        contentValues.put("STATUS", status);
        int value = getDatabase().update("message_info", contentValues, DatabaseHelper.message_id + " = ? ", new String[]{message_id});
        Constant.Companion.showlog("MessageDataSource updateFileStatus  updateFileStatus value = " + value);


    }
}
