/*
 * Holds one day of a schedule: a name, a day number, a UTC string, an id and a list of slot
 * ranges. The no-argument constructor gives each instance a fresh random UUID as its id and an
 * empty range list. The full constructor takes all of these from the caller.
 */
package com.fenravo.common.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public class CalenderScheduleModel implements Serializable {
    private String dayName;
    /**
     * This starts as an empty string, not null, whichever constructor runs.
     */
    String dayUTC="";
    private int dayNum;
    private String id;
    ArrayList<SlotRange> ranges;

    public CalenderScheduleModel() {
        ranges=new ArrayList<>();
        id = UUID.randomUUID().toString();
    }

    public CalenderScheduleModel(String dayName, int dayNum, String id, ArrayList<SlotRange> ranges) {
        this.ranges = new ArrayList<>();
        this.dayName = dayName;
        this.dayNum = dayNum;
        this.id = id;
        this.ranges = ranges;
    }

    public void setDayUTC(String dayUTC) {
        this.dayUTC = dayUTC;
    }

    public String getDayUTC() {
        return dayUTC;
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

    public ArrayList<SlotRange> getRanges() {
        return ranges;
    }

    public void setRanges(ArrayList<SlotRange> ranges) {
        this.ranges = ranges;
    }
}
