/*
 * Carries the student's rate together with the flags the main screen checks on each refresh: the
 * unread notification count, the upgrade request state, forced update and config.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/**
 * Response of get-student-rate: the student's rate plus the flags the main screen checks
 * (notifications, upgrade request, forced update, config).
 */
public class RateResponse extends BaseResponse {
    private float studentRate;
    private int unreadnotification;
    private String requestToUpgradeType;
    private String upgradeAcceptanceDate;
    private boolean forceUpdate;
    /**
     * It reuses the Config type nested in ResponseModel, so the call keys are read the same way
     * here.
     */
    private ResponseModel.Config config;

    public float getStudentRate() { return studentRate; }
    public int getUnreadnotification() { return unreadnotification; }
    public String getRequestToUpgradeType() { return requestToUpgradeType; }
    public String getUpgradeAcceptanceDate() { return upgradeAcceptanceDate; }
    public boolean isForceUpdate() { return forceUpdate; }
    public ResponseModel.Config getConfig() { return config; }
}
