// Stand-in for the SponsorPay (Fyber) currency response, an ad service that is not rebuilt here.
package com.sponsorpay.publisher.currency;

public final class SPCurrencyServerSuccesfulResponse {
    private final double deltaOfCoins;
    private final String latestTransactionId;

    public SPCurrencyServerSuccesfulResponse(double deltaOfCoins, String latestTransactionId) {
        this.deltaOfCoins = deltaOfCoins;
        this.latestTransactionId = latestTransactionId;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    public String getLatestTransactionId() {
        return latestTransactionId;
    }
}
