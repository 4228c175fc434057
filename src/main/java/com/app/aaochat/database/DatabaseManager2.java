/*
 * Holds the process-wide SQLite connection and a count of its current users. Companion stores the
 * single instance and the helper used to open the connection, and getInstance fails until
 * initializeInstance has run. DatabaseManager raises the count and opens the connection, while
 * close lowers the count.
 */
package com.app.aaochat.database;

import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;

import com.app.aaochat.utils.Constant;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class DatabaseManager2 {
   public static DatabaseManager2 instance;
   public static DatabaseHelper helper;
   public static final Companion Companion = new Companion();
   public SQLiteDatabase database;
   // Number of callers currently holding the shared connection open.
   public final AtomicInteger openCount = new AtomicInteger();

   /**
    * The shared connection: every data source hands in its helper, the first one is kept.
    */
   public static final class Companion {
      /**
       * Later calls are ignored, so the helper passed first stays in use.
       */
      public synchronized void initializeInstance(DatabaseHelper databaseHelper) {
         if (instance == null) {
            instance = new DatabaseManager2();
            helper = databaseHelper;
         }
      }

      public synchronized DatabaseManager2 getInstance() {
         if (instance == null) {
            throw new IllegalStateException("DatabaseManager2 is not initialized, call initializeInstance first");
         }
         return instance;
      }
   }

   /**
    * Example: after two opens the count is 2. The first close drops it to 1 and leaves the
    * connection open; the second drops it to 0 and closes it.
    */
   public final synchronized void close() {
      Constant.Companion companion = Constant.Companion;
      companion.showlog("closeDatabase closeDatabase " + this.openCount.get());

      try {
         // Only the last holder actually closes the connection.
         if (this.openCount.decrementAndGet() == 0) {
            SQLiteClosable database = this.database;
            Objects.requireNonNull(database);
            database.close();
            companion.showlog("mDatabase.close()");
         }
      } catch (Exception e) {
         Constant.Companion.showlog("closeDatabase Exception " + e.getMessage());
      }
   }
}
