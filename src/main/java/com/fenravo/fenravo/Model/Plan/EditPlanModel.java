/*
 * Carries the plan-editing form state and turns it into the payload for a plan. The form fills
 * preferredDays and up to three time-slot ids. getDaysSessionSlotsObject folds these into a fresh
 * DaysSessionSlots stored in daysSessionSlotsObject, and getPlan copies only the five
 * @SerializedName fields into a new instance. getPlan reads the field and not the getter, so
 * getDaysSessionSlotsObject must be called first, or the copy carries whatever slots object was
 * last set.
 */
package com.fenravo.fenravo.Model.Plan;

import com.google.gson.annotations.SerializedName;
import com.fenravo.common.Model.plan.DayItem;
import com.fenravo.common.Model.plan.DaysSessionSlots;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditPlanModel implements Serializable {


    @SerializedName("beginningDate")
    String selectedDate="";
    List<DayItem> preferredDays=new ArrayList<>();
    List<String> days=new ArrayList<>();
    List<String> sessionsSlotsIds=new ArrayList<>();
    /**
     * An empty string means no slot is chosen. These must not be null, because
     * getDaysSessionSlotsObject calls length() on each one.
     */
    String selectedTimeSlot1="",selectedTimeSlot2="",selectedTimeSlot3="";
   @SerializedName("title")
    String  planTitle;
    @SerializedName("planId")
    String planId;
    @SerializedName("sessionsPerDay")
    Integer SessionCount;
    @SerializedName("daysSessionSlots")
    DaysSessionSlots daysSessionSlotsObject;

    public EditPlanModel()
    {

    }
    public EditPlanModel(String planTitle,String planId,String selectedDate,Integer sessionCount,DaysSessionSlots daysSessionSlotsObject)
    {
        this.planTitle=planTitle;
        this.planId=planId;
        this.selectedDate=selectedDate;
        SessionCount=sessionCount;
        this.daysSessionSlotsObject=daysSessionSlotsObject;

    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public Integer getSessionCount() {
        return SessionCount;
    }

    public void setSessionCount(Integer sessionCount) {
        SessionCount = sessionCount;
    }

    public DaysSessionSlots getDaysSessionSlotsObject() {
        // Rebuilds both lists on every call, replacing any DaysSessionSlots given to the
        // constructor or setter. Example: preferred days with ids a and b, and slots x, empty and
        // y, give days [a, b] and slot ids [x, y].
        sessionsSlotsIds=new ArrayList<>();
        days=new ArrayList<>();
        for(int i=0;i<preferredDays.size();i++)
        {
            days.add(preferredDays.get(i).getId());
        }
        // Skips empty slots, so the id list holds 0 to 3 entries in slot order.
        if(getSelectedTimeSlot1().length()!=0)
            sessionsSlotsIds.add(getSelectedTimeSlot1());
        if(getSelectedTimeSlot2().length()!=0)
            sessionsSlotsIds.add(getSelectedTimeSlot2());
        if(getSelectedTimeSlot3().length()!=0)
            sessionsSlotsIds.add(getSelectedTimeSlot3());

        setDaysSessionSlotsObject(new DaysSessionSlots(days,sessionsSlotsIds));
        return daysSessionSlotsObject;
    }

    public void setDaysSessionSlotsObject(DaysSessionSlots daysSessionSlotsObject) {
        this.daysSessionSlotsObject = daysSessionSlotsObject;
    }

    public String getSelectedTimeSlot1() {
        return selectedTimeSlot1;
    }

    public void setSelectedTimeSlot1(String selectedTimeSlot1) {
        this.selectedTimeSlot1 = selectedTimeSlot1;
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
    public List<DayItem> getPreferredDays() {
        return preferredDays;
    }

    public void setPreferredDays(List<DayItem> preferredDays) {

        this.preferredDays=preferredDays;
    }
    public void setSelectedTimeSlot3(String selectedTimeSlot3) {
        this.selectedTimeSlot3 = selectedTimeSlot3;
    }


    public EditPlanModel getPlan() {

        EditPlanModel model = new EditPlanModel();

        model.planTitle=planTitle;
        model.planId=planId;
        model.selectedDate=selectedDate;
        // The copy shares the same DaysSessionSlots reference rather than a duplicate.
        model.SessionCount = getSessionCount();
        model.daysSessionSlotsObject=daysSessionSlotsObject;
        return model;
    }
}
