/*
 * Handles one support ticket: with ticketID set, it loads the ticket, pages through its replies
 * and sends a new reply, each request reporting to its own observer. ticketID starts as null and
 * must be assigned before any call, since every request map carries it.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.SendReply.TicketReplyResponse;
import com.fenravo.common.Model.TicketResponse;
import com.fenravo.common.Model.Tickets.Item;
import com.fenravo.common.Model.Tickets.TicketRepliesResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;

import java.util.HashMap;

public class TicketHistoryViewModel extends BaseViewModel {
    public String ticketID = null;
    /**
     * The page is sent as pageIndex. Nothing here advances it, so callers must step it before
     * fetching more replies.
     */
    public int page = 0;

    SingleLiveEvent<IViewState<TicketRepliesResponse>> ticketRepliesObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<TicketReplyResponse>> ticketReplayObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<TicketResponse>> ticketObserver = new SingleLiveEvent<>();
    public Item ticket;


    public SingleLiveEvent<IViewState<TicketResponse>> getTicketObserver() {
        return ticketObserver;
    }

    public SingleLiveEvent<IViewState<TicketReplyResponse>> getTicketReplayObserver() {
        return ticketReplayObserver;
    }

    public SingleLiveEvent<IViewState<TicketRepliesResponse>> getTicketRepliesObserver() {
        return ticketRepliesObserver;
    }

    public void getTicketReplies() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        // The page size is fixed at 10 for every replies request.
        map.put("pageSize", 10);
        map.put("messageId", ticketID);

        executeCall(new ApiManager().getTicketCalls(true).GetReplies(map), ticketRepliesObserver);
    }

    public void sendRelpy(String subject) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ticketID);
        // The reply text goes under message, paired with the ticket id under id.
        map.put("message", subject);

        executeCall(new ApiManager().getTicketCalls(true).SendReply(map), ticketReplayObserver);
    }

    public void getTicketById() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ticketID);

        executeCall(new ApiManager().getTicketCalls(true).getTicketByID(map), ticketObserver);

    }
}
