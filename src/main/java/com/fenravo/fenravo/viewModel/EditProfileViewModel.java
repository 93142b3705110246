/*
 * Runs the profile-editing requests on top of UploadImageViewModel: fetching the profile, sending
 * profile updates, and checking the status of an upgrade request. Each method builds a fresh
 * ApiManager user-call object with the true flag and hands the call to executeCall with that
 * operation's own observer.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.UpgradeRequestModel;
import com.fenravo.fenravo.Model.profile.StudentProfileModel;

import java.util.HashMap;

public class EditProfileViewModel extends UploadImageViewModel {


    private final SingleLiveEvent<IViewState<UpgradeRequestModel>> upgradeRequestResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> editProfileObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<StudentProfileModel>> getProfileObserver = new SingleLiveEvent<>();


    public SingleLiveEvent<IViewState<UpgradeRequestModel>> getUpgradeRequestResponse() {
        return upgradeRequestResponse;
    }

    public SingleLiveEvent<IViewState<StudentProfileModel>> getGetProfileObserver() {
        return getProfileObserver;
    }

    public void getUpgradeRequest() {
        executeCall(new ApiManager().getUserCalls(true).getRequestStatus(), upgradeRequestResponse);
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getEditProfileObserver() {
        return editProfileObserver;
    }

    /**
     * The caller builds the whole update body; it is sent unchanged, and the result is posted to
     * editProfileObserver.
     */
    public void requestUpdate(HashMap<String, String> data) {
        executeCall(new ApiManager().getUserCalls(true).editProfile(data), editProfileObserver);
    }

    public void requestProfile() {
        executeCall(new ApiManager().getUserCalls(true).getProfile(), getProfileObserver);

    }
}
