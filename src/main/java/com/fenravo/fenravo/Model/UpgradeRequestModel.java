/*
 * Carries the account's upgrade request state: its type and the dates it was requested and
 * accepted. It also repeats the main screen fields such as token, unread count, rate, forced
 * update and Config, so this reply alone can refresh that screen.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/**
 * Response of get-request-status: the account's pending upgrade request (type, dates) plus the
 * flags the main screen checks.
 */
public class UpgradeRequestModel extends BaseResponse {
    private String accessToken;
    private String requestToUpgradeType;
    private String requestToUpgradeDate;
    private String upgradeAcceptanceDate;
    private int unreadnotification;
    /**
     * It shares ResponseModel's Config type, so the call keys are handled the same way.
     */
    private ResponseModel.Config config;
    private String uploadURL;
    private String fileUrl;
    private float studentRate;
    private boolean forceUpdate;
    private User student;

    /**
     * This getter and getAccessToken return the same field.
     */
    public String getaccessToken() { return accessToken; }
    public String getAccessToken() { return accessToken; }
    public String getRequestToUpgradeType() { return requestToUpgradeType; }
    public String getRequestToUpgradeDate() { return requestToUpgradeDate; }
    public String getUpgradeAcceptanceDate() { return upgradeAcceptanceDate; }
    public int getUnreadnotification() { return unreadnotification; }
    public ResponseModel.Config getConfig() { return config; }
    public String getUploadURL() { return uploadURL; }
    public String getFileUrl() { return fileUrl; }
    public float getStudentRate() { return studentRate; }
    public boolean isForceUpdate() { return forceUpdate; }
    public User getStudent() { return student; }
}
