/*
 * Holds one purchased package as a Serializable model, with minutes, prices, discounts, dates and
 * flags, and derives display values from the stored minute counts. Several accessor pairs share
 * one field under two names: purchasedAt, paidAmount and packageMinutes are each reachable two
 * ways. getMoneyAmount and getBalanceMinutes round to two decimals on the way out. The
 * remaining-time getters subtract consumedMinutes from the separate balanceMinutes field.
 */
package com.fenravo.fenravo.Model;

import android.util.Log;

import com.fenravo.common.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;

import timber.log.Timber;

public class CurrentPackage implements Serializable {

    private String transactionId;
    private boolean isUnlimited;
    private String currency;
    private String status;

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public boolean isUnlimited() {
        return isUnlimited;
    }

    public void setUnlimited(boolean unlimited) {
        isUnlimited = unlimited;
    }

    public boolean isShowToggel() {
        return showToggel;
    }

    public void setShowToggel(boolean showToggel) {
        this.showToggel = showToggel;
    }

    private boolean showToggel;

    public boolean isRenewable() {
        return isRenewable;
    }

    public void setRenewable(boolean renewable) {
        isRenewable = renewable;
    }

    private boolean isRenewable;
    public boolean isFreezed() {
        return isFreezed;
    }

    public void setFreezed(boolean freezed) {
        isFreezed = freezed;
    }

    private boolean isFreezed;

