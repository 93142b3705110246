/*
 * Carries the checkout result: either a payment page url or the data the payment SDK needs, the
 * amount to charge and its currency, and an optional applied promo code. After payment, tranRef
 * holds the transaction reference.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.io.Serializable;

/**
 * Response of checkout / validate-promo-code: the payment page or SDK data (reference, total,
 * currency, keys), the applied promo code, and the transaction reference once paid.
 */
public class PayPageResponse extends BaseResponse {
    private String paymentUrl;
    private String paymentTransactionId;
    private String referenceId;
    private String tranRef;
    /**
     * The total is a double, read straight from the reply, so any promo discount is expected to be
     * applied already.
     */
    private double total;
    private String currency;
    private PaymentInfo paymentInfo;
    private PromoCode promoCode;
    private User userInfo;

    /** A promo code applied to a checkout and the extra discount (percent) it gives. */
    public static class PromoCode implements Serializable {
        private String code;
        /**
         * The discount is a percentage, so 10 means ten percent off, and it is 0 when the key is
         * absent.
         */
        private double discountPercent;

        public String getCode() { return code; }
        public double getDiscountPercent() { return discountPercent; }
    }

    public String getPaymentUrl() { return paymentUrl; }
    public String getPaymentTransactionId() { return paymentTransactionId; }
    public String getReferenceId() { return referenceId; }
    public String getTranRef() { return tranRef; }
    public double getTotal() { return total; }
    public String getCurrency() { return currency; }
    public PaymentInfo getPaymentInfo() { return paymentInfo; }
    public PromoCode getPromoCode() { return promoCode; }
    public User getUserInfo() { return userInfo; }
}
