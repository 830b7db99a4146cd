// Stand-in for the Supersonic ads SDK, an ad service that is not rebuilt here.
package com.supersonicads.sdk;

import android.app.Activity;

public final class SSAFactory {
    private static final SSAPublisher publisher = new SSAPublisher();

    public static SSAPublisher getPublisherInstance(Activity activity) {
        return publisher;
    }
}
