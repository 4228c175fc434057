/*
 * Caches user records in the user_info table and maps them to and from UserRecentModel.
 * insertUserList turns each user into ContentValues, adds the userId key and inserts it inside one
 * transaction. userFromCursor turns rows back into models for getUser and getUserList. getUser
 * also joins QBusers to supply QB_userID, so the same mapper reads optional columns only when
 * present. cleanUsers deletes every row.
 */
package com.app.aaochat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

public final class UserDataSource extends DatabaseManager {
    public UserDataSource(Context context) {
        DatabaseManager2.Companion.initializeInstance(new DatabaseHelper(context));
    }

    /**
     * The + "" on full_name, designation and site_name turns a null column into the text "null".
     * user_name and userId stay null.
     */
    public static UserRecentModel userFromCursor(Cursor cursor) {
        UserRecentModel userRecentModel = new UserRecentModel();
        userRecentModel.setUser_id(cursor.getString(cursor.getColumnIndex("userId")));
        userRecentModel.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
        userRecentModel.setFull_name(cursor.getString(cursor.getColumnIndex("full_name")) + "");
        userRecentModel.setDesignation(cursor.getString(cursor.getColumnIndex("designation")) + "");
        userRecentModel.setSite_name(cursor.getString(cursor.getColumnIndex("site_name")) + "");
        // is_contact is read only when the query selected it, so the model's default value stays
        // otherwise.
        if (cursor.getColumnIndex("is_contact") != -1) {
            userRecentModel.setIs_contact(cursor.getInt(cursor.getColumnIndex("is_contact")));
        }
        // Only the stored value 1 gives true; anything else, null included, gives
        // false.
        userRecentModel.setIs_admin(cursor.getInt(cursor.getColumnIndex("is_admin")) == 1);
        if (cursor.getColumnIndex("QB_userID") != -1) {
            userRecentModel.setQbId(cursor.getString(cursor.getColumnIndex("QB_userID")));
        }
        if (cursor.getColumnIndex("is_pinned") != -1) {
            userRecentModel.setIsPinned(cursor.getInt(cursor.getColumnIndex("is_pinned")) == 1);
        }
        return userRecentModel;
    }

    /**
     * userId is left out and added by the caller at insert time. The Boolean values are bound by
     * Android as 1 or 0, which matches the == 1 checks in userFromCursor.
     */
    public static ContentValues toContentValues(UserRecentModel userRecentModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_name", userRecentModel.getUser_name());
        contentValues.put("full_name", userRecentModel.getFull_name());
        contentValues.put("designation", userRecentModel.getDesignation());
        contentValues.put("site_name", userRecentModel.getSite_name());
        contentValues.put("is_contact", Integer.valueOf(userRecentModel.getIs_contact()));
        contentValues.put("is_admin", Boolean.valueOf(userRecentModel.isIs_admin()));
        contentValues.put("is_pinned", Boolean.valueOf(userRecentModel.isPinned()));
        return contentValues;
    }

    /**
     * A failure is logged and swallowed, so the caller cannot tell whether the table was emptied.
     */
    public final void cleanUsers() {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("UserDataSource cleanUsers cleanUsers ");
        try {
            getDatabase().execSQL("delete from user_info");
        } catch (Throwable e) {
            companion.showlog(" cleanUsers cleanUsers remove all data Exception " + e.getMessage());
        }
    }

    /**
     * When no row matches, an empty model is returned instead of null. The left join leaves
     * QB_userID null for users without a QBusers row. When several QBusers rows match, only the
     * first joined row is read.
     */
    public final UserRecentModel getUser(String userId) {
        UserRecentModel userRecentModel = new UserRecentModel();
        Cursor rawQuery = getDatabase().rawQuery("select user_info.*,QBusers.QB_userID from user_info left join QBusers on QBusers.QB_userLogin = user_info.userId  where userId = ? ", new String[]{userId});
        if (rawQuery.moveToNext()) {
            userRecentModel = userFromCursor(rawQuery);
        }
        Constant.Companion.showlog(" UserDataSource getUserList userList count " + rawQuery.getCount());
        rawQuery.close();
        return userRecentModel;
    }

    /**
     * This query has no join, so QB_userID is absent and qbId is never set on these models.
     */
    public final ArrayList<UserRecentModel> getUserList() {
        ArrayList<UserRecentModel> arrayList = new ArrayList<>();
        Cursor rawQuery = getDatabase().rawQuery("select user_info.* from user_info ", null);
        while (rawQuery.moveToNext()) {
            arrayList.add(userFromCursor(rawQuery));
        }
        rawQuery.close();
        Constant.Companion.showlog(" UserDataSource getUserList userList size 140 " + arrayList.size());
        return arrayList;
    }

    /**
     * A row the database rejects is logged and skipped while the loop continues. Unlike
     * insertRecent, an existing user row is never updated here, so fresh data for a stored userId
     * is lost unless cleanUsers runs first.
     */
    public final void insertUserList(ArrayList<UserRecentModel> users) {
        Constant.Companion.showlog(" UserDataSource insertUserList users size " + users.size());
        getDatabase().beginTransaction();
        int size = users.size();
        for (int i = 0; i < size; i++) {
            UserRecentModel userRecentModel = users.get(i);
            try {
                ContentValues contentValues = toContentValues(userRecentModel);
                contentValues.put("userId", userRecentModel.getUser_id());
                Constant.Companion.showlog(" insertuser UserDataSource value " + getDatabase().insertOrThrow("user_info", null, contentValues));
            } catch (SQLException exception) {
                Constant.Companion.showlog(" SQLException UserDataSource messageInsert " + exception.getMessage());
            } catch (Exception exception) {
                Constant.Companion.showlog(" Exception UserDataSource messageInsert " + exception.getMessage());
            }
        }
        getDatabase().setTransactionSuccessful();
        getDatabase().endTransaction();
    }
}
