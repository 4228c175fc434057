/*
 * Gives each data source its own handle to the one SQLite connection shared through
 * DatabaseManager2. open() takes a reference by raising the shared count and stores the connection
 * on this instance. close() releases one reference, and the connection closes when the count
 * returns to zero. getDatabase works only after open() on the same instance, so each open should
 * be paired with one close.
 */
package com.app.aaochat.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.aaochat.utils.Constant;

import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;

public abstract class DatabaseManager {
   public SQLiteDatabase database;

   public static void closeDatabase() {
      Constant.Companion.showlog("closeDatabase closeDatabase ");
      try {
         DatabaseManager2.Companion.getInstance().close();
      } catch (Exception e) {
         Constant.Companion.showlog("closeDatabase Exception " + e.getMessage());
      }
   }

   public final void open() {
      openWriteDatabase();
   }

   public static void close() {
      closeDatabase();
   }

   /**
    * If opening fails, the count is rolled back and the shared connection cleared, so
    * requireNonNull below throws NullPointerException to the caller.
    */
   public final void openWriteDatabase() {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("openWriteDatabase openWriteDatabase ");
      DatabaseManager2 manager = DatabaseManager2.Companion.getInstance();
      SQLiteDatabase opened;
      synchronized (manager) {
         companion.showlog("openWriteDatabase openWriteDatabase ");
         try {
            // The shared connection is only opened by the first caller; later callers reuse it.
            if (manager.openCount.incrementAndGet() == 1) {
               SQLiteOpenHelper helper = DatabaseManager2.helper;
               Objects.requireNonNull(helper);
               manager.database = helper.getWritableDatabase();
            }
         } catch (Exception e) {
            Constant.Companion.showlog("openDatabase Exception " + e.getMessage());
            manager.openCount.decrementAndGet();
            manager.database = null;
         }
         opened = manager.database;
      }
      Objects.requireNonNull(opened);
      this.database = opened;
      getDatabase();
   }

   /**
    * Throws UninitializedPropertyAccessException until openWriteDatabase has stored a connection
    * on this instance.
    */
   public final SQLiteDatabase getDatabase() {
      SQLiteDatabase database = this.database;
      if (database == null) {
         throw new UninitializedPropertyAccessException("database");
      }
      return database;
   }
}
