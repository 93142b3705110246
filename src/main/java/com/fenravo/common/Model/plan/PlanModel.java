/*
 * Working state of a plan, holding a title, beginning date, sessions per day, organizer type,
 * preferred days, up to three chosen time slots, objective ids, paths, an id and a current index.
 * getDaysSessionSlotsObject derives the DaysSessionSlots value from preferredDays and the three
 * slot strings, rebuilding the days and sessionsSlotsIds lists on every call. getUsingType,
 * isUsingType and getPlanType all read the one UsingType field, and setUsingType and setPlanType
 * both write it.
 */
package com.fenravo.common.Model.plan;

import com.google.gson.annotations.SerializedName;
import com.fenravo.common.utils.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlanModel implements Serializable {

    public List<String> getObjectivesIds() {
        return objectivesIds;
    }

    public void setObjectivesIds(List<String> objectivesIds) {
        this.objectivesIds = objectivesIds;
    }

    /**
     * Holds the last built slots object; each call to getDaysSessionSlotsObject replaces it, so a
     * value passed to setDaysSessionSlotsObject is lost at the next get.
     */
    @SerializedName("daysSessionSlots")

    DaysSessionSlots daysSessionSlotsObject;

    public void setDaysSessionSlotsObject(DaysSessionSlots daysSessionSlotsObject) {
        this.daysSessionSlotsObject = daysSessionSlotsObject;
    }
    @SerializedName("title")
    String planTitle;
    /**
     * An empty string means no slot is chosen, and getDaysSessionSlotsObject skips it; these must
     * not be null, since that method calls length() on each.
     */
    String selectedTimeSlot1 = "";
    String selectedTimeSlot2 = "";
    String selectedTimeSlot3 = "";
    @SerializedName("beginningDate")
    String selectedDate = "";
    /**
     * Kept as a String with an empty default, so Gson writes sessionsPerDay as a JSON string.
     */
    @SerializedName("sessionsPerDay")
    String SessionCount = "";
    /**
     * Defaults to part until setUsingType or setPlanType changes it.
     */
    @SerializedName("organizerType")

    Constants.PlanType UsingType = Constants.PlanType.part;

    List<DayItem> preferredDays = new ArrayList<>();
    List<String> days = new ArrayList<>();
    List<String> sessionsSlotsIds = new ArrayList<>();

    @SerializedName("objectivesIds")
    List<String> objectivesIds = new ArrayList<>();

    @SerializedName("paths")
    ArrayList<PlanPath> paths;

    public Constants.PlanType getUsingType() {
        return UsingType;
    }

    String id ;


    int currentIndex = 0;



    public String getSelectedTimeSlot1() {
        return selectedTimeSlot1;
    }

    public void setSelectedTimeSlot1(String selectedTimeSlot1) {
        this.selectedTimeSlot1 = selectedTimeSlot1;
    }

    /**
     * Example: preferred days with ids a and b, and slots s1, "" and s3, give days [a, b] and slot
     * ids [s1, s3], in that order.
     */
    public DaysSessionSlots getDaysSessionSlotsObject() {
        sessionsSlotsIds = new ArrayList<>();
        days = new ArrayList<>();
        for (int i = 0; i < preferredDays.size(); i++) {
            days.add(preferredDays.get(i).id);
        }


        if (getSelectedTimeSlot1().length() != 0) {
            sessionsSlotsIds.add(getSelectedTimeSlot1());
        }
        if (getSelectedTimeSlot2().length() != 0) {
            sessionsSlotsIds.add(getSelectedTimeSlot2());
        }

        if (getSelectedTimeSlot3().length() != 0) {
            sessionsSlotsIds.add(getSelectedTimeSlot3());
        }
        // Fresh lists on each call mean an object returned earlier keeps its own contents when
        // preferredDays or the slots change later.
        daysSessionSlotsObject = new DaysSessionSlots(days,sessionsSlotsIds);
        setDaysSessionSlotsObject(daysSessionSlotsObject);
        return daysSessionSlotsObject;
    }

    public String getSelectedTimeSlot2() {
        return selectedTimeSlot2;
    }

    public void setSelectedTimeSlot2(String selectedTimeSlot2) {
        this.selectedTimeSlot2 = selectedTimeSlot2;
    }

    public String getSelectedTimeSlot3() {
        return selectedTimeSlot3;
    }

    public void setSelectedTimeSlot3(String selectedTimeSlot3) {
        this.selectedTimeSlot3 = selectedTimeSlot3;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getSessionCount() {
        return SessionCount;
    }

    public void setSessionCount(String sessionCount) {
        SessionCount = sessionCount;
    }

    public List<DayItem> getPreferredDays() {
        return preferredDays;
    }

    public void setPreferredDays(List<DayItem> preferredDays) {
        this.preferredDays = preferredDays;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public ArrayList<PlanPath> getPaths() {
        return paths;
    }

    public Constants.PlanType getPlanType() {
        return UsingType;
    }

    public void setPlanType(Constants.PlanType type) {
        UsingType = type;
    }
    public Constants.PlanType isUsingType() {
        return UsingType;
    }

    public void setUsingType(Constants.PlanType type) {
        UsingType = type;
    }

    public void setPaths(ArrayList<PlanPath> paths) {
        this.paths = paths;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
