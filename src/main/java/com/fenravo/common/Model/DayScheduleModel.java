/*
 * Groups a weekday's id and name with its intervals; intervals is the server's list as given and
 * stays null unless the response fills it.
 */
package com.fenravo.common.Model;

import java.io.Serializable;
import java.util.ArrayList;

/** One weekday of a teacher's weekly schedule with its available intervals. */
public class DayScheduleModel implements Serializable {
    private String id;
    private String name;
    private ArrayList<IntervalDayModel> intervals;

    public String getId() { return id; }
    public String getName() { return name; }
    public ArrayList<IntervalDayModel> getIntervals() { return intervals; }
}
