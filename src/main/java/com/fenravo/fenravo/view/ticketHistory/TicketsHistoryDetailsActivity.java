/*
 * Shows a ticket and its replies from TicketHistoryViewModel, which holds the ticket id, the page
 * number and the loaded ticket. initViews wires the toolbar, the send box and the replies list,
 * then asks for the ticket and its first page of replies. The three observers fill the header,
 * append each page of replies and add a just-sent reply. The allRepliesLoaded flag is shared by
 * the scroll listener, the page observer and the reply observer. It blocks page requests while one
 * is pending or after the last page, and decides whether a new reply is listed at once.
 */
package com.fenravo.fenravo.view.ticketHistory;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.Model.SendReply.Reply;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.Adapters.TicketRepliesAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.TicketHistoryViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact-us ticket (extra "ticketId", from the contact-us list, a ContactUs notification or
 * push): its subject and message, its replies in pages of ten, and a box to send a reply.
 */
public class TicketsHistoryDetailsActivity extends BaseMVVMActivity<TicketHistoryViewModel> {

    /**
     * The adapter is given this same list, so every change here must be followed by the matching
     * notify call.
     */
    private final List<Reply> replies = new ArrayList<>();
    private TicketRepliesAdapter repliesAdapter;
    private TextView titleTv;
    private TextView numberTv;
    private TextView contentTv;
    private EditText replyEt;
    private boolean allRepliesLoaded;

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_tickets_history_details;
    }

    @Override
    protected Class<TicketHistoryViewModel> getViewModelClass() {
        return TicketHistoryViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        // Stored before the ticket and its replies are requested at the end of this method.
        viewModel.ticketID = getIntent().getStringExtra("ticketId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> finish());

        titleTv = findViewById(R.id.tv_ticket_title);
        numberTv = findViewById(R.id.tv_ticket_number);
        contentTv = findViewById(R.id.tv_ticket_content);
        replyEt = findViewById(R.id.et_reply);
        Button sendBtn = findViewById(R.id.btn_send_reply);
        sendBtn.setOnClickListener(v -> {
            // Trimmed first, so a reply of only spaces counts as empty and marks the field instead
            // of being sent.
            String text = replyEt.getText().toString().trim();
            if (text.isEmpty()) {
                replyEt.setError(getString(R.string.required_field));
                return;
            }
            viewModel.sendRelpy(text);
        });

        RecyclerView repliesRv = findViewById(R.id.rv_replies);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        repliesRv.setLayoutManager(layoutManager);
        repliesRv.setAdapter(repliesAdapter = new TicketRepliesAdapter(this, replies));
        repliesRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the next page is asked for when the last reply shows
                if (!allRepliesLoaded && !replies.isEmpty() && layoutManager.findLastVisibleItemPosition() == replies.size() - 1) {
                    // Set before asking, so more scroll events while this page loads don't request
                    // it again; the page observer resets it from the page's size.
                    allRepliesLoaded = true;
                    // The page number lives on the view model and is raised once per request, e.g.
                    // from 0 to 1 for the second page.
                    viewModel.page++;
                    viewModel.getTicketReplies();
                }
            }
        });

        viewModel.getTicketById();
        viewModel.getTicketReplies();
    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getTicketObserver().observe(this, state -> {
            switch (state.whichState()) {
                case SUCCESS:
                    // A 200 with no item is handled like any failure: the server's message is
                    // toasted.
                    if (state.fetchData().getStatusCode() == 200 && state.fetchData().getItem() != null) {
                        // Saved on the view model before the header is filled from it.
                        viewModel.ticket = state.fetchData().getItem();
                        titleTv.setText(viewModel.ticket.getTitle());
                        // ticket_number is a format string that takes the number.
                        numberTv.setText(getString(R.string.ticket_number, viewModel.ticket.getNumber()));
                        contentTv.setText(viewModel.ticket.getContent());
                    } else {
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
        viewModel.getTicketRepliesObserver().observe(this, state -> {
            switch (state.whichState()) {
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200 && state.fetchData().getItems() != null) {
                        // a full page of ten means there may be more
                        allRepliesLoaded = state.fetchData().getItems().size() < 10;
                        // New items go after the ones already shown. For example, with 10 listed
                        // and 4 arriving, positions 10 to 13 are inserted, and since 4 < 10 the
                        // list is marked complete.
                        int start = replies.size();
                        replies.addAll(state.fetchData().getItems());
                        repliesAdapter.notifyItemRangeInserted(start, state.fetchData().getItems().size());
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
        viewModel.getTicketReplayObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200 && state.fetchData().getReply() != null) {
                        // The box is cleared only on success, so a failed send keeps the text to
                        // try again.
                        replyEt.setText("");
                        // shown at once only when every earlier page is already listed
                        if (allRepliesLoaded) {
                            replies.add(state.fetchData().getReply());
                            repliesAdapter.notifyItemInserted(replies.size() - 1);
                        }
                    } else {
                        // A 200 without a reply also lands here and shows the server's message.
                        Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }
}
