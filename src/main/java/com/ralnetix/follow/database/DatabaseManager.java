/*
 * Reads and writes orders and cached user profiles in the SQLite database opened by
 * DatabaseHelper. A single shared instance, made on the first getInstance call, keeps the helper
 * and the Context it was first given. Orders are inserted one at a time, listed sorted by coins
 * and deleted by id. A user is replaced by deleting every row with that username and then
 * inserting a fresh one. Each method opens the database through the helper and returns plain Order
 * or User objects, never a cursor.
 */
package com.ralnetix.follow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnetix.follow.data.Order;
import com.ralnetix.follow.data.User;
import com.ralnetix.follow.utils.Logger;

import java.util.ArrayList;

public final class DatabaseManager {
    private DatabaseHelper dbHelper;
    private static DatabaseManager instance;
    private Context context;

    private DatabaseManager(Context context) {
        this.context = context;
        dbHelper = new DatabaseHelper(this.context);
    }

    /**
     * Creates the instance on the first call, and the Context from that call is the one kept in
     * the static field; later Context arguments are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseManager(context);
        return instance;
    }

    /**
     * Only username, coins and followers are written: order_id comes from SQLite and is_redeemed
     * takes its default of 0. The return value is the new row id, or -1 if the insert fails.
     */
    public final long insertOrder(Order order) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", order.getUsername());
        values.put("coins", order.getCoins());
        values.put("followers", order.getFollowers());
        return db.insert("Orders", null, values);
    }

    /**
     * Returns null when no Users row matches the username; if several rows match, only the first
     * one the query yields is used. user_id is never read.
     */
    public final User getUserByUsername(String username) {
        User user = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("Users", null, "username = ?", new String[] { username }, null, null, null);

        if (cursor.moveToFirst()) {
            user = new User();
            user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            user.setUserpicUrl(cursor.getString(cursor.getColumnIndex("userpic")));
            user.setPosts(cursor.getString(cursor.getColumnIndex("posts")));
            user.setFollowers(cursor.getString(cursor.getColumnIndex("followers")));
            user.setFollowing(cursor.getString(cursor.getColumnIndex("following")));
        }
        cursor.close();

        return user;
    }

    /**
     * Returns every order with the cheapest first. An empty table gives an empty list, not null,
     * and orders with equal coins come back in no fixed order.
     */
    public final ArrayList<Order> getAllOrders() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query("Orders", null, null, null, null, null, "coins ASC");
        ArrayList<Order> orders = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                Order order = new Order();
                order.setOrderID(cursor.getInt(cursor.getColumnIndex("order_id")));
                order.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                order.setRedeemed(cursor.getInt(cursor.getColumnIndex("is_redeemed")));
                order.setCoins(cursor.getInt(cursor.getColumnIndex("coins")));
                order.setFollowers(cursor.getInt(cursor.getColumnIndex("followers")));
                orders.add(order);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return orders;
    }

    /**
     * Deletes by primary key, so at most one row is removed; the logged count is 0 if that id no
     * longer exists.
     */
    public final void deleteOrder(int orderID) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        int deleteID = db.delete("Orders", "order_id = ?", new String[] { orderID+"" });
        Logger.debug("DB", "orderID: " + orderID + " | " + deleteID);
    }

    /**
     * A delete followed by an insert rather than an update: duplicate rows for the username are
     * removed, and the new row gets a new user_id. The two steps do not run in one transaction.
     */
    public final void replaceUser(User user) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("Users", "username = ?", new String[] { user.getUsername() });

        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("userpic", user.getUserpicUrl());
        values.put("posts", user.getPosts());
        values.put("followers", user.getFollowers());
        values.put("following", user.getFollowing());
        db.insert("Users", null, values);
    }
}
