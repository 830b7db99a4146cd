/*
 * Opens the Supersonic offer wall from the dashboard when online, or shows the no-internet dialog.
 * It passes the same device id that DashboardActivity uses for the credit request, along with the
 * dashboard's OfferWallListener, so credits earned arrive at that listener.
 */
package com.ralnetix.follow;

import android.view.View;

import com.ralnetix.follow.settings.Settings;
import com.ralnetix.follow.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

final class SupersonicClickListener implements View.OnClickListener {
    private DashboardActivity activity;

    SupersonicClickListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (!AppUtils.isOnline(activity)) {
            AppUtils.showNoInternetDialogIf(activity, activity.resumed);
        }
        else {
            Map<String, String> extraParams = new HashMap<>();

            extraParams.put("useClientSideCallbacks", "true");
            activity.offerWall.showOfferWall(Settings.apiKey, DashboardActivity.getDeviceId(activity), extraParams, activity.offerWallListener);
        }
    }

}
