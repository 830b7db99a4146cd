/*
 * Fetches server settings over REST on a background thread after the user submits a name, stores
 * the result, then moves on to the order screen. The task reaches FindAccountActivity through the
 * NextClickListener that created it. It shows and hides that activity's progress dialog by posting
 * ShowProgressTask and DismissProgressTask to the UI thread. The settings id it saves in the
 * "user_data" preferences is what AddOrderActivity later reads to decide whether creating an order
 * stores it.
 */
package com.ralnetix.follow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralnetix.follow.data.RESTRequest;
import com.ralnetix.follow.data.User;
import com.ralnetix.follow.database.DatabaseManager;
import com.ralnetix.follow.utils.AppUtils;
import com.ralnetix.follow.utils.Logger;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

final class AccountLookupTask implements Runnable {
    private NextClickListener outer;
    private User user;

    AccountLookupTask(NextClickListener listener, User user)
    {
        this.outer = listener;
        this.user = user;
    }

    public final void run()
    {
        this.outer.activity.runOnUiThread(new ShowProgressTask(this.outer.activity));

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://server.example/")
                .build();
        RESTRequest serverRequest = restAdapter.create(RESTRequest.class);

        final RESTRequest.ServerSettings serverSettings;
        try {
            // getServerSettings is a blocking Retrofit call, which is why run executes off the UI
            // thread; a network or HTTP failure arrives as RetrofitError.
            serverSettings = serverRequest.getServerSettings();
        } catch (RetrofitError error) {
            // The dialog is taken down before returning so it does not stay on screen after a
            // failure; the no-internet dialog appears only if the activity is resumed.
            this.outer.activity.runOnUiThread(new DismissProgressTask(this.outer.activity));
            AppUtils.showNoInternetDialogIf(outer.activity, outer.activity.resumed);
            return;
        }

        Logger.log("FindAccountActivity", "ServerSettings.ID: " + serverSettings.id);

        SharedPreferences idPrefs = outer.activity.getSharedPreferences("user_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = idPrefs.edit();
        // commit writes synchronously, so the id is stored before AddOrderActivity can start and
        // read it.
        editor.putInt("server_settings_id", serverSettings.id);
        editor.commit();

        // Only with id 1 is the username saved and the user written to the database, which is what
        // DashboardActivity later looks up by name; any other id skips both.
        if (serverSettings.id == 1) {
            String username = user.getUsername();
            SharedPreferences.Editor usernameEditor = outer.activity.getSharedPreferences("user_data", Context.MODE_PRIVATE).edit();
            usernameEditor.putString("username", username);
            usernameEditor.commit();

            DatabaseManager dbManager = DatabaseManager.getInstance(outer.activity);
            dbManager.replaceUser(user);
        }

        // While the activity is paused no navigation happens, and the user stays on the
        // find-account screen.
        if (outer.activity.resumed) {
            Intent it = new Intent(outer.activity, AddOrderActivity.class);
            it.putExtra("user", user);
            outer.activity.startActivity(it);
            outer.activity.finish();
        }

        this.outer.activity.runOnUiThread(new DismissProgressTask(this.outer.activity));
    }

}
