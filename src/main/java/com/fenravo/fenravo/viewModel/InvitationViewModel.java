/*
 * Loads the user's invitations page by page plus a separate invitation summary, each through
 * executeCall into its own MutableLiveData. Paging state sits in the public page and allDataLoaded
 * fields, which this class reads but never changes, so the caller has to advance page and mark the
 * end. Each loadInvitations call sends the current page index with a page size of 20.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.InvitationInfo;
import com.fenravo.fenravo.Model.InvitationResponse;

import java.util.HashMap;

public class InvitationViewModel extends BaseViewModel {

    private final MutableLiveData<IViewState<InvitationResponse>> invitationsResponse = new MutableLiveData<>();
    private final MutableLiveData<IViewState<InvitationInfo>> invitationsInfo = new MutableLiveData<>();

    public MutableLiveData<IViewState<InvitationInfo>> getInvitationsInfo() {
        return invitationsInfo;
    }

    public MutableLiveData<IViewState<InvitationResponse>> getInvitations() {
        return invitationsResponse;
    }

    public int page = 0;
    public Boolean allDataLoaded = false;

    public void loadInvitations() {
        // Once the caller marks the list complete, further calls send no request and leave
        // invitationsResponse untouched.
        if (allDataLoaded) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageIndex", page);
        param.put("pageSize", 20);
        executeCall(new ApiManager().getUserCalls(true).getInvitations(param), invitationsResponse);
    }

    public void loadInvitationsInfo() {
        executeCall(new ApiManager().getUserCalls(true).getInvitationsInfo(), invitationsInfo);
    }
}
