/*
 * Handles the positive button of the dialog shown after a redeem. It starts AddOrderActivity from
 * the dialog's activity and passes the adapter's User in the "user" extra.
 */
package com.ralnetix.follow.orders;

import android.content.DialogInterface;
import android.content.Intent;

import com.ralnetix.follow.AddOrderActivity;

final class AddOrderClickListener implements DialogInterface.OnClickListener {
    private RedeemDialogRunnable redeemDialog;

    AddOrderClickListener(RedeemDialogRunnable redeemDialog) {
        this.redeemDialog = redeemDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(redeemDialog.activity, AddOrderActivity.class);
        intent.putExtra("user", redeemDialog.adapter.user);
        redeemDialog.activity.startActivity(intent);
    }
}
