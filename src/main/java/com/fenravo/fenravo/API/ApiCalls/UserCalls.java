/*
 * Declares the Retrofit endpoints that the student app calls. Each method pairs an HTTP verb
 * annotation with a path that Retrofit resolves against its base URL. Calls return RxJava Singles,
 * so no request is sent until a caller subscribes, and each subscription sends a fresh request.
 * Methods returning Single<Response<T>> emit even for non-2xx replies and leave status checks to
 * the caller. Methods returning Single<T> emit only the parsed body and signal non-2xx replies as
 * an HttpException error. Request bodies are plain maps that the Retrofit instance's converter
 * serializes, so key names must match what each endpoint expects.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.AboutModel;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.LookupsResponseModel;
import com.fenravo.common.Model.ResponseNotificationModel;
import com.fenravo.common.Model.ScheduleResponse;
import com.fenravo.fenravo.Model.CommentsResponse;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.EjazatResponse;
import com.fenravo.fenravo.Model.EvaluateTeacherResponse;
import com.fenravo.fenravo.Model.FilterCountryLanguageResponseModel;
import com.fenravo.fenravo.Model.FreezeAccountResponseModel;
import com.fenravo.fenravo.Model.InvitationInfo;
import com.fenravo.fenravo.Model.InvitationResponse;
import com.fenravo.fenravo.Model.PayPageResponse;
import com.fenravo.fenravo.Model.PendingSessionsResponse;
import com.fenravo.fenravo.Model.Plan.afterCallResponse;
import com.fenravo.fenravo.Model.RateResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.TeacherCategoriesResponse;
import com.fenravo.fenravo.Model.TeachersResponse;
import com.fenravo.fenravo.Model.UpgradeRequestModel;
import com.fenravo.fenravo.Model.canMakeCallResponse;
import com.fenravo.fenravo.Model.profile.StudentProfileModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface UserCalls {
    /**
     * The map accepts only String values, so numbers or other fields must be converted to strings
     * by the caller before being added.
     */
    @PATCH("update-student")
    Single<ResponseModel> editProfile(@Body Map<String,String> body);
    @POST("user-device")
    Single<ResponseModel> updateFCMToken(@Body Map<String,String> body);
    /**
     * Wrapped in Response, so an unauthorized or server-error reply arrives as a normal success
     * emission and the caller must check isSuccessful itself.
     */
    @GET("get-favorite-teachers")
    public Single<Response<TeachersResponse>> getFavoritesTeachersList();
    /**
     * Object values let the body carry numbers or lists as well as strings; the converter decides
     * how each is encoded.
     */
    @POST("teachers-query")
    public Single<Response<TeachersResponse>> getTeachersList(@Body Map<String,Object> body );
    /**
     * Posts to the same endpoint as orderListFav2 below. This variant keeps the Response wrapper,
     * while the other yields only the body and fails on non-2xx.
     */
    @POST("order-favorite-teachers")
    public Single<Response<TeachersResponse>> OrderListFav(@Body Map<String,Object> body );
    @POST("order-favorite-teachers")
    public Single<TeachersResponse> orderListFav2(@Body Map<String,Object> body );
    @POST("get-teacher-schedule")
    public Single<Response<ScheduleResponse>> getTeacherSchedule(@Body Map<String, String> body);
    @GET("get-subscrib-teachers")
    public Single<Response<TeachersResponse>> getSubscribedTeacher() ;
    /**
     * Returns the bare body, so a non-2xx reply reaches the subscriber's error path instead of
     * onSuccess.
     */
    @POST("get-teacher-rating-categories")
    public Single<TeacherCategoriesResponse> getTeacherCategories(@Body Map<String,String> body );
    @POST("student-logout")
    public Single<ResponseModel> logout(@Body Map<String,String> body);
    /**
     * getLookups and getLookups2 post to the same lookups endpoint and differ only in whether the
     * HTTP Response wrapper is kept.
     */
    @POST("lookups")
    public Single<Response<LookupsResponseModel>> getLookups(@Body Map<String,Object> body);
    @POST("students-reviews")
    public Single<CommentsResponse> getComments(@Body Map<String,Object> body);
    @POST("can-make-call")
    public Single<canMakeCallResponse> canMakeCall(@Body Map<String, Object> body);
    @POST("add-teacher-to-favorites")
    public Single<Response<ResponseModel>> addToFavorites(@Body Map<String, String> body);
    @POST("delete-teacher-from-favorites")
    public Single<Response<ResponseModel>> deleteFromFavorites(@Body Map<String, String> body);
    /**
     * subscribeTeacher and addToNotify both post to subscribe-teacher. They differ in map value
     * type (String versus Object), which decides what callers can pass unconverted.
     */
    @POST("subscribe-teacher")
    public Single<Response<ResponseModel>> subscribeTeacher(@Body Map<String, String> body);
    @POST("subscribe-teacher")
    public Single<Response<ResponseModel>> addToNotify(@Body Map<String, Object> body);
    /**
     * Returns the typed CreateCallResponseModel rather than the generic ResponseModel that
     * update-call-log below returns.
     */
    @POST("create-call-log")
    public Single<Response<CreateCallResponseModel>> CreateCall(@Body Map<String, Object> body);
    @POST("update-call-log")
    public Single<Response<ResponseModel>> UpdateCall(@Body Map<String, Object> body);
    @POST("joined-agora-signaling")
    public Single<Response<BaseResponse>> JoinAgoraSignaling(@Body Map<String, Object> body);
    @POST("query-ejaza")
    public Single<Response<EjazatResponse>> getEjazat(@Body Map<String,Object> body );
    @POST("add-teacher-review")
    public Single<EvaluateTeacherResponse> rateTeacher(@Body Map<String, Object> body);
    /**
     * GET endpoints here take no body, so any identity comes only from how the Retrofit client
     * builds each request.
     */
    @GET("get-student-rate")
    public Single<Response<RateResponse>> getStudentRate();
    @GET("get-pending-call-review")
    public Single<PendingSessionsResponse> getPendingCallReview();
    @POST("lookups")
    public Single<LookupsResponseModel> getLookups2(@Body Map<String,Object> body);
    @GET("get-student-profile")
    public Single<StudentProfileModel> getProfile();
    @POST("contact-us")
    public Single<Response<ResponseModel>> ContactUs(@Body Map<String, String> body);
    @POST("checkout")
    public Single<Response<PayPageResponse>> checkout(@Body Map<String, Object> body);
    @GET("get-latest-student-payment-info")
    public Single<Response<ResponseModel>> getStudentInfo();
    @GET("about-us")
    public Single<Response<AboutModel>> getAboutUs();
    @POST("reporting-teacher")
    public Single<Response<ResponseModel>> reportTeacher(@Body Map<String, Object> body);
    @GET("create-random-call-log")
    public Single<ResponseModel> GetTeacherCallRandom();
    /**
     * freezeAccount and unFreezeAccount are both parameterless GETs and share
     * FreezeAccountResponseModel, so one model parses both replies.
     */
    @GET("freeze-account")
    public Single<FreezeAccountResponseModel> freezeAccount();
    @GET("unfreeze-account")
    public Single<FreezeAccountResponseModel> unFreezeAccount();
    @GET("get-request-status")
    public Single<UpgradeRequestModel> getRequestStatus();
    @GET("get-country-language-lists")
    public Single<Response<FilterCountryLanguageResponseModel>> getCountryLanguage();
    @POST("get-notifications")
    public Single<ResponseNotificationModel> getNotifications(@Body Map<String,Object> body);

    @POST("student-set-call-setting")
    public Single<ResponseModel> changeSetting(@Body Map<String,Object> body);
    /**
     * Returns afterCallResponse from the Plan model package, wrapped so the caller can inspect the
     * status before reading the body.
     */
    @POST("get-path-items")
    public  Single<Response<afterCallResponse>> GetDataAfterCall(@Body Map<String,Object> body);
    @POST("upgrade-to-student")
    Single<Response<ResponseModel>> upgradeToStudent(@Body Map<String,String> body);
    /**
     * Second PATCH endpoint. Unlike editProfile, it takes Object values and keeps the Response
     * wrapper.
     */
    @PATCH("student-complete-social-sign-in")
    public Single<Response<ResponseModel>> StudentCompleteDateWithSocial(@Body Map<String,Object> body);
    @POST("delete-notifications")
    Single<ResponseModel> deleteNotification(@Body Map<String,Object> body);
    @POST("add-teacher-categories")
    public Single<ResponseModel> setTeacherCategories(@Body Map<String,Object> body);

    /**
     * This call and the two below return BaseResponse from the common module rather than the
     * app-level ResponseModel used by most other calls, and none of the three keeps the Response
     * wrapper.
     */
    @POST("update-call-end-reason")
    Single<BaseResponse> endReason(@Body Map<String,Object> body);

    @POST("determine-education-level")
    Single<BaseResponse> submitEducationData(@Body Map<String,Object> body);

    @POST("delete-session")
    Single<BaseResponse> DeleteSession(@Body Map<String,Object> body);

    /**
     * The invitee list takes a body map, while the invitation summary below is a parameterless
     * GET. Both emit only the body.
     */
    @POST("student-invitees-list")
    Single<InvitationResponse> getInvitations(@Body Map<String,Object> body);
    @GET("student-invitation-info")
    Single<InvitationInfo> getInvitationsInfo();
}
