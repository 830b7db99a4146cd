/*
 * Enables the find-account next button only while the username field holds at least one character;
 * even a single space counts. The check runs on every text change, and the other two callbacks do
 * nothing.
 */
package com.ralnetix.follow;

import android.text.Editable;
import android.text.TextWatcher;

final class UsernameWatcher implements TextWatcher
{
    private FindAccountActivity activity;

    UsernameWatcher(FindAccountActivity activity)
    {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {}

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (activity.usernameField.getText().length() > 0)
            activity.nextButton.setEnabled(true);
        else {
            activity.nextButton.setEnabled(false);
        }
    }

}
