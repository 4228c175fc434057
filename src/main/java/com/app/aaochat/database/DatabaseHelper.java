/*
 * Defines the on-device SQLite schema of the chat app and opens it through Android's
 * SQLiteOpenHelper, using the file name and version held here. Table and column names are public
 * string constants, so other code can build queries and ContentValues with the same spellings the
 * CREATE statements use. On first open, onCreate runs the five CREATE TABLE strings. When an
 * existing file carries an older version, onUpgrade picks the single branch for that old version
 * and applies every ALTER, DROP and CREATE needed to reach version 19. The version number, the
 * create strings and the upgrade branches work as a set: a new column goes into the create string
 * for fresh installs and into the branches for existing files.
 */
package com.app.aaochat.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps no instance state beyond what SQLiteOpenHelper holds. Callers get a database through the
 * inherited getWritableDatabase or getReadableDatabase, and the first of those calls is what
 * triggers onCreate or onUpgrade. Every name below is static, so query code can use the constants
 * without an instance.
 */
public class DatabaseHelper extends SQLiteOpenHelper
{

    /**
     * Table of user profiles keyed by userId. Because the key is a declared primary key, inserting
     * the same id twice fails unless the caller uses a replace or an update instead of a plain
     * insert.
     */
    public static final String TABLE_NAME = "user_info";
    /**
     * Table of chat messages keyed by message_id. Besides the key, the create string makes userId,
     * message_type, channel_id, timesstamp and created_at NOT NULL, so an insert that omits any of
     * these five is rejected.
     */
    public static final String TABLE_NAME_MESSAGE_INFO = "message_info";
    /**
     * Table of channel rows, keyed by the column whose name is held in CHANNEL_ID; its text is
     * _id, the same as the recent table's key.
     */
    public static final String TABLE_NAME_CHANNEL = "channel";
   /**
    * Primary key name of recent_messages. CHANNEL_ID holds the same text, so both the channel
    * table and the recent table key their rows on a column called _id, and the two constants can
    * be used interchangeably in SQL.
    */
   public static final String _id = "_id";
    /**
     * Shared by two tables: it is the primary key of user_info and a NOT NULL column of
     * message_info, so one constant names both the user row and a message's user reference.
     */
    public static final String userId = "userId";
    public static final String user_name = "user_name";
    public static final String full_name = "full_name";
    public static final String designation = "designation";
    public static final String site_name = "site_name";
    /**
     * Declared TEXT in user_info, unlike is_contact and is_pinned, which are INTEGER flags
     * defaulting to 0. Values read back therefore come as whatever string was written rather than
     * as 0 or 1.
     */
    public static final String is_admin = "is_admin";
    public static final String is_contact = "is_contact";
    /**
     * Used as a column name in both user_info and recent_messages. onCreate declares it INTEGER
     * DEFAULT 0, while the upgrade branches add it as BOOL DEFAULT 0. In SQLite both declarations
     * store 0 and 1 as integers, so cursor code can read it with getInt on either kind of install.
     */
    public static final String is_pinned = "is_pinned";
    public static final String is_select = "is_select";
    public static final String is_clickbleView = "is_clickbleView";


