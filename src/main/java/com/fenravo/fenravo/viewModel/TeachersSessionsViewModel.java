/*
 * Requests the teacher list from getTeachersSessions on the session calls and publishes the
 * TeachersResponse state on teachersObserver. That observer is both public and returned by
 * getTeachersObserver.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.TeachersResponse;

public class TeachersSessionsViewModel extends BaseViewModel {

    public SingleLiveEvent<IViewState<TeachersResponse>> teachersObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<TeachersResponse>> getTeachersObserver() {
        return teachersObserver;
    }

    public void getTeachers() {

        executeCall(new ApiManager().getSessionCalls(true).getTeachersSessions(), teachersObserver);

    }

}
