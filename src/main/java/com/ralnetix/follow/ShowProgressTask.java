/*
 * Posted to the UI thread by AccountLookupTask to show the lookup dialog, but only while the
 * activity is resumed and the dialog is not already showing.
 */
package com.ralnetix.follow;

final class ShowProgressTask implements Runnable {
    private FindAccountActivity activity;

    ShowProgressTask(FindAccountActivity activity)
    {
        this.activity = activity;
    }


    public final void run()
    {
        if ((activity.resumed) && (!activity.progressDialog.isShowing()))
            activity.progressDialog.show();
    }
}
