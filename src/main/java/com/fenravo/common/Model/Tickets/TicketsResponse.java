/*
 * Adds one page of ticket Items to the envelope, or null if the response has none.
 */
package com.fenravo.common.Model.Tickets;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-list-contactUs: a page of the student's tickets. */
public class TicketsResponse extends BaseResponse {
    private ArrayList<Item> items;

    public ArrayList<Item> getItems() { return items; }
}
