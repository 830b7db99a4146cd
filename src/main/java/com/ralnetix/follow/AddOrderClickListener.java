/*
 * Opens the order screen from the dashboard, passing the dashboard's current user as the "user"
 * extra that AddOrderActivity reads in onCreate.
 */
package com.ralnetix.follow;

import android.content.Intent;
import android.view.View;

final class AddOrderClickListener implements View.OnClickListener  {
    private DashboardActivity activity;

    AddOrderClickListener(DashboardActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        Intent i = new Intent(activity, AddOrderActivity.class);
        i.putExtra("user", activity.user);
        activity.startActivity(i);
    }

}
