/*
 * Shows the alert that follows a redeem on the given activity. Its positive button leads to
 * AddOrderActivity and its negative button dismisses it. It is posted through runOnUiThread, and
 * AddOrderClickListener reads its adapter and activity fields.
 */
package com.ralnetix.follow.orders;

import android.app.Activity;
import android.app.AlertDialog;

import com.ralnetix.follow.R;

final class RedeemDialogRunnable implements Runnable {
    final OrderListAdapter adapter;
    final Activity activity;
  
    RedeemDialogRunnable(OrderListAdapter orderListAdapter, Activity activity) {
        adapter = orderListAdapter;
        this.activity = activity;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(activity).setTitle(R.string.alert_redeem_title).setMessage(R.string.alert_redeem_content).setNegativeButton(R.string.alert_redeem_button, new RedeemCancelListener(this)).setPositiveButton(R.string.p4_button_add_order, new AddOrderClickListener(this)).create().show();
    }
}
