/*
 * Drives a reservation calendar on top of CalenderViewModel. It fetches reserved days for the
 * whole visible range and the reservations of the selected day, cancels one or several
 * reservations, joins a reserved session as a voice or video call, and asks whether a call with a
 * teacher is allowed. Each request goes through executeCall into its own observer. Single
 * cancellation and joining depend on state set earlier: setCancelledSlot must come before
 * cancelReservation, and selectedSlotID must be set before joinSession.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.ReservedSlot;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.ViewModel.CalenderViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.ReservationCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CancelReservationsResponse;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.StudentReservationDayResponse;
import com.fenravo.fenravo.Model.StudentReservationsResponse;
import com.fenravo.fenravo.Model.canMakeCallResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ReservationViewModel extends CalenderViewModel {


    private static final String TAG = "ReservationViewModel";
    final ReservationCalls reservationCalls = new ApiManager().getReservationCalls(true);
    /**
     * Both start unset: an empty lastCancelledSlotId or a null selectedSlotID makes the matching
     * request return without calling the server.
     */
    public String lastCancelledSlotId = "", selectedSlotID = null;
    /**
     * Holds the type used by the last joinSession; it stays "Voice" until a video join is
     * requested.
     */
    public String callType = "Voice";
    MutableLiveData<IViewState<StudentReservationsResponse>> reservedDates = new MutableLiveData<>();
    MutableLiveData<IViewState<StudentReservationDayResponse>> dayReservationsObservers = new MutableLiveData<>();
    SingleLiveEvent<IViewState<CancelReservationsResponse>> cancelReservationResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<CreateCallResponseModel>> joinCallResponseObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<canMakeCallResponse>> canMakeCallObserver = new SingleLiveEvent<>();


    public SingleLiveEvent<IViewState<CancelReservationsResponse>> getCancelResponse() {
        return cancelReservationResponse;
    }

    public SingleLiveEvent<IViewState<CreateCallResponseModel>> getJoinCallResponseObserver() {
        return joinCallResponseObserver;
    }

    public MutableLiveData<IViewState<StudentReservationDayResponse>> getDayReservationsObservers() {
        return dayReservationsObservers;
    }

    /**
     * Wraps the stored id in a one-element list under the same key the batch method uses, so both
     * paths share cancelTeacherReservations and cancelReservationResponse.
     */
    public void cancelReservation() {
        if (lastCancelledSlotId.isEmpty())
            return;

        ArrayList<String> reservationsId = new ArrayList<>();
        reservationsId.clear();
        reservationsId.add(lastCancelledSlotId);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reservationsId", reservationsId);

        cancelTeacherReservations(hashMap);
    }

    public void cancelReservations(ArrayList<ReservedSlot> reservedSlots) {
        ArrayList<String> reservationsId = new ArrayList<>();
        reservationsId.clear();
        // An empty slot list still sends a request, carrying an empty reservationsId list.
        for (ReservedSlot s : reservedSlots)
            reservationsId.add(s.getId());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reservationsId", reservationsId);

        cancelTeacherReservations(hashMap);
    }

    private void cancelTeacherReservations(HashMap<String, Object> hashMap) {
        executeCall(reservationCalls.cancelReservation(hashMap), cancelReservationResponse);
    }

    public void setCancelledSlot(String slotId) {
        lastCancelledSlotId = slotId;
    }

    /**
     * Removes every slot whose id appears in deletedIds, changing the list in place, and returns
     * that same list object. Removal goes through the iterator because removing from the list
     * inside a for-each loop would throw ConcurrentModificationException.
     */
    public ArrayList<ReservedSlot> updateCalenderList(ArrayList<String> deletedIds, ArrayList<ReservedSlot> reservedSlots) {
        for (Iterator<ReservedSlot> iterator = reservedSlots.iterator(); iterator.hasNext(); ) {
            ReservedSlot reservedSlot = iterator.next();
            if (deletedIds.contains(reservedSlot.getId()))
                // Remove the current element from the iterator and the list.
                iterator.remove();
        }
        return reservedSlots;

    }

    public void joinSession(boolean isVideo) {
        if (selectedSlotID == null)
            return;

        Map<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("slotId", selectedSlotID);
        // The chosen type is stored in callType as well as sent, so it is still available after
        // the request.
        if (isVideo)
            callType = "Video";
        else
            callType = "Voice";
        nameValuePairs.put("callType", callType);

        executeCall(reservationCalls.joinCall(nameValuePairs), joinCallResponseObserver);
    }

    /**
     * Passes the selected calendar day as both the start and the end of the range, which asks for
     * that single day.
     */
    public void getDaySlots() {
        executeCall(reservationCalls.getReservationByDate(getRangeMap(
                calenderModels.get(selectedCalenderPosition).getFormattedDay(),
                calenderModels.get(selectedCalenderPosition).getFormattedDay())), dayReservationsObservers);
    }

    /**
     * The range spans the first to the last calendar entry, and the result goes to
     * calenderDaysResponseObserver from the base class.
     */
    public void getStudentReservedDays() {
        executeCall(reservationCalls.getStudentReservations(getRangeMap(
                calenderModels.get(0).getFormattedDay(),
                calenderModels.get(calenderModels.size() - 1).getFormattedDay())), calenderDaysResponseObserver);
    }

    public SingleLiveEvent<IViewState<canMakeCallResponse>> getCanMakeCallObserver() {
        return canMakeCallObserver;
    }

    /**
     * Uses a newly built user API client rather than reservationCalls.
     */
    public void canMakeCall(String teacherId) {
        HashMap<String, Object> nameValuePairs = new HashMap<>();
        nameValuePairs.put("teacherId", teacherId);

        executeCall(new ApiManager().
                getUserCalls(true).canMakeCall(nameValuePairs), canMakeCallObserver);
    }

}
