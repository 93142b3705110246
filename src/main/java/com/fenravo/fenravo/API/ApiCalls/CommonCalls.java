/*
 * Retrofit endpoints for help content, app rating, survey submission, call-log saving and account
 * switching, each returning an RxJava Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.RequestSubmitModel;
import com.fenravo.fenravo.Model.HelpResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CommonCalls {
    @GET("get-help")
    Single<HelpResponse> getHelp();
    @POST("add-app-rating")
    Single<HelpResponse> rateApp(@Body Map<String, String> body);
    /**
     * Takes a typed RequestSubmitModel body instead of a map, so that model's fields decide the
     * request's shape, and the reply decodes into HelpResponse.
     */
    @POST("submit-survey")
    Single<HelpResponse> submitSurvey(@Body RequestSubmitModel requestSubmitModel);
    @POST("save-call-logs")
    Single<BaseResponse> saveCallLogs(@Body() Map<String,String> requestSubmitModel);
    @POST("switch-account")
    Single<BaseResponse> switchAccount(@Body() Map<String,String> requestSubmitModel);

}
