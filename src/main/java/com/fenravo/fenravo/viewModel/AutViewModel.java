/*
 * Drives sign-up, login (password, mobile and social), password reset, logout and parent sign-up
 * by building a string-keyed request map from user input plus device and app values (UUID, adjust
 * id, stored "googleId"). Each map goes to an AuthenticationCalls method and the result is handed
 * to executeCall with a per-operation observer that the screen reads through its getter. Two
 * pieces of state are shared across calls: user, filled by setFirstStepData, and socialMap, built
 * by signInWithSocial and reused by completeSocialLogin. Because of that, signInWithSocial has to
 * run before completeSocialLogin.
 */
package com.fenravo.fenravo.viewModel;

import android.content.Context;

import com.fenravo.common.Constants;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.AuthenticationCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.OTPResponseModel;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.worker.WorkerHelper;

import java.util.HashMap;

public class AutViewModel extends BaseViewModel {


    /**
     * Each observer is tied to one operation, so a screen only sees the results of the requests it
     * observes.
     */
    SingleLiveEvent<IViewState<ResponseModel>> signUpPhoneStatusObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> resetPasswordObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> completeSignUpObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> loginObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<OTPResponseModel>> loginWithMobileObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> loginWithSocialObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> logoutResponse = new SingleLiveEvent<>();
    public User user = new User();
    public HashMap<String, String> socialMap = new HashMap<>();
    /**
     * Built once with the false flag and shared by most methods; the methods that need
     * getAuthenticationCalls(true), or a token, build their own ApiManager for each request.
     */
    private AuthenticationCalls autCalls = new ApiManager().getAuthenticationCalls(false);
    SingleLiveEvent<IViewState<ResponseModel>> completeParentSignUpObserver = new SingleLiveEvent<>();


