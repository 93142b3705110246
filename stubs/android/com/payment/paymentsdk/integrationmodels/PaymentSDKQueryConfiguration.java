// Stand-in for the PayTabs payment SDK (not served): what a transaction query needs.
package com.payment.paymentsdk.integrationmodels;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentSDKQueryConfiguration implements Parcelable {

    private final String serverKey;
    private final String clientKey;
    private final String merchantCountryCode;
    private final String transactionReference;
    private final String profileID;

    public PaymentSDKQueryConfiguration(String serverKey, String clientKey, String merchantCountryCode,
                                        String transactionReference, String profileID) {
        this.serverKey = serverKey;
        this.clientKey = clientKey;
        this.merchantCountryCode = merchantCountryCode;
        this.transactionReference = transactionReference;
        this.profileID = profileID;
    }

    public String getServerKey() {
        return serverKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getMerchantCountryCode() {
        return merchantCountryCode;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getProfileID() {
        return profileID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serverKey);
        out.writeString(clientKey);
        out.writeString(merchantCountryCode);
        out.writeString(transactionReference);
        out.writeString(profileID);
    }

    public static final Creator<PaymentSDKQueryConfiguration> CREATOR = new Creator<PaymentSDKQueryConfiguration>() {
        @Override
        public PaymentSDKQueryConfiguration createFromParcel(Parcel in) {
            return new PaymentSDKQueryConfiguration(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public PaymentSDKQueryConfiguration[] newArray(int size) {
            return new PaymentSDKQueryConfiguration[size];
        }
    };
}
