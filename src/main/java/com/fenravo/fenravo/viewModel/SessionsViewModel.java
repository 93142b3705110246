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
 * Pages through a student's call log and deletes sessions from it; pageNum is the page the
 * screen asks for next.
 */
public class SessionsViewModel extends BaseViewModel {

    public int pageNum = 0;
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

    /** The signed-in student's own log, page pageNum. */
    public void getStudentSessionsLog() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageIndex", pageNum);
        getLogs(data);
    }

    protected void getLogs(Map<String, Object> filters) {
        executeCall(new ApiManager().getSessionCalls(true).getCallsLogs(filters), callLogsObserver);
    }

    public void deleteSession(HashMap<String, Object> params) {
        executeCall(new ApiManager().getUserCalls(true).DeleteSession(params), deleteSessionObserver);
    }
}
