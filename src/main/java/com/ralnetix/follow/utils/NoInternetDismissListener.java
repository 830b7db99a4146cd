/*
 * Closes the no-internet alert when its button is tapped; the runnable passed to the constructor
 * is not kept.
 */
package com.ralnetix.follow.utils;

import android.content.DialogInterface;

final class NoInternetDismissListener implements DialogInterface.OnClickListener {
    NoInternetDismissListener(NoInternetDialogRunnable dialogRunnable) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
