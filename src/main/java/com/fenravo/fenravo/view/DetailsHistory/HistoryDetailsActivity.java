/*
 * Shows one support ticket passed in through the intent, lists its replies page by page and lets
 * the user post a new reply. onCreate binds the views, attaches the reply list and its
 * endless-scroll listener, then requests the first page of replies and fills in the ticket header.
 * Replies fetched from the server are appended to the shared replies list that backs the adapter,
 * while a reply the user sends is inserted at its front. The progress dialog created in onCreate
 * is shown before each request and dismissed in both the success and error callbacks.
 */
package com.fenravo.fenravo.view.DetailsHistory;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Model.SendReply.Reply;
import com.fenravo.common.Model.SendReply.SendTicketReply;
import com.fenravo.common.Model.SendReply.TicketReplyResponse;
import com.fenravo.common.Model.Tickets.Item;
import com.fenravo.common.Model.Tickets.TicketRepliesResponse;
import com.fenravo.common.Utils;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.TicketRepliesAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class HistoryDetailsActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    TextView ticketNo, ticketTitle, content, time, send;
    RecyclerView detailsReplyRv;
    EditTextUniqueLight message;
    TicketRepliesAdapter repliesAdapter;
    AlertDialog alertDialog;
    /**
     * Index of the first page requested; onCreate and refreshReplies pass it as 0 and nothing
     * increments it, because later pages come from the scroll listener's own counter.
     */
    private int page = 0;
    private Item ticket;
    /**
     * Backing list shared with the adapter by reference, so adding to it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    List<Reply> replies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_history_details);
        super.onCreate(savedInstanceState);
        Perference.setLanguage(this, Perference.GetLangOption(this));
        alertDialog = Perference.ShowProgress(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(this.getResources().getString(R.string.details));
        ticketNo = findViewById(R.id.ticket_no);
        ticketTitle = findViewById(R.id.ticket_title);
        content = findViewById(R.id.content);
        time = findViewById(R.id.time);
        detailsReplyRv = findViewById(R.id.details_reply_rv);
        message = findViewById(R.id.message);
        send = findViewById(R.id.send);
        send.setOnClickListener(this);
        // The list and adapter are set up before the ticket is read; the scroll listener reads the
        // ticket field only when it fires, not at this point.
        displayReplies();
        ticket=getIntent().getParcelableExtra("ITEM_TAG");
        // Replies are requested only when the extra holds a ticket with an id.
        if(ticket!=null && ticket.getId()!=null){
            getTicketReplies(page,ticket.getId());
        }
        displayDetails(ticket);
    }

    private void displayDetails(Item ticket) {
        ticketTitle.setText(ticket.getTitle());
        ticketNo.setText(ticket.getNumber());
        time.setText(Utils.getDateFromStart(this,ticket.getDate()));
        content.setText(ticket.getContent());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // The check trims, so input made only of spaces is rejected, but the untrimmed
                // text is what gets sent; for example "  hi " goes out with its spaces.
                if (message.getText().toString().trim().isEmpty()) {
                    message.setError(getResources().getString(R.string.requierd));
                    return;
                }
                sendRelpy(new SendTicketReply(ticket.getId(), message.getText().toString()));
                break;

        }

    }

    protected void displayReplies() {
        LinearLayoutManager offersLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        detailsReplyRv.setLayoutManager(offersLayoutManager);
        repliesAdapter = new TicketRepliesAdapter(this, replies);
        detailsReplyRv.setAdapter(repliesAdapter);
        // When the user scrolls near the end, the listener calls onLoadMore with its page counter
        // and one is added before requesting; for example a counter of 1 requests pageIndex 2.
        detailsReplyRv.addOnScrollListener(new EndlessRecyclerViewScrollListener(offersLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getTicketReplies(page+1, ticket.getId());

            }
        });

    }

    /**
     * Requests page 0 again and clears the input; the fetched items are added to the list as it
     * already stands.
     */
    protected void refreshReplies(){
        page=0;
        getTicketReplies(page,ticket.getId());
        message.setText("");
    }
    /**
     * Builds the query parameters pageIndex, pageSize fixed at 10, and messageId, runs the request
     * on the IO scheduler and delivers the result on the main thread.
     */
    protected void getTicketReplies(int pageNo,String messageId) {
        alertDialog.show();
        Map<String, Object> objectMap = new HashMap<String, Object>();
        objectMap.put("pageIndex", pageNo);
        objectMap.put("pageSize", 10);
        objectMap.put("messageId", messageId);
        // The mapping wraps each parsed body in a successful Retrofit Response so the callback can
        // test isSuccessful and body; request failures arrive in onError instead.
        Single<Response<TicketRepliesResponse>> res = new ApiManager().getTicketCalls(true).GetReplies(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Response::success);
        res.subscribe(new DisposableSingleObserver<Response<TicketRepliesResponse>>() {
            @Override
            public void onSuccess(Response<TicketRepliesResponse> responseModelResponse) {
                alertDialog.dismiss();
                if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {

                    // A null or empty item list leaves the replies unchanged and shows no message.
                    if (responseModelResponse.body().getItems() != null && responseModelResponse.body().getItems().size() > 0) {
                        replies.addAll(responseModelResponse.body().getItems());
                        repliesAdapter.notifyDataSetChanged();

                    }
                } else {
                    showToastMessage(getString(R.string.server_error));

                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Only connection and unknown-host failures produce a message; any other error is
                // logged and otherwise ignored.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    showToastMessage(getResources().getString(R.string.internetConnectionError));

                }
            }
        });
    }


    /**
     * Posts the parameters produced by SendTicketReply, with the same threading, dialog and error
     * handling as getTicketReplies.
     */
    protected void sendRelpy(SendTicketReply reply) {
        alertDialog.show();
        Single<Response<TicketReplyResponse>> res = new ApiManager().getTicketCalls(true).SendReply(reply.getMapParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Response::success);
        res.subscribe(new DisposableSingleObserver<Response<TicketReplyResponse>>() {
            @Override
            public void onSuccess(Response<TicketReplyResponse> responseModelResponse) {
                alertDialog.dismiss();
                if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                    showToastMessage(getString(R.string.scu_message_contact));
                    showToastMessage(getString(R.string.scu_message_contact));
                    // The returned reply goes to index 0 so it appears first; the input is cleared
                    // only when the server returned a reply object.
                    if (responseModelResponse.body() != null && responseModelResponse.body().getReply() != null) {
                        replies.add(0, responseModelResponse.body().getReply());
                        repliesAdapter.notifyDataSetChanged();
                        message.setText("");
                    }


                } else {
                    showToastMessage(getString(R.string.server_error));

                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    showToastMessage(getResources().getString(R.string.internetConnectionError));

                }
            }
        });
    }

}
