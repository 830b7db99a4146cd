/*
 * Handles the create-order button on AddOrderActivity, branching on the server settings id that
 * activity loaded. With id 0 it shows a processing dialog whose button, through
 * ProcessingDialogListener, returns to the find-account screen. With any other id it saves an
 * order to the local database and opens the dashboard with the same user.
 */
package com.ralnetix.follow;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.ralnetix.follow.data.Order;
import com.ralnetix.follow.database.DatabaseManager;

final class CreateOrderListener implements View.OnClickListener {
    /**
     * ProcessingDialogListener reads this field to navigate once its dialog is confirmed.
     */
    final AddOrderActivity activity;

    CreateOrderListener(AddOrderActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {

        if (activity.serverSettingsId == 0) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.p4_order_is_processing)
                    .setMessage(R.string.p4_delvery_message_textt)
                    .setPositiveButton(R.string.alert_redeem_button, new ProcessingDialogListener(this))
                    .create()
                    .show();
        }
        else {
            DatabaseManager dbManager = DatabaseManager.getInstance(activity);
            Order order = new Order();
            order.setUsername(activity.user.getUsername());
            // Coins use the same formula as the cost shown on screen, so the stored order matches
            // what the user saw.
            order.setCoins(activity.getFollowers(activity.seekBar) * activity.coinsPerFollower);
            order.setFollowers(activity.getFollowers(activity.seekBar));
            dbManager.insertOrder(order);
            Intent it = new Intent(activity, DashboardActivity.class);
            it.putExtra("user", activity.user);
            // CLEAR_TOP brings back an existing dashboard and closes the screens above it, so
            // confirming does not stack a second dashboard.
            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(it);
            activity.finish();
        }
    }

}
