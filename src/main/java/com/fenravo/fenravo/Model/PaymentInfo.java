/*
 * Serializable pair of PaymentSDkInfo values under payPal and payTabs. getPaytabs and getPayTabs
 * return the same field, and setPaytabs and setPayTabs both write it.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

public class PaymentInfo implements Serializable {

    PaymentSDkInfo payPal;

    PaymentSDkInfo payTabs;

    public PaymentSDkInfo getPaytabs() {
        return payTabs;
    }

    public void setPaytabs(PaymentSDkInfo payTabs) {
        this.payTabs = payTabs;
    }

    public PaymentSDkInfo getPayPal() {
        return payPal;
    }

    public PaymentSDkInfo getPayTabs() {
        return payTabs;
    }

    public void setPayTabs(PaymentSDkInfo payTabs) {
        this.payTabs = payTabs;
    }

}
