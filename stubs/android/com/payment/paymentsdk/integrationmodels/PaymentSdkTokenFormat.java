// Stand-in for the PayTabs payment SDK (not served): the format of a card token.
package com.payment.paymentsdk.integrationmodels;

public abstract class PaymentSdkTokenFormat {

    public static class Hex32Format extends PaymentSdkTokenFormat {
    }
}
