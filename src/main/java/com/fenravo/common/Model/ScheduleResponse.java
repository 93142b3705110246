/*
 * Adds the weekly days and the name of their time zone to the envelope; both stay null when the
 * response lacks them.
 */
package com.fenravo.common.Model;

import java.util.ArrayList;

/**
 * Response of get-teacher-schedule: the teacher's weekly days and the time zone the times are in.
 */
public class ScheduleResponse extends BaseResponse {
    private ArrayList<DayScheduleModel> days;
    private String timezone;

    public ArrayList<DayScheduleModel> getDays() { return days; }
    public String getTimezone() { return timezone; }
}
