/*
 * Retrofit endpoints for contact-us tickets: listing tickets, reading one ticket and its replies,
 * and sending a reply, each as an RxJava Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.SendReply.TicketReplyResponse;
import com.fenravo.common.Model.TicketResponse;
import com.fenravo.common.Model.Tickets.TicketRepliesResponse;
import com.fenravo.common.Model.Tickets.TicketsResponse;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TicketCalls {
    @POST("reply-message")
    Single<TicketReplyResponse> SendReply(@Body() Map<String, String> body);

    /**
     * Returns the raw Response, so HTTP error codes arrive as values rather than as errors, and
     * the caller reads the status and body itself. Filter values must be integers.
     */
    @POST("get-list-contactUs")
    Single<Response<TicketsResponse>> GetListContactUs(@Body() Map<String, Integer> filters);

    @POST("get-list-replies-contactUs")
    Single<TicketRepliesResponse> GetReplies(@Body() Map<String, Object> filters);

    @POST("get-contact-us-by-id")
    Single<TicketResponse> getTicketByID(@Body() HashMap<String, String> ticketID);
}
