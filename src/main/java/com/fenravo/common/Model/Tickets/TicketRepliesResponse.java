/*
 * Adds a page of replies and a single reply to the envelope; both are read-only and null when the
 * response omits them.
 */
package com.fenravo.common.Model.Tickets;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.SendReply.Reply;
import java.util.ArrayList;

/** Response of get-list-replies-contactUs: a page of a ticket's replies. */
public class TicketRepliesResponse extends BaseResponse {
    private ArrayList<Reply> items;
    private Reply reply;

    public ArrayList<Reply> getItems() { return items; }
    public Reply getReply() { return reply; }
}
