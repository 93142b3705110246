/*
 * Read as deserialized except selected, which starts false unless the response sets it and can be
 * toggled to mark the chosen plan in its list.
 */
package com.fenravo.fenravo.Model.Child;

import java.io.Serializable;

/** An education plan option of a child's education path. */
public class EducationPlan implements Serializable {
    private String id;
    private String name;
    private boolean selected;

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
