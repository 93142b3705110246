/*
 * Serializable holder of a code, a link and three counters whose getters never return null. An
 * unset string reads as an empty string and an unset number reads as zero, so callers can use the
 * values without null checks.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

public class Info implements Serializable {

    private String code;

    private String dynamicLink;

    /**
     * Boxed so that an unset value stays null in the field, while getRegisterationCount still
     * returns 0 for it.
     */
    private Integer registerationCount;

    private Integer purchaseCount;

    private Double quranLettersCompleted;

    public String getCode() {
        if (code == null)
            return "";
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDynamicLink() {
        if (dynamicLink == null)
            return "";
        return dynamicLink;
    }

    public void setDynamicLink(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public Integer getRegisterationCount() {
        if (registerationCount != null)
            return registerationCount;
        return 0;
    }

    public void setRegisterationCount(Integer registerationCount) {
        this.registerationCount = registerationCount;
    }

    public Integer getPurchaseCount() {
        if (purchaseCount != null)
            return purchaseCount;
        return 0;
    }

    public void setPurchaseCount(Integer purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    /**
     * Returns 0.0 rather than null when no value was set, for example before the setter is called.
     */
    public Double getQuranLettersCompleted() {
        if (quranLettersCompleted != null)
            return quranLettersCompleted;
        return 0.0;
    }

    public void setQuranLettersCompleted(Double quranLettersCompleted) {
        this.quranLettersCompleted = quranLettersCompleted;
    }
}
