/*
 * Retrofit endpoints for booking lessons: reading a student's reserved days, teacher slots by
 * calendar and by day, reserving and cancelling slots, and joining a call, each returning an
 * RxJava Single.
 */
package com.fenravo.fenravo.API.ApiCalls;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.calender.CalenderDaysResponse;
import com.fenravo.fenravo.Model.CancelReservationsResponse;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.ReservationByDayResponse;
import com.fenravo.fenravo.Model.StudentReservationDayResponse;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ReservationCalls {

    @POST("get-student-reservation-day")
    Single<CalenderDaysResponse> getStudentReservations(@Body() Map<String, String> body);

    @POST("get-teacher-slots")
    Single<CalenderDaysResponse> getTeacherSlots(@Body() Map<String, String> body);

    @POST("get-student-reservations-by-day")
    Single<StudentReservationDayResponse> getReservationByDate(@Body() Map<String, String> body);

    /**
     * The body is a HashMap with Object values, so non-string fields such as nested collections
     * can be sent. cancelReservation accepts any Map of the same shape.
     */
    @POST("student-reserve-slot")
    Single<BaseResponse> reserveSlot(@Body() HashMap<String,Object> slotsList);

    @POST("student-cancel-reservation-slots")
    Single<CancelReservationsResponse> cancelReservation(@Body() Map<String, Object> slotsList);

    /**
     * Decodes into CreateCallResponseModel rather than the BaseResponse used when reserving.
     */
    @POST("join-call")
    Single<CreateCallResponseModel> joinCall(@Body() Map<String,String> slotsList);

    @POST("get-teacher-slots-by-day")
    Single<ReservationByDayResponse> getTeacherSlotsByDay(@Body()Map<String,Object> request);
}