    /**
     * Primary key of message_info, declared TEXT NOT NULL, so message ids are strings supplied by
     * the caller rather than numbers generated by SQLite.
     */
    public static final String message_id = "message_id";
    public static final String message = "message";
    public static final String attachment = "attachment";
    /**
     * receivers through starred_by, like most message columns, are plain TEXT with no check.
     * SQLite does not parse them, so any structure inside the stored strings is set entirely by
     * the code that writes and reads them.
     */
    public static final String receivers = "receivers";
    public static final String user = "user";
    public static final String saved_by = "saved_by";
    public static final String starred_by = "starred_by";
    public static final String is_private = "is_private";
    public static final String is_reminder = "is_reminder";
    public static final String is_forwarded = "is_forwarded";
    public static final String is_spalsh = "is_spalsh";
    /**
     * One of three BOOL columns in message_info, with has_custom_receivers and is_broadcast, that
     * default to 0. A row inserted without them therefore reads back as 0 instead of null.
     */
    public static final String is_scheduled = "is_scheduled";
    /**
     * The Java name differs from the column it names: the constant holds is_trashed. Queries must
     * go through this constant, because the bare word trashed is the channel table's column, which
     * CHANNEL_TRASHED names.
     */
    public static final String trashed = "is_trashed";
    public static final String is_broadcast = "is_broadcast";
    public static final String message_type = "message_type";
    public static final String channel_id = "channel_id";
    public static final String reply_of = "reply_of";
    public static final String reply = "reply";
    /**
     * Spelled with a double s in both the constant and the column, so SQL written by hand must
     * match that spelling. The message table requires a non-null value here.
     */
    public static final String timesstamp = "timesstamp";
    public static final String saved_message = "saved_message";
    public static final String seen_message = "seen_message";
    public static final String delivered_message = "delivered_message";
    /**
     * The upgrade branches add seen_by and delivered_to with the text default '[]', while onCreate
     * declares them with no default. On a fresh install an omitted value reads back as null; on an
     * upgraded one it reads back as '[]'. Reading code has to handle both.
     */
    public static final String seen_by = "seen_by";
    public static final String delivered_to = "delivered_to";
    public static final String is_sent = "is_sent";
    public static final String has_custom_receivers = "has_custom_receivers";
    /**
     * On upgraded databases this column is added as NOT NULL DEFAULT '', but onCreate declares it
     * nullable. Writing null therefore works on a fresh install and fails on an upgraded one, so
     * callers that write a string, even an empty one, work on both.
     */
    public static final String custom_receivers = "custom_receivers";
    public static final String is_star = "is_star";
    /**
     * The only upper-case column name here. SQLite matches column names without regard to case, so
     * queries spelled status still reach this column.
     */
    public static final String STATUS = "STATUS";
    public static final String FILE_NAME = "file_name";
    public static final String objects = "objects";
    /**
     * Added by the upgrade branches with default '{}', while fresh installs declare it with no
     * default, so a missing value reads as '{}' or as null depending on how the database was
     * created.
     */
    public static final String meta_data = "meta_data";


    /**
     * channel columns
     * */
    public static final String CHANNEL_ID = "_id";
    /**
     * users, admins and muted_by are NOT NULL in the channel create string, so a channel row
     * cannot be stored without all three membership values.
     */
    public static final String CHANNEL_USERS = "users";
    public static final String CHANNEL_ADMINS = "admins";
    public static final String CHANNEL_MUTED_BY = "muted_by";
    /**
     * autoclear and periodic_clear are plain TEXT in onCreate, but the upgrade branches add them
     * with default '{}', so an omitted value differs between fresh and upgraded databases as with
     * the message JSON-style columns.
     */
    public static final String CHANNEL_AUTOCLEAR = "autoclear";
    public static final String CHANNEL_PeriodicClear = "periodic_clear";
    /**
     * Named trashed and declared BOOL in the channel table, whereas the message table's trash
     * column is is_trashed declared TEXT. The two are distinct columns in distinct tables.
     */
    public static final String CHANNEL_TRASHED = "trashed";
    public static final String CHANNEL_PRIVATE_MODE = "private_mode";
    public static final String CHANNEL_NAME = "channel_name";
    public static final String CHANNEL_TYPE = "channel_type";
    /**
     * Holds the same text, recent_count, as RECENT_COUNTER. This constant is used for the channel
     * table (INTEGER DEFAULT 0), RECENT_COUNTER for recent_messages (NOT NULL DEFAULT 0), so
     * renaming one column means checking which constant each query uses.
     */
    public static final String RECENT_COUNT = "recent_count";
    public static final String CHANNEL_TEAM_ID = "team_id";
    public static final String CHANNEL_BLOCKED_BY = "blocked_by";
    public static final String CHANNEL_DRAFT = "draft";
    public static final String CHANNEL_AREA_GROUP_ID = "area_group_id";
    /**
     * The only camelCase column name, pinnedBy. Upgrades add it as NOT NULL DEFAULT '', while
     * onCreate gives it only DEFAULT '', so explicit null is accepted on fresh installs alone.
     */
    public static final String CHANNEL_PINNED_BY = "pinnedBy";
    /**
     * created_at and updated_at also appear in message_info through these same constants.
     * created_at is NOT NULL there but nullable in channel, so the same constant carries different
     * rules per table.
     */
    public static final String CHANNEL_CREATED_AT = "created_at";
    public static final String CHANNEL_UPDATED_AT  = "updated_at";


