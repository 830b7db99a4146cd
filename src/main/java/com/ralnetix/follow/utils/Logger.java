package com.ralnetix.follow.utils;

import android.util.Log;

import com.ralnetix.follow.settings.Settings2;

/**
 * Writes to the Android log only while Settings2.debugMode is on.
 */
public final class Logger {
    public static void log(String tag, String message) {
        if (Settings2.debugMode)
            Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        if (Settings2.debugMode)
            Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (Settings2.debugMode)
            Log.i(tag, message);
    }
}
