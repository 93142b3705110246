// Stand-in for the PayTabs payment SDK (not served): the alternative payment methods.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkApms {
    FAWRY, KNET_CREDIT, VALU, OMAN_NET, MEEZA_QR, STC_PAY, UNION_PAY
}
