/*
 * Holds the paging and delete state of the sessions log and issues its requests through
 * executeCall. getLogs takes any filter map, getStudentSessionsLog builds one holding only the
 * current page, and deleteSession passes its parameters to DeleteSession.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.ResponseSessionModel;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sessions log (get-sessions-log, paged by pageIndex) and deleting a session; the signed-in
 * student's own log, or a dependent's through getLogs with a studentId.
 */
public class SessionsViewModel extends BaseViewModel {

    /**
     * Starts at 0 and is never advanced here, so fetching the next page means raising it before
     * calling getStudentSessionsLog.
     */
    public int pageNum = 0;
    /**
     * Stays -1 until setDeletedSessionPosition stores a row; nothing here resets it after a
     * delete.
     */
    private int deletedSessionPosition = -1;
    private final SingleLiveEvent<IViewState<ResponseSessionModel>> callLogsObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<BaseResponse>> deleteSessionObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<ResponseSessionModel>> getCallLogsObserver() {
        return callLogsObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getDeleteSessionObserver() {
        return deleteSessionObserver;
    }

    public int getDeletedSessionPosition() {
        return deletedSessionPosition;
    }

    public void setDeletedSessionPosition(int position) {
        deletedSessionPosition = position;
    }

    public void getLogs(Map<String, Object> filters) {
        executeCall(new ApiManager().getSessionCalls(true).getCallsLogs(filters), callLogsObserver);
    }

    public void getStudentSessionsLog() {
        HashMap<String, Object> data = new HashMap<>();
        // Only the page index is sent; any other filter has to go through getLogs.
        data.put("pageIndex", pageNum);
        getLogs(data);
    }

    public void deleteSession(Map<String, Object> params) {
        executeCall(new ApiManager().getUserCalls(true).DeleteSession(params), deleteSessionObserver);
    }
}
