/*
 * Retrofit endpoints for the payment flow: listing packages and their details, checkout, promo and
 * free-code validation, cancelling payments and logging payment errors, each returning an RxJava
 * Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.PayPageResponse;
import com.fenravo.fenravo.Model.packagedetails.PackageDetailsModel;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentCalls {
    @POST("get-all-packages")
    Single<PackagesResponse> getAllPackages(@Body() HashMap<String ,String> id);

    @POST("get-package-details")
    Single<PackageDetailsModel> getPackageDetails(@Body() HashMap<String ,String> id);
    @POST("checkout")
    Single<PayPageResponse> checkout(@Body() Map<String,Object> filters );
    @POST("validate-promo-code")
    Single<PayPageResponse> validatePromoCode(@Body() Map<String,String> filters );
    /**
     * The result is wrapped in Response, so the Single also emits for non-2xx status codes instead
     * of failing. The caller must check the status and read the body itself, and that body can be
     * null.
     */
    @POST("cancel-payment")
    Single<Response<BaseResponse>> cancelPayment(@Body() Map<String,String> filters );
        @POST("log-payment-error")
    Single<BaseResponse> logPaymentError(@Body() Map<String,String> filters );
  @POST("validate-free-code")
    Single<BaseResponse> applyFreeMinutes(@Body() Map<String,Object> filters );
}
