/*
 * Request body for a new plan, built in one step by the six-argument constructor and written out
 * by Gson. The @SerializedName keys differ from the field names, so the JSON carries title,
 * beginningDate, daysSessionSlots, sessionsPerDay, paths and organizerType while code uses
 * planTitle, selectedDate and so on.
 */
package com.fenravo.common.Model.plan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CreatePlanModel implements Serializable {
    @SerializedName("title")
    String planTitle ;
    @SerializedName("beginningDate")
    String selectedDate ;
    @SerializedName("daysSessionSlots")
    DaysSessionSlots daysSessionSlotsObject;
    /**
     * Sent as a JSON number here, while PlanModel keeps the same sessionsPerDay key as a String.
     */
    @SerializedName("sessionsPerDay")
    int SessionCount ;
    @SerializedName("paths")
    ArrayList<PlanPath> paths ;
    /**
     * A plain String, whereas PlanModel stores organizerType as a Constants.PlanType enum.
     */
    @SerializedName("organizerType")
    String UsingType ;


    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public DaysSessionSlots getDaysSessionSlotsObject() {
        return daysSessionSlotsObject;
    }

    public void setDaysSessionSlotsObject(DaysSessionSlots daysSessionSlotsObject) {
        this.daysSessionSlotsObject = daysSessionSlotsObject;
    }

    public int getSessionCount() {
        return SessionCount;
    }

    public void setSessionCount(int sessionCount) {
        SessionCount = sessionCount;
    }

    public ArrayList<PlanPath> getPaths() {
        return paths;
    }

    public void setPaths(ArrayList<PlanPath> paths) {
        this.paths = paths;
    }

    public String getUsingType() {
        return UsingType;
    }

    public void setUsingType(String usingType) {
        UsingType = usingType;
    }

    /**
     * Stores every argument as given, keeping the lists and the slots object by reference, with no
     * null checks.
     */
    public CreatePlanModel(String planTitle, String selectedDate, DaysSessionSlots daysSessionSlotsObject, int sessionCount, ArrayList<PlanPath> paths, String usingType) {
        this.planTitle = planTitle;
        this.selectedDate = selectedDate;
        this.daysSessionSlotsObject = daysSessionSlotsObject;
        SessionCount = sessionCount;
        this.paths = paths;
        UsingType = usingType;
    }
}
