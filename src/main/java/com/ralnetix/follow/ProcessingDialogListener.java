package com.ralnetix.follow;

import android.content.DialogInterface;
import android.content.Intent;

final class ProcessingDialogListener implements DialogInterface.OnClickListener {
    private CreateOrderListener parent;

    ProcessingDialogListener(CreateOrderListener paramCreateOrderListener) {
        parent = paramCreateOrderListener;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        parent.activity.startActivity(new Intent(parent.activity, FindAccountActivity.class));
        parent.activity.finish();
    }

}
