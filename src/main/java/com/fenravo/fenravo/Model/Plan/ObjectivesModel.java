/*
 * Describes one plan objective in a pick list, where the selected flag is toggled by the screen
 * and starts as false.
 */
package com.fenravo.fenravo.Model.Plan;

import java.io.Serializable;

/** A plan objective the student can pick. */
public class ObjectivesModel implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
