/*
 * Creates the app's SQLite schema: an Orders table and a Users table, in a database named "DB" at
 * schema version 1. SQLiteOpenHelper calls onCreate only when the database file does not exist
 * yet, so both CREATE statements run once per install, and DatabaseManager opens the database
 * through this helper.
 */
package com.ralnetix.follow.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnetix.follow.utils.Logger;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * order_id is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out, and
     * is_redeemed starts at 0 for new rows.
     */
    private String sqlOrdersTable = "CREATE TABLE Orders" +
                                        " (order_id INTEGER PRIMARY KEY, " +
                                               "username TEXT, " +
                                               "is_redeemed INTEGER DEFAULT 0, " +
                                               "coins INTEGER, " +
                                               "followers INTEGER)";

    private String sqlUsersTable = "CREATE TABLE Users" +
                                       " (user_id INTEGER PRIMARY KEY, " +
                                              "username TEXT, " +
                                              "userpic TEXT, " +
                                              "posts TEXT, " +
                                              "followers TEXT, " +
                                              "following TEXT)";

    /**
     * onUpgrade runs only when this version number is raised above the stored one, and it does
     * nothing, so existing tables stay as they are.
     */
    public DatabaseHelper(Context context) {
        super(context, "DB", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Logger.debug("SQL", "sqlOrdersTable: " + sqlOrdersTable);
        db.execSQL(sqlOrdersTable);
        Logger.debug("SQL", "sqlUsersTable: " + sqlUsersTable);
        db.execSQL(sqlUsersTable);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
        //version 1
    }
}
