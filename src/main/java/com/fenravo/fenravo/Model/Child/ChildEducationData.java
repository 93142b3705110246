/*
 * Each path nests its own plan and sessions-per-week lists. selected is the only field with a
 * setter, letting a screen mark the chosen path in place; it reads false unless the response sets
 * it.
 */
package com.fenravo.fenravo.Model.Child;

import java.io.Serializable;
import java.util.ArrayList;

/** An education path for a child, with the plans and sessions-per-week choices it offers. */
public class ChildEducationData implements Serializable {
    private String id;
    private String name;
    private String discription;
    private boolean selected;
    private ArrayList<EducationPlan> educationPlan;
    private ArrayList<SessionPerWeek> sessionPerWeek;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDiscription() { return discription; }
    public boolean getSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public ArrayList<EducationPlan> getEducationPlan() { return educationPlan; }
    public ArrayList<SessionPerWeek> getSessionPerWeek() { return sessionPerWeek; }
}
