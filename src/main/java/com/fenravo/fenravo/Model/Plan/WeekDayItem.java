/*
 * Describes one selectable weekday, pairing a display name with a fixed id.
 */
package com.fenravo.fenravo.Model.Plan;

import java.io.Serializable;

/** A weekday choice: display name, id (English day name) and whether it is selected. */
public class WeekDayItem implements Serializable {
    private String name;
    private String id;
    private boolean selected;

    /**
     * Selected is not a constructor argument, so every day starts unselected and is changed later
     * through setSelected.
     */
    public WeekDayItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() { return name; }
    public String getId() { return id; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
