/*
 * Holds one lookup from the lookups response. id, name and level are read-only, while selected is
 * the one field changed on the client, by CheckboxsAdapter's listener.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/**
 * A rating lookup (what the student liked) shown as a check box, for the rate level it belongs to.
 */
public class CheckBoxModel implements Serializable {
    private String id;
    private String name;
    private String level;
    private boolean selected;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLevel() { return level; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
