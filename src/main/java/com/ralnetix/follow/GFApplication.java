/*
 * Application class that hands out one analytics tracker, created on first request from
 * Settings.authToken and cached after that. When that setting is empty it returns null, and each
 * caller here checks for null and then skips the screen view.
 */
package com.ralnetix.follow;

import android.app.Application;

import com.ralnetix.follow.settings.Settings;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class GFApplication extends Application {
    private Tracker tracker;

    public final Tracker getTracker() {
        Tracker localTracker;
        if (Settings.authToken.equals("")) {
            localTracker = null;
        }
        else {
            if (this.tracker == null) {
                this.tracker = GoogleAnalytics.getInstance(this).newTracker(Settings.authToken);
            }
            localTracker = this.tracker;
        }
        return localTracker;
    }

    public void onCreate() {
        super.onCreate();
    }
}
