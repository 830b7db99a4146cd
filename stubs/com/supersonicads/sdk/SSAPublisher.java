// Stand-in for the Supersonic offer wall, an ad service that is not rebuilt here. It holds no
// credits unless a test's own call credits some; they are then passed once to the listener.
package com.supersonicads.sdk;

import android.app.Activity;

import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.Map;

public final class SSAPublisher {
    private int credits;
    private int totalCredits;

    public void credit(int coins) {
        credits += coins;
    }

    public void showOfferWall(String appKey, String userId, Map<String, String> extraParams, OnOfferWallListener listener) {
        listener.onOWShowSuccess();
        getOfferWallCredits(appKey, userId, listener);
    }

    public void getOfferWallCredits(String appKey, String userId, OnOfferWallListener listener) {
        if (credits > 0) {
            int newCredits = credits;
            credits = 0;
            totalCredits += newCredits;
            listener.onOWAdCredited(newCredits, totalCredits, true);
        }
    }

    public void onPause(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void release(Activity activity) {
    }
}
