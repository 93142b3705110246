/*
 * Retrofit endpoints for learning plans. They create, update, list and delete plans and their
 * paths, read objectives, time slots and student or call preferences, and fetch paged lesson and
 * map lists for the child app. Each method returns an RxJava Single that sends its request on
 * subscription and emits one decoded response or an error.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.plan.CreatePlanModel;
import com.fenravo.fenravo.Model.GetPlansResponse;
import com.fenravo.fenravo.Model.GetprefrencePlansResponse;
import com.fenravo.fenravo.Model.Plan.EditPlanModel;
import com.fenravo.fenravo.Model.Plan.PlanObjectivesResponse;
import com.fenravo.fenravo.Model.Plan.TimeSlotsResponse;
import com.fenravo.fenravo.Model.PlanPathResponse;
import com.fenravo.fenravo.Model.getStudentPreferance;
import com.fenravo.fenravo.view.childApp.Model.ChildMapListModel;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansListModel;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface PlansCalls {
    @POST("create-plan")
    Single<BaseResponse> createPlan(@Body() CreatePlanModel id);
    /**
     * Uses PUT with a typed EditPlanModel, while creation POSTs a separate CreatePlanModel type.
     */
    @PUT("update-plan")
    Single<BaseResponse> updatePlan(@Body EditPlanModel id);
    @POST("get-plans")
    Single<GetPlansResponse> getPlans(@Body() Map<String,Object> body);
    @POST("get-path-items")
    Single<PlanPathResponse> getPlanPathParts(@Body() HashMap<String, Object> body);

    @POST("update-call-by-plan-pathId")
    Single<BaseResponse> updateCallPlanPath(@Body() HashMap<String, Object> body);

    @GET("get-all-plan-objectives")
    Single<PlanObjectivesResponse> getObjectives();

    @GET("get-student-preferance")
    Single<getStudentPreferance> getStudentPreferences();

    @POST("add-student-preferance")
    Single<BaseResponse> addStudentPreferences(@Body() HashMap<String, Object> body);

    @POST("add-call-preferences")
    Single<BaseResponse> addCallPreferences(@Body() HashMap<String, Object> body);

    @POST("get-call-preferences")
    Single<GetprefrencePlansResponse> getCallPreferences(@Body() Map<String, String> body);

    @GET("plan-preferred-slots")
    Single<TimeSlotsResponse> getTimeSlots();

    /**
     * The body is a string-only HashMap, so identifiers must be sent as strings, and
     * deletePlanPath below takes the same shape.
     */
    @POST("delete-plan")
    Single<BaseResponse> deletePlan(@Body() HashMap<String, String> body);

    @POST("delete-path")
    Single<BaseResponse> deletePlanPath(@Body() HashMap<String, String> body);
//     children
    @GET("get-child-lesson")
    Single<ChildPlansListModel> getChildPlans();    @GET("get-child-lesson")
    Single<ChildPlansListModel> getChildPlansWithPagination(@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    /**
     * pageIndex and pageSize go into the query string. For example, pageIndex 2 with pageSize 10
     * requests get-child-lessons-map?pageIndex=2&pageSize=10.
     */
    @GET("get-child-lessons-map")
    Single<ChildMapListModel> getMapPlans(@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

}
