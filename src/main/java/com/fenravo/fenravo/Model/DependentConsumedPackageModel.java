/*
 * Holds a dependent's package usage as a Serializable model: a status code, total consumed minutes
 * and total duration minutes. Remaining time is derived as totalDurations minus totalConsumed
 * rather than stored.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;

public class DependentConsumedPackageModel implements Serializable {
    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    private int statusCode;


    /**
     * Rounded half-even to two decimals, while the formatted and remaining getters use the raw
     * totalConsumed, so 3.127 consumed reads here as 3.13 but is subtracted as 3.127.
     */
    public float getConsumedMinitues() {
        return new BigDecimal(totalConsumed).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public void setConsumedMinitues(float consumedMinitues) {
        this.totalConsumed = consumedMinitues;
    }

    private float totalConsumed;

    public String getConsumedFormateMinitues() {
        return Utils.parseMinutesToMMss(totalConsumed);
    }

    public String getTotalFormateMinitues() {
        return Utils.parseMinutesToMMss(totalDurations);
    }

    public float getTotalDurations() {
        return totalDurations;
    }

    /**
     * No lower bound: consuming 12 of a total of 10 yields -2.
     */
    public float getRemanningDurations() {
        return totalDurations - totalConsumed;
    }

    public void setTotalMinitues(float totalMinitues) {
        this.totalDurations = totalMinitues;
    }

    private float totalDurations;

    public String getRemainning() {
        return Utils.parseMinutesToMMss(totalDurations - totalConsumed);
    }

}
