/*
 * Adds one ticket Item to the envelope; the item is null when absent.
 */
package com.fenravo.common.Model;

import com.fenravo.common.Model.Tickets.Item;

/** Response of get-contact-us-by-id: one contact-us ticket. */
public class TicketResponse extends BaseResponse {
    private Item item;

    public Item getItem() { return item; }
}
