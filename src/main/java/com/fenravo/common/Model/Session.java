/*
 * Bundles a session's id, call, recorded ranges and the rating the child gave; all fields are
 * read-only and filled from the response.
 */
package com.fenravo.common.Model;

import com.fenravo.fenravo.Model.CallLog;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One session of the sessions log: the call and what was recited in it, plus the child's rating of
 * the teacher.
 */
public class Session implements Serializable {
    private String id;
    private CallLog call;
    private ArrayList<SessionRecord> records;
    /**
     * The field is a primitive float, so a session with no rating in the response reads as 0
     * rather than null.
     */
    private float dependentChildRatingTeacher;
    private String dependentChildCommentTeacher;

    public String getId() { return id; }
    public CallLog getCall() { return call; }
    public ArrayList<SessionRecord> getRecords() { return records; }
    public float getDependentChildRatingTeacher() { return dependentChildRatingTeacher; }
    public String getDependentChildCommentTeacher() { return dependentChildCommentTeacher; }
}
