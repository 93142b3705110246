/*
 * Holds an interval's from and to as unparsed strings with read-only getters.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/** One available interval of a schedule day (times as the server sends them). */
public class IntervalDayModel implements Serializable {
    private String from;
    private String to;

    public String getFrom() { return from; }
    public String getTo() { return to; }
}
