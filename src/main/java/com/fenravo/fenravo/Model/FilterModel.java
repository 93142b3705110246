/*
 * Describes one generic option in a filter list and is fully mutable, so screens can build options
 * locally or change options parsed from a reply. The selected flag records the user's choice and
 * starts as false.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/**
 * A selectable filter option (status, nationality, language, degree...): id, display name, code and
 * whether it is selected.
 */
public class FilterModel implements Serializable {
    /**
     * Every field has a setter, unlike the response models, which makes it possible to fill an
     * option in code without any server reply.
     */
    private String id;
    private String name;
    private String namecode;
    private boolean selected;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNamecode() { return namecode; }
    public void setNamecode(String namecode) { this.namecode = namecode; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
