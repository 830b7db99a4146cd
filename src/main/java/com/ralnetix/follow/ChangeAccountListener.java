/*
 * Lets the user switch accounts from the order screen. It removes the saved username from the
 * preferences file named by a string resource, opens the find-account screen and finishes the
 * order screen. The removal is committed synchronously before the next screen starts.
 */
package com.ralnetix.follow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class ChangeAccountListener implements View.OnClickListener {
    private AddOrderActivity activity;

    ChangeAccountListener(AddOrderActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        SharedPreferences sharedPreferences = this.activity.getSharedPreferences(this.activity.getString(R.string.saved_filename), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("username");
        editor.commit();
        Intent it = new Intent(this.activity, FindAccountActivity.class);
        this.activity.startActivity(it);
        this.activity.finish();
    }

}
