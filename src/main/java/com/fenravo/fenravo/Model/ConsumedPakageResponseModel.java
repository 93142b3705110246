/*
 * A read-only result filled by Gson, which matches each field name to the JSON key of the same
 * spelling, so renaming a field stops it being read. Absent keys leave numbers at 0, booleans
 * false and objects null. config reuses ResponseModel's Config type.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/**
 * Response of the balance calls (get-duration, get-balance, get-dependents-duration):
 * remaining/total/consumed minutes (raw and formatted) and the account's freeze state.
 */
public class ConsumedPakageResponseModel extends BaseResponse {
    /**
     * Minute counts are floats, so fractional minutes such as 90.5 survive; their String
     * counterparts are held separately.
     */
    private float remainingMinitues;
    private float totalMinitues;
    private String remainingFormateMinitues;
    private String totalFormateMinitues;
    private String consumedFormateMinitues;
    /**
     * A response without freezed reads as not frozen, and one without forceUpdate reads as no
     * forced update.
     */
    private boolean freezed;
    private String freezeEndDate;
    private String freezeMessage;
    /**
     * unreadnotification is an int count that reads 0 when absent.
     */
    private int unreadnotification;
    private ArrayList<CurrentPackage> items;
    private String requestToUpgradeType;
    private String upgradeAcceptanceDate;
    private float studentRate;
    private boolean forceUpdate;
    private ResponseModel.Config config;

    public float getRemainingMinitues() { return remainingMinitues; }
    public float getTotalMinitues() { return totalMinitues; }
    public String getRemainingFormateMinitues() { return remainingFormateMinitues; }
    public String getTotalFormateMinitues() { return totalFormateMinitues; }
    public String getConsumedFormateMinitues() { return consumedFormateMinitues; }
    public boolean isFreezed() { return freezed; }
    public String getFreezeEndDate() { return freezeEndDate; }
    public String getFreezeMessage() { return freezeMessage; }
    public int getUnreadnotification() { return unreadnotification; }
    public ArrayList<CurrentPackage> getItems() { return items; }
    public String getRequestToUpgradeType() { return requestToUpgradeType; }
    public String getUpgradeAcceptanceDate() { return upgradeAcceptanceDate; }
    public float getStudentRate() { return studentRate; }
    public boolean isForceUpdate() { return forceUpdate; }
    public ResponseModel.Config getConfig() { return config; }
}
