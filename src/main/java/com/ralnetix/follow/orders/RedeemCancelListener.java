/*
 * Handles the negative button of the redeem dialog by only dismissing it; the runnable passed in
 * is not kept.
 */
package com.ralnetix.follow.orders;

import android.content.DialogInterface;

final class RedeemCancelListener implements DialogInterface.OnClickListener {
    RedeemCancelListener(RedeemDialogRunnable redeemDialogRunnable) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
