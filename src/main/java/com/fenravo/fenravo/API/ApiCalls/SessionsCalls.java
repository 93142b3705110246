/*
 * Retrofit endpoints that load the teachers tied to a student's sessions and a filtered session
 * log, each as an RxJava Single emitting one response or an error.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.ResponseSessionModel;
import com.fenravo.fenravo.Model.TeachersResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SessionsCalls {
    @GET("get-student-sessions-teachers")
    Single<TeachersResponse> getTeachersSessions();
    @POST("get-sessions-log")
    Single<ResponseSessionModel> getCallsLogs(@Body() Map<String, Object> filters);
}
