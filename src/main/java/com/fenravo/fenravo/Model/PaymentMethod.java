/*
 * Pairs a payment option from PaymentMethodEnum with an image resource id and a selection flag.
 * The constructor sets the option and the image, and the flag is changed only through setSelected.
 */
package com.fenravo.fenravo.Model;

public class PaymentMethod {

    private PaymentMethodEnum paymentMethod;
    /**
     * Package-private and not set by the constructor, so every new instance starts unselected
     * until setSelected(true) is called.
     */
    boolean isSelected;
    int imageResourceId;

    public PaymentMethod(PaymentMethodEnum paymentMethod, int imageResourceId) {
        this.paymentMethod = paymentMethod;
        this.imageResourceId = imageResourceId;
    }

    public enum PaymentMethodEnum {
        card,
        unionPay,
        stcPay,
        valu,
        meezaQR,
        omannet,
        knet,
        fawry,
        apple,
        paypal,
        mada,
        samsungPay;
    }

    public PaymentMethodEnum getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethodEnum paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
