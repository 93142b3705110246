/*
 * Pairs a dependent User with their available and total durations in minutes and a selection flag,
 * as a Serializable model. Both durations are also offered as strings formatted by
 * Utils.parseMinutesToMMss from the raw float values.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.utils.Utils;

import java.io.Serializable;

public class Dependent implements Serializable {
    public User getDependent() {
        return dependent;
    }

    public void setDependent(User dependent) {
        this.dependent = dependent;
    }

    private User dependent;

    /**
     * No relation between available and total duration is enforced; each is set on its own, so
     * available may exceed total.
     */
    public float getAvailableDuration() {
        return availableDuration;
    }

    public void setAvailableDuration(float availableDuration) {
        this.availableDuration = availableDuration;
    }

    private float availableDuration;

    public String getAvailableDurationFormate() {
        return Utils.parseMinutesToMMss(availableDuration);
    }

    public float getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(float totalDuration) {
        this.totalDuration = totalDuration;
    }


    private float totalDuration;

    public String getTotalDurationFormate() {
        return Utils.parseMinutesToMMss(totalDuration);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;
}
