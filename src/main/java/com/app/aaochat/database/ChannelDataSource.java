/*
 * Maps Channel objects to and from rows of the SQLite channel table and runs the channel queries
 * the app needs. Reads go through cursorToChannel, which turns each cursor row into a Channel and
 * parses the list and object columns from JSON. Writes go through channelToContentValues, which
 * serializes those fields back to JSON strings. Every query uses the connection from the inherited
 * getDatabase, so open() must have run on this instance first. An insert that fails falls back to
 * an update keyed by _id, and the list insert wraps that in one transaction.
 */
package com.app.aaochat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.PeriodicClear;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public final class ChannelDataSource extends DatabaseManager {
   /**
    * Used only by getGroupChannels to read the userId preference.
    */
   public final Context context;

   /**
    * Registers a DatabaseHelper with the shared DatabaseManager2, which keeps only the first
    * helper it receives in the process. No connection is opened here, so callers still need open()
    * before any query.
    */
   public ChannelDataSource(Context context) {
      super();
      this.context = context;
      DatabaseManager2.Companion.initializeInstance(new DatabaseHelper(context));
   }

   /**
    * Builds a Channel from the cursor's current row. Any exception while reading is logged and
    * swallowed, so the method always returns a Channel, possibly holding only the fields set
    * before the failing column. As a result, the callers' own catch blocks seldom fire.
    */
   public static Channel cursorToChannel(Cursor cursor) {
      Channel channel = new Channel();
      try {
         channel.setId(cursor.getString(cursor.getColumnIndexOrThrow("_id")));
         channel.setChannelName(cursor.getString(cursor.getColumnIndexOrThrow("channel_name")));
         int channelTypeIndex = cursor.getColumnIndexOrThrow("channel_type");
         // A null channel_type becomes the string "null" here, which Integer.valueOf rejects with
         // NumberFormatException. The catch below then returns a Channel holding only its id and
         // name.
         channel.setChannelType(Integer.valueOf(String.valueOf(cursor.isNull(channelTypeIndex) ? null
                 : cursor.getString(channelTypeIndex))));
         // Only 1 maps to true; 0 or any other integer gives false.
         channel.setPrivateMode(cursor.getInt(cursor.getColumnIndexOrThrow("private_mode")) == 1);
         // One Gson type token for ArrayList<String> serves the autoclear, admins, muted_by and
         // pinnedBy columns, which channelToContentValues writes as serialized string lists.
         Type stringListType = new TypeToken<ArrayList<String>>() {
         }.getType();

         int autoclearIndex = cursor.getColumnIndexOrThrow("autoclear");
         // SQL NULL leaves the Channel's default for this field in place; the same guard protects
         // each optional column below.
         if ((cursor.isNull(autoclearIndex) ? null : cursor.getString(autoclearIndex)) != null) {
            Constant.Companion companion = Constant.Companion;
            String json = cursor.getString(cursor.getColumnIndexOrThrow("autoclear"));
            channel.setAutoclear((ArrayList) companion.jsonToPojo(json, stringListType));
         }

         int adminsIndex = cursor.getColumnIndexOrThrow("admins");
         if ((cursor.isNull(adminsIndex) ? null : cursor.getString(adminsIndex)) != null) {
            Constant.Companion companion = Constant.Companion;
            String json = cursor.getString(cursor.getColumnIndexOrThrow("admins"));
            channel.setAdmins((ArrayList) companion.jsonToPojo(json, stringListType));
         }

         int mutedByIndex = cursor.getColumnIndexOrThrow("muted_by");
         if ((cursor.isNull(mutedByIndex) ? null : cursor.getString(mutedByIndex)) != null) {
            Constant.Companion companion = Constant.Companion;
            String json = cursor.getString(cursor.getColumnIndexOrThrow("muted_by"));
            channel.setMutedBy((ArrayList) companion.jsonToPojo(json, stringListType));
         }

         int usersIndex = cursor.getColumnIndexOrThrow("users");
         if ((cursor.isNull(usersIndex) ? null : cursor.getString(usersIndex)) != null) {
            // The users column holds UserRecentModel objects rather than strings, so it needs its
            // own type token.
            Type usersType = new TypeToken<ArrayList<UserRecentModel>>() {
            }.getType();
            Constant.Companion companion = Constant.Companion;
            String json = cursor.getString(cursor.getColumnIndexOrThrow("users"));
            channel.setUsers((ArrayList) companion.jsonToPojo(json, usersType));
         }

         int periodicClearIndex = cursor.getColumnIndexOrThrow("periodic_clear");
         if ((cursor.isNull(periodicClearIndex) ? null : cursor.getString(periodicClearIndex)) != null) {
            Type periodicClearType = new TypeToken<PeriodicClear>() {
            }.getType();
            String strData = cursor.getString(cursor.getColumnIndexOrThrow("periodic_clear"));
            // An empty string is skipped as well as NULL, so only non-empty JSON reaches the
            // parser.
            if (strData != null && strData.length() != 0) {
               Constant.Companion companion = Constant.Companion;
               channel.setPeriodicClear((PeriodicClear) companion.jsonToPojo(strData, periodicClearType));
            }
         }

         int teamIdIndex = cursor.getColumnIndexOrThrow("team_id");
         if ((cursor.isNull(teamIdIndex) ? null : cursor.getString(teamIdIndex)) != null) {
            int teamIdColumn = cursor.getColumnIndexOrThrow("team_id");
            String teamId = cursor.isNull(teamIdColumn) ? null : cursor.getString(teamIdColumn);
            Objects.requireNonNull(teamId);
            channel.setTeam_id(teamId);
         }

         int draftIndex = cursor.getColumnIndexOrThrow("draft");
         if ((cursor.isNull(draftIndex) ? null : cursor.getString(draftIndex)) != null) {
            channel.setDraft(cursor.getString(cursor.getColumnIndexOrThrow("draft")));
         }

         int areaGroupIdIndex = cursor.getColumnIndexOrThrow("area_group_id");
         if ((cursor.isNull(areaGroupIdIndex) ? null : cursor.getString(areaGroupIdIndex)) != null) {
            channel.setAreaGroupId(cursor.getString(cursor.getColumnIndexOrThrow("area_group_id")));
         }

         int trashedIndex = cursor.getColumnIndexOrThrow("trashed");
         Integer trashed = cursor.isNull(trashedIndex) ? null : cursor.getInt(trashedIndex);
         // A NULL trashed column reads as false, as does any value other than 1.
         channel.setTrashed(trashed != null && trashed.intValue() == 1);

         int blockedByIndex = cursor.getColumnIndexOrThrow("blocked_by");
         String blockedBy = cursor.isNull(blockedByIndex) ? null : cursor.getString(blockedByIndex);
         // Unlike the optional columns, blocked_by is required here. A NULL makes requireNonNull
         // throw, the catch swallows it, and pinnedBy and created_at stay unset.
         Objects.requireNonNull(blockedBy);
         channel.setBlockedBy(blockedBy);

         int pinnedByIndex = cursor.getColumnIndexOrThrow("pinnedBy");
         if ((cursor.isNull(pinnedByIndex) ? null : cursor.getString(pinnedByIndex)) != null) {
            Constant.Companion companion = Constant.Companion;
            String json = cursor.getString(cursor.getColumnIndexOrThrow("pinnedBy"));
            channel.setPinnedBy((ArrayList) companion.jsonToPojo(json, stringListType));
         }

         int createdAtIndex = cursor.getColumnIndexOrThrow("created_at");
         if ((cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex)) != null) {
            int createdAtColumn = cursor.getColumnIndexOrThrow("created_at");
            String createdAt = cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn);
            Objects.requireNonNull(createdAt);
            channel.setCreatedAt(createdAt);
         }
      } catch (Exception e) {
         Constant.Companion.showlog("Exception ChannelDataSource  getChannels getClassFromCursor  " + e.getMessage());
      }
      return channel;
   }

   /**
    * Serializes a Channel into column values for an insert or update. _id is not included:
    * insertChannel adds it, and updateChannel passes it as the where argument instead. The
    * autoclear, users, admins, muted_by and pinnedBy lists must be non-null, or requireNonNull
    * throws NullPointerException. The draft column is never written, so an update built from these
    * values leaves a stored draft as it is.
    */
   public static ContentValues channelToContentValues(Channel channel) {
      ContentValues values = new ContentValues();
      values.put("channel_name", channel.getChannelName());
      values.put("channel_type", channel.getChannelType());
      values.put("private_mode", channel.getPrivateMode());
      Constant.Companion companion = Constant.Companion;
      ArrayList<String> autoclear = channel.getAutoclear();
      Objects.requireNonNull(autoclear);
      values.put("autoclear", companion.gsonToString(autoclear));
      values.put("team_id", channel.getTeam_id());
      values.put("trashed", channel.getTrashed());
      ArrayList<UserRecentModel> users = channel.getUsers();
      Objects.requireNonNull(users);
      values.put("users", companion.gsonToString(users));
      ArrayList<String> admins = channel.getAdmins();
      Objects.requireNonNull(admins);
      values.put("admins", companion.gsonToString(admins));
      ArrayList<String> mutedBy = channel.getMutedBy();
      Objects.requireNonNull(mutedBy);
      values.put("muted_by", companion.gsonToString(mutedBy));
      values.put("blocked_by", channel.getBlockedBy());
      values.put("area_group_id", channel.getAreaGroupId());
      values.put("created_at", channel.getCreatedAt());
      values.put("updated_at", channel.getUpdatedAt());
      ArrayList<String> pinnedBy = channel.getPinnedBy();
      Objects.requireNonNull(pinnedBy);
      values.put("pinnedBy", companion.gsonToString(pinnedBy));
      // periodic_clear is put only when set, so an update with a null PeriodicClear keeps the
      // stored value rather than clearing it.
      if (channel.getPeriodicClear() != null) {
         PeriodicClear periodicClear = channel.getPeriodicClear();
         Objects.requireNonNull(periodicClear);
         values.put("periodic_clear", companion.gsonToString(periodicClear));
      }
      return values;
   }

   /**
    * Finds a channel of the given type whose users JSON contains receiverId as a quoted string;
    * userId is only logged. Returns the first matching row, or null when none match.
    */
   public final Channel getChannelByReceivers(int channel_type, String receiverId, String userId) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("getChannelByReceivers getChannelByReceivers  receiverId " + receiverId + " userId->" + userId);
      String query = "SELECT * FROM channel where users like ? and channel_type = " + channel_type;
      companion.showlog("ChannelDataSource getChannelByReceivers  query " + query);
      // The LIKE pattern wraps the id in double quotes. For receiverId 42 it is %"42"%, which
      // matches text containing "42" but not "142".
      Cursor cursor = getDatabase().rawQuery(query, new String[]{"%\"" + receiverId + "\"%"});
      companion.showlog("ChannelDataSource getChannelByReceivers    cursor " + cursor.getCount());
      Channel channel = null;
      while (cursor.moveToNext()) {
         try {
            channel = cursorToChannel(cursor);
            // Stops at the first row, so any later matches are ignored.
            break;
         } catch (Exception e) {
            Constant.Companion.showlog("ChannelDataSource Exception  getChannelByReceivers " + e.getMessage());
            e.getMessage();
         }
      }
      if (!cursor.isClosed()) {
         cursor.close();
      }
      return channel;
   }

   /**
    * Looks up a channel by _id and returns null when no row matches. If several rows matched, the
    * loop would keep overwriting channel, leaving the last one.
    */
   public final Channel getChannel(String channel_id) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("ChannelDataSource getChannels  getChannelsById channel_id ".concat(channel_id));
      Channel channel = new Channel();
      Cursor cursor = getDatabase().rawQuery("select * from channel where _id=?", new String[]{channel_id});
      companion.showlog("ChannelDataSource getChannels  getChannelsById cursor " + cursor.getCount());
      while (cursor.moveToNext()) {
         try {
            channel = cursorToChannel(cursor);
         } catch (Exception e) {
            Constant.Companion.showlog("Exception ChannelDataSource getChannels getChannelsById  " + e.getMessage());
         }
      }
      // The row count, not the Channel, decides the result, because channel starts as a new
      // non-null object.
      if (cursor.getCount() > 0) {
         cursor.close();
         return channel;
      }
      cursor.close();
      return null;
   }

   /**
    * Lists the current user's group channels, oldest first by created_at, skipping trashed ones.
    * The userId is read from preferences and must be present, or requireNonNull throws.
    */
   public final ArrayList<Channel> getGroupChannels() {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("ChannelDataSource getGroupChannels  getGroupChannels ");
      ArrayList<Channel> list = new ArrayList<>();
      Context context = this.context;
      Objects.requireNonNull(context);
      String userId = Prefrence.Companion.getStringPreference(context, "userId");
      Objects.requireNonNull(userId);
      // One pattern fills both placeholders. The user must appear in users, and for channel_type 2
      // also in admins; for type 1, membership alone is enough. With userId 7 the pattern is
      // %"7"%.
      String pattern = "%\"" + userId + "\"%";
      Cursor cursor = getDatabase().rawQuery(
              "select * from channel where users like ? and ( channel_type = 1 or (channel_type = 2  and admins like ? ))"
                      + " and trashed = 0 order by created_at asc",
              new String[]{pattern, pattern});
      companion.showlog("ChannelDataSource getGroupChannels  getGroupChannels count " + cursor.getCount());
      while (cursor.moveToNext()) {
         new Channel();
         try {
            list.add(cursorToChannel(cursor));
         } catch (Exception e) {
            Constant.Companion.showlog("Exception ChannelDataSource getGroupChannels  " + e.getMessage());
         }
      }
      cursor.close();
      return list;
   }

   /**
    * Inserts the channel, and on any failure updates the row with the same values instead.
    * insertOrThrow raises SQLException when the insert is rejected, for instance on a constraint
    * violation, and that routes the values to updateChannelValues.
    */
   public final void insertChannel(Channel channel) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog(" insertChannel ChannelDataSource --- getId " + (channel != null ? channel.getId() : null));
      ContentValues values = new ContentValues();
      try {
         Objects.requireNonNull(channel);
         // If channel is null or channelToContentValues throws, values stays the empty set created
         // above, and the fallback update receives no _id.
         values = channelToContentValues(channel);
         values.put("_id", channel.getId());
         companion.showlog("insertChannel ChannelDataSource message add  contentValue " + values);
         long rowId = getDatabase().insertOrThrow("channel", null, values);
         companion.showlog("insertChannel ChannelDataSource message add " + rowId);
         if ((int) rowId == -1) {
            updateChannelValues(values);
         }
      } catch (SQLException e) {
         // The row most likely exists already, so update it instead.
         Constant.Companion.showlog(" SQLException insertChannel ChannelDataSource update " + e.getMessage());
         updateChannelValues(values);
      } catch (Exception e) {
         Constant.Companion.showlog(" Exception insertChannel  ChannelDataSource update " + e.getMessage());
         updateChannelValues(values);
      }
   }

   /**
    * Inserts every channel inside one transaction so the rows are committed together.
    * insertChannel catches its own exceptions, so one failing channel does not abort the batch,
    * and setTransactionSuccessful is still reached.
    */
   public final void insertChannelList(ArrayList<Channel> users) {
      Constant.Companion.showlog(" insertChannelList ChannelDataSource users size " + users.size());
      getDatabase().beginTransaction();
      int size = users.size();
      for (int i = 0; i < size; i++) {
         insertChannel(users.get(i));
      }
      getDatabase().setTransactionSuccessful();
      getDatabase().endTransaction();
   }

   /**
    * Updates the row whose _id matches the channel and returns the number of rows changed. The
    * result is 0 when no row has that id, and -2 when anything throws, including a null id or a
    * null list in channelToContentValues.
    */
   public final int updateChannel(Channel channel) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog(" updateChannel updateChannel ChannelDataSource------ " + channel.getId());
      try {
         ContentValues values = channelToContentValues(channel);
         SQLiteDatabase database = getDatabase();
         String[] whereArgs = new String[1];
         String id = channel.getId();
         Objects.requireNonNull(id);
         whereArgs[0] = id;
         int update = database.update("channel", values, "_id= ?", whereArgs);
         companion.showlog("updateChannel ChannelDataSource value= " + update);
         return update;
      } catch (Exception e) {
         Constant.Companion.showlog("Exception log is updateChannel ChannelDataSource error " + e);
         return -2;
      }
   }

   /**
    * Updates the row named by the _id entry in values. The key is removed from the caller's
    * ContentValues before the update, so _id itself is not rewritten and the passed object no
    * longer holds it afterwards. Without an _id entry the where argument is an empty string.
    * Failures are only logged.
    */
   public final void updateChannelValues(ContentValues values) {
      Constant.Companion companion = Constant.Companion;
      companion.showlog(" updateChannel contentValue 2 ChannelDataSource----channelId > " + values);
      String channelId;
      if (values.containsKey("_id")) {
         channelId = values.getAsString("_id");
         values.remove("_id");
      } else {
         channelId = "";
      }
      companion.showlog(" updateChannel contentValue 2 ChannelDataSource----channelId > ".concat(channelId));
      try {
         companion.showlog("updateChannel contentValue ChannelDataSource 2 value= "
                 + getDatabase().update("channel", values, "_id= ?", new String[]{channelId}));
      } catch (Exception e) {
         Constant.Companion.showlog("Exception log is updateChannel contentValue  ChannelDataSource 2 error " + e);
      }
   }
}
