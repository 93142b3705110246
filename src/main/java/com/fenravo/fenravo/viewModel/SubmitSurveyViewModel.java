/*
 * Sends a survey submission through CommonCalls and publishes the HelpResponse state on
 * baseResponseObserver. Screens read that observer through its getter, then call
 * requestSubmitViewModel.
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

public class SubmitSurveyViewModel extends BaseViewModel {

    final CommonCalls commonCalls=new ApiManager().getCommonCalls(true);

    /**
     * The field is declared as MutableLiveData but built as a SingleLiveEvent, so callers only see
     * the wider type.
     */
    private final MutableLiveData<IViewState<HelpResponse>> baseResponseObserver = new SingleLiveEvent<>();


    public MutableLiveData<IViewState<HelpResponse>> getBaseResponseObserver() {
        return baseResponseObserver;
    }

    public void requestSubmitViewModel(RequestSubmitModel requestSubmitModel){
        executeCall(commonCalls.submitSurvey(requestSubmitModel),baseResponseObserver);

    }

}
