/*
 * Describes one header row in a plans list, made of a title and an id that are both set once.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** Header row of a plan in the plans lists: the plan's title and id. */
public class PlanHeader implements Serializable {
    private String title;
    /**
     * The field is public, so code can write the id directly, and getId returns that same field.
     */
    public String id;

    public PlanHeader(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() { return title; }
    public String getId() { return id; }
}
