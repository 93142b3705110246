/*
 * Callback that receives the ticket Item a user has clicked.
 */
package com.fenravo.fenravo.view.History;

import com.fenravo.common.Model.Tickets.Item;

public interface OnHistoryClickListener {
    void onTicketClicked(Item ticketModel);
}
