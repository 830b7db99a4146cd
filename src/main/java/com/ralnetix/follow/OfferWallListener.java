/*
 * Receives Supersonic offer wall callbacks for the dashboard. Most callbacks only log, and
 * onOWGeneric does nothing.
 */
package com.ralnetix.follow;

import com.ralnetix.follow.utils.Logger;
import com.ralnetix.follow.utils.UserData;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

final class OfferWallListener implements OnOfferWallListener
{
    private DashboardActivity activity;

    OfferWallListener(DashboardActivity activity)
    {
       this.activity = activity;
    }

    public final void onGetOWCreditsFailed(String errorMessage)
    {
        Logger.log("DashboardActivity", "onGetOWCreditsFailed");
    }

    public final void onOWAdClosed()
    {
        Logger.log("DashboardActivity", "onOWAdClosed");
    }

    /**
     * Adds credits rather than totalCredits, treating each callback as an increment; a stored 50
     * with credits 30 becomes 80, which is shown and used to rebuild the order list.
     */
    public final boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag)
    {
        Logger.log("DashboardActivity", "onOWAdCredited");
        int currentAmount = UserData.getCoins(activity);
        currentAmount = currentAmount + credits;
        UserData.setCoins(activity, currentAmount);
        activity.balanceText.setText(activity.getString(R.string.p4_balance).replace("!!", currentAmount +""));
        activity.refreshOrders();
        return true;
    }

    public final void onOWGeneric(String key, String value) {}

    public final void onOWShowFail(String errorMessage)
    {
        Logger.log("DashboardActivity", "onOWShowFail");
    }

    public final void onOWShowSuccess()
    {
        Logger.log("DashboardActivity", "onOWShowSuccess");
    }
}
