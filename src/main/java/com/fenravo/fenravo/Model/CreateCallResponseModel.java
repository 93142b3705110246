/*
 * Holds the server's reply once a call is created or joined: the call record, the teacher and the
 * student, the student's remaining balance, the timing limits for ringing and for the call, and
 * the call provider key with the student's tokens. It has no setters, so callers only read what
 * the reply carried.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/**
 * Response of create-call-log / join-call: the call created, who is in it, the provider keys/tokens
 * and the timing limits for the call screen.
 */
public class CreateCallResponseModel extends BaseResponse {
    private CallLog call;
    private User teacher;
    private User student;
    private User items;
    private ConsumedPakageResponseModel studentDurations;
    /**
     * These limits are plain ints, so a reply that omits one reads as 0, which looks the same as a
     * real zero.
     */
    private int ringingDuration;
    private int maxCallDuration;
    private int delayTimeAfterEndingCall;
    private boolean enableCallLogs;
    private String callApiKey;
    private String studentSessionToken;
    private String studentSignalingToken;

    public CallLog getCall() { return call; }
    public User getTeacher() { return teacher; }
    public User getStudent() { return student; }
    public User getItems() { return items; }
    public ConsumedPakageResponseModel getStudentDurations() { return studentDurations; }
    public int getRingingDuration() { return ringingDuration; }
    public int getMaxCallDuration() { return maxCallDuration; }
    public int getDelayTimeAfterEndingCall() { return delayTimeAfterEndingCall; }
    public boolean getEnableCallLogs() { return enableCallLogs; }
    public String getCallApiKey() { return callApiKey; }
    public String getStudentSessionToken() { return studentSessionToken; }
    public String getStudentSignalingToken() { return studentSignalingToken; }
}
