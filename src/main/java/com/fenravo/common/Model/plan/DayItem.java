/*
 * Pairs a weekday's display name with its id; id is also a public field, so it can be read or
 * changed without the getter.
 */
package com.fenravo.common.Model.plan;

import java.io.Serializable;

/** A weekday a plan's sessions are on: display name and the id sent to the server. */
public class DayItem implements Serializable {
    private String name;
    public String id;

    public DayItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() { return name; }
    public String getId() { return id; }
}
