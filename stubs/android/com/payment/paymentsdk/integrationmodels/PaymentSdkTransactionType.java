// Stand-in for the PayTabs payment SDK (not served): the transaction type.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkTransactionType {
    SALE
}
