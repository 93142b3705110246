/*
 * Gives student screens the signed-in user and a request for calls awaiting review. The user is
 * read from AccountPreference once and then cached. The pending-review result is published through
 * pendingCallsObserver.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.PendingSessionsResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Utils.AccountPreference;

public class StudentViewModel extends BaseViewModel {
    User user;
    UserCalls userCalls = new ApiManager().getUserCalls(true);
    SingleLiveEvent<IViewState<PendingSessionsResponse>> pendingCallsObserver = new SingleLiveEvent<>();


    public User getUser() {
        // After the first non-null read the user is cached, so later changes in AccountPreference
        // are not seen here. A null read is retried on the next call.
        if(user==null) {
            user = AccountPreference.getUser();
        }
        return user;
    }

    public void getPendingCallReview() {
        executeCall(userCalls.getPendingCallReview(), pendingCallsObserver);
    }


    public SingleLiveEvent<IViewState<PendingSessionsResponse>> getPendingCallsObserver() {
        return pendingCallsObserver;
    }
}
