/*
 * Robolectric tests for app-wide pieces: the analytics tracker that GFApplication hands out, the
 * action-bar metrics that AppUtils reads, and DatabaseManager's user rows. Before each test the
 * DatabaseManager singleton is reset through FindAccountActivityTest, so rows do not carry over
 * between tests. The tracker test depends on Tracker's sent list, which records each hit with the
 * screen name that was set when it was sent.
 */
package com.ralnetix.follow;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;
import com.ralnetix.follow.data.User;
import com.ralnetix.follow.database.DatabaseManager;
import com.ralnetix.follow.settings.Settings;
import com.ralnetix.follow.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ralnetix.follow.FindAccountActivityTest.addOrder;
import static com.ralnetix.follow.FindAccountActivityTest.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs 9 and 10: analytics and action-bar sizing; and the users table. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void freshDatabase() throws Exception {
        // Reuses the reflective reset, so this class needs no copy of it.
        new FindAccountActivityTest().freshDatabase();
    }

    @Test
    public void eachScreenSendsItsScreenViewOnlyWithATrackingToken() {
        GFApplication application = (GFApplication) app();
        // With no tracking token there is no tracker, so screens send no hits.
        assertNull(application.getTracker());
        Settings.authToken = "UA-0000-1";
        try {
            Tracker tracker = application.getTracker();
            // The same instance is returned each time, so hits from every screen collect in one
            // list.
            assertSame(tracker, application.getTracker());
            Robolectric.buildActivity(FindAccountActivity.class).setup();
            addOrder(1, "alice");
            // One hit comes from FindAccountActivity's setup and one from the AddOrderActivity
            // that addOrder builds, stored in the order the screens started.
            assertEquals(2, tracker.sent.size());
            assertEquals("Find account", tracker.sent.get(0).get("&cd"));
            assertEquals("Add order", tracker.sent.get(1).get("&cd"));
        } finally {
            // Settings is static and shared with later tests, so the empty token is restored even
            // when an assertion fails.
            Settings.authToken = "";
        }
    }

    @Test
    public void actionBarSizingIsReadFromTheAppsResourcesAndTheme() {
        Activity activity = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        AppUtils utils = AppUtils.create(activity);

        assertEquals(2, utils.getMaxActionButtons());
        assertFalse(utils.isEmbedTabs());
        // Sizes are compared in pixels: the dp value times the screen density, rounded. For
        // example, 48 dp at density 1.5 gives 72.
        assertEquals(Math.round(48 * density), utils.getActionBarHeight());
        assertEquals(Math.round(180 * density), utils.getTabMaxWidth());
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 2, utils.getHalfScreenWidth());
        assertTrue(utils.hasOverflowMenu());
        assertFalse(utils.targetsPreIceCreamSandwich());
    }

    @Test
    public void replaceUserStoresEachOfTheUsersOwnCounts() {
        User user = new User();
        user.setUsername("alice");
        user.setUserpicUrl("http://pics.example/alice.png");
        user.setPosts("12");
        user.setFollowers("345");
        user.setFollowing("67");
        DatabaseManager.getInstance(app()).replaceUser(user);

        // Looks the row up by username, so every count must survive both the write and the read.
        User stored = DatabaseManager.getInstance(app()).getUserByUsername("alice");
        assertEquals("http://pics.example/alice.png", stored.getUserpicUrl());
        assertEquals("12", stored.getPosts());
        assertEquals("345", stored.getFollowers());
        assertEquals("67", stored.getFollowing());
    }
}
