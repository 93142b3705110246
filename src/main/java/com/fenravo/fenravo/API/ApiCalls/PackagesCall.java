/*
 * Retrofit endpoints for a student's packages: current and historical packages, consumed duration,
 * consumption logs, and changing whether a package renews. Each returns an RxJava Single emitting
 * one decoded response or an error.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.PackageLogsResponse;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface PackagesCall {

    @POST("get-student-all-packages")
    Single<CurrentPakageResponseModel> getAllHistoryPackages(@Body() HashMap<String,Object> filters);
    /**
     * Takes no filters, unlike getAllHistoryPackages, but decodes into the same
     * CurrentPakageResponseModel.
     */
    @GET("get-student-packages")
    Single<CurrentPakageResponseModel> getCurrentPackages();

    @POST("get-duration")
    Single<ConsumedPakageResponseModel> getDuration(@Body() HashMap<String,String> requestSubmitModel);
    @POST("get-consume-log")
    Single<PackageLogsResponse> getPackageLogs(@Body() Map<String,Object> filters);

    @POST("change-package-renewable-status")
    Single<BaseResponse> changePackageRenewableStatus(@Body() Map<String,Object> filters);
}