    public SingleLiveEvent<IViewState<ResponseModel>> getResetPasswordObserver() {
        return resetPasswordObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getLoginWithSocialObserver() {
        return loginWithSocialObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getSignUpPhoneStatus() {
        return signUpPhoneStatusObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getCompleteSignUpObserver() {
        return completeSignUpObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getLoginObserver() {
        return loginObserver;
    }

    public SingleLiveEvent<IViewState<OTPResponseModel>> getLoginWithMobileObserver() {
        return loginWithMobileObserver;
    }

    /**
     * Sends only {"phone": phoneNum}; the outcome is posted to signUpPhoneStatusObserver.
     */
    public void signUpCheckPhoneIfExists(String phoneNum) {
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", phoneNum);
        executeCall(autCalls.checkIfPhoneExists(data), signUpPhoneStatusObserver);

    }

    /**
     * Cancelling first clears any workers left from earlier runs before the "sign_up" registration
     * workers are created. The preference is set last, after the workers exist.
     */
    public void setupRegistrationWorkers(Context context) {
        WorkerHelper.cancelWorks(context);
        WorkerHelper.createRegistrationsWorkManagers(context, "sign_up");
        Perference.setCompleteLoginOrInterSignUp(context);
    }

    /**
     * Only stores the two values on the shared user; nothing is sent to the server here.
     */
    public void setFirstStepData(String phoneNum, String fullName) {
        user.setFullName(fullName);
        user.setPhone(phoneNum);
    }


    /**
     * All values are sent as strings, including the device UUID, the adjust id from the app
     * instance and the stored "googleId" sent as "idfa".
     */
    public void completeSignUp(String fullName, String phoneNum, String gender, String password, String mail, Context context) {
        HashMap<String, String> data = new HashMap<>();
        data.put("fullName", fullName);
        data.put("phone", phoneNum);
        data.put("gender", gender);
        data.put("password", password);
        data.put("email", mail);
        data.put("deviceUUID", Perference.getUUID(context));
        data.put("adjustId", StudentApp.getInstance().adJustId);

        // invitationCode takes precedence: if both are set, invitingID is ignored, and if both are
        // null the "invitingCode" key is left out entirely.
        if (Constants.invitationCode != null) {
            data.put("invitingCode", Constants.invitationCode);
        } else if (Constants.invitingID != null) {
            data.put("invitingCode", Constants.invitingID);
        }
        data.put("idfa", AccountPreference.getStringKeyValue("googleId"));
        executeCall(autCalls.completeSignUp(data), completeSignUpObserver);
    }

    public void signInWithMailAndPassword(String userName, String password, String lang, Context context) {
        HashMap<String, String> data = new HashMap<>();
        // The email check runs on the trimmed text, but the map gets userName exactly as typed.
        // Text that passes isEmailValid is sent as "email"; anything else is sent as "username".
        if (ValidationUtils.isEmailValid(userName.trim())) {
            data.put("email", userName);
        } else {
            data.put("username", userName);
        }
        data.put("password", password);
        data.put("deviceUUID", Perference.getUUID(context));
        data.put("lang", lang);
        data.put("idfa", AccountPreference.getStringKeyValue("googleId"));
        data.put("adjustId", StudentApp.getInstance().adJustId);

        executeCall(autCalls.studentLogin(data), loginObserver);
    }

    /**
     * Despite the parameter name, the value is sent as "phone".
     */
    public void loginWithMobile(String userName) {
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", userName);

        // sendPhoneVerifyNum posts to this same observer, so a result on it may come from either
        // request.
        executeCall(autCalls.loginWithMobile(data), loginWithMobileObserver);
    }

    public void sendPhoneVerifyNum(String phoneNum) {
        HashMap<String, String> data = new HashMap<>();
        data.put("phone", phoneNum);

        // Uses a fresh getAuthenticationCalls(true) instance rather than the shared autCalls.
        executeCall(new ApiManager().getAuthenticationCalls(true).VerifyNum(data), loginWithMobileObserver);
    }

    /**
     * The local user shadows the field and comes from the response, which must contain a student.
     * The token and the three activation or manager flags are copied onto it before
     * AccountPreference.registerData stores it.
     */
    public void handleLoggedUser(ResponseModel responseModel){
        User user = responseModel.getStudent();
        user.setAccessToken(responseModel.getaccessToken());
        user.setDependentManager(responseModel.isDependentManager());
        user.setMailActivated(responseModel.isEmailValidate());
        user.setMobileActivated(responseModel.isPhoneValidate());
        AccountPreference.registerData(user);
    }


    /**
     * Replacing socialMap first stops keys from a previous attempt, such as "phone", from carrying
     * over. Email, gender and avatar are added only when non-null and non-empty; the other keys
     * are always put, even when null.
     */
    public void signInWithSocial(String userMail, String userName, String providerId, String gender,
                                 String imageUrl, String providerType, String token, String lang,
                                 Context context
    ) {
        socialMap = new HashMap<>();

        if (userMail != null && userMail.length() != 0) {
            socialMap.put("email", userMail);
        }
        socialMap.put("fullName", userName);
        socialMap.put("providerUserId", providerId);
        if (gender != null && gender.length() != 0) {
            socialMap.put("gender", gender);
        }
        if (imageUrl != null && imageUrl.length() != 0) {
            socialMap.put("avatarUrl", imageUrl);
        }
        socialMap.put("providerType", providerType);
        socialMap.put("providerToken", token);
        socialMap.put("lang", lang);
        socialMap.put("deviceUUID", Perference.getUUID(context));
        socialMap.put("adjustId", StudentApp.getInstance().adJustId);
        if (Constants.invitationCode != null) {
            socialMap.put("invitingCode", Constants.invitationCode);
        } else if (Constants.invitingID != null) {
            socialMap.put("invitingCode", Constants.invitingID);
        }
        socialMap.put("idfa", AccountPreference.getStringKeyValue("googleId"));

        executeCall(autCalls.studentLoginWithSocial(socialMap), loginWithSocialObserver);
    }

    /**
     * Adds to, and overwrites in, the map that signInWithSocial built. These four keys are put
     * even if empty, and the whole map is sent again to the same social login call and observer.
     */
    public void completeSocialLogin(String gender, String userMail, String phoneNum, Context context) {
        socialMap.put("gender", gender);
        socialMap.put("email", userMail);
        socialMap.put("phone", phoneNum);
        socialMap.put("deviceUUID", Perference.getUUID(context));

        executeCall(autCalls.studentLoginWithSocial(socialMap), loginWithSocialObserver);
    }

    /**
     * Reads the access token from AccountPreference.user, so a logged-in user must already be
     * stored there.
     */
    public void requestResetPassword(String password){
        HashMap<String,String> data = new HashMap<>();
        data.put("password", password);

       executeCall(new ApiManager().getAuthenticationCalls(true, AccountPreference.user.getAccessToken())
                .resetPassword(data),resetPasswordObserver);
    }

    public void requestLogout(){
        HashMap<String, String> requestData = new HashMap<>();
        // The body is an empty map.
        executeCall(new ApiManager().getUserCalls(true).logout(requestData), logoutResponse);
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getLogoutResponse() {
        return logoutResponse;
    }


    public SingleLiveEvent<IViewState<ResponseModel>> getCompleteParentSignUpObserver() {
        return completeParentSignUpObserver;
    }

    /**
     * email must be non-null because length() is called on it; an empty string leaves the "email"
     * key out.
     */
    public void completeParentSignUp(String fullName, String gender, String email) {
        HashMap<String, String> requestData = new HashMap<>();
        requestData.put("fullName", fullName);
        requestData.put("gender", gender);
        if (email.length() != 0)
            requestData.put("email", email);


        executeCall(new ApiManager().getAuthenticationCalls(true).completeParentSignUp(requestData), completeParentSignUpObserver);
    }


    /**
     * Maps a checked radio-button id to the gender text sent in requests. For example,
     * R.id.girl_rb returns "girl", and any other id returns null.
     */
    public static String getGenderType(int genderType) {
        if (genderType == R.id.male_rb)
            return "male";
        else if (genderType == R.id.female_rb)
            return "female";
        else if (genderType == R.id.boy_rb)
            return "boy";
        else if (genderType == R.id.girl_rb)
            return "girl";
        else return null;
    }

}
