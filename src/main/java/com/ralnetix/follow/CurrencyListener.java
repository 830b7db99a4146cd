/*
 * Receives coin deltas from the SponsorPay currency server on behalf of the dashboard. It adds
 * each delta to the stored coin balance, shows the new balance and rebuilds the order list. Errors
 * are only logged, and the balance stays unchanged.
 */
package com.ralnetix.follow;

import com.ralnetix.follow.utils.Logger;
import com.ralnetix.follow.utils.UserData;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccesfulResponse;

final class CurrencyListener implements SPCurrencyServerListener {
    private DashboardActivity activity;

    CurrencyListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    public final void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse response)
    {
        Logger.log("SPCurrencyServerListener", "Response From Currency Server. Delta of Coins: " + response.getDeltaOfCoins() + ", Latest Transaction Id: " + response.getLatestTransactionId());
        int currentAmount = UserData.getCoins(activity);
        // The delta is a floating value and the int cast truncates toward zero; for example, 12.7
        // adds 12 coins.
        currentAmount += (int) response.getDeltaOfCoins();
        UserData.setCoins(activity, currentAmount);
        activity.balanceText.setText(activity.getString(R.string.p4_balance).replace("!!", currentAmount + ""));
        // refreshOrders builds a new adapter that reads the updated balance back from storage.
        activity.refreshOrders();
    }

    public final void onSPCurrencyServerError(SPCurrencyServerErrorResponse response)
    {
        Logger.log("SPCurrencyServerListener", "Request or Response Error: " + response.getErrorType());
    }

}
