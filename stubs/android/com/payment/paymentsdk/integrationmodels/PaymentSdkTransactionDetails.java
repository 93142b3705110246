// Stand-in for the PayTabs payment SDK (not served): a transaction as the gateway reports it.
package com.payment.paymentsdk.integrationmodels;

public class PaymentSdkTransactionDetails {

    /** The gateway's verdict: response status "A" is authorised (paid). */
    public static class PaymentResult {
        private final String responseStatus;
        private final String responseMessage;

        public PaymentResult(String responseStatus, String responseMessage) {
            this.responseStatus = responseStatus;
            this.responseMessage = responseMessage;
        }

        public String getResponseStatus() {
            return responseStatus;
        }

        public String getResponseMessage() {
            return responseMessage;
        }
    }

    private final String transactionReference;
    private final String cartID;
    private final PaymentResult paymentResult;

    public PaymentSdkTransactionDetails(String transactionReference, String cartID, PaymentResult paymentResult) {
        this.transactionReference = transactionReference;
        this.cartID = cartID;
        this.paymentResult = paymentResult;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    public String getCartID() {
        return cartID;
    }

    public PaymentResult getPaymentResult() {
        return paymentResult;
    }

    @Override
    public String toString() {
        return "PaymentSdkTransactionDetails(transactionReference=" + transactionReference + ", cartID=" + cartID
                + ", responseStatus=" + paymentResult.getResponseStatus() + ", responseMessage="
                + paymentResult.getResponseMessage() + ")";
    }
}
