/*
 * Shows a single-button alert saying there is no internet connection, and the button's listener
 * only dismisses it. AppUtils.showNoInternetDialogIf runs it on the UI thread.
 */
package com.ralnetix.follow.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.ralnetix.follow.R;

final class NoInternetDialogRunnable implements Runnable {
    private Activity activity;

    NoInternetDialogRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(activity).setTitle(R.string.alert_no_internet_connection_title).setMessage(R.string.alert_no_internet_connection_content).setPositiveButton(R.string.alert_no_internet_connection_button, new NoInternetDismissListener(this)).create().show();
    }
}
