/*
 * Lets the student send support messages and browse earlier tickets on one screen. The view model
 * supplies two observable states: one carries the ticket list and the other the result of sending.
 * The activity validates the two fields before calling sendMessage, and it reloads the list on
 * resume and after a successful send. A tap on a ticket passes only its id to the details screen.
 */
package com.fenravo.fenravo.view.ContactUs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.Tickets.Item;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.Adapters.TicketsHistoryAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.view.History.OnHistoryClickListener;
import com.fenravo.fenravo.view.ticketHistory.TicketsHistoryDetailsActivity;
import com.fenravo.fenravo.viewModel.ContactUsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Contact us: writes a new message to support (a ticket) and lists the student's tickets; a
 * ticket opens its conversation in TicketsHistoryDetailsActivity.
 */
public class ContactUsActivity extends BaseMVVMActivity<ContactUsViewModel> implements OnHistoryClickListener {

    /**
     * The adapter holds this same list, so it is refilled in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final List<Item> tickets = new ArrayList<>();
    private TicketsHistoryAdapter ticketsAdapter;
    private EditText subjectEt;
    private EditText messageEt;
    private TextView noTicketsTv;

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected Class<ContactUsViewModel> getViewModelClass() {
        return ContactUsViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is not null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        subjectEt = findViewById(R.id.et_subject);
        messageEt = findViewById(R.id.et_message);
        noTicketsTv = findViewById(R.id.tv_no_tickets);
        Button sendBtn = findViewById(R.id.btn_send);
        sendBtn.setOnClickListener(v -> send());

        RecyclerView ticketsRv = findViewById(R.id.rv_tickets);
        ticketsRv.setLayoutManager(new LinearLayoutManager(this));
        ticketsRv.setAdapter(ticketsAdapter = new TicketsHistoryAdapter(this, this, tickets));
    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reloaded on return, so replies sent from a ticket's screen keep the list current
        viewModel.loadTickets();
    }

    private void send() {
        // Both values are trimmed before checking and sending, so text of only spaces counts as
        // empty.
        String subject = subjectEt.getText().toString().trim();
        String message = messageEt.getText().toString().trim();
        // The subject is checked first and the method returns at once, so with both fields empty
        // only the subject shows an error.
        if (subject.isEmpty()) {
            subjectEt.setError(getString(R.string.required_field));
            return;
        }
        if (message.isEmpty()) {
            messageEt.setError(getString(R.string.required_field));
            return;
        }
        viewModel.sendMessage(subject, message);
    }

    @Override
    protected void initViewModelListeners() {
        // Only SUCCESS and ERROR are handled, and other states fall to default.
        viewModel.getTickets().observe(this, state -> {
            switch (state.whichState()) {
                case SUCCESS:
                    // A reply with no body or no items still clears the list, which then shows as
                    // empty with the no-tickets text.
                    tickets.clear();
                    if (state.fetchData().body() != null && state.fetchData().body().getItems() != null) {
                        tickets.addAll(state.fetchData().body().getItems());
                    }
                    ticketsAdapter.notifyDataSetChanged();
                    noTicketsTv.setVisibility(tickets.isEmpty() ? View.VISIBLE : View.GONE);
                    break;
                case ERROR:
                    // On error the previous list stays on screen, and only a toast is shown.
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
        viewModel.getSent().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    // One LOADING state both opens and closes the progress dialog, depending on
                    // its isLoading flag.
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    // Only status code 200 counts as sent. Any other code shows the server's
                    // message and keeps the typed text, and a null body shows nothing.
                    if (state.fetchData().body() != null && state.fetchData().body().getStatusCode() == 200) {
                        subjectEt.setText("");
                        messageEt.setText("");
                        Toast.makeText(this, getString(R.string.message_sent), Toast.LENGTH_LONG).show();
                        // Reloads so the new ticket appears without leaving the screen.
                        viewModel.loadTickets();
                    } else if (state.fetchData().body() != null) {
                        Toast.makeText(this, state.fetchData().body().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public void onTicketClicked(Item ticketModel) {
        Intent intent = new Intent(this, TicketsHistoryDetailsActivity.class);
        // Only the ticket's id is passed, so the details screen has to load the rest itself.
        intent.putExtra("ticketId", ticketModel.getId());
        startActivity(intent);
    }
}
