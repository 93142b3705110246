/*
 * Sends a RequestSubmitModel through the submitSurvey call on CommonCalls and publishes the
 * HelpResponse state on baseResponseObserver, with the same body as SubmitSurveyViewModel.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.RequestSubmitModel;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.CommonCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.HelpResponse;

public class TimeSlotsViewModel extends BaseViewModel {

    final CommonCalls commonCalls=new ApiManager().getCommonCalls(true);

    /**
     * The field is typed as MutableLiveData while holding a SingleLiveEvent, so callers work only
     * with the MutableLiveData interface.
     */
    private final MutableLiveData<IViewState<HelpResponse>> baseResponseObserver = new SingleLiveEvent<>();


    public MutableLiveData<IViewState<HelpResponse>> getBaseResponseObserver() {
        return baseResponseObserver;
    }

    public void requestSubmitViewModel(RequestSubmitModel requestSubmitModel){
        executeCall(commonCalls.submitSurvey(requestSubmitModel),baseResponseObserver);

    }
}
