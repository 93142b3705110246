/*
 * Retrofit endpoints for managing an account's dependents. They create, update and delete child or
 * adult dependents, read and transfer balance, and fetch username suggestions, education paths,
 * gift cards and student queries. Each call returns an RxJava Single that sends the request on
 * subscription and emits one decoded response or an error. Bodies are maps whose keys are sent as
 * they are, so key names must match what the server reads.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.Child.AddDependentChildOrAdultResponseModel;
import com.fenravo.fenravo.Model.Child.ChildDependentPreferencesModel;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.DependentModelResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.StudentsResponse;
import com.fenravo.fenravo.Model.TransferBalance.GiftsResponseModel;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DependentCalls {

    /**
     * Declared with the concrete HashMap type, so callers must pass a HashMap rather than any Map,
     * and the same holds for getDependents, getBalanceDependents and deleteDependents.
     */
    @POST("add-balance")
    Single<BaseResponse> addBalance(@Body() HashMap<String, Object> requestSubmitModel);

    @POST("create-child-dependent")
    Single<AddDependentChildOrAdultResponseModel> createChildDependent(@Body Map<String, String> body);

    @POST("create-dependent")
    Single<ResponseModel> createDependent(@Body Map<String, String> body);

    @GET("get-username-suggestion")
    Single<ResponseModel> getDependentManagerUserNameRandomly();

    @POST("get-all-dependents")
    Single<DependentModelResponse> getDependents(@Body HashMap<String, Object> withIncludeCountAndDuration);

    @POST("get-balance")
    Single<ConsumedPakageResponseModel> getBalanceDependents(@Body HashMap<String, Object> withIncludeCountAndDuration);

    @POST("transfer-balance")
    Single<ResponseModel> transferBalance(@Body Map<String, Object> withIncludeCountAndDuration);

    @POST("update-dependent")
    Single<ResponseModel> updateDependent(@Body Map<String, String> body);

    @POST("update-child-dependent")
    Single<ResponseModel> updateChildDependent(@Body Map<String, String> body);

    @POST("delete-dependents")
    Single<ResponseModel> deleteDependents(@Body() HashMap<String, Object> id);

    @POST("fetch-transfer-student")
    Single<ResponseModel> fetchTransferStudent(@Body() Map<String, String> body);

    /**
     * Unlike getBalanceDependents, this uses GET with no body, so the client sends no parameters.
     * It decodes into the same ConsumedPakageResponseModel.
     */
    @GET("get-dependents-duration")
    Single<ConsumedPakageResponseModel> getBalanceDependentManager();

    @GET("get-All-child-Path")
    Single<ChildDependentPreferencesModel> getChildDependentsEducationPrefernces();

    @GET("get-gift-cards")
    Single<GiftsResponseModel> getGiftCard();

    @POST("students-query")
    Single<StudentsResponse> getStudents(@Body() Map<String, Object> body);
}
