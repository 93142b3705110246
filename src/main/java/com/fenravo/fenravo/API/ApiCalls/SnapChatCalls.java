/*
 * Posts a purchase-event map to the conversion endpoint, emitting one snapChatResponse or an error
 * through an RxJava Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.fenravo.Model.snapChatResponse;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SnapChatCalls {
    @POST("conversion")
    Single<snapChatResponse> SendPurchaseEventSnapChat(@Body HashMap<String , Object> body);

}
