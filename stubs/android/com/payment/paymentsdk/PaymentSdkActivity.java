// Stand-in for the PayTabs payment SDK's entry points (not served): no payment screen; the
// StandInGateway records the payment and its answer (declined unless a test set paid) comes back
// through the callback on the main thread, as the SDK's screen would return it.
package com.payment.paymentsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payment.paymentsdk.integrationmodels.PaymentSdkConfigurationDetails;
import com.payment.paymentsdk.integrationmodels.PaymentSdkTransactionDetails;
import com.payment.paymentsdk.sharedclasses.interfaces.CallbackPaymentInterface;

/**
 * Unlike the PayTabs SDK, which opens a payment screen, nothing is shown here and the activity is
 * ignored; StandInGateway's answer is posted straight to the main looper.
 */
public final class PaymentSdkActivity {

    private PaymentSdkActivity() {
    }

    public static void startCardPayment(Activity activity, PaymentSdkConfigurationDetails config, CallbackPaymentInterface callback) {
        answer(config, callback);
    }

    public static void startAlternativePaymentMethods(Activity activity, PaymentSdkConfigurationDetails config, CallbackPaymentInterface callback) {
        answer(config, callback);
    }

    private static void answer(PaymentSdkConfigurationDetails config, CallbackPaymentInterface callback) {
        PaymentSdkTransactionDetails details = StandInGateway.pay(config);
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentFinish(details));
    }
}