    /**
     * Stored by SQLiteOpenHelper in the file's user_version. A lower stored value makes the helper
     * call onUpgrade with it as oldVersion. Every branch there tests newVersion == 19, so raising
     * this number without adding matching branches leaves all existing files unchanged apart from
     * the new version.
     */
    static final int DB_VERSION = 19;
    /**
     * File name inside the app's database directory. Changing it makes the helper open a new,
     * empty file and run onCreate, leaving the old file and its rows behind.
     */
    static final String DB_NAME = "user.DB";

    // creating table query
    public static final String CREATE_TABLE_USER = "create table " + TABLE_NAME + "("
            + userId + " TEXT PRIMARY KEY NOT NULL, "
            + user_name + " TEXT NOT NULL, "
            + full_name + " TEXT NOT NULL, "
            + designation + " TEXT NOT NULL  DEFAULT '', "
            + site_name + " TEXT NOT NULL  DEFAULT '', "
            + is_contact + " INTEGER  DEFAULT 0, "
            + is_pinned + " INTEGER  DEFAULT 0, "
            + is_admin + " TEXT"
            + ");";


    /**
     * ALTER TABLE ADD COLUMN appends a column at the end of the table, so upgraded databases end
     * up with a different column order than this string gives. Cursor code must therefore look
     * columns up by name with getColumnIndex, never by fixed position.
     */
    public static final String CREATE_TABLE_MESSAGE = "create table " + TABLE_NAME_MESSAGE_INFO + "("
            + message_id + " TEXT PRIMARY KEY  not null, "
            + message + " TEXT , "
            + userId + " TEXT NOT NULL, "
            + attachment + " TEXT , "
            + receivers + " TEXT , "
            + user + " TEXT , "
            + saved_by + " TEXT , "
            + starred_by + " TEXT , "
            + is_private + " TEXT , "
            + is_reminder + " TEXT , "
            + is_forwarded + " TEXT , "
            + is_spalsh + " TEXT , "
            + is_scheduled + " BOOL DEFAULT 0 , "
            + trashed + " TEXT , "
            + message_type + " TEXT NOT NULL, "
            + channel_id + " TEXT NOT NULL , "
            + reply_of + " TEXT , "
            + reply + " TEXT , "
            + timesstamp + " TEXT NOT NULL, "
            + saved_message + " TEXT , "
            + seen_message + " TEXT , "
            + delivered_message + " TEXT , "
            + delivered_to + " TEXT , "
            + seen_by + " TEXT , "
            + is_sent + " TEXT , "
            + has_custom_receivers + " BOOL DEFAULT 0 , "
            + custom_receivers + " TEXT , "
            + is_star + " TEXT , "
            + STATUS + " TEXT DEFAULT '', "
            + FILE_NAME + " TEXT DEFAULT '', "
            + objects + " TEXT , "
            + meta_data + " TEXT , "
            + is_broadcast + " BOOL DEFAULT 0 , "
            + CHANNEL_CREATED_AT + " TEXT NOT NULL, "
            + CHANNEL_UPDATED_AT + " TEXT  "
            + " );";

