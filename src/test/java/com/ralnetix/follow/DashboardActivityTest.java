/*
 * Robolectric tests for DashboardActivity: the balance line, the order list sorted by price,
 * redeeming orders, and crediting coins from the SponsorPay and Supersonic offer walls. Each test
 * builds its state through dashboard(), which stores the user, the orders and the saved username
 * before the activity is set up. The balance is read from UserData. Credited offer-wall coins wait
 * in the SDK classes until the activity asks for them. After clicks the tests call idle(), which
 * drains the main looper so that posted list and balance updates are visible before the asserts
 * run.
 */
package com.ralnetix.follow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetix.follow.data.Order;
import com.ralnetix.follow.data.User;
import com.ralnetix.follow.database.DatabaseManager;
import com.ralnetix.follow.utils.UserData;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.supersonicads.sdk.SSAFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.ralnetix.follow.FindAccountActivityTest.app;
import static com.ralnetix.follow.FindAccountActivityTest.clickDialogButton;
import static com.ralnetix.follow.FindAccountActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 to 8: the dashboard, redeeming an order, the two offer walls and their offline alert. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Before
    public void freshDatabase() throws Exception {
        // Starts each test with a fresh DatabaseManager singleton, so orders from earlier tests
        // are gone.
        new FindAccountActivityTest().freshDatabase();
    }

    /** Saves the account "alice" with a coin balance and orders at the given prices. */
    private static DashboardActivity dashboard(int coins, int... prices) {
        User user = new User();
        user.setUsername("alice");
        DatabaseManager store = DatabaseManager.getInstance(app());
        store.replaceUser(user);
        for (int price : prices) {
            Order order = new Order();
            order.setUsername("alice");
            order.setCoins(price);
            // Followers are half the price, so a 400-coin order buys 200 followers, matching the
            // row texts checked below.
            order.setFollowers(price / 2);
            store.insertOrder(order);
        }
        // The username key is written directly because UserData offers no setter for it. Its
        // presence is what the dashboard treats as a saved account.
        app().getSharedPreferences("user_data", 0).edit().putString("username", "alice").commit();
        UserData.setCoins(app(), coins);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs the work the activity posted during setup, such as filling the list, before any
        // check.
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        // getChildAt indexes the ListView's current child views, so a position here means a
        // displayed row.
        return ((ListView) activity.findViewById(R.id.p4_orders_list)).getChildAt(position);
    }

    private static View redeemButton(Activity activity, int position) {
        return row(activity, position).findViewById(R.id.item_redeeem);
    }

    private static void creditThroughFyber(DashboardActivity activity, int coins) {
        // Queues coins in SponsorPayPublisher. They are reported only when requestNewCoins runs,
        // and then only once.
        SponsorPayPublisher.credit(coins);
        activity.findViewById(R.id.p4_button_fyber).performClick();
        ShadowActivity.IntentForResult offerWall = shadowOf(activity).getNextStartedActivityForResult();
        // Returns RESULT_OK to the activity for the offer-wall intent it started for a result.
        // After this the test expects the queued coins in the balance.
        shadowOf(activity).receiveResult(offerWall.intent, Activity.RESULT_OK, null);
        idle();
    }

    @Test
    public void showsTheBalanceAndTheOrdersCheapestFirstAndAddOrderOpensAddOrder() {
        // The prices are passed out of order (400, then 200) to show that the list puts the
        // cheaper order first.
        DashboardActivity activity = dashboard(120, 400, 200);
        assertEquals("Balance: 120 coins", text(activity, R.id.p4_balance));
        assertEquals(View.GONE, activity.findViewById(R.id.p4_orders_list_empty_text).getVisibility());
        assertEquals("100 followers for 200 coins", ((TextView) row(activity, 0).findViewById(R.id.item_text)).getText().toString());
        assertEquals("(alice)", ((TextView) row(activity, 0).findViewById(R.id.item_username)).getText().toString());
        assertEquals("200 followers for 400 coins", ((TextView) row(activity, 1).findViewById(R.id.item_text)).getText().toString());

        activity.findViewById(R.id.p4_add_order).performClick();
        Intent addOrder = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), addOrder.getComponent().getClassName());
        assertEquals("alice", ((User) addOrder.getParcelableExtra("user")).getUsername());
    }

    @Test
    public void withNoOrdersShowsTheEmptyTextAndWithNoAccountGoesToFindAccount() {
        DashboardActivity activity = dashboard(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.p4_orders_list_empty_text).getVisibility());

        app().getSharedPreferences("user_data", 0).edit().remove("username").commit();
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(FindAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void redeemChargesThePriceDeletesTheOrderAndItsDialogClosesOrOpensAddOrder() {
        // With 700 coins, the 800-coin order cannot be afforded, so its button starts disabled
        // while the 200-coin button is enabled.
        DashboardActivity activity = dashboard(700, 200, 400, 800);
        assertTrue(redeemButton(activity, 0).isEnabled());
        assertFalse(redeemButton(activity, 2).isEnabled());

        redeemButton(activity, 0).performClick();
        idle();
        // 700 minus the 200-coin price leaves 500. The redeemed order is deleted, which leaves
        // two.
        assertEquals(500, UserData.getCoins(app()));
        assertEquals("Balance: 500 coins", text(activity, R.id.p4_balance));
        assertEquals(2, DatabaseManager.getInstance(app()).getAllOrders().size());
        // The negative button only closes the dialog and starts no screen.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertEquals("200 followers for 400 coins", ((TextView) row(activity, 0).findViewById(R.id.item_text)).getText().toString());
        // The 500 coins left still cover the 400-coin order but not the 800-coin one.
        assertFalse(redeemButton(activity, 1).isEnabled());
        redeemButton(activity, 0).performClick();
        idle();
        // 500 minus 400 leaves 100, and only the 800-coin order remains.
        assertEquals(100, UserData.getCoins(app()));
        assertEquals(800, DatabaseManager.getInstance(app()).getAllOrders().get(0).getCoins());
        // After a redeem, the positive button opens AddOrderActivity.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(AddOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fyberCoinsAreAddedAndEnableRedeemOnTheOrdersTheyCover() {
        // Starting at 0 coins keeps the 200-coin order disabled until the 500 credited coins
        // arrive.
        DashboardActivity activity = dashboard(0, 200);
        assertFalse(redeemButton(activity, 0).isEnabled());

        creditThroughFyber(activity, 500);

        assertEquals(500, UserData.getCoins(app()));
        assertEquals("Balance: 500 coins", text(activity, R.id.p4_balance));
        assertTrue(redeemButton(activity, 0).isEnabled());
    }

    @Test
    public void redeemAfterCreditedCoinsKeepsThem() {
        DashboardActivity activity = dashboard(300, 200);
        // 300 plus the 100 credited makes 400.
        creditThroughFyber(activity, 100);

        redeemButton(activity, 0).performClick();
        idle();

        // The charge must come from the credited total: 400 minus 200 leaves 200, not the 100 that
        // 300 minus 200 would give.
        assertEquals(200, UserData.getCoins(app()));
        assertEquals("Balance: 200 coins", text(activity, R.id.p4_balance));
    }

    @Test
    public void supersonicCreditsAreAddedToTheBalanceAndEnableRedeem() {
        DashboardActivity activity = dashboard(50, 100);
        // Supersonic credit is applied by the button click itself, before idle. The redeem button
        // is checked only after the looper has run.
        SSAFactory.getPublisherInstance(activity).credit(70);
        activity.findViewById(R.id.p4_button_supersonic).performClick();

        assertEquals(120, UserData.getCoins(app()));
        assertEquals("Balance: 120 coins", text(activity, R.id.p4_balance));
        idle();
        assertTrue(redeemButton(activity, 0).isEnabled());
    }

    @Test
    public void offlineOfferWallsShowTheNoInternetDialogInstead() {
        DashboardActivity activity = dashboard(50);
        // Clearing the active network makes the activity treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.findViewById(R.id.p4_button_fyber).performClick();
        idle();
        // No offer wall is started while offline.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.p4_button_supersonic).performClick();
        idle();
        // The Supersonic button also opens a dialog after the first one has been closed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
