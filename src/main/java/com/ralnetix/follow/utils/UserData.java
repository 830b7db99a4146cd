package com.ralnetix.follow.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved account and coin balance, kept in the "user_data" preferences.
 */
public final class UserData {
    private static SharedPreferences prefs(Context context) {
        // The tests read and write this same file name directly.
        return context.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    /**
     * The saved username, or null when no account is saved.
     */
    public static String getUsername(Context context) {
        return prefs(context).getString("username", null);
    }

    /**
     * The coin balance, 0 when none is saved.
     */
    public static int getCoins(Context context) {
        return prefs(context).getInt("coins", 0);
    }

    public static void setCoins(Context context, int coins) {
        // commit() writes synchronously, so a getCoins right after sees the new balance.
        prefs(context).edit().putInt("coins", coins).commit();
    }
}