    /**
     * channel_type and recent_count are the only INTEGER columns here. draft, area_group_id and
     * pinnedBy default to the empty string rather than null, so an insert that omits them reads
     * back ''.
     */
    public static final String CREATE_TABLE_CHANNEL = "create table " + TABLE_NAME_CHANNEL + "("
            + CHANNEL_ID + " TEXT PRIMARY KEY  not null, "
            + CHANNEL_USERS + " TEXT NOT NULL, "
            + CHANNEL_ADMINS + " TEXT NOT NULL, "
            + CHANNEL_MUTED_BY + " TEXT NOT NULL, "
            + CHANNEL_AUTOCLEAR + " TEXT , "
            + CHANNEL_PeriodicClear + " TEXT , "
            + CHANNEL_TRASHED + " BOOL , "
            + CHANNEL_PRIVATE_MODE + " BOOL , "
            + CHANNEL_NAME + " TEXT , "
            + CHANNEL_TYPE + " INTEGER , "
            + RECENT_COUNT + " INTEGER  DEFAULT 0, "
            + CHANNEL_TEAM_ID + " TEXT , "
            + CHANNEL_BLOCKED_BY + " TEXT , "
            + CHANNEL_DRAFT + " TEXT DEFAULT '', "
            + CHANNEL_AREA_GROUP_ID + " TEXT DEFAULT '', "
            + CHANNEL_PINNED_BY + " TEXT  DEFAULT '', "
            + CHANNEL_CREATED_AT + " TEXT , "
            + CHANNEL_UPDATED_AT + " TEXT "

            + " );";

    /**
     * File status
     * */
    public static final String FS_NONE = "0";
    /**
     * The statuses are kept as digit strings "0" to "8" rather than ints. Java comparisons must
     * use equals, and each new status needs a digit string distinct from these nine.
     */
    public static final String FS_NEED_TO_UPLOAD = "1";
    public static final String FS_DOWNLOADING = "2";
    public static final String FS_UPLOADING = "3";
    public static final String FS_PAUSE = "4";
    public static final String FS_DONE = "5";
    public static final String FS_DELETED = "6";
    public static final String FS_UPLOAD_FAILED = "7";
    public static final String FS_FAILED = "8";
    //**Recent chats columns*/
    public static final String RECENT_CHANNEL_ID = "recent_channel_id";
    /**
     * Column names of recent_messages. Only RECENT_COUNTER, holding recent_count, shares its text
     * with another table's column; it matches RECENT_COUNT in the channel table.
     */
    public static final String RECENT_USER_ID = "recent_user_id";
    public static final String RECENT_CHANNEL = "recent_channel";
    public static final String RECENT_MESSAGE = "recent_message";
    public static final String RECENT_MESSAGE_ID = "recent_message_id";
    /**
     * The create strings declare this column INTEGER NOT NULL DEFAULT 0. The 16, 15, 14 and 13
     * upgrade branches instead add it as BOOL DEFAULT 0 without NOT NULL, so on those upgraded
     * tables an explicit null is accepted.
     */
    public static final String RECENT_ISUNREAD = "recent_unread";
    /**
     * NOT NULL with no default, so every insert into recent_messages must supply a priority or
     * SQLite rejects the row.
     */
    public static final String RECENT_PRIORITY = "recent_priority";
    public static final String RECENT_COUNTER = "recent_count";
    public static final String RECENT_CREATED_AT  = "recent_created";
    public static final String RECENT_UPDATED_AT  = "recent_updated";


    /**
     * One row per _id, with the user id, message id and channel id all required; recent_count,
     * recent_unread and is_pinned default to 0. Several upgrade branches repeat this table's
     * column list word for word instead of using CREATE_TABLE_RECENT, so a change to the columns
     * has to be copied into each of them to keep fresh and upgraded tables alike.
     */
    public static final String TABLE_RECENT = "recent_messages";

