/*
 * Serves as the shared reply for many account calls. It carries the access token, the student
 * records and upload locations, plus the flags that decide where the app goes next: validation,
 * forced phone check, forced update, new user, survey and rating prompts. Callers read only the
 * fields relevant to the call they made.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.io.Serializable;

/**
 * The general response of the account calls (sign-in/up, verification, profile, uploads,
 * dependents, logout...): the token, the student, upload URLs and the flags the app branches on.
 */
public class ResponseModel extends BaseResponse {
    private String accessToken;
    private User student;
    private User userInfo;
    private User items;
    private String item;
    private int unreadnotification;
    private String uploadURL;
    private String fileUrl;
    private boolean dependentManager;
    private boolean phoneValidate;
    private boolean emailValidate;
    /**
     * This flag is a Boolean rather than a boolean, so it is null when the key is missing, and
     * unboxing it without a null check throws NullPointerException.
     */
    private Boolean forceValidatePhone;
    private boolean forceUpdate;
    private boolean newUser;
    private float freeMinutes;
    private boolean registrationInfoCompleted;
    private boolean showRateAppMessage;
    private boolean showSurvey;
    /**
     * It is typed as Object, so a JSON parser fills it with generic maps, lists or strings instead
     * of a dedicated class.
     */
    private Object survey;
    private Config config;

    /** Call SDK keys the server hands out. */
    public static class Config implements Serializable {
        private String sinchAppKey;
        private String sinchSecretKey;

        public String getSinchAppKey() { return sinchAppKey; }
        public String getSinchSecretKey() { return sinchSecretKey; }
    }

    /**
     * This getter and getAccessToken return the same field, so either spelling gives the same
     * token.
     */
    public String getaccessToken() { return accessToken; }
    public String getAccessToken() { return accessToken; }
    public User getStudent() { return student; }
    public User getUserInfo() { return userInfo; }
    public User getItems() { return items; }
    public String getItem() { return item; }
    public int getUnreadnotification() { return unreadnotification; }
    public String getUploadURL() { return uploadURL; }
    public String getFileUrl() { return fileUrl; }
    public boolean isDependentManager() { return dependentManager; }
    public boolean isPhoneValidate() { return phoneValidate; }
    public boolean isEmailValidate() { return emailValidate; }
    public Boolean getForceValidatePhone() { return forceValidatePhone; }
    public boolean isForceUpdate() { return forceUpdate; }
    public boolean isNewUser() { return newUser; }
    public float getFreeMinutes() { return freeMinutes; }
    public boolean getRegistrationInfoCompleted() { return registrationInfoCompleted; }
    public boolean isShowRateAppMessage() { return showRateAppMessage; }
    public boolean isShowSurvey() { return showSurvey; }
    public Object getSurvey() { return survey; }
    public Config getConfig() { return config; }
}
