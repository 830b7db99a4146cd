/*
 * Lets the user pick how many followers to order with a seek bar and shows the coin cost. The
 * follower count is baseFollowers plus the bar's progress, and the cost is that count times
 * coinsPerFollower. onCreate, SeekBarListener and CreateOrderListener all compute it this way. The
 * user comes from the "user" intent extra. serverSettingsId, read from the preferences
 * AccountLookupTask writes, decides in CreateOrderListener whether an order is saved.
 */
package com.ralnetix.follow;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnetix.follow.data.User;
import com.ralnetix.follow.utils.Logger;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AddOrderActivity extends Activity {
    private View.OnClickListener addListener = new CreateOrderListener(this);

    private View.OnClickListener changeListener = new ChangeAccountListener(this);

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);

    /**
     * Minimum order size: progress 0 still means this many followers.
     */
    public int baseFollowers = 100;

    /**
     * Used only to choose the starting progress; the bar's own maximum is not set in this class.
     */
    private int maxProgress = 20000;

    public int coinsPerFollower = 2;

    SeekBar seekBar;

    private Button createButton;

    private Button changeAccountButton;

    private TextView usernameView;

    private TextView coinsView;

    private TextView followersView;

    User user;

    /**
     * Defaults to 0 when nothing is stored, and 0 sends order creation down the processing-dialog
     * path instead of saving an order.
     */
    int serverSettingsId = 0;

    /**
     * Reads the bar's live progress, so the result matches its position at the moment of the call.
     */
    int getFollowers(SeekBar seekBar) {
        return this.baseFollowers + seekBar.getProgress();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_order);
        // Both launchers, AccountLookupTask and AddOrderClickListener, put this extra; the
        // username text below depends on it.
        this.user = getIntent().getParcelableExtra("user");
        SharedPreferences serverIdPrefs = getSharedPreferences("user_data", MODE_PRIVATE);
        serverSettingsId = serverIdPrefs.getInt("server_settings_id", 0);
        Logger.log("AddOrderActivity", "serverSettingsID: " + serverSettingsId);
        this.usernameView = (TextView)findViewById(R.id.p3_username);
        findViewById(R.id.p3_userpic);
        this.coinsView = (TextView)findViewById(R.id.p3_total_coins);
        this.followersView = (TextView)findViewById(R.id.p3_total_followers);
        this.createButton = (Button)findViewById(R.id.p3_button_create_order);
        this.changeAccountButton = (Button)findViewById(R.id.p3_button_change_account);
        this.usernameView.setText(this.user.getUsername());

        this.createButton.setOnClickListener(this.addListener);
        this.changeAccountButton.setOnClickListener(this.changeListener);
        this.seekBar = (SeekBar)findViewById(R.id.p3_seekBar);
        this.seekBar.setOnSeekBarChangeListener(this.seekBarListener);
        // Starts halfway: 20000 / 2 - 100 = 9900 progress, so getFollowers gives 100 + 9900 =
        // 10000 followers and the cost shown is 10000 * 2 = 20000 coins.
        this.seekBar.setProgress(this.maxProgress / 2 - this.baseFollowers);
        int followers = getFollowers(seekBar);
        updateTotalFollowers(followers);
        updateTotalCost(followers * coinsPerFollower);

        Tracker tracker = ((GFApplication)getApplication()).getTracker();

        // getTracker can return null, and then no screen view is sent.
        if (tracker != null) {
            tracker.setScreenName("Add order");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    final void updateTotalFollowers(int numFollowers) {
        // The string resource carries a "!!" placeholder that is replaced with the number, so the
        // wording lives in the resource; updateTotalCost fills its resource the same way.
        followersView.setText(getString(R.string.p3_total_followers).replace("!!", "" + numFollowers));
    }

    void updateTotalCost(int totalCoins) {
        coinsView.setText(getString(R.string.p3_total_cost).replace("!!", "" + totalCoins));
    }
}
