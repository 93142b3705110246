// Stand-in for the PayTabs payment SDK (not served): the shipping details of a payment.
package com.payment.paymentsdk.integrationmodels;

public class PaymentSdkShippingDetails {

    private String city;
    private String countryCode;
    private String email;
    private String name;
    private String phone;
    private final String state;
    private final String addressLine;
    private final String zip;

    public PaymentSdkShippingDetails(String city, String countryCode, String email, String name, String phone,
                                 String state, String addressLine, String zip) {
        this.city = city;
        this.countryCode = countryCode;
        this.email = email;
        this.name = name;
        this.phone = phone;
        this.state = state;
        this.addressLine = addressLine;
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
