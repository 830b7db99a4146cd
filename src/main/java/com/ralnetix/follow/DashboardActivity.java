/*
 * Main screen once an account is known: shows the coin balance and the stored orders, and hosts
 * two offer walls that earn coins. On each resume it starts SponsorPay, asks for new coins through
 * CurrencyListener and asks the Supersonic offer wall for credits through OfferWallListener. Both
 * listeners add to the stored balance and call refreshOrders. The listener classes reach
 * balanceText, user, offerWall and resumed directly, and resumed follows onResume and onPause so
 * dialogs are shown only while the screen is visible.
 */
package com.ralnetix.follow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetix.follow.data.Order;
import com.ralnetix.follow.data.User;
import com.ralnetix.follow.database.DatabaseManager;
import com.ralnetix.follow.orders.OrderListAdapter;
import com.ralnetix.follow.settings.Settings;
import com.ralnetix.follow.utils.Logger;
import com.ralnetix.follow.utils.UserData;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.listeners.OnOfferWallListener;

import java.util.ArrayList;
import java.util.UUID;

public class DashboardActivity extends Activity {
    TextView balanceText;

    private ArrayList<Order> orders;
    /**
     * Obtained during field initialisation, with this activity as the context, before onCreate
     * runs.
     */
    private DatabaseManager store = DatabaseManager.getInstance(this);
    private Button addOrderButton;
    private View.OnClickListener addOrderListener = new AddOrderClickListener(this);

    private Button fyberButton;
    private View.OnClickListener fyberListener = new FyberClickListener(this);

    private Button supersonicButton;
    private View.OnClickListener supersonicListener = new SupersonicClickListener(this);

    /**
     * Assigned in onCreate and released in onDestroy; onPause and onResume forward to it.
     */
    SSAPublisher offerWall;
    OnOfferWallListener offerWallListener = new OfferWallListener(this);

    private OrderListAdapter ordersAdapter;
    private ListView ordersList;
    private TextView emptyText;
    public boolean resumed = false;
    User user;

    /**
     * Builds an id from the telephony device id, the SIM serial and ANDROID_ID. The same value
     * goes to SponsorPay and to the offer wall so both credit the same device.
     */
    public static String getDeviceId(Context context) {
        // Device id built from the telephony ids and ANDROID_ID
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        final String tmDevice, tmSerial, androidId;
        // Concatenating with "" turns a null id into the text "null", so the hashCode calls below
        // always have a string.
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();

        androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // The ANDROID_ID hash fills the high 64 bits; the device id hash is shifted into the upper
        // word of the low 64 bits and the SIM serial hash is ORed in below it.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * Replaces the adapter instead of updating it, so the adapter is built with the balance
     * currently stored; the empty text shows only when there are no orders.
     */
    final void refreshOrders() {
        orders = store.getAllOrders();
        ordersAdapter = new OrderListAdapter(this, orders, UserData.getCoins(this), balanceText, user);
        ordersList.setAdapter(ordersAdapter);
        if (orders.size() > 0) {
            ordersAdapter.notifyDataSetChanged();
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    private void requestCoins() {
        SponsorPayPublisher.requestNewCoins(getApplicationContext(), new CurrencyListener(this));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21946 is the request code FyberClickListener uses to open the offer wall, so coins are
        // requested only when that screen returns RESULT_OK.
        if (requestCode == 21946 && resultCode == RESULT_OK) {
            requestCoins();
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dashboard);

        int balance = UserData.getCoins(this);
        // The database lookup happens only when a username is saved; no saved name and an unknown
        // name both leave user null.
        user = UserData.getUsername(this) == null ? null : store.getUserByUsername(UserData.getUsername(this));

        if (user == null) {
            startActivity(new Intent(this, FindAccountActivity.class));
            finish();
        }

        balanceText = (TextView)findViewById(R.id.p4_balance);
        addOrderButton = (Button)findViewById(R.id.p4_add_order);
        fyberButton = (Button)findViewById(R.id.p4_button_fyber);
        supersonicButton = (Button)findViewById(R.id.p4_button_supersonic);
        ordersList = (ListView)findViewById(R.id.p4_orders_list);
        emptyText = (TextView)findViewById(R.id.p4_orders_list_empty_text);

        orders = store.getAllOrders();

        ordersAdapter = new OrderListAdapter(this, orders, balance, balanceText, user);
        ordersList.setAdapter(ordersAdapter);

        balanceText.setText(getString(R.string.p4_balance).replace("!!", balance + ""));

        addOrderButton.setOnClickListener(addOrderListener);
        fyberButton.setOnClickListener(fyberListener);
        supersonicButton.setOnClickListener(supersonicListener);
        offerWall = SSAFactory.getPublisherInstance(this);

        Tracker tracker = ((GFApplication)getApplication()).getTracker();

        if (tracker != null) {
            tracker.setScreenName("Dashboard");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        if (offerWall != null) {
            offerWall.release(this);
        }
    }

    protected void onPause() {
        // Cleared before super.onPause so listener dialogs stop as soon as pausing begins.
        resumed = false;
        super.onPause();
        if (offerWall != null) {
            offerWall.onPause(this);
        }
    }

    protected void onResume() {
        super.onResume();
        resumed = true;
        if (offerWall != null) {
            offerWall.onResume(this);
        }

        // A RuntimeException from starting SponsorPay or from either credit request is logged and
        // not rethrown, so the balance and orders below still refresh.
        try {
            SponsorPay.start(Settings.appId, DashboardActivity.getDeviceId(this),
                    Settings.apiSecret, this);
            requestCoins();

            offerWall.getOfferWallCredits(Settings.apiKey, DashboardActivity.getDeviceId(this), offerWallListener);
        } catch (RuntimeException exception) {
            Logger.log("DashboardActivity", exception.getLocalizedMessage());
        }

        // Balance
        int balance = UserData.getCoins(this);
        // Shows the stored balance now; credit callbacks that arrive later update it again.
        balanceText.setText(getString(R.string.p4_balance).replace("!!", balance + ""));

        // Orders
        orders = store.getAllOrders();
        refreshOrders();
    }

    /**
     * With no saved username the activity finishes, but super.onStart is still called because
     * Android requires it.
     */
    protected void onStart() {
        String savedAccount = UserData.getUsername(this);
        if (savedAccount == null) {
            finish();
        }
        super.onStart();
    }
}
