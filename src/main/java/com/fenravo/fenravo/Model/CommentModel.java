/*
 * rate stays a String, so a caller needing a number parses it: Float.parseFloat("4.5") gives 4.5f,
 * null throws NullPointerException, and non-numeric text throws NumberFormatException. student
 * reuses the User model.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/**
 * One student's review of a teacher: comment, rate (as a number string), date and the reviewing
 * student.
 */
public class CommentModel implements Serializable {
    private String id;
    private String comment;
    private String rate;
    private String date;
    private User student;

    public String getId() { return id; }
    public String getComment() { return comment; }
    public String getRate() { return rate; }
    public String getDate() { return date; }
    public User getStudent() { return student; }
}
