/*
 * Holds one calendar day and its reserved slots: a name, a day number, a UTC string, an id and the
 * slot list. The no-argument and two-argument constructors start with an empty slot list, so
 * callers can add to getScheduleSlots() straight away. The full constructor keeps the list it is
 * given, which may be null.
 */
package com.fenravo.common.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class CalenderReservationModel implements Serializable {
    private String dayName;
    private String dayUTC;
    private int dayNum;
    private String id;
    ArrayList<ReservedSlot> scheduleSlots;

    /**
     * dayUTC and id stay null here; only the name, the number and the slot list get defaults.
     */
    public CalenderReservationModel() {
        scheduleSlots=new ArrayList<>();
        dayName= "";
        dayNum = 0;
    }
    public CalenderReservationModel(String dayName, int dayNum) {
        scheduleSlots=new ArrayList<>();
        this.dayName = dayName;
        this.dayNum = dayNum;
    }

    public CalenderReservationModel(String dayName, int dayNum, String id,  ArrayList<ReservedSlot> scheduleSlots) {
        this.scheduleSlots = new ArrayList<>();
        this.dayName = dayName;
        this.dayNum = dayNum;
        this.id = id;
        // The caller's list is stored by reference, so later changes to it are seen through
        // getScheduleSlots().
        this.scheduleSlots = scheduleSlots;
    }

    public String getDayUTC() {
        return dayUTC;
    }

    public void setDayUTC(String dayUTC) {
        this.dayUTC = dayUTC;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public ArrayList<ReservedSlot> getScheduleSlots() {
        return scheduleSlots;
    }

    public void setScheduleSlots(ArrayList<ReservedSlot> scheduleSlots) {
        this.scheduleSlots = scheduleSlots;
    }
}
