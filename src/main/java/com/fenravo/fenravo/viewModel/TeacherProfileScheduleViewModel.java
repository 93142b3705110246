/*
 * Builds a teacher's booking calendar on top of CalenderViewModel. It fetches which days have
 * slots across the calendar range and the slots of the selected day, and lets the student reserve
 * or cancel a slot. Day bounds are built in selectedTimeZone and passed through the UTC conversion
 * in Utils before sending. Each request reports to its own observer; the slots-by-day observer is
 * a plain MutableLiveData, while cancel and reserve use SingleLiveEvent.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.ViewModel.CalenderViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.API.ApiCalls.ReservationCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CancelReservationsResponse;
import com.fenravo.fenravo.Model.ReservationByDayResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class TeacherProfileScheduleViewModel extends CalenderViewModel {

    public String teacherID;
    /**
     * This list is reused for each cancellation and cleared first, so it holds exactly the one id
     * being sent.
     */
    private final ArrayList<String> cancelledIDs = new ArrayList<>();

    /**
     * List positions kept for the screen; -1 means none is chosen.
     */
    public int lastSelectedReservationPosition = -1;
    public int canceledSlotPosition = -1;

    MutableLiveData<IViewState<ReservationByDayResponse>> teacherSlotsByDayResponseObserver = new MutableLiveData<>();
    SingleLiveEvent<IViewState<CancelReservationsResponse>> cancelReservationResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> reserveSlotResponse = new SingleLiveEvent<>();

    ReservationCalls reservationCalls = new ApiManager().getReservationCalls(true);


    public MutableLiveData<IViewState<ReservationByDayResponse>> getTeacherSlotsByDayResponseObserver() {
        return teacherSlotsByDayResponseObserver;
    }

    public SingleLiveEvent<IViewState<CancelReservationsResponse>> getCancelResponse() {
        return cancelReservationResponse;
    }


    public SingleLiveEvent<IViewState<BaseResponse>> getReserveSlotResponse() {
        return reserveSlotResponse;
    }


    public void cancelReservation(String sessionId) {
        cancelledIDs.clear();
        cancelledIDs.add(sessionId);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reservationsId", cancelledIDs);

        cancelTeacherReservations(hashMap);
    }


    private void cancelTeacherReservations(HashMap<String, Object> hashMap) {
        executeCall(reservationCalls.cancelReservation(hashMap), cancelReservationResponse);
    }

    public void reserveSlot(String selectedTime) {
        // An empty slot id sends nothing; a null one would throw on isEmpty.
        if (selectedTime.isEmpty())
            return;

        HashMap<String, Object> map = new HashMap<>();
        map.put("slotId", selectedTime);

        executeCall(reservationCalls.reserveSlot(map), reserveSlotResponse);

    }

    public void getSlotsByDay() {
        Map<String, Object> map = new HashMap<>();
        String time = "";
        // For today the range starts five minutes before now, so earlier slots of the day fall
        // outside it; other days start at 00:00:00. For example, at 14:30 today, dateFrom is built
        // from today at 14:25:00.
        if (isSelectedDayToday()) {
            time = getCurrentTimeMinusMinutesOfSelectedDay();
            map.put("dateFrom", Utils.convertFormattedDateFromTimeZoneToUtc(time, selectedTimeZone));

        } else {
            time = calenderModels.get(selectedCalenderPosition).getFormattedDay() + " " + "00:00:00";
            map.put("dateFrom", Utils.convertFormattedDateFromTimeZoneToUtc(time, selectedTimeZone));

        }

        // The range always ends at 23:59:59 of the selected calendar day.
        String toTime = calenderModels.get(selectedCalenderPosition).getFormattedDay() + " " + "23:59:59";

        map.put("dateTo", Utils.convertFormattedDateFromTimeZoneToUtc(toTime, selectedTimeZone));

        map.put("teacherId", teacherID);
        executeCall(reservationCalls.getTeacherSlotsByDay(map), teacherSlotsByDayResponseObserver);
    }

    private String getCurrentTimeMinusMinutesOfSelectedDay() {
        // The instant is formatted in selectedTimeZone, so the string shows local time in that
        // zone whatever the device zone is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        sdf.setTimeZone(selectedTimeZone);
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.MINUTE, -5);
        Timber.v("calender time " + sdf.format(calendar.getTime()));
        return sdf.format(calendar.getTime());
    }

    public void setCancelledSlotPosition(int canceledSlotPosition) {
        this.canceledSlotPosition = canceledSlotPosition;
    }

    public void getTeacherDays() {
        // The range spans the first through the last calendar entry. calenderModels must not be
        // empty, because get(0) throws on an empty list.
        Map<String, String> map = getRangeMap(calenderModels.get(0).getFormattedDay(),
                calenderModels.get(calenderModels.size() - 1).getFormattedDay());
        map.put("teacherId", teacherID);
        executeCall(reservationCalls.getTeacherSlots(map), calenderDaysResponseObserver);

    }
}
