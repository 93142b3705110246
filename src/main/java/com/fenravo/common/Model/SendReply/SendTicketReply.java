/*
 * Wraps a ticket id and reply text and turns them into the parameter map for the request.
 */
package com.fenravo.common.Model.SendReply;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A reply the student sends to a contact-us ticket; getMapParams is the request body. */
public class SendTicketReply implements Serializable {
    private String id;
    private String text;

    public SendTicketReply(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public Map<String, String> getMapParams() {
        // A new HashMap is built on each call, so callers may change the result; a null id or text
        // is stored as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("text", text);
        return params;
    }
    public String getId() { return id; }
    public String getText() { return text; }
}
