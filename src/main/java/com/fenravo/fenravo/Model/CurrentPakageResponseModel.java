/*
 * Carries the student's package list with an optional reminder title and message, plus the related
 * student records, extensions and a link. Only the package list can be replaced after parsing.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of the student's packages (current or history): the packages and an optional reminder to
 * show.
 */
public class CurrentPakageResponseModel extends BaseResponse {
    private ArrayList<CurrentPackage> items;
    private String reminderTitle;
    private String reminderMessage;
    private ArrayList<String> extensions;
    private User student;
    private ArrayList<User> students;
    private String link;

    public ArrayList<CurrentPackage> getItems() { return items; }
    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getItems.
     */
    public void setItems(ArrayList<CurrentPackage> items) { this.items = items; }
    public String getReminderTitle() { return reminderTitle; }
    public String getReminderMessage() { return reminderMessage; }
    public ArrayList<String> getExtensions() { return extensions; }
    public User getStudent() { return student; }
    public ArrayList<User> getStudents() { return students; }
    public String getLink() { return link; }
}
