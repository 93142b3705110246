/*
 * Holds one purchased package's minutes, prices, discounts, status and dates. Most members are
 * plain get/set pairs, but several getters reshape values. Minute and money amounts are rounded or
 * truncated to two decimals, discount percentages are cut to whole ints, and currency falls back
 * to SAR. Some accessor pairs share one field under two names, and the remaining-minutes methods
 * read a different field than get/setBalanceMinutes do. Implementing Serializable lets an instance
 * go through Java serialization.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import timber.log.Timber;

public class CurrentPackages implements Serializable {

	private String packageId, packageName, expiredAt, paymentId, promoCode, id, currency;
	private String type, status;
	private int durationMonths;
	/**
	 * balanceMinutes is read only by the remaining-minutes methods; get/setBalanceMinutes work on
	 * packageMinutes instead.
	 */
	private float balanceMinutes, consumedMinutes;
	private boolean isRenewable, isFreezed, showToggel;
	private double packagePrice, vatPercentage, subPrice;

	private float packageMinutes, paidAmount;
	private double discountPercent, promoDiscountPercent;
	/**
	 * Backs both getPurchasedAt/setPurchasedAt and getCreatedAt/setCreatedAt, so either setter
	 * overwrites the other's value.
	 */
	private String purchasedAt;

	public boolean isShowToggel() {
		return showToggel;
	}

	public void setShowToggel(boolean showToggel) {
		this.showToggel = showToggel;
	}

	public boolean isRenewable() {
		return isRenewable;
	}

	public void setRenewable(boolean renewable) {
		isRenewable = renewable;
	}

	public boolean isFreezed() {
		return isFreezed;
	}

	public void setFreezed(boolean freezed) {
		isFreezed = freezed;
	}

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

	public float getConsumedMinutes() {
		// new BigDecimal(float) widens to the exact binary value, then setScale rounds half-even
		// to two places. A true tie such as 0.125 gives 0.12, while 12.345f, stored slightly above
		// 12.345, gives 12.35.
		BigDecimal bd = new BigDecimal(consumedMinutes);
		bd = bd.setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	public void setConsumedMinutes(float consumedMinutes) {
		this.consumedMinutes = consumedMinutes;
	}

	/**
	 * Subtracts consumedMinutes from balanceMinutes and cuts the fraction to two decimals rather
	 * than rounding it, so 30 - 12.347 = 17.653 becomes 17 + 0.65 = 17.65. The int cast truncates
	 * toward zero, so a negative -2.567 becomes -2 + -0.56 = -2.56.
	 */
	public float getRemmainningMinutes() {


		float remaining = balanceMinutes - consumedMinutes;
		int intpart = (int) remaining;
		float decimalPart = remaining - intpart;
		float twoDecimanl = 0;
		try {
			float seconds = (decimalPart);
			Timber.e("remaining -> seconds1 ->   " + seconds);

			// Truncate the fractional part to two decimals
			twoDecimanl = (int) (decimalPart * 100);
			twoDecimanl /= 100;
			Timber.e("remaining -> seconds2 ->   " + twoDecimanl);

		} catch (Exception ex) {
			Timber.e("Cant get remainning minutes " + ex.getMessage());
			// If anything in the block throws, the plain difference is returned without
			// truncation.
			return remaining;
		}

		return intpart + twoDecimanl;
	}

	public double getSubPrice() {
		return subPrice;
	}

	public void setSubPrice(double subPrice) {
		this.subPrice = subPrice;
	}

	public double getVatPercentage() {
		return vatPercentage;
	}

	public void setVatPercentage(double vatPercentage) {
		this.vatPercentage = vatPercentage;
	}

	/**
	 * Formats the full float difference, without the two-decimal truncation that
	 * getRemmainningMinutes applies.
	 */
	public String getRemmainningMinutesformate() {
		return Utils.parseMinutesToMMss(balanceMinutes - consumedMinutes);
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

	/**
	 * Uses the same two-place half-even rounding as getConsumedMinutes, but on paidAmount.
	 * getPaidAmount returns the same field unrounded, and setMoneyAmount and setPaidAmount both
	 * write it.
	 */
	public float getMoneyAmount() {
		BigDecimal bd = new BigDecimal(paidAmount);
		bd = bd.setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	public void setMoneyAmount(float moneyAmount) {
		this.paidAmount = moneyAmount;
	}


	/**
	 * Reads packageMinutes, so it shares one value with getPackageMinutes, rounded here and raw
	 * there.
	 */
	public float getBalanceMinutes() {
		BigDecimal bd = new BigDecimal(packageMinutes);
		bd = bd.setScale(2, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}

	/**
	 * Writes packageMinutes, just as setPackageMinutes does, and leaves the balanceMinutes field
	 * unchanged.
	 */
	public void setBalanceMinutes(float balanceMinutes) {
		this.packageMinutes = balanceMinutes;
	}

	public int getDurationMonths() {
		return durationMonths;
	}

	public void setDurationMonths(int durationMonths) {
		this.durationMonths = durationMonths;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}


	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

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

	public String getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(String paymentId) {
		this.paymentId = paymentId;
	}

	public double getPackagePrice() {
		return packagePrice;
	}

	public void setPackagePrice(double packagePrice) {
		this.packagePrice = packagePrice;
	}

	/**
	 * The cast drops the fraction toward zero, so a stored 12.9 returns 12.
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

	/**
	 * Truncated to a whole number the same way as getDiscountPercent.
	 */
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

	public String getExpiredAt() {
		return expiredAt;
	}

	public void setExpiredAt(String expiredAt) {
		this.expiredAt = expiredAt;
	}

	public String getCurrency() {
		// Only a null currency falls back to SAR; any other stored value is returned unchanged.
		return currency != null ? currency : "SAR";
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
