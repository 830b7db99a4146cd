/*
 * Holds app-wide static, mutable fields: a debug switch, off by default, and API credential
 * strings.
 */
package com.ralnetix.follow.settings;

public final class Settings {
    public static boolean debugMode = false;

    public static String apiKey = "YOUR_API_KEY";

    public static String apiSecret = "YOUR_API_SECRET";

    public static String appId = "YOUR_APP_ID";

    public static String authToken = "";
}
