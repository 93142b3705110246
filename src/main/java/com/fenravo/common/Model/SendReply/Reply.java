/*
 * Holds one reply's id, text and date; fromAdmin defaults to false when the response omits it.
 */
package com.fenravo.common.Model.SendReply;

import java.io.Serializable;

/** One reply in a contact-us ticket's conversation. */
public class Reply implements Serializable {
    private String id;
    private String text;
    private String date;
    private boolean fromAdmin;

    public String getId() { return id; }
    public String getText() { return text; }
    public String getDate() { return date; }
    public boolean isFromAdmin() { return fromAdmin; }
}
