/*
 * Robolectric tests for FindAccountActivity and AddOrderActivity, plus helpers that the other test
 * classes import: app(), idle(), clickDialogButton() and addOrder(). The account lookup talks to a
 * server on a background thread, so lookUp starts a local SettingsServer with a chosen settings id
 * and polls for the started activity instead of only idling the looper. The settings id decides
 * the path. With 1, the account is saved and stored. With 0, nothing is saved, and Create order
 * leads back to FindAccountActivity through a dialog. The offline and server-error cases must end
 * in the no-internet dialog with no next screen.
 */
package com.ralnetix.follow;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnetix.follow.data.Order;
import com.ralnetix.follow.data.User;
import com.ralnetix.follow.database.DatabaseManager;
import com.ralnetix.follow.utils.UserData;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import example.server.SettingsServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 to 3 and 8: find account, add order, change account and the offline alert. */
@RunWith(RobolectricTestRunner.class)
public class FindAccountActivityTest {
    /** DatabaseManager keeps its first context for the process; each test starts a fresh one. */
    @Before
    public void freshDatabase() throws Exception {
        // Clears DatabaseManager's private static singleton by reflection. The field name
        // "instance" must match that class, or every test fails here with NoSuchFieldException.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted UI updates and dialog results take
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the username, presses Next and waits for the lookup thread to open the next screen. */
    private static Intent lookUp(int settingsId, String username) throws Exception {
        // The server answers the settings request with the given id for as long as this lookup
        // runs.
        SettingsServer server = SettingsServer.start(settingsId);
        try {
            FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
            activity.usernameField.setText(username);
            activity.nextButton.performClick();
            Intent next = null;
            // Polls up to 100 times, 100 ms apart (about ten seconds), because the lookup finishes
            // on another thread that idling the looper alone would not wait for.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Drains what the lookup thread posted back, such as closing the progress dialog.
            idle();
            // The progress dialog must be the last one shown, which means no error dialog followed
            // it.
            assertSame(activity.progressDialog, ShadowDialog.getLatestDialog());
            assertFalse(activity.progressDialog.isShowing());
            assertTrue(activity.isFinishing());
            return next;
        } finally {
            // Stops the server even when an assertion fails, so it does not outlive the test.
            server.stop();
        }
    }

    /**
     * Clicks a button on the newest dialog, then idles so that whatever the click posts runs
     * before the caller checks.
     */
    static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    @Test
    public void lookupWithSettingsId1SavesTheAccountAndOpensAddOrder() throws Exception {
        Intent next = lookUp(1, "alice");

        assertEquals(AddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("alice", ((User) next.getParcelableExtra("user")).getUsername());
        // The settings id from the server is saved under server_settings_id. The default of -1
        // makes a missing key fail the check.
        assertEquals(1, app().getSharedPreferences("user_data", 0).getInt("server_settings_id", -1));
        assertEquals("alice", UserData.getUsername(app()));
        assertNotNull(DatabaseManager.getInstance(app()).getUserByUsername("alice"));
    }

    @Test
    public void lookupWithSettingsId0OnlyShowsTheProcessingDialogOnCreateOrder() throws Exception {
        Intent next = lookUp(0, "bob");
        // With settings id 0, the lookup still returns an intent, used below, but saves neither
        // the username nor a user row.
        assertNull(UserData.getUsername(app()));
        assertNull(DatabaseManager.getInstance(app()).getUserByUsername("bob"));

        AddOrderActivity addOrder = Robolectric.buildActivity(AddOrderActivity.class, next).setup().get();
        addOrder.findViewById(R.id.p3_button_create_order).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        // Confirming the processing dialog sends the user back to FindAccountActivity and stores
        // no order.
        assertEquals(FindAccountActivity.class.getName(), shadowOf(addOrder).getNextStartedActivity().getComponent().getClassName());
        assertTrue(addOrder.isFinishing());
        assertTrue(DatabaseManager.getInstance(app()).getAllOrders().isEmpty());
    }

    @Test
    public void nextIsEnabledOnlyWhileTheUsernameIsNotEmpty() {
        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
        assertFalse(activity.nextButton.isEnabled());
        activity.usernameField.setText("carol");
        assertTrue(activity.nextButton.isEnabled());
        activity.usernameField.setText("");
        assertFalse(activity.nextButton.isEnabled());
    }

    @Test
    public void aSavedAccountGoesStraightToTheDashboard() {
        app().getSharedPreferences("user_data", 0).edit().putString("username", "alice").commit();
        // Only create() runs. That is enough for the activity to see the saved username and
        // redirect to the dashboard.
        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).create().get();
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineNextShowsTheNoInternetDialogWhoseButtonClosesIt() {
        FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
        // Clearing the active network makes the activity treat the device as offline, so Next
        // never starts a lookup.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.usernameField.setText("alice");
        activity.nextButton.performClick();
        idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.alert_no_internet_connection_title), shadowOf(dialog).getTitle());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aServerErrorClosesTheProgressAndShowsTheNoInternetDialog() throws Exception {
        // Port 0 lets the system choose a free port. Every request gets status 500 with no body
        // (length -1).
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> exchange.sendResponseHeaders(500, -1));
        failing.start();
        // Routes the app's HTTP through this server as a proxy, so the settings request gets the
        // 500 whatever host it names.
        System.setProperty("http.proxyHost", failing.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            FindAccountActivity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
            activity.usernameField.setText("alice");
            activity.nextButton.performClick();
            // Waits until two dialogs have been shown, the progress dialog and then the error
            // dialog. It idles each round so the work posted by the background thread runs.
            for (int i = 0; i < 100 && ShadowDialog.getShownDialogs().size() < 2; i++) {
                Thread.sleep(100);
                idle();
            }
            assertFalse(activity.progressDialog.isShowing());
            assertEquals(activity.getString(R.string.alert_no_internet_connection_title), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertNull(UserData.getUsername(app()));
        } finally {
            // The proxy properties apply to the whole process, so they are cleared for later
            // tests.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            failing.stop(0);
        }
    }

    static AddOrderActivity addOrder(int serverSettingsId, String username) {
        // The stored settings id is written before the activity starts, because AddOrderActivity
        // reads it from user_data.
        app().getSharedPreferences("user_data", 0).edit().putInt("server_settings_id", serverSettingsId).commit();
        User user = new User();
        user.setUsername(username);
        return Robolectric.buildActivity(AddOrderActivity.class, new Intent(app(), AddOrderActivity.class).putExtra("user", user)).setup().get();
    }

    @Test
    public void theSeekBarSetsFollowersAndCostAndCreateOrderStoresTheOrder() {
        AddOrderActivity activity = addOrder(1, "alice");
        assertEquals("alice", ((TextView) activity.findViewById(R.id.p3_username)).getText().toString());
        ((SeekBar) activity.findViewById(R.id.p3_seekBar)).setProgress(400);
        assertEquals("Followers: 500", ((TextView) activity.findViewById(R.id.p3_total_followers)).getText().toString());
        assertEquals("Cost: 1000 coins", ((TextView) activity.findViewById(R.id.p3_total_coins)).getText().toString());

        activity.findViewById(R.id.p3_button_create_order).performClick();

        ArrayList<Order> orders = DatabaseManager.getInstance(app()).getAllOrders();
        assertEquals(1, orders.size());
        assertEquals("alice", orders.get(0).getUsername());
        assertEquals(500, orders.get(0).getFollowers());
        assertEquals(1000, orders.get(0).getCoins());
        Intent dashboard = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("alice", ((User) dashboard.getParcelableExtra("user")).getUsername());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeAccountForgetsTheSavedUsernameAndReturnsToFindAccount() {
        app().getSharedPreferences("user_data", 0).edit().putString("username", "alice").commit();
        AddOrderActivity activity = addOrder(1, "alice");
        // Change account removes the saved username from user_data, as the next assert shows.
        activity.findViewById(R.id.p3_button_change_account).performClick();

        assertNull(UserData.getUsername(app()));
        assertEquals(FindAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
