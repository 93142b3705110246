/*
 * Backs the balance and package screens: consumed minutes, paged package history, currently active
 * packages, account freeze and unfreeze, and each package's renewable flag. The package and user
 * call objects are created once in the constructor with the true flag, except for
 * getActivePackage, which builds its own. Each request hands its call and a matching observer to
 * executeCall. consumedMinutesResponse is a plain MutableLiveData exposed only as read-only
 * LiveData; every other result is a SingleLiveEvent.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.PackagesCall;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.FreezeAccountResponseModel;
import com.fenravo.fenravo.Utils.AccountPreference;

import java.util.HashMap;

public class BalanceReportViewModel extends BaseViewModel {
    private final MutableLiveData<IViewState<ConsumedPakageResponseModel>> consumedMinutesResponse = new MutableLiveData<>();
    private final SingleLiveEvent<IViewState<FreezeAccountResponseModel>> freezeAccountResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<FreezeAccountResponseModel>> unFreezeAccountResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<CurrentPakageResponseModel>> packagesHistoryObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<BaseResponse>> changePackageRenewableStatusObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<CurrentPakageResponseModel>> activePackagesObserver = new SingleLiveEvent<>();

    /**
     * Starts at -1, meaning no package row is selected yet; the screen sets it.
     */
    public int lastSelectedRenewPackagePosition = -1;
    /**
     * Page index sent by getCurrentPackage. It is never advanced here, so the caller must
     * increment it before asking for the next page. For example, 0 requests the first page and 1
     * the second.
     */
    public int packageHistoryPageNum = 0;

    private final PackagesCall packagesCalls ;
    private UserCalls userCalls;


    public BalanceReportViewModel() {
        packagesCalls = new ApiManager().getPackagesCalls(true);
        userCalls = new ApiManager().getUserCalls(true);
    }

    public LiveData<IViewState<ConsumedPakageResponseModel>> getConsumedMinutesResponse() {
        return consumedMinutesResponse;
    }

    public SingleLiveEvent<IViewState<FreezeAccountResponseModel>> getFreezeAccountResponse() {
        return freezeAccountResponse;
    }

    public SingleLiveEvent<IViewState<FreezeAccountResponseModel>> getUnFreezeAccountResponse() {
        return unFreezeAccountResponse;
    }

    public SingleLiveEvent<IViewState<CurrentPakageResponseModel>> getPackagesHistoryObserver() {
        return packagesHistoryObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getChangePackageRenewableStatusObserver() {
        return changePackageRenewableStatusObserver;
    }

    /**
     * The studentId comes from the stored account user, so a user must be logged in.
     */
    public void getConsumedMin(){
        HashMap<String, String> data = new HashMap<>();
        data.put("studentId", AccountPreference.getUser().getId());
        executeCall(packagesCalls.getDuration(data), consumedMinutesResponse);

    }


    public void freezeAccount(){
        executeCall(userCalls.freezeAccount(), freezeAccountResponse);
    }

    public void unFrezeeAccount(){
        executeCall(userCalls.unFreezeAccount(), unFreezeAccountResponse);
    }

    /**
     * Despite its name, this loads the package history, sending packageHistoryPageNum as the
     * numeric "pageIndex".
     */
    public void getCurrentPackage() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageIndex", packageHistoryPageNum);
        executeCall(packagesCalls.getAllHistoryPackages(data), packagesHistoryObserver);
    }

    public SingleLiveEvent<IViewState<CurrentPakageResponseModel>> getActivePackagesObserver() {
        return activePackagesObserver;
    }

    public void getActivePackage() {
        executeCall(new ApiManager().getPackagesCalls(true).getCurrentPackages(), activePackagesObserver);
    }
    /**
     * Sends {"isRenewable": boolean, "id": packageHistoryId} with the boolean as a real value, not
     * text, which is why the map holds Object values.
     */
    public void changePackageRenewableStatus(String packageHistoryId, boolean isRenewable) {

        HashMap<String, Object> data = new HashMap<>();
        data.put("isRenewable", isRenewable);
        data.put("id", packageHistoryId);

        executeCall(packagesCalls.changePackageRenewableStatus(data), changePackageRenewableStatusObserver);
    }
}
