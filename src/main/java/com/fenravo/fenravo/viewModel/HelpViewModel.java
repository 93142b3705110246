/*
 * Fetches help content through the common API group and hands the request to the inherited
 * executeCall, whose outcome reaches the screen through helpResponse after loadHelps is called.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.HelpResponse;

public class HelpViewModel extends BaseViewModel {
    private final SingleLiveEvent<IViewState<HelpResponse>> helpResponse = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<HelpResponse>> getHelpResponse() {
        return helpResponse;
    }

    public void loadHelps() {
        executeCall(new ApiManager().getCommonCalls(false).getHelp(), helpResponse);
    }
}
