/*
 * Adds the list of days that have items to the envelope; CalenderViewModel counts these days per
 * local day.
 */
package com.fenravo.common.Model.calender;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of the month calendars (student reservations / teacher slots): the days that have items.
 */
public class CalenderDaysResponse extends BaseResponse {
    private ArrayList<Day> days;

    public ArrayList<Day> getDays() { return days; }
}
