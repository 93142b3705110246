/*
 * Carries the students matching a search. The list may arrive under students or under items, and a
 * single match under student, so callers read whichever key is set.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of students-query: the students matching a search (transfer recipients). */
public class StudentsResponse extends BaseResponse {
    private ArrayList<User> students;
    private User student;
    private ArrayList<User> items;

    public ArrayList<User> getStudents() { return students; }
    public User getStudent() { return student; }
    public ArrayList<User> getItems() { return items; }
}
