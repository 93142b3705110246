/*
 * Serializable holder for one calendar day, filled either through the five-argument constructor or
 * field by field through setters after the no-argument constructor; each field is read back by its
 * getter, and none is checked or derived.
 */
package com.fenravo.common.Model.calender;

import java.io.Serializable;

public class CalenderModel implements Serializable {
    private String dayName;
    private int dayNum;
    private String id;
    /**
     * Starts as an empty string, not null, so getDayUTC returns "" on an instance built with the
     * no-argument constructor until setDayUTC runs.
     */
    String dayUTC = "";
    int itemCount;

    public CalenderModel() {
    }

    public CalenderModel(String dayName, int dayNum, String id, String dayUTC,int itemCount) {

        this.dayName = dayName;
        this.dayNum = dayNum;
        this.id = id;
        this.dayUTC = dayUTC;
        this.itemCount = itemCount;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDayUTC(String dayUTC) {
        this.dayUTC = dayUTC;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getDayName() {
        return dayName;
    }

    public int getDayNum() {
        return dayNum;
    }

    public String getId() {
        return id;
    }

    public String getDayUTC() {
        return dayUTC;
    }
}
