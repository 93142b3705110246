/*
 * Runs the account verification requests: password reset, code sending and checking, phone login
 * and OTP validation. Each is built through ApiManager's authentication calls and passed with a
 * SingleLiveEvent to the inherited executeCall, and the screen observes these events through the
 * getters. handleLoggedUser takes a login response and stores the user, with its token and
 * activation flags, through AccountPreference.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.OTPResponseModel;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Utils.AccountPreference;

import java.util.HashMap;

import io.reactivex.Single;

public class VerificationViewModel extends BaseViewModel {

    /**
     * One event per request kind, except that validateOTP and validateActiveOTP both feed
     * validateOTPObserver, so its observer cannot tell which request produced a result.
     */
    SingleLiveEvent<IViewState<ResponseModel>> forgetPasswordObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> verificationCodeObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> validateCodeObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<OTPResponseModel>> loginWithMobileObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> validateOTPObserver = new SingleLiveEvent<>();


    public SingleLiveEvent<IViewState<OTPResponseModel>> getLoginWithMobileObserver() {
        return loginWithMobileObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getValidateOTPObserver() {
        return validateOTPObserver;
    }


    public SingleLiveEvent<IViewState<ResponseModel>> getForgetPasswordObserver() {
        return forgetPasswordObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getValidateCodeObserver() {
        return validateCodeObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getVerificationCodeObserver() {
        return verificationCodeObserver;
    }

    /**
     * The caller supplies every request key; the map is forwarded unchanged, as in the other
     * parameter-taking methods here.
     */
    public void sendForgetPassword(HashMap<String, String> parameters) {

        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> loginCall = apiManager.getAuthenticationCalls(false).forgetPassword(parameters);

        executeCall(loginCall, forgetPasswordObserver);
    }

    public void validateCodeRequest(HashMap<String, String> parameters) {
        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> loginCall = apiManager.getAuthenticationCalls(false).validateCode(parameters);
        executeCall(loginCall, validateCodeObserver);

    }

    public void validateOTP(HashMap<String, String> parameters) {
        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> loginCall = apiManager.getAuthenticationCalls(true).validateOTP(parameters);
        executeCall(loginCall, validateOTPObserver);

    }

    public void validateActiveOTP(HashMap<String, String> parameters) {
        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> loginCall = apiManager.getAuthenticationCalls(true).validateActiveOTP(parameters);
        executeCall(loginCall, validateOTPObserver);

    }

    /**
     * Builds its own body with only the phone key, and its reply is typed as OTPResponseModel
     * rather than ResponseModel.
     */
    public void loginWithMobile(String phone) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("phone", phone);

        ApiManager apiManager = new ApiManager();
        Single<OTPResponseModel> loginWithMobileCall = apiManager.getAuthenticationCalls(true).loginWithMobile(parameters);
        executeCall(loginWithMobileCall, loginWithMobileObserver);

    }

    public void sendVerificationCode(HashMap<String, String> parameters) {
        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> loginCall = apiManager.getAuthenticationCalls(true).sendVerificationCode(parameters);
        executeCall(loginCall, verificationCodeObserver);

    }

    /**
     * The response must carry a student, since its token, dependent-manager flag and email and
     * phone activation flags are copied onto that user before AccountPreference.registerData
     * stores it.
     */
    public void handleLoggedUser(ResponseModel responseModel) {
        User loggedUser = responseModel.getStudent();
        loggedUser.setAccessToken(responseModel.getaccessToken());
        loggedUser.setDependentManager(responseModel.isDependentManager());
        loggedUser.setMailActivated(responseModel.isEmailValidate());
        loggedUser.setMobileActivated(responseModel.isPhoneValidate());
        AccountPreference.registerData(loggedUser);

    }
}
