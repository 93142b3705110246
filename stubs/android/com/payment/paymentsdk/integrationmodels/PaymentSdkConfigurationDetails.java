// Stand-in for the PayTabs payment SDK (not served): the built payment configuration.
package com.payment.paymentsdk.integrationmodels;

import java.util.List;

public class PaymentSdkConfigurationDetails {

    private final String profileId;
    private final String serverKey;
    private final String clientKey;
    private final double amount;
    private final String currency;
    public String cartDescription;
    public PaymentSdkLanguageCode languageCode;
    public PaymentSdkBillingDetails billing;
    public PaymentSdkShippingDetails shipping;
    public String merchantCountryCode;
    public String cartId;
    public PaymentSdkTransactionType transactionType;
    public PaymentSdkTokenise tokenise;
    public PaymentSdkTokenFormat tokenFormat;
    public boolean showBillingInfo;
    public boolean showShippingInfo;
    public boolean forceShippingInfo;
    public List<PaymentSdkApms> alternativePaymentMethods;
    public String screenTitle;

    public PaymentSdkConfigurationDetails(String profileId, String serverKey, String clientKey, double amount, String currency) {
        this.profileId = profileId;
        this.serverKey = serverKey;
        this.clientKey = clientKey;
        this.amount = amount;
        this.currency = currency;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getServerKey() {
        return serverKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCartId() {
        return cartId;
    }
}
