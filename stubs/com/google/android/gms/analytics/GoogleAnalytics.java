// Stand-in for Google Analytics, an analytics service that is not rebuilt here.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    public static GoogleAnalytics getInstance(Context context) {
        // Gives a new object each call, unlike the library's single instance.
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
