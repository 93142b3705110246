/*
 * Carries the server's answer to whether a call may start, with the provider type string and the
 * teacher as User, on top of the shared base response fields.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/**
 * Response of can-make-call: whether the call may start (null when not decided) and with which
 * provider ("agora" or TokBox).
 */
public class canMakeCallResponse extends BaseResponse {
    /**
     * Boxed Boolean, so a reply without this field leaves it null, which callers can tell apart
     * from an explicit false.
     */
    private Boolean canJoinCall;
    private String callProviderType;
    private User teacher;

    public Boolean getCanJoinCall() { return canJoinCall; }
    public String getCallProviderType() { return callProviderType; }
    public User getTeacher() { return teacher; }
}
