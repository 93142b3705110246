/*
 * Two independent requests share this view model. loadTickets posts the ticket list to tickets
 * through the ticket calls, and sendMessage posts the send result to sent through the user calls,
 * each via executeCall.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.Tickets.TicketsResponse;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;

import java.util.HashMap;

import retrofit2.Response;

/**
 * The contact-us screen: sends a new message (a ticket) and loads the student's tickets.
 */
public class ContactUsViewModel extends BaseViewModel {

    private final MutableLiveData<IViewState<Response<TicketsResponse>>> tickets = new MutableLiveData<>();
    /**
     * Kept apart from tickets, so a send's result and a list load never overwrite each other's
     * state.
     */
    private final SingleLiveEvent<IViewState<Response<ResponseModel>>> sent = new SingleLiveEvent<>();

    public MutableLiveData<IViewState<Response<TicketsResponse>>> getTickets() {
        return tickets;
    }

    public SingleLiveEvent<IViewState<Response<ResponseModel>>> getSent() {
        return sent;
    }

    /** The newest tickets first, the first page of 20. */
    public void loadTickets() {
        HashMap<String, Integer> filters = new HashMap<>();
        filters.put("pageIndex", 0);
        filters.put("pageSize", 20);
        executeCall(new ApiManager().getTicketCalls(true).GetListContactUs(filters), tickets);
    }

    /**
     * Neither value is checked here; an empty or null title or message goes into the body as it
     * is.
     */
    public void sendMessage(String title, String message) {
        HashMap<String, String> body = new HashMap<>();
        body.put("title", title);
        body.put("message", message);
        executeCall(new ApiManager().getUserCalls(true).ContactUs(body), sent);
    }
}
