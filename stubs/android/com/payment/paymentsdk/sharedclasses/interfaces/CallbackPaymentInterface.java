// Stand-in for the PayTabs payment SDK (not served): the callback of a payment.
package com.payment.paymentsdk.sharedclasses.interfaces;

import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;

public interface CallbackPaymentInterface {

    void onError(PaymentSdkError error);

    void onPaymentFinish(PaymentSdkTransactionDetails details);

    void onPaymentCancel();
}
