/*
 * Handles account-wide requests for the main screen: registering the device's push token and
 * details, reading the student rating, consumed minutes, upgrade status, video banners and logout.
 * Most requests go through the inherited executeCall into a matching observer. getRateRequest
 * instead subscribes by itself and writes the rating straight into the saved user, so nothing is
 * posted to rateResponse. updateFCM may also save a default currency and the language into the
 * stored user before sending. navigateToPage forwards a deep-link target to whoever observes
 * deepLinkNavigation.
 */
package com.fenravo.fenravo.viewModel;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.DeepLinkConstants;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.RateResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.UpgradeRequestModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Model.VideoBannerResponse;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.Response;

public class MainViewModel extends BaseViewModel {
    private final SingleLiveEvent<IViewState<ResponseModel>> updateFCMResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> logoutResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ConsumedPakageResponseModel>> consumedMinutesResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<UpgradeRequestModel>> upgradeRequestResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<RateResponse>> rateResponse = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> playHomePreview = new SingleLiveEvent<>();
    private final SingleLiveEvent<DeepLinkConstants.DEEP_LINK_TYPE> deepLinkNavigation = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<VideoBannerResponse>> videoAdsResponseObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<VideoBannerResponse>> getVideoAdsResponseObserver() {
        return videoAdsResponseObserver;
    }

    public SingleLiveEvent<Boolean> getPlayHomePreviewObserver() {
        return playHomePreview;
    }

    public SingleLiveEvent<DeepLinkConstants.DEEP_LINK_TYPE> getDeepLinkNavigation() {
        return deepLinkNavigation;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getUpdateFCMResponse() {
        return updateFCMResponse;
    }

    public SingleLiveEvent<IViewState<RateResponse>> getRateResponse() {
        return rateResponse;
    }

    public SingleLiveEvent<IViewState<ConsumedPakageResponseModel>> getConsumedMinutesResponse() {
        return consumedMinutesResponse;
    }

    public SingleLiveEvent<IViewState<UpgradeRequestModel>> getUpgradeRequestResponse() {
        return upgradeRequestResponse;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getLogoutResponse() {
        return logoutResponse;
    }



    public void loadVideoAds() {
        executeCall(new ApiManager().getAddsCalls(true).getVideoBanner(),
                videoAdsResponseObserver);
    }

    /**
     * Only the SUCCESS status counts as available; any other result, such as Play Services missing
     * or needing an update, returns false.
     */
    private boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    public void updateFCM(String token, User user, String idfa, String language) {
        HashMap<String, String> param = new HashMap<>();
        // The preference default is read first and kept unless the user already has a currency and
        // a non-blank country.
        String currency = Perference.getDefualtCurrency(StudentApp.getInstance().getApplicationContext());
        // With no user nothing is sent and nothing is saved.
        if (user == null) return;
        // Example: currency set but country holding only spaces trims to length 0, so the default
        // currency is used and written back together with the given language.
        if (user.getCurrency() != null && user.getCountry() != null && user.getCountry().trim().length() > 0)
            currency = user.getCurrency();
        else {
            user.setCurrency(currency);
            user.setLanguages(language);
            // Persisting here means later AccountPreference reads see the filled-in currency and
            // language.
            AccountPreference.registerData(user);
        }
        param.put("language", language);
        param.put("type", "Android");
        param.put("idfa", idfa);
        // The isHuawei key is added only when Play Services is unavailable; otherwise the key is
        // absent rather than false.
        if (!isGooglePlayServicesAvailable(StudentApp.getInstance().getApplicationContext())) {
            param.put("isHuawei", "true");
        }
        param.put("version", "2.0.67");
        param.put("notificationToken", token);
        param.put("osVersion", Build.VERSION.RELEASE);
        param.put("model", Build.MODEL);
        param.put("sinchAppKey", Perference.getSinchAppKey(StudentApp.getInstance().getApplicationContext()));
        param.put("currency", currency);
        param.put("region", Helper.getDefualtRegion(StudentApp.getInstance().getApplicationContext()));
        param.put("simCardISOCountry", Helper.getCountryCodeISOFromSIM(StudentApp.getInstance().getApplicationContext()));
        param.put("simCardMobileCountryCode", Helper.getSIMCountryCodeNumber(StudentApp.getInstance().getApplicationContext()));
        param.put("adjustId", StudentApp.getInstance().adJustId);

        executeCall(new ApiManager().getUserCalls(true).
                        updateFCMToken(param),
                updateFCMResponse);

    }

    /**
     * Subscribes on io and delivers on the main thread, bypassing executeCall.
     */
    public void getRateRequest() {

        new ApiManager().getUserCalls(true).getStudentRate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response).subscribe(new DisposableSingleObserver<Response<RateResponse>>() {
            @Override
            public void onSuccess(Response<RateResponse> response) {
                // Only a successful HTTP response whose body also reports statusCode 200 updates
                // the rate; any other response is dropped.
                if (response.isSuccessful() && response.body() != null &&
                        response.body().getStatusCode() == 200) {
                    float rate = response.body().getStudentRate();
                    User user = AccountPreference.getUser();
                    // With no saved user the rate is read but not stored anywhere.
                    if (user != null) {
                        user.setRate(rate);
                        AccountPreference.registerData(user);
                    }
                }

            }

            // Failures are ignored, so the saved rate stays as it was.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void getConsumedMin() {
        HashMap<String, String> param = new HashMap<>();
        // Requires a saved user, since its id is read without a null check before the request is
        // built.
        param.put("studentId", AccountPreference.getUser().getId());
        executeCall(new ApiManager().getPackagesCalls(true).getDuration(param), consumedMinutesResponse);

    }

    public void getUpgradeRequest() {
        executeCall(new ApiManager().getUserCalls(true).getRequestStatus(), upgradeRequestResponse);
    }

    public void requestLogout() {
        HashMap<String, String> param = new HashMap<>();
        // The logout request carries an empty parameter map.
        executeCall(new ApiManager().getUserCalls(true).logout(param), logoutResponse);
    }

    public void navigateToPage(DeepLinkConstants.DEEP_LINK_TYPE deepLinkType) {
        // setValue must be called on the main thread, unlike the postValue used elsewhere.
        deepLinkNavigation.setValue(deepLinkType);
    }
}