    /**
     * Reads and writes purchasedAt, the same field as getPurchasedAt and setPurchasedAt.
     */
    public String getCreatedAt() {
        return purchasedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.purchasedAt = createdAt;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    private String packageName;

    /**
     * Rounds half-even to two decimals through a BigDecimal of the float, so 3.127 comes back as
     * 3.13; the stored field stays unrounded, and getConsumedFormateMinitues formats the raw
     * value.
     */
    public float getConsumedMinutes() {
        return new BigDecimal(consumedMinutes).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public void setConsumedMinutes(float consumedMinutes) {
        this.consumedMinutes = consumedMinutes;
    }

    /**
     * Returns balanceMinutes minus consumedMinutes, with the fractional part (still a fraction of
     * a minute) truncated to two decimals rather than rounded. For example, 10.0 - 2.5433 = 7.4567
     * splits into 7 and 0.4567, which becomes (int) 45.67 / 100 = 0.45, giving 7.45. The int cast
     * truncates toward zero, so -1.236 gives -1 plus -0.23, which is -1.23.
     */
    public float getRemmainningMinutes() {
        float remainningIn = (float) (balanceMinutes - consumedMinutes);


        int minutes = (int) remainningIn;

        float seconds = remainningIn - minutes;
        float seconds2;

        try {
            Timber.e("remaining -> seconds1 ->   " + seconds);
            // keep only two decimal places of the fraction, truncated
            seconds2 = (int) (seconds * 100) / 100f;
            Timber.e("remaining -> seconds2 ->   " + seconds2);
        } catch (Exception exception) {
            Timber.e("Cant get remainning minutes " + exception.getMessage());
            return remainningIn;
        }

        return minutes + seconds2;
    }


    /**
     * Whole minutes only: the cast drops the fraction toward zero, so 7.99 gives 7 and -0.5 gives
     * 0.
     */
    public int getRemmainningMinutes2() {

        float remainningIn = (float) (balanceMinutes - consumedMinutes);

        return (int) remainningIn;

    }


    /**
     * Rounds the fractional minute of the remaining time half-even to two decimals, then
     * multiplies it by 60 / 100, giving the seconds count divided by 100. For 7.5 remaining, 0.5
     * gives 0.5 * 60 / 100 = 0.3, which is 30 seconds scaled by 100. For 7.25 remaining, the
     * result is 0.15.
     */
    public float getRemmainningSeconds2() {
        float seconds = 0;

        float remainningIn = (float) (balanceMinutes - consumedMinutes);


        int minutes = (int) remainningIn;

        seconds = remainningIn - minutes;

        try {

            Log.e("seconds", seconds + "");

            Log.e("minutes", remainningIn + "");
            Log.e("minutes", minutes + "");
            // The rounded BigDecimal goes back to a float by parsing its string form, so "0.50"
            // becomes 0.5.
            float newSeconds = Float.parseFloat(new BigDecimal(seconds).setScale(2, BigDecimal.ROUND_HALF_EVEN)+"");

            float secondsss = newSeconds  * 60 / 100;

            Timber.e("remaining -> seconds1 ->   " + secondsss);

            return secondsss;
        } catch (Exception exception) {
            Timber.e("Cant get remainning minutes " + exception.getMessage());
        }

        return 0;
    }

    private float consumedMinutes;

    public double getSubPrice() {
        return subPrice;
    }

    public void setSubPrice(double subPrice) {
        this.subPrice = subPrice;
    }

    private double subPrice;


    public double getVatPercentage() {
        return vatPercentage;
    }

    public void setVatPercentage(double vatPercentage) {
        this.vatPercentage = vatPercentage;
    }

    private double vatPercentage;


    public String getRemmainningMinutesformate() {
        // Formats the same unrounded balanceMinutes minus consumedMinutes difference with
        // Utils.parseMinutesToMMss.
        return Utils.parseMinutesToMMss((float) (balanceMinutes - consumedMinutes));
    }

    public String getConsumedFormateMinitues() {
        return Utils.parseMinutesToMMss(consumedMinutes);
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String id;

    /**
     * Reads paidAmount, the field behind getPaidAmount, setPaidAmount and setMoneyAmount, rounded
     * half-even to two decimals.
     */
    public float getMoneyAmount() {
        return  new BigDecimal(paidAmount).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public void setMoneyAmount(float moneyAmount) {
        this.paidAmount = moneyAmount;
    }

    private float paidAmount;

    /**
     * Reads packageMinutes, shared with getPackageMinutes and setPackageMinutes, rounded to two
     * decimals; setBalanceMinutes writes packageMinutes too.
     */
    public float getBalanceMinutes() {
        return new BigDecimal(packageMinutes).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public void setBalanceMinutes(float balanceMinutes) {
        this.packageMinutes = balanceMinutes;
    }

    /**
     * Used by all four remaining-time getters; it is a different field from packageMinutes, even
     * though getBalanceMinutes and setBalanceMinutes use packageMinutes.
     */
    private float balanceMinutes;

    public Double getDurationMonths() {
        return durationMonths;
    }

    public void setDurationMonths(Double durationMonths) {
        this.durationMonths = durationMonths;
    }

    private Double durationMonths;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String packageId;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    private String purchasedAt;

    public String getPurchasedAt() {
        return purchasedAt;
    }

    public void setPurchasedAt(String purchasedAt) {
        this.purchasedAt = purchasedAt;
    }

    public float getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(float paidAmount) {
        this.paidAmount = paidAmount;
    }

    public float getPackageMinutes() {
        return packageMinutes;
    }

    public void setPackageMinutes(float packageMinutes) {
        this.packageMinutes = packageMinutes;
    }

    private String paymentId;
    private float packageMinutes;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    private double packagePrice;

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    private double discountPercent;

    /**
     * Truncates the stored double, so 12.9 percent is returned as 12; getPromoDiscountPercent does
     * the same for promoDiscountPercent.
     */
    public int getDiscountPercent() {
        return (int) discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }


    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    private String promoCode;
    private double promoDiscountPercent;

    public int getPromoDiscountPercent() {
        return (int) promoDiscountPercent;
    }

    public void setPromoDiscountPercent(double promoDiscountPercent) {
        this.promoDiscountPercent = promoDiscountPercent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;

    private String expiredAt;

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    /**
     * A null currency reads as "SAR" while the field itself stays null; an empty string is
     * returned as is.
     */
    public String getCurrency() {
        return currency == null ? "SAR" : currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    private boolean isFree = false;

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    /**
     * Boxed and defaulting to false; setSelected accepts null, after which getSelected returns
     * null and unboxing it throws NullPointerException.
     */
    private Boolean isSelected = false;

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
