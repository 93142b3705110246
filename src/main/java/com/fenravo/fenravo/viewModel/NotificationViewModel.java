/*
 * Drives the notifications screen: paged loading, deleting, joining a call for the selected slot,
 * and checking whether a call to a teacher may be made, each through executeCall into its own
 * observer. pageIndex is read here but never advanced, and isAllDataLoaded is only stored, so the
 * caller manages paging. joinSession needs selectedSlotID to be set by the caller first.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Constants;
import com.fenravo.common.Model.ResponseNotificationModel;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CreateCallResponseModel;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.canMakeCallResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class NotificationViewModel extends BaseViewModel {
    public boolean isAllDataLoaded = false;
    public String selectedSlotID = null;
    public int pageIndex = 0;
    /**
     * Holds the type sent by the latest joinSession; it starts as Voice.
     */
    public String callType = "Voice";
    SingleLiveEvent<IViewState<ResponseNotificationModel>> notificationsListResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> deleteNotificationResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<CreateCallResponseModel>> joinCallResponseObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<canMakeCallResponse>> canMakeCallObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<ResponseNotificationModel>> getNotificationsListResponse() {
        return notificationsListResponse;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getDeleteNotificationResponse() {
        return deleteNotificationResponse;
    }

    public SingleLiveEvent<IViewState<CreateCallResponseModel>> getJoinCallResponseObserver() {
        return joinCallResponseObserver;
    }

    public void loadNotifications() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageIndex", pageIndex);
        // Page size comes from the shared Constants.PAGE_SIZE rather than a literal.
        param.put("pageSize", Constants.PAGE_SIZE);
        executeCall(new ApiManager().getUserCalls(true).
                        getNotifications(param),
                notificationsListResponse);


    }

    public void deleteNotifications(ArrayList<String> array, boolean isAllSelected) {
        HashMap<String, Object> param = new HashMap<>();
        // All ids go under the single key notificationId as one list, alongside the isAllSelected
        // flag.
        param.put("notificationId", array);
        param.put("isAllSelected", isAllSelected);
        Timber.e("deleteNotification: %s", param.toString());
        executeCall(new ApiManager().getUserCalls(true).
                        deleteNotification(param),
                deleteNotificationResponse);


    }

    public void joinSession(boolean isVideoCall) {
        // With no slot chosen, nothing is sent and joinCallResponseObserver is not touched.
        if (selectedSlotID == null)
            return;
        Map<String, String> param = new HashMap<>();
        param.put("slotId", selectedSlotID);
        // The choice is also kept on callType, for example a video join leaves it Video until the
        // next join.
        if (isVideoCall)
            callType = "Video";
        else callType = "Voice";
        param.put("callType", callType);
        executeCall(new ApiManager().getReservationCalls(true).joinCall(param), joinCallResponseObserver);
    }

    public void canMakeCall(String teacherId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("teacherId", teacherId);
        executeCall(new ApiManager().getUserCalls(true).canMakeCall(param), canMakeCallObserver);
    }

    public SingleLiveEvent<IViewState<canMakeCallResponse>> getCanMakeCallObserver() {
        return canMakeCallObserver;
    }
}
