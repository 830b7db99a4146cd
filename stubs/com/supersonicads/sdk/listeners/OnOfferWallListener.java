// Stand-in for the Supersonic offer wall listener, an ad service that is not rebuilt here.
package com.supersonicads.sdk.listeners;

public interface OnOfferWallListener {
    void onOWShowSuccess();

    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
}
