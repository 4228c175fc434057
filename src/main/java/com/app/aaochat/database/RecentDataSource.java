/*
 * Stores and reads the rows of the recent_messages table, which hold one entry per recent
 * conversation along with the channel and last message saved as JSON. insertRecentList runs
 * insertRecent for a batch inside one transaction. insertRecent tries a plain insert keyed on _id
 * and falls back to updateRecent, so saving the same entry again overwrites it. Reads join the
 * Channel table to pick up the draft and map each row through recentFromCursor. updateTimestamp
 * and updateChannel patch existing rows by channel id, and a recent_priority of -1 keeps a row out
 * of the list and out of timestamp updates.
 */
package com.app.aaochat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.RecentNewModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

public final class RecentDataSource extends DatabaseManager {

    public RecentDataSource(Context context) {
        DatabaseManager2.Companion.initializeInstance(new DatabaseHelper(context));
    }

    /**
     * Rows come back highest priority first, so priorities 900, 1000 and -1 give 1000 then 900,
     * and the -1 row is dropped. The left join leaves draft null when no Channel row matches.
     * recentFromCursor already catches its own errors and returns a partly filled model, so a bad
     * row usually still appears in the list.
     */
    public final ArrayList getRecentMessageWithDraftList() {
        Constant.Companion.showlog("RecentDataSource getRecentMessageWithDraftList getRecentMessageWithDraftList ");
        ArrayList recents = new ArrayList<>();
        String strQuery = "select RM.*,CH.draft from recent_messages RM left join Channel CH on CH._id = RM.recent_channel_id where RM.recent_priority != -1 order by RM.recent_priority DESC ";
        Cursor cursor = null;
        Constant.Companion.showlog("RecentDataSource getRecentMessageWithDraftList strQuery " + strQuery);
        cursor = getDatabase().rawQuery(strQuery, null);
        while (cursor.moveToNext()) {
            try {
                RecentNewModel recent = recentFromCursor(cursor);
                recents.add(recent);
            } catch (Exception exception) {
                Constant.Companion.showlog("Exception RecentDataSource getRecentMessageWithDraftList message " + exception.getMessage());
            }
        }

        if (!cursor.isClosed()) {
            cursor.close();
        }

        return recents;
    }

    /**
     * Every element is cast to RecentNewModel, so any other element type throws
     * ClassCastException. The loop runs inside one transaction, which makes a large batch a single
     * commit instead of one commit per row.
     */
    public final void insertRecentList(ArrayList messages) {
        Constant.Companion.showlog("RecentDataSource insertRecentList insertRecentList messages size " + messages.size());
        getDatabase().beginTransaction();
        for (int i = 0; i < messages.size(); i++) {
            RecentNewModel model = (RecentNewModel) messages.get(i);
            insertRecent(model);
        }

        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
    }

    /**
     * Scalar fields are stringified with "" + before storing, so a null getter is saved as the
     * text "null"; a null channel id becomes "null", not SQL NULL. Channel and message JSON are
     * only put when present, so an update leaves those columns as they were.
     */
    public final void insertRecent(RecentNewModel messages) {
        Constant.Companion.showlog("RecentDataSource recentInsert  recentInsert " + messages.get_id() + messages.getChannel_id());
        ContentValues noteValues = new ContentValues();

        try {
            Constant.Companion.showlog("MessageDataSource insert setContentValue = " + messages.get_id() + " counter -> " + messages.getCounter());
            noteValues.put("recent_channel_id", "" + messages.getChannel_id());
            noteValues.put("recent_message_id", messages.getMessage_id());
            noteValues.put("recent_user_id", messages.getUser_id());
            noteValues.put("recent_priority", "" + messages.getPriority());
            noteValues.put("recent_count", "" + messages.getCounter());
            noteValues.put("recent_created", "" + messages.getCreated_at());
            noteValues.put("recent_updated", "" + messages.getUpdated_at());
            if (messages.getChannel() != null) {
                noteValues.put("recent_channel", "" + Constant.Companion.gsonToString(messages.getChannel()));
            }
            if (messages.getMessage() != null) {
                noteValues.put("recent_message", "" + Constant.Companion.gsonToString(messages.getMessage()));
            }
            noteValues.put("is_pinned", messages.is_pinned());
        } catch (Exception exception) {
            Constant.Companion.showlog("Exception MessageDataSource setContentValue is update error " + exception.getMessage());
        }

        // Insert first; when the row already exists, update it instead
        try {
            // _id is added only here, after the shared values are built, because updateRecent
            // strips it again before updating.
            noteValues.put("_id", messages.get_id());
            long value = getDatabase().insertOrThrow("recent_messages", null, noteValues);
            Constant.Companion.showlog("RecentDataSource insert message add " + value);
            // Android's insert returns -1 on failure, while insertOrThrow throws instead, so this
            // check and the catch blocks below all route a clash on an existing _id to an update.
            if ((int) value == -1) {
                updateRecent(noteValues, messages.get_id());
            }
        } catch (SQLException exception) {
            Constant.Companion.showlog(" SQLException RecentDataSource recentInsert " + exception.getMessage());
            updateRecent(noteValues, messages.get_id());
        } catch (Exception exception) {
            Constant.Companion.showlog(" Exception RecentDataSource recentInsert " + exception.getMessage());
            updateRecent(noteValues, messages.get_id());
        }
    }

