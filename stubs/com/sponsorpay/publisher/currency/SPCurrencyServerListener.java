// Stand-in for the SponsorPay (Fyber) currency listener, an ad service that is not rebuilt here.
package com.sponsorpay.publisher.currency;

public interface SPCurrencyServerListener {
    void onSPCurrencyDeltaReceived(SPCurrencyServerSuccesfulResponse response);
}
