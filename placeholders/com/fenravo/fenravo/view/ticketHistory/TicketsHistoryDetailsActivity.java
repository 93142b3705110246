package com.fenravo.fenravo.view.ticketHistory;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder of issue 14 (contact us / tickets): a ticket's replies. Started with extra "ticketId"
 * by the notifications list and the push service; replaced when the tickets screens are built.
 */
public class TicketsHistoryDetailsActivity extends AppCompatActivity {
}
