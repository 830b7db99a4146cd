/*
 * Button handler for the processing dialog raised by CreateOrderListener. It dismisses the dialog,
 * opens the find-account screen and finishes the order screen, which it reaches through the parent
 * listener.
 */
package com.ralnetix.follow;

import android.content.DialogInterface;
import android.content.Intent;

final class ProcessingDialogListener implements DialogInterface.OnClickListener {
    private CreateOrderListener parent;

    ProcessingDialogListener(CreateOrderListener listener) {
        parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.startActivity(new Intent(parent.activity, FindAccountActivity.class));
        parent.activity.finish();
    }

}
