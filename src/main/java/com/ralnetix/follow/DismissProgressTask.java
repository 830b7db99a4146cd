/*
 * Posted to the UI thread by AccountLookupTask to hide the lookup progress dialog; it does nothing
 * while the activity is paused or when the dialog is already hidden.
 */
package com.ralnetix.follow;

final class DismissProgressTask implements Runnable {
    private FindAccountActivity activity;

    DismissProgressTask(FindAccountActivity activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        if ((activity.resumed) && (activity.progressDialog.isShowing()))
            activity.progressDialog.dismiss();
    }
}
