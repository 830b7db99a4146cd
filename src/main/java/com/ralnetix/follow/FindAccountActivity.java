/*
 * Entry screen where the user types a username. If a username is already saved, it opens the
 * dashboard and finishes. Otherwise UsernameWatcher enables the next button only while there is
 * text, and NextClickListener starts the account lookup. AccountLookupTask, ShowProgressTask and
 * DismissProgressTask share progressDialog and resumed, and they touch the dialog only while
 * resumed is true.
 */
package com.ralnetix.follow;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralnetix.follow.utils.UserData;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class FindAccountActivity extends Activity {
    private TextWatcher usernameWatcher = new UsernameWatcher(this);

    private View.OnClickListener nextClickListener = new NextClickListener(this);

    EditText usernameField;

    Button nextButton;

    ProgressDialog progressDialog;

    boolean resumed = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_account);
        String account = UserData.getUsername(this);

        if (account != null) {
            startActivity(new Intent(this, DashboardActivity.class));
            finish();
        } else {
            usernameField = (EditText)findViewById(R.id.p1_username);
            nextButton = (Button)findViewById(R.id.p1_button_next);
            usernameField.addTextChangedListener(usernameWatcher);
            nextButton.setOnClickListener(nextClickListener);
            // Stays disabled until UsernameWatcher sees at least one character, so an empty name
            // cannot be submitted.
            nextButton.setEnabled(false);
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loader_check_user));

            Tracker tracker = ((GFApplication)getApplication()).getTracker();

            if (tracker != null) {
                tracker.setScreenName("Find account");
                tracker.send(new HitBuilders.ScreenViewBuilder().build());
            }
        }
    }

    protected void onPause() {
        resumed = false;

        // The dialog is dismissed on pause so none stays over a paused screen; with resumed false,
        // the posted tasks then leave it alone.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onPause();
    }

    protected void onResume() {
        resumed = true;

        super.onResume();
    }
}
