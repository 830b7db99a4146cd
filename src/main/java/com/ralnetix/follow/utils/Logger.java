/*
 * Wraps android.util.Log at the verbose, debug and info levels. Each call reads the static
 * Settings.debugMode flag when it runs, so changing the flag takes effect at once.
 */
package com.ralnetix.follow.utils;

import android.util.Log;

import com.ralnetix.follow.settings.Settings;

/**
 * Writes to the Android log only while Settings.debugMode is on.
 */
public final class Logger {
    public static void log(String tag, String message) {
        if (Settings.debugMode)
            Log.v(tag, message);
    }

    public static void debug(String tag, String message) {
        if (Settings.debugMode)
            Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (Settings.debugMode)
            Log.i(tag, message);
    }
}
