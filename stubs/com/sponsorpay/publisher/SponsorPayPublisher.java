// Stand-in for the SponsorPay (Fyber) offer wall, an ad service that is not rebuilt here. It holds
// no coins unless a test's own call credits some; requestNewCoins then reports them once.
package com.sponsorpay.publisher;

import android.content.Context;
import android.content.Intent;

import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;

public final class SponsorPayPublisher {
    private static int newCoins;
    private static int transactions;

    public static void credit(int coins) {
        newCoins += coins;
    }

    public static Intent getIntentForOfferWallActivity(Context context, Boolean closeOnRedirect) {
        return new Intent("com.sponsorpay.publisher.OFFER_WALL");
    }

    /**
     * Answers at once from credit(), while the SDK asks its server asynchronously.
     */
    public static void requestNewCoins(Context context, SPCurrencyServerListener listener) {
        if (newCoins > 0) {
            int delta = newCoins;
            newCoins = 0;
            listener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccesfulResponse(delta, "tx" + ++transactions));
        }
    }
}
