/*
 * Describes one drawer menu entry: a title, an optional icon resource, and the id that the click
 * handler compares.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/**
 * An item of the drawer menu: title, icon (0 when none) and the id the click handler switches on.
 */
public class SideMenuItem implements Serializable {
    private String title;
    private int resourceID;
    private String id;

    public SideMenuItem(String title, int resourceID, String id) {
        this.title = title;
        this.resourceID = resourceID;
        this.id = id;
    }

    /**
     * This constructor leaves resourceID at 0, and 0 is the value that means no icon.
     */
    public SideMenuItem(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() { return title; }
    public int getResourceID() { return resourceID; }
    public String getId() { return id; }
}