    // creating table query
    public static final String CREATE_TABLE_RECENT = "create table " + TABLE_RECENT + "("
            + _id + " TEXT PRIMARY KEY NOT NULL, "
            + RECENT_USER_ID + " TEXT NOT NULL, "
            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
            + RECENT_MESSAGE + " TEXT , "
            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
            + RECENT_CHANNEL + " TEXT , "
            + RECENT_PRIORITY + " INTEGER NOT NULL, "
            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
            + RECENT_CREATED_AT + " TEXT  , "
            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
            + RECENT_UPDATED_AT + " TEXT"
            + ");";

    /*Quickblox user table*/

    public static final String TABLE_QBUSERS = "QBusers";
    /**
     * QB_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on insert and never reuses
     * the value of a deleted row. Inserts leave this column out.
     */
    public static final String DB_COLUMN_ID = "QB_ID";
    public static final String DB_COLUMN_USER_ID = "QB_userID";
    /**
     * QB_userLogin is NOT NULL UNIQUE, so a second row with the same login fails a plain insert,
     * and a row with no login is refused.
     */
    public static final String DB_COLUMN_USER_LOGIN = "QB_userLogin";
    public static final String DB_COLUMN_USER_PASSWORD = "QB_userPass";
    public static final String DB_COLUMN_USER_FULL_NAME = "QB_userFullName";
    /**
     * Integer tag defaulting to 0, so a row inserted without a tag reads back 0.
     */
    public static final String DB_COLUMN_USER_TAG = "QB_userTag";

    /**
     * As with the recent table, onUpgrade repeats this column list literally in its branches
     * instead of reusing the constant. A change here must be copied into those branches to keep
     * fresh and upgraded tables the same.
     */
    public static final String CREATE_TABLE_QUICKBLOX_USER = "create table " + TABLE_QBUSERS + "("

            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
            + DB_COLUMN_USER_ID + " INTEGER , "
            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
            + DB_COLUMN_USER_PASSWORD + " TEXT, "
            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
            + ");";

