// Stand-in for the SponsorPay (Fyber) currency error, an ad service that is not rebuilt here.
package com.sponsorpay.publisher.currency;

public final class SPCurrencyServerErrorResponse {
    public String getErrorType() {
        return "ERROR";
    }
}
