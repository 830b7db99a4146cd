/*
 * Opens the SponsorPay offer wall from the dashboard when online, or shows the no-internet dialog
 * if the dashboard is resumed. It starts the wall for a result with request code 21946, which
 * DashboardActivity.onActivityResult matches before requesting new coins.
 */
package com.ralnetix.follow;

import android.content.Intent;
import android.view.View;

import com.ralnetix.follow.utils.AppUtils;
import com.sponsorpay.publisher.SponsorPayPublisher;

final class FyberClickListener implements View.OnClickListener {
    private DashboardActivity activity;

    FyberClickListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (!AppUtils.isOnline(activity)) {
            AppUtils.showNoInternetDialogIf(activity, activity.resumed);
        }
        else {
            Intent intentForOfferWallActivity =
                    SponsorPayPublisher.getIntentForOfferWallActivity(activity.getApplicationContext(), true);
            activity.startActivityForResult(intentForOfferWallActivity, 21946);
        }
    }

}
