/*
 * Declares Retrofit endpoints that fetch banner ads and a video banner with GET, and request plans
 * by POSTing a map as the request body, each returning an RxJava Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.fenravo.Model.AdsResponseModel;
import com.fenravo.fenravo.Model.GetPlansResponse;
import com.fenravo.fenravo.Model.VideoBannerResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface AddsCalls {
    @GET("get-banners")
    Single<AdsResponseModel> getAds();

    @GET("get-video-banner")
    Single<VideoBannerResponse> getVideoBanner();

    @POST("get-plans")
    Single<GetPlansResponse> getPlans(@Body() Map<String, Object> planModelList);
}
