// Stand-in for the SponsorPay (Fyber) SDK, an ad service that is not rebuilt here.
package com.sponsorpay;

import android.app.Activity;

public final class SponsorPay {
    /**
     * Empty here, while the SDK starts its session.
     */
    public static void start(String appId, String userId, String securityToken, Activity activity) {
    }
}
