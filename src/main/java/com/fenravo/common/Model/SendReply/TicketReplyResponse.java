/*
 * Extends the envelope with a single reply and a list of replies; either may be null, depending on
 * what the response contains.
 */
package com.fenravo.common.Model.SendReply;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of reply-message: the reply as saved. */
public class TicketReplyResponse extends BaseResponse {
    private Reply reply;
    private ArrayList<Reply> items;

    public Reply getReply() { return reply; }
    public ArrayList<Reply> getItems() { return items; }
}
