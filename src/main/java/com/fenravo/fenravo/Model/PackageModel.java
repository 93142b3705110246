/*
 * Serializable description of a package: its pricing figures, minute balance, duration, image and
 * two UI flags, all reached through getters and setters. Some accessor names differ from their
 * fields; the price field, for instance, is read and written as the money amount.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

public class PackageModel implements Serializable {

    private int balanceMinutes;

    private double price;

    private String id;

    private String name;

    private double subPrice;

    private double vatPercentage;

    /**
     * Both flags start as false rather than null, so isSelected and isMain return false until a
     * setter stores another value; a setter may still store null.
     */
    private Boolean isSelected = false;

    private Boolean isMain = false;


    /**
     * Stays null until set. isUnlimited maps null to false through Boolean.TRUE.equals, so callers
     * get a primitive without a null check.
     */
    private Boolean isUnlimited;

    private Double durationMonths;

    private double discountPercent;

    private Double revenuePercentage;

    private String image;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isUnlimited() {
        return Boolean.TRUE.equals(isUnlimited);
    }

    public void setUnlimited(boolean unlimited) {
        isUnlimited = unlimited;
    }

    /**
     * May return null, unlike isUnlimited, because this boxed field has no default.
     */
    public Double getDurationMonths() {
        return durationMonths;
    }

    public void setDurationMonths(Double durationMonths) {
        this.durationMonths = durationMonths;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    /**
     * Takes an int that is widened into the double field, so 15 is stored as 15.0.
     */
    public void setDiscountPercent(int discountPercent) {
        this.discountPercent = discountPercent;
    }

    public int getBalanceMinutes() {
        return balanceMinutes;
    }

    public void setBalanceMinutes(int balanceMinutes) {
        this.balanceMinutes = balanceMinutes;
    }


    /**
     * Returns the price field, which setMoneyAmount writes.
     */
    public double getMoneyAmount() {
        return price;
    }

    public void setMoneyAmount(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Boolean isMain() {
        return isMain;
    }

    public void setMain(Boolean main) {
        isMain = main;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PackageModel))
            return false;
        PackageModel item = (PackageModel) obj;
        return this.isMain != item.isMain;
    }

    public Double getRevenuePercentage() {
        return revenuePercentage;
    }

    public void setRevenuePercentage(Double revenuePercentage) {
        this.revenuePercentage = revenuePercentage;
    }
}
