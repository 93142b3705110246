// Stand-in for the PayTabs payment SDK (not served): whether the card is tokenised.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkTokenise {
    MERCHANT_MANDATORY
}
