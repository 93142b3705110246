/*
 * Holds the payment SDK settings a checkout reply supplies: profile id, server and client keys,
 * and the merchant country code. Every field is read-only.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** PayTabs (or PayPal) SDK settings the server sends with a checkout. */
public class PaymentSDkInfo implements Serializable {
    private String profileId;
    private String serverKey;
    private String clientKey;
    private String merchantCountryCode;

    public String getProfileId() { return profileId; }
    public String getServerKey() { return serverKey; }
    public String getClientKey() { return clientKey; }
    public String getMerchantCountryCode() { return merchantCountryCode; }
}
