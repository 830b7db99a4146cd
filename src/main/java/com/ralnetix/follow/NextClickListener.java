/*
 * Handles the next button on the find-account screen. When offline it shows the no-internet
 * dialog. Otherwise it builds a User from the typed name and runs AccountLookupTask on a new
 * thread, because that task blocks on a network call.
 */
package com.ralnetix.follow;

import android.view.View;

import com.ralnetix.follow.data.User;
import com.ralnetix.follow.utils.AppUtils;

final class NextClickListener implements View.OnClickListener {
    final FindAccountActivity activity;

    NextClickListener(FindAccountActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (!AppUtils.isOnline(activity)) {
            AppUtils.showNoInternetDialogIf(activity, activity.resumed);
        }
        else {
            User user = new User();
            user.setUsername(activity.usernameField.getText().toString());
            new Thread(new AccountLookupTask(this, user)).start();
        }
    }
}
