/*
 * A manual driver that prints the screens of the app's start instead of asserting anything. It
 * starts a SettingsServer, builds FindAccountActivity and prints its view tree. When a username
 * system property is given and Next is enabled for it, the driver presses Next and waits for the
 * lookup thread to start the next screen. It then prints the saved server_settings_id, and builds
 * and prints AddOrderActivity from that intent. The server is stopped in finally, whichever step
 * returns early.
 */
package com.ralnetix.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import example.server.SettingsServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host: starts the replacement for the app's server with the settings id
 * -Dsettings.id (1 when unset), builds the launcher activity and prints its screen; with
 * -Dusername, types it, presses Next and prints the screen that opens.
 * Run: mvn -q test -Dtest=StartApp -Dusername=NAME -Dsettings.id=1
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Integer.getInteger reads the settings.id system property and falls back to 1 when it is
        // unset or not a number.
        SettingsServer server = SettingsServer.start(Integer.getInteger("settings.id", 1));
        try {
            FindAccountActivity findAccount = Robolectric.buildActivity(FindAccountActivity.class).setup().get();
            show(findAccount);
            String username = System.getProperty("username");
            if (username == null)
                return;
            findAccount.usernameField.setText(username);
            System.out.println("typed \"" + username + "\", Next enabled: " + findAccount.nextButton.isEnabled());
            // With Next disabled, a click would start no lookup, so there is nothing to wait for.
            if (!findAccount.nextButton.isEnabled())
                return;
            findAccount.nextButton.performClick();
            Intent next = null;
            // Polls for about ten seconds, since the lookup runs off the main thread.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(100);
                next = shadowOf(findAccount).getNextStartedActivity();
            }
            // Runs what the lookup posted to the main looper before the preferences are read.
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) {
                System.out.println("no screen opened");
                return;
            }
            System.out.println("server_settings_id: " + findAccount.getSharedPreferences("user_data", 0).getInt("server_settings_id", -1));
            show(Robolectric.buildActivity(AddOrderActivity.class, next).setup().get());
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + activity.getTitle() + ")");
        // Starts from android.R.id.content, so only the activity's own layout is printed and not
        // the window decor.
        show(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void show(View view, String indent) {
        // TextView is checked first, so Button and EditText subclasses print as text. When the
        // text is empty, the hint is shown in brackets.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText()
                    + (text.getText().length() == 0 && text.getHint() != null ? "[" + text.getHint() + "]" : "")
                    + (view.isEnabled() ? "" : " (disabled)"));
        } else if (view instanceof SeekBar) {
            System.out.println(indent + "SeekBar: " + ((SeekBar) view).getProgress() + " of " + ((SeekBar) view).getMax());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "ImageView: " + (((ImageView) view).getDrawable() != null ? "picture" : "empty"));
        } else if (view instanceof ViewGroup) {
            // Any other ViewGroup is walked recursively, indented two more spaces per level. A
            // view of any other type prints nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                show(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
