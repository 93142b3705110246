/*
 * Gson-mapped pair of lists sent under daysSessionSlots: day ids under "days" and session slot ids
 * under "sessionsSlotsIds". PlanModel.getDaysSessionSlotsObject builds one from its preferred days
 * and chosen time slots.
 */
package com.fenravo.common.Model.plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DaysSessionSlots implements Serializable {
    @SerializedName("days")
    List<String> days;
    @SerializedName("sessionsSlotsIds")
    List<String> sessionsSlotsIds;

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }

    public List<String> getSessionsSlotsIds() {
        return sessionsSlotsIds;
    }

    public void setSessionsSlotsIds(List<String> sessionsSlotsIds) {
        this.sessionsSlotsIds = sessionsSlotsIds;
    }

    /**
     * Keeps both lists by reference, so later changes to them show through the getters.
     */
    public DaysSessionSlots(List<String> days, List<String> sessionsSlotsIds) {
        this.days = days;
        this.sessionsSlotsIds = sessionsSlotsIds;
    }
}
