/*
 * Sends a caller-built settings map unchanged to the user API and exposes the result through
 * changeSettingsObserver, alongside a free-minutes event for the screen to observe.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;

import java.util.Map;

public class SettingsViewModel extends BaseViewModel {
    SingleLiveEvent<IViewState<ResponseModel>> changeSettingsObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> freeMinutesObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<ResponseModel>> getChangeSettingsObserver() {
        return changeSettingsObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getFreeMinutesObserver() {
        return freeMinutesObserver;
    }

    /**
     * A new ApiManager is built on each call, and no keys are added to the caller's map.
     */
    public void changeSettings(Map<String, Object> nameValuePairs) {
        executeCall(new ApiManager().getUserCalls(true).
                changeSetting(nameValuePairs), changeSettingsObserver);
    }

}
