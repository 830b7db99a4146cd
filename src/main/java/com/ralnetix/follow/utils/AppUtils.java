/*
 * Gathers helpers for network status and action-bar layout. The static methods check connectivity
 * and, when asked, post a no-internet alert to the UI thread. An instance made by create wraps a
 * Context and reads resource values and SDK checks. These decide the action-button count, the
 * overflow menu, tab embedding, the bar height and the tab width.
 */
package com.ralnetix.follow.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import com.ralnetix.follow.R;

public class AppUtils {
    private Context context;

    private AppUtils(Context context) {
        this.context = context;
    }

    /**
     * Posts the dialog to the UI thread, so this may be called from a background thread; when
     * isShow is false, nothing happens.
     */
    public static void showNoInternetDialogIf(Activity activity, boolean isShow) {
        if (isShow)
            activity.runOnUiThread(new NoInternetDialogRunnable(activity));
    }

    public static boolean isOnline(Context context) {
        boolean isOnline;

        // getActiveNetworkInfo returns null when no network is active, which counts as offline; a
        // network that is still connecting counts as online.
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            Logger.info("Utils", "status - ONLINE");
            isOnline = true;
        } else {
            Logger.info("Utils", "status - OFFLINE");
            isOnline = false;
        }
        return isOnline;
    }

    public static AppUtils create(Context context) {
        return new AppUtils(context);
    }

    public int getMaxActionButtons() {
        return context.getResources().getInteger(R.integer.abc_max_action_buttons);
    }

    public boolean hasOverflowMenu() {
        // From KitKat on, an overflow menu is always reported; before that, only on devices
        // without a hardware menu key.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public int getHalfScreenWidth() {
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // Integer division drops the odd pixel, so a screen 1081 pixels wide gives 540.
        return displaymetrics.widthPixels / 2;
    }

    public boolean isEmbedTabs() {
        // The resource is chosen by the app's target SDK, not by the device's SDK level.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.JELLY_BEAN)
            return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
        return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs_pre_jb);
    }

    public int getActionBarHeight() {
        // Reads the height from the actionBarStyle theme attribute, or 0 if it is not set.
        TypedArray typedArray = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        int height = typedArray.getLayoutDimension(R.styleable.ActionBar_android_height, 0);
        int heightLimit;

        Resources resources = context.getResources();

        // The height is capped at the stacked maximum only when tabs are not embedded; otherwise
        // the limit equals the height and min leaves it unchanged. For example, a height of 64px
        // with a limit of 48px gives 48.
        if (!isEmbedTabs())
            heightLimit = resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height);
        else
            heightLimit = height;

        height = Math.min(height, heightLimit);

        // The TypedArray must not be read after it is recycled, so this comes after the last use.
        typedArray.recycle();

        return height;
    }

    public boolean targetsPreIceCreamSandwich() {
        return context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public int getTabMaxWidth() {
        return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
    }
}