    /**
     * Passes a null CursorFactory, so the default cursor class is used. The constructor does not
     * open the file; that happens on the first getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no stored version yet, inside a
     * transaction it commits afterwards. None of the five tables references another, so the order
     * of the statements below does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // execSQL runs exactly one statement per call, which is why each CREATE string gets a call
        // of its own instead of being joined into one batch.
        database.execSQL(CREATE_TABLE_USER);
        database.execSQL(CREATE_TABLE_MESSAGE);
        database.execSQL(CREATE_TABLE_CHANNEL);
        database.execSQL(CREATE_TABLE_RECENT);
        database.execSQL(CREATE_TABLE_QUICKBLOX_USER);

    }

    /**
     * SQLiteOpenHelper calls this inside a transaction when the stored version is below
     * DB_VERSION. The branches test disjoint values of oldVersion, so at most one of them runs.
     * Each branch lists every change from that version straight to 19 rather than chaining steps.
     * An oldVersion outside 2 to 18 matches no branch, and the method then returns without
     * altering any table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // SQLiteOpenHelper sends downgrades to onDowngrade, which by default throws. This test
        // also skips any call where the two versions are equal.
        if (newVersion>oldVersion)
        {

            try {
                if(newVersion == 19 && oldVersion == 19){
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");
                }
                // Worked case: stored version 18 reaches only this branch. The channel table gains
                // autoclear and periodic_clear, both defaulting to '{}', and message_info gains
                // seen_by and delivered_to, both defaulting to '[]'. Every later test fails
                // because oldVersion is not 17 or below.
                if(newVersion == 19 && oldVersion == 18){
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");
                }
                // From 17 the recent table is dropped and rebuilt rather than altered, which
                // discards all its rows. The remaining four statements are the same as the version
                // 18 branch.
                if(newVersion == 19 && oldVersion == 17){
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT);
                    // This column list is a literal copy of CREATE_TABLE_RECENT, so the rebuilt
                    // table has the same columns and NOT NULL rules as on a fresh install.
                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");
                }
                // From 16 the user table of the second service is dropped and recreated,
                // discarding its rows, before the recent table gains recent_unread and the later
                // channel and message columns are added.
                if(newVersion == 19 && oldVersion == 16){
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_QBUSERS);
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");

                    // Adds recent_unread as BOOL DEFAULT 0 without NOT NULL, unlike the INTEGER
                    // NOT NULL DEFAULT 0 in CREATE_TABLE_RECENT. Existing rows read back 0.
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + RECENT_ISUNREAD + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 15 the steps are those of 16 plus pinning: channel gains pinnedBy, and both
                // recent_messages and user_info gain is_pinned.
                if(newVersion == 19 && oldVersion == 15){
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_QBUSERS);
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    // SQLite refuses ADD COLUMN with NOT NULL unless the column has a non-null
                    // default, which is why every NOT NULL column added in these branches carries
                    // DEFAULT '' or DEFAULT 0.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    // SQLite also refuses ADD COLUMN for a name the table already has, and the
                    // exception ends the whole upgrade. Each branch must therefore add only
                    // columns its old version lacks.
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + RECENT_ISUNREAD + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 14 the steps are those of 15 plus the meta_data column on message_info.
                if(newVersion == 19 && oldVersion == 14){
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_QBUSERS);
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    // Existing message rows get '{}' in meta_data, and so does any later insert
                    // that omits the column on this upgraded database.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + RECENT_ISUNREAD + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // Version 13 runs exactly the same statements as version 14, in the same order.
                if(newVersion == 19 && oldVersion == 13){
                    db.execSQL("DROP TABLE IF EXISTS " + TABLE_QBUSERS);
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_RECENT + " ADD COLUMN " + RECENT_ISUNREAD + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 12 the recent and user tables of the second service are created without
                // DROP IF EXISTS, so they must not exist yet in a version 12 file. If either did,
                // the CREATE would throw and the whole upgrade would be rolled back.
                if(newVersion == 19 && oldVersion == 12){

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    // Adds is_broadcast with default 0, so every message stored before the upgrade
                    // reads as not broadcast.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 11 the steps are those of 12 plus area_group_id on channel and objects on
                // message_info.
                if(newVersion == 19 && oldVersion == 11){
                    // Existing channel rows get the empty string as their area group id, since NOT
                    // NULL requires the default.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    // objects is added with no default, so existing message rows read null here.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 10 the steps are those of 11 plus the two custom-receiver columns on
                // message_info.
                if(newVersion == 19 && oldVersion == 10){
                    // has_custom_receivers defaults to 0 and custom_receivers to the empty string,
                    // so old messages read as having no custom receivers.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 9 the steps are those of 10 plus draft on channel; pinnedBy and user_info's
                // is_pinned move to the start of this list, while the recent table is created with
                // is_pinned already in it.
                if(newVersion == 19 && oldVersion == 9){
                    // Existing channels get an empty draft, the same default the create string
                    // uses.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_DRAFT + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 8 the steps are those of 9 plus muted_by on the channel table, added first.
                if(newVersion == 19 && oldVersion == 8){
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_MUTED_BY + " INTEGER NOT NULL  DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_DRAFT + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 7 the steps are those of 8 plus is_contact on user_info; the statements
                // appear in a different order but touch the same columns.
                if(newVersion == 19 && oldVersion == 7) {
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_MUTED_BY + " INTEGER NOT NULL  DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_DRAFT + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    // Adds is_contact as NOT NULL DEFAULT 0, so existing users read as not being
                    // contacts.
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_contact + " INTEGER NOT NULL  DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 6 the steps are those of 7 plus designation and site_name on user_info.
                if(newVersion == 19 && oldVersion == 6){
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_MUTED_BY + " INTEGER NOT NULL  DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_DRAFT + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    // designation and site_name are added as NOT NULL DEFAULT '', matching the
                    // create string, so existing users get empty strings here.
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + designation + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + site_name + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_contact + " INTEGER NOT NULL  DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // From 5 the steps are those of 6 plus recent_count on the channel table.
                if(newVersion == 19 && oldVersion == 5) {
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + designation + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + site_name + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_contact + " INTEGER NOT NULL  DEFAULT 0 ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_MUTED_BY + " INTEGER NOT NULL  DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_DRAFT + " TEXT NOT NULL  DEFAULT '' ");
                    // Adds the channel counter with default 0; its name is the same text as
                    // RECENT_COUNTER in recent_messages.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + RECENT_COUNT + " INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }
                // One branch serves stored versions 4, 3 and 2. It runs the version 5 steps plus
                // three message columns, is_scheduled, file_name and STATUS, so for example a
                // version 3 file receives every column listed in this branch.
                if(newVersion == 19 && (oldVersion == 4 || oldVersion == 3 || oldVersion == 2)) {
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_MUTED_BY + " INTEGER NOT NULL  DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_DRAFT + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + RECENT_COUNT + " INTEGER DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + has_custom_receivers + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + custom_receivers + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + designation + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + site_name + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_contact + " INTEGER NOT NULL  DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AREA_GROUP_ID + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + objects + " TEXT  ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PINNED_BY + " TEXT NOT NULL  DEFAULT '' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + is_pinned + " BOOL DEFAULT 0 ");

                    // is_scheduled defaults to 0 and file_name and STATUS to the empty string, so
                    // existing messages read as unscheduled with an empty file name and status.
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_scheduled + " BOOL DEFAULT 0 ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + FILE_NAME + " TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + STATUS + " TEXT DEFAULT ''");

                    db.execSQL("create table " + TABLE_RECENT + "("
                            + _id + " TEXT PRIMARY KEY NOT NULL, "
                            + RECENT_USER_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE_ID + " TEXT NOT NULL, "
                            + RECENT_MESSAGE + " TEXT , "
                            + RECENT_CHANNEL_ID + " TEXT NOT NULL, "
                            + RECENT_CHANNEL + " TEXT , "
                            + RECENT_PRIORITY + " INTEGER NOT NULL, "
                            + RECENT_COUNTER + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_ISUNREAD + " INTEGER NOT NULL DEFAULT 0, "
                            + RECENT_CREATED_AT + " TEXT  , "
                            + is_pinned + " INTEGER NOT NULL  DEFAULT 0, "
                            + RECENT_UPDATED_AT + " TEXT"
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + is_broadcast + " BOOL DEFAULT 0 ");
                    db.execSQL("create table " + TABLE_QBUSERS + "("

                            + DB_COLUMN_ID + " INTEGER primary key autoincrement,"
                            + DB_COLUMN_USER_ID + " INTEGER , "
                            + DB_COLUMN_USER_LOGIN + " TEXT NOT NULL UNIQUE, "
                            + DB_COLUMN_USER_PASSWORD + " TEXT, "
                            + DB_COLUMN_USER_FULL_NAME + " TEXT, "
                            + DB_COLUMN_USER_TAG + " INTEGER  DEFAULT 0 "
                            + ");");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + meta_data + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_AUTOCLEAR + " TEXT DEFAULT '{}' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_CHANNEL + " ADD COLUMN " + CHANNEL_PeriodicClear + " TEXT DEFAULT '{}' ");

                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + seen_by + " TEXT DEFAULT '[]' ");
                    db.execSQL("ALTER TABLE " + TABLE_NAME_MESSAGE_INFO + " ADD COLUMN " + delivered_to + " TEXT DEFAULT '[]' ");

                }

            }
            catch (Exception e)
            {
                // Rethrown so SQLiteOpenHelper rolls the upgrade back and keeps the old version,
                // and the next open tries again.
                throw e;
            }

        }

    }
}
