/*
 * Wraps the single call that is still waiting for the student's rating.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/**
 * Response of get-pending-call-review: the last call the student has not rated yet (null when
 * none).
 */
public class PendingSessionsResponse extends BaseResponse {
    private CallLog call;

    public CallLog getCall() { return call; }
}
