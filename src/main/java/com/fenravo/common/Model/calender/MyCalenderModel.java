/*
 * Mutable calendar-day record holding a name, a number, a formatted label, a Date and a slot
 * counter that callers move one step at a time with incrementCounter and decrementCounter.
 */
package com.fenravo.common.Model.calender;

import java.util.Date;

public class MyCalenderModel {
    private String dayName;
    private int dayNum;
    String formattedDay;
    int slotsCounter;
    Date date;

    public String getFormattedDay() {
        return formattedDay;
    }

    public void setFormattedDay(String formattedDay) {
        this.formattedDay = formattedDay;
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

    public int getSlotsCounter() {
        return slotsCounter;
    }

    public void setSlotsCounter(int slotsCounter) {
        this.slotsCounter = slotsCounter;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void incrementCounter() {
        slotsCounter++;
    }
    /**
     * Clamps at zero: a counter of 1 goes to 0, and a further call leaves it at 0; setSlotsCounter
     * has no such floor.
     */
    public void decrementCounter(){
        slotsCounter = Math.max(0,slotsCounter-1);
    }
}
