/*
 * Serializable pair of day strings, date and dateWithTimeZone, built with no constructor
 * arguments; both stay null until their setters run, and nothing ties one to the other.
 */
package com.fenravo.common.Model.calender;

import java.io.Serializable;

public class Day implements Serializable {
    String date;
    String dateWithTimeZone;

    public Day() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateWithTimeZone() {
        return dateWithTimeZone;
    }

    public void setDateWithTimeZone(String dateWithTimeZone) {
        this.dateWithTimeZone = dateWithTimeZone;
    }
}
