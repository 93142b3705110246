/*
 * Retrofit endpoints for adding and removing favorite teachers, subscribing to a teacher, and
 * listing subscribed teachers, each returning an RxJava Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.fenravo.Model.TeachersResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TeacherCalls {
    @POST("add-teacher-to-favorites")
    Single<BaseResponse> addToFavorites(@Body() Map< String, String> teacherId);
    @POST("delete-teacher-from-favorites")
    Single<BaseResponse> deleteFromFavorites(@Body() Map< String, String> teacherId);


    /**
     * Takes Object values, unlike the string maps of the favorites calls, so non-string fields can
     * be sent.
     */
    @POST("subscribe-teacher")
    Single<BaseResponse> addToNotify(@Body() Map< String,Object> filters);

    @GET("get-subscrib-teachers")
    Single<TeachersResponse> getSubscribedTeacher();
}
