// Stand-in for the PayTabs payment SDK (not served): the gateway region of a merchant.
package com.payment.paymentsdk.integrationmodels;

public enum PaymentSdkRegion {
    UAE, OMAN, KSA, JORDAN, EGYPT, IRAQ, GLOBAL
}
