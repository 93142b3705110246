/*
 * Robolectric tests of the contact screen and the ticket details screen, run against the test
 * server's store. A sent ticket appears in the list and opens into its conversation, and a reply
 * there shows both on screen and in the store. A message without a subject is refused, and another
 * student's ticket is not shown. Each test signs the first student in, and the @After signs out so
 * AccountPreference's static account does not carry over into the next test.
 */
package com.fenravo.fenravo.view.ContactUs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.fenravo.R;
import com.fenravo.fenravo.testing.AppTestSupport;
import com.fenravo.fenravo.testing.SignedInStudent;
import com.fenravo.fenravo.view.ticketHistory.TicketsHistoryDetailsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Contact us: a new ticket is listed; opened, it takes a reply, which shows in its conversation. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @After
    public void signOut() {
        SignedInStudent.signOut();
    }

    /**
     * Measures with an unspecified zero spec and lays the list out at 480 by 1600 pixels, so that
     * getChildAt returns row views the test can click or read.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void createListOpenAndReplyToATicket() {
        SignedInStudent.signIn(app);
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_subject)).setText("Call dropped");
        ((EditText) screen.findViewById(R.id.et_message)).setText("My session ended after two minutes.");
        screen.findViewById(R.id.btn_send).performClick();
        RecyclerView tickets = screen.findViewById(R.id.rv_tickets);
        // Sending completes asynchronously, so the list is checked only once its adapter holds the
        // new ticket.
        AppTestSupport.waitFor(() -> tickets.getAdapter().getItemCount() == 1);

        laidOut(tickets).getChildAt(0).performClick();
        // The details screen is built from the intent the row click produced, so the ticket id
        // reaches it exactly as the app passes it.
        Intent open = AppTestSupport.waitForNextActivity(screen);
        assertEquals(TicketsHistoryDetailsActivity.class.getName(), open.getComponent().getClassName());
        TicketsHistoryDetailsActivity ticket = Robolectric.buildActivity(TicketsHistoryDetailsActivity.class, open).setup().get();
        RecyclerView replies = ticket.findViewById(R.id.rv_replies);
        // Both the single existing reply entry and the title arrive from the server, so the test
        // waits for both before it writes a reply.
        AppTestSupport.waitFor(() -> replies.getAdapter().getItemCount() == 1
                && "Call dropped".contentEquals(((TextView) ticket.findViewById(R.id.tv_ticket_title)).getText()));

        ((EditText) ticket.findViewById(R.id.et_reply)).setText("It happened again today.");
        ticket.findViewById(R.id.btn_send_reply).performClick();
        AppTestSupport.waitFor(() -> replies.getAdapter().getItemCount() == 2);
        // Index 1 is the new reply, placed after the single entry that was there when the ticket
        // opened.
        TextView shown = laidOut(replies).getChildAt(1).findViewById(R.id.reply_text);
        assertEquals("It happened again today.", shown.getText().toString());
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> stored = (List<Map<String, Object>>) app.server.store.tickets.get(0).get("replies");
        // The reply must also reach the server, as the second entry in the first ticket's replies
        // list.
        assertEquals("It happened again today.", stored.get(1).get("text"));
    }

    @Test
    public void aMessageWithoutSubjectIsNotSent() {
        SignedInStudent.signIn(app);
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_message)).setText("Hello");
        screen.findViewById(R.id.btn_send).performClick();
        // The subject field shows an error, and no ticket reaches the store.
        assertTrue(((EditText) screen.findViewById(R.id.et_subject)).getError() != null);
        assertTrue(app.server.store.tickets.isEmpty());
    }

    @Test
    public void anotherStudentsTicketDoesNotOpen() {
        SignedInStudent.signIn(app);
        Map<String, Object> ticket = new java.util.LinkedHashMap<>();
        ticket.put("id", "t-other");
        // The ticket belongs to the second seeded student, not to the student who is signed in.
        ticket.put("studentId", app.server.store.students.get(1).get("id"));
        ticket.put("title", "Not yours");
        ticket.put("replies", new java.util.ArrayList<>());
        app.server.store.tickets.add(ticket);
        TicketsHistoryDetailsActivity screen = Robolectric.buildActivity(TicketsHistoryDetailsActivity.class,
                new Intent().putExtra("ticketId", "t-other")).setup().get();
        AppTestSupport.waitFor(() -> "There is no such ticket of yours".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The title stays empty, so the screen shows nothing of a ticket the student does not own.
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_ticket_title)).getText().toString());
    }
}
