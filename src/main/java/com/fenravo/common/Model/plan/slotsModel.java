/*
 * Describes a preferred slot with an id, a name and hour strings; selected is mutable, so a list
 * of slots can mark which ones are chosen.
 */
package com.fenravo.common.Model.plan;

import java.io.Serializable;

/** A preferred time slot of a plan (start/end hours as strings, e.g. "13"). */
public class slotsModel implements Serializable {
    private String id;
    private String name;
    /**
     * Hours are strings, so "9" sorts after "13" unless they are parsed first.
     */
    private String startTime;
    private String endTime;
    private boolean selected;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
