package com.fenravo.common.Model.Tickets;

import java.io.Serializable;

/** One contact-us ticket of the student's history. */
public class Item implements Serializable {
    private String id;
    private String title;
    private String number;
    private String date;
    private String content;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getNumber() { return number; }
    public String getDate() { return date; }
    public String getContent() { return content; }
}
