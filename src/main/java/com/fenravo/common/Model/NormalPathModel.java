/*
 * Describes one selectable option with a value, a name, a description and a mutable selected flag.
 * It can be filled field by field from a response, or built in code with the value doubling as the
 * name.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/** A selectable option (path, reading level, language...) with a name and a description. */
public class NormalPathModel implements Serializable {
    private String value;
    private String name;
    private String descriptions;
    private boolean selected;

    public NormalPathModel() { }

    /** value is both the option's id and its display name. */
    public NormalPathModel(String value, boolean selected, String descriptions) {
        this.value = value;
        // Copying value into name gives options built here the same text from getValue and
        // getName.
        this.name = value;
        this.selected = selected;
        this.descriptions = descriptions;
    }

    public String getValue() { return value; }
    public String getName() { return name; }
    public String getDescriptions() { return descriptions; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
