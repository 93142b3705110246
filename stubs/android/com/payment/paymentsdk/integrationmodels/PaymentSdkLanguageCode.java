// Stand-in for the PayTabs payment SDK (not served): the payment screen's language.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkLanguageCode {
    EN, AR
}
