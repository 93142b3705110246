/*
 * Describes one choice of sessions per day, pairing a label with the id that is sent.
 */
package com.fenravo.fenravo.Model.Plan;

import java.io.Serializable;

/** A sessions-per-day choice: id ("1", "2", "3") and label. */
public class SessionCountItem implements Serializable {
    private String id;
    private String name;

    /**
     * The label comes first and the id second, so new SessionCountItem("Two", "2") has the id "2".
     */
    public SessionCountItem(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
