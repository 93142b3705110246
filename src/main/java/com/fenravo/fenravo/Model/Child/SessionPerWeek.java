/*
 * value and duration are ints that read 0 when the response omits them; e.g. value 3 with duration
 * 30 means three 30-minute sessions. selected marks the chosen option in place.
 */
package com.fenravo.fenravo.Model.Child;

import java.io.Serializable;

/** A sessions-per-week option: how many sessions (value) of how many minutes (duration). */
public class SessionPerWeek implements Serializable {
    private String id;
    private String name;
    private int value;
    private int duration;
    private boolean selected;

    public String getId() { return id; }
    public String getName() { return name; }
    public int getValue() { return value; }
    public int getDuration() { return duration; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
