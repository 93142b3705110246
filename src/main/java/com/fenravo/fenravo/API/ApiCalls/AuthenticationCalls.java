/*
 * Retrofit endpoints for student and parent authentication: sending and validating verification
 * codes, sign-up, password and social sign-in, password reset, phone checks and account deletion.
 * Each method sends its map as the request body and returns an RxJava Single that emits one
 * decoded response or an error, and no request runs until something subscribes. Most calls decode
 * into ResponseModel, while loginWithMobile and VerifyNum decode into OTPResponseModel.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.fenravo.Model.OTPResponseModel;
import com.fenravo.fenravo.Model.ResponseModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface AuthenticationCalls {
    @POST("student-send-verification-code")
    Single<ResponseModel> sendVerificationCode(@Body Map<String, String> body);

    @POST("validate-code")
    Single<ResponseModel> validateCode(@Body Map<String, String> body);

    @POST("student-sign-up")
    Single<ResponseModel> completeSignUp(@Body Map<String, String> body);

    @POST("student-sign-in")
    Single<ResponseModel> studentLogin(@Body Map<String, String> body);
    /**
     * Uses PATCH rather than POST, as does the next endpoint, so the HTTP method must match what
     * the server accepts for these two paths.
     */
    @PATCH("student-social-sign-in")
    Single<ResponseModel> studentLoginWithSocial(@Body Map<String, String> body);
    /**
     * The body is Map<String, Object>, unlike the string-only maps elsewhere here, so non-string
     * values can be put into the request.
     */
    @PATCH("student-complete-social-sign-in")
    Single<ResponseModel> studentCompleteDateWithSocial(@Body Map<String, Object> body);

    @POST("student-sign-up")
    Single<ResponseModel> signUp(@Body Map<String, String> body);

    @POST("student-check-phone")
    Single<ResponseModel> checkIfPhoneExists(@Body Map<String, String> body);

    @POST("send-reset-password-code")
    Single<ResponseModel> forgetPassword(@Body Map<String, String> body);

    @POST("reset-password")
    Single<ResponseModel> resetPassword(@Body Map<String, String> body);

    @POST("verify-phone-number")
    Single<ResponseModel> validateActiveOTP(@Body Map<String, String> body);

      @POST("delete-account")
    Single<ResponseModel> deleteAccount(@Body Map<String, String> body);

    @POST("new-send-verification-code")
    Single<OTPResponseModel> loginWithMobile(@Body Map<String, String> body);

    @POST("validate-code-parent-login")
    Single<ResponseModel> validateOTP(@Body Map<String, String> body);

    @POST("send-phone-verification-code")
    Single<OTPResponseModel>VerifyNum(@Body Map<String, String> body);

    @POST("kids-app/parent-complete-info")
    Single<ResponseModel> completeParentSignUp(@Body Map<String,String> body);
}
