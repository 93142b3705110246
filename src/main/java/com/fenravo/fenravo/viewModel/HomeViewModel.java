/*
 * Backs the home screen with a set of independent loaders: each builds its parameters, picks an
 * API group from ApiManager and passes the call to the inherited executeCall with the observer
 * screens watch for that result. The two child-plans loaders share one observer; every other
 * loader has its own. The ad carousel is driven by startAdCounter, which reads the latest ads
 * result held in adsResponseModelObserver, so nothing slides until getAdsData has delivered a
 * non-empty list. sliderPosition and canSlide are public so other code can read the current index
 * or pause sliding.
 */
package com.fenravo.fenravo.viewModel;

import androidx.lifecycle.MutableLiveData;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.AdsResponseModel;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.GetPlansResponse;
import com.fenravo.fenravo.Model.PackagesResponse;
import com.fenravo.fenravo.Model.PendingSessionsResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Model.canMakeCallResponse;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.view.childApp.Model.ChildMapListModel;
import com.fenravo.fenravo.view.childApp.Model.ChildPlansListModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class HomeViewModel extends BaseViewModel {
    private final SingleLiveEvent<IViewState<CurrentPakageResponseModel>> currentPackagesObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> callRandomTeacherObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<GetPlansResponse>> plansResponseObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<PendingSessionsResponse>> pendingSessionsObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<AdsResponseModel>> adsResponseModelObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ChildPlansListModel>> childPlansResponseModelObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ChildMapListModel>> childMapResponseModelObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<PackagesResponse>> packagesObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<canMakeCallResponse>> canMakeCallObserver = new SingleLiveEvent<>();
    MutableLiveData<String> CurrentActiveId = new MutableLiveData<>();
    /**
     * Plain field with no observer; it starts empty and is only read back through getPlanPathId.
     */
    String planPathId = "";

    /**
     * postValue lets this be called from any thread; observers receive the value on a later
     * main-thread pass rather than immediately.
     */
    public void setCurrentActiveId(String CurrentActiveId) {
        this.CurrentActiveId.postValue(CurrentActiveId);
    }

    public MutableLiveData<String> getCurrentActiveId() {
        return CurrentActiveId;
    }

    public void setPlanPathId(String planPathId) {
        this.planPathId = planPathId;
    }

    public String getPlanPathId() {
        return planPathId;
    }

    public SingleLiveEvent<IViewState<GetPlansResponse>> getPlansResponseObserver() {
        return plansResponseObserver;
    }

    public SingleLiveEvent<IViewState<AdsResponseModel>> getAdsResponseModelObserver() {
        return adsResponseModelObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getCallRandomTeacherObserver() {
        return callRandomTeacherObserver;
    }

    public SingleLiveEvent<IViewState<canMakeCallResponse>> getCanMakeCallObserver() {
        return canMakeCallObserver;
    }

    public SingleLiveEvent<IViewState<PackagesResponse>> getPackagesObserver() {
        return packagesObserver;
    }

    public SingleLiveEvent<IViewState<CurrentPakageResponseModel>> getCurrentPackagesObserver() {
        return currentPackagesObserver;
    }

    public SingleLiveEvent<IViewState<PendingSessionsResponse>> getPendingSessionsObserver() {
        return pendingSessionsObserver;
    }

    public void getAllPackages() {
        User user = AccountPreference.getUser();
        // The currency string SAR is used only when no user is saved; otherwise the saved user's
        // currency is sent.
        String currency = "SAR";
        if (user != null) {
            currency = user.getCurrency();
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("currency", currency);
        executeCall(new ApiManager().getPaymentCalls(true).getAllPackages(params),
                packagesObserver);
    }

    public void getCurrentPackage() {
        executeCall(new ApiManager().getPackagesCalls(true).getCurrentPackages(),
                currentPackagesObserver);
    }

    public void getRandomTeacher(boolean isSilent) {
        executeCall(new ApiManager().getUserCalls(true).GetTeacherCallRandom(), callRandomTeacherObserver);
    }

    public void canMakeCall(String teacherId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("teacherId", teacherId);
        executeCall(new ApiManager().getUserCalls(true).canMakeCall(param), canMakeCallObserver);
    }

    public void getPendingCallReview() {
        executeCall(new ApiManager().getUserCalls(true).getPendingCallReview(), pendingSessionsObserver);
    }

    public void getAdsData() {
        executeCall(new ApiManager().getAddsCalls(true).getAds(), adsResponseModelObserver);
    }

    /**
     * Requests only the first page, index 0 with 20 items; this method keeps no paging state.
     */
    public void getStudentPlans() {
        final Map<String, Object> param = new HashMap<>();
        param.put("pageIndex", 0);
        param.put("pageSize", 20);
        executeCall(new ApiManager().getAddsCalls(true).getPlans(param), plansResponseObserver);
    }

    public SingleLiveEvent<IViewState<ChildPlansListModel>> getChildPlansResponseModelObserver() {
        return childPlansResponseModelObserver;
    }

    public SingleLiveEvent<IViewState<ChildMapListModel>> getMapPlansResponseModelObserver() {
        return childMapResponseModelObserver;
    }

    public void getChildPlansData() {
        executeCall(new ApiManager().getPlansCalls(true).getChildPlans(), childPlansResponseModelObserver);
    }

    public void getChildPlansDataWithPagination(int pageNumber, int pageSize) {
        // Results land in the same observer as getChildPlansData, so an observer can't tell which
        // of the two requests produced a given state.
        executeCall(new ApiManager().getPlansCalls(true).getChildPlansWithPagination(pageNumber, pageSize), childPlansResponseModelObserver);
    }

    public void getChildMapData(int pageNumber, int pageSize) {
        // Page number and size are passed through unchanged; map results have their own observer.
        executeCall(new ApiManager().getPlansCalls(true).getMapPlans(pageNumber, pageSize), childMapResponseModelObserver);
    }

    /**
     * Typed as MutableLiveData but created as a SingleLiveEvent; it only carries a true signal,
     * and the index to show is read from sliderPosition.
     */
    private final MutableLiveData<Boolean> sliderObserver = new SingleLiveEvent<>();

    public MutableLiveData<Boolean> getSliderObserver() {
        return sliderObserver;
    }

    /**
     * Index of the ad currently shown; written on an io thread by startAdCounter.
     */
    public int sliderPosition = 0;
    public boolean canSlide = true;

    /**
     * Ticks every 5 seconds on the io scheduler; the subscription is added to the inherited
     * compositeDisposable, so disposing that container stops the timer. Each call starts another
     * timer, and two running timers advance the slider twice per tick.
     */
    public void startAdCounter() {
        compositeDisposable.add(Observable
                .interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> {
                    // Skips the tick while sliding is paused, before any ads result exists, or
                    // when the list is empty, which also keeps the modulo below from dividing by
                    // zero.
                    if (canSlide && getAdsResponseModelObserver().getValue() != null && getAdsResponseModelObserver().getValue().fetchData() != null && getAdsResponseModelObserver().getValue().fetchData().getAds() != null && !getAdsResponseModelObserver().getValue().fetchData().getAds().isEmpty()) {
                        // Wraps around the list: with 3 ads the position runs 0, 1, 2, 0.
                        sliderPosition = (sliderPosition + 1) % getAdsResponseModelObserver().getValue().fetchData().getAds().size();
                        // postValue is required because this runs on an io thread, where setValue
                        // is not allowed.
                        sliderObserver.postValue(true);
                    }
                }, e -> {
                    // Errors are only logged; after an error the interval subscription has ended
                    // and no further slides are posted.
                    Timber.v("slider error " + e.getMessage());
                }));
    }
}
