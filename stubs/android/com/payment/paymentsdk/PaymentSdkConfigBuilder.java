// Stand-in for the PayTabs payment SDK (not served): the payment configuration builder, with the
// setters the app calls.
package com.payment.paymentsdk;

import com.payment.paymentsdk.integrationmodels.PaymentSdkApms;
import com.payment.paymentsdk.integrationmodels.PaymentSdkBillingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkLanguageCode;
import com.payment.paymentsdk.integrationmodels.PaymentSdkShippingDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenFormat;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTokenise;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionType;

import java.util.List;

public class PaymentSdkConfigBuilder {

    private final PaymentSdkConfigurationDetails config;

    public PaymentSdkConfigBuilder(String profileId, String serverKey, String clientKey, double amount, String currency) {
        config = new PaymentSdkConfigurationDetails(profileId, serverKey, clientKey, amount, currency);
    }

    public PaymentSdkConfigBuilder setCartDescription(String description) {
        config.cartDescription = description;
        return this;
    }

    public PaymentSdkConfigBuilder setLanguageCode(PaymentSdkLanguageCode languageCode) {
        config.languageCode = languageCode;
        return this;
    }

    public PaymentSdkConfigBuilder setBillingData(PaymentSdkBillingDetails billing) {
        config.billing = billing;
        return this;
    }

    public PaymentSdkConfigBuilder setShippingData(PaymentSdkShippingDetails shipping) {
        config.shipping = shipping;
        return this;
    }

    public PaymentSdkConfigBuilder setMerchantCountryCode(String countryCode) {
        config.merchantCountryCode = countryCode;
        return this;
    }

    public PaymentSdkConfigBuilder setCartId(String cartId) {
        config.cartId = cartId;
        return this;
    }

    public PaymentSdkConfigBuilder setTransactionType(PaymentSdkTransactionType type) {
        config.transactionType = type;
        return this;
    }

    public PaymentSdkConfigBuilder setTokenise(PaymentSdkTokenise tokenise, PaymentSdkTokenFormat format) {
        config.tokenise = tokenise;
        config.tokenFormat = format;
        return this;
    }

    public PaymentSdkConfigBuilder showBillingInfo(boolean show) {
        config.showBillingInfo = show;
        return this;
    }

    public PaymentSdkConfigBuilder showShippingInfo(boolean show) {
        config.showShippingInfo = show;
        return this;
    }

    public PaymentSdkConfigBuilder forceShippingInfo(boolean force) {
        config.forceShippingInfo = force;
        return this;
    }

    public PaymentSdkConfigBuilder setAlternativePaymentMethods(List<PaymentSdkApms> methods) {
        config.alternativePaymentMethods = methods;
        return this;
    }

    public PaymentSdkConfigBuilder setScreenTitle(String title) {
        config.screenTitle = title;
        return this;
    }

    public PaymentSdkConfigurationDetails build() {
        return config;
    }
}