    /**
     * The _id key is removed from the caller's ContentValues object itself, so the primary key is
     * never rewritten; the row is matched by message_id against _id. When no row matches, zero
     * rows change and only the count is logged.
     */
    public final void updateRecent(ContentValues noteValues, String message_id) {
        Constant.Companion.showlog("RecentDataSource updateRecent  updateRecent ".concat(message_id));
        try {
            noteValues.remove("_id");
            int value = getDatabase().update("recent_messages", noteValues, "_id = ?", new String[]{message_id});
            Constant.Companion.showlog("RecentDataSource  message update " + value);
        } catch (Exception exception) {
            Constant.Companion.showlog("Exception RecentDataSource is update error " + exception.getMessage());
        }
    }

    /**
     * The scalar columns are read with no presence check, so they must all be in the cursor's
     * projection. If one is missing, getColumnIndex gives -1 and the read throws, which the catch
     * logs. Every field set before the failure is kept and the rest keep their defaults. draft,
     * is_pinned and recent_unread are only read when the query selected them.
     */
    public static RecentNewModel recentFromCursor(Cursor cursor) {
        RecentNewModel messageModel = new RecentNewModel();
        try {
            messageModel.set_id(cursor.getString(cursor.getColumnIndex("_id")));
            messageModel.setChannel_id(cursor.getString(cursor.getColumnIndex("recent_channel_id")));
            messageModel.setUser_id(cursor.getString(cursor.getColumnIndex("recent_user_id")));
            messageModel.setMessage_id(cursor.getString(cursor.getColumnIndex("recent_message_id")));
            messageModel.setUpdated_at((cursor.getString(cursor.getColumnIndex("recent_updated"))));
            messageModel.setCreated_at(cursor.getString(cursor.getColumnIndex("recent_created")));
            // Priority is stored as text by insertRecent, and SQLite converts it back to a number
            // here.
            messageModel.setPriority(cursor.getLong(cursor.getColumnIndex("recent_priority")));
            messageModel.setCounter(cursor.getInt(cursor.getColumnIndex("recent_count")));
            String responseObject = cursor.getString(cursor.getColumnIndex("recent_message"));
            // A null or empty JSON column leaves the model's message unset and skips parsing.
            if (responseObject != null && responseObject.length() != 0) {
                Message message = Constant.Companion.jsonToPojo(responseObject, Message.class);
                messageModel.setMessage(message);
            }
            responseObject = cursor.getString(cursor.getColumnIndex("recent_channel"));
            if (responseObject != null && responseObject.length() != 0) {
                Channel message = Constant.Companion.jsonToPojo(responseObject, Channel.class);
                messageModel.setChannel(message);
            }
            if (cursor.getColumnIndex("draft") != -1) {
                messageModel.setDraft(cursor.getString(cursor.getColumnIndex("draft")));
            }
            if (cursor.getColumnIndex("is_pinned") != -1) {
                messageModel.set_pinned(cursor.getInt(cursor.getColumnIndex("is_pinned")) == 1 ? true : false);
            }
            if (cursor.getColumnIndex("recent_unread") != -1) {
                messageModel.setMarkUnread(cursor.getInt(cursor.getColumnIndex("recent_unread")) == 1 ? true : false);
            }

        } catch (Exception e) {
            Constant.Companion.showlog("Exception MessageDataSource getClassFromCursor " + e.getMessage());
        }

        return messageModel;
    }

    /**
     * Writing the message timestamp as the priority moves that conversation up in the list, which
     * is sorted by priority descending. For example, timestamp 1200 places it above a row at 1000.
     * Rows at -1 are excluded by the where clause so they stay hidden.
     */
    public final void updateTimestamp(Message message) {
        Constant.Companion.showlog("RecentNewDataSource updateTimestamp  message_id " + message.getChannel());
        ContentValues values = new ContentValues();
        values.put("recent_priority", message.getTimestamp() + "");

        values.put("recent_message", Constant.Companion.gsonToString(message));
        values.put("recent_message_id", message.getMessageId());

        String whereClause = "recent_channel_id = ? AND  recent_priority != -1 ";
        String[] whereArgs = new String[]{message.getChannelId()};
        int value = getDatabase().update("recent_messages", values, whereClause, whereArgs);
        Constant.Companion.showlog("RecentNewDataSource updateTimestamp    value = " + value);
    }

    /**
     * Only the cached channel JSON changes, in every row for that channel id, including rows at
     * priority -1.
     */
    public final void updateChannel(Channel channel) {
        Constant.Companion.showlog("TAG1234567890     updateChannel  message_id " + channel.getId());
        Constant.Companion.showlog("TAG1234567890     updateChannel  channel " + channel);
        Constant.Companion.showlog("RecentNewDataSource updateChannel  message_id " + channel.getId());
        ContentValues values = new ContentValues();
        values.put("recent_channel", Constant.Companion.gsonToString(channel));

        String whereClause = "recent_channel_id = ? ";
        String[] whereArgs = new String[]{channel.getId()};
        int value = getDatabase().update("recent_messages", values, whereClause, whereArgs);
        Constant.Companion.showlog("RecentNewDataSource updateChannel    value = " + value);
    }
}
