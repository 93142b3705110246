/*
 * Holds the state for switching between user accounts. It keeps a chosen User for callers and
 * sends a request naming the account to switch to, with the result tied to switchAccountResponse.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.User;

import java.util.HashMap;
import java.util.Map;

public class AccountsViewModel extends BaseViewModel {

    private final SingleLiveEvent<IViewState<BaseResponse>> switchAccountResponse = new SingleLiveEvent<>();

    User userToSwitch;

    public User getUserToSwitch() {
        return userToSwitch;
    }

    public void setUserToSwitch(User userToSwitch) {
        this.userToSwitch = userToSwitch;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getSwitchAccountResponse() {
        return switchAccountResponse;
    }


    public void switchAccount(String accountId) {

        // The body has a single field, accountId, for example {"accountId": "42"}. It is passed to
        // executeCall together with switchAccountResponse, the event that callers observe.
        Map<String, String> body = new HashMap<>();
        body.put("accountId", accountId);

        executeCall(new ApiManager().getCommonCalls(true).switchAccount(body), switchAccountResponse);
    }

}
