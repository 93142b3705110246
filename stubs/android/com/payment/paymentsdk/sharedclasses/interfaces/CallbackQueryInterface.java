// Stand-in for the PayTabs payment SDK (not served): the callback of a transaction query.
package com.payment.paymentsdk.sharedclasses.interfaces;

import com.payment.paymentsdk.integrationmodels.PaymentSdkError;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;

public interface CallbackQueryInterface {

    void onResult(PaymentSdkTransactionDetails details);

    void onError(PaymentSdkError error);
}
