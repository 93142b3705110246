/*
 * Unlike the other schedule models, this one has setters for id, from and to, so a range can be
 * built or edited in code rather than only read from a response.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/** A time range of a teacher's schedule day (from/to as the server sends them). */
public class SlotRange implements Serializable {
    private String id;
    private String from;
    private String to;

    public void setId(String id) { this.id = id; }
    public String getId() { return id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
}
