/*
 * Carries the plan path parts to continue with after a call, along with the reply's own status
 * code, message and action.
 */
package com.fenravo.fenravo.Model.Plan;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.plan.PlanPathPartModel;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response of get-path-items after a call: the plan path parts to continue with. Its statusCode is
 * a string ("200"), as the call screens compare it, so it does not extend BaseResponse.
 */
public class afterCallResponse implements Serializable {
    /**
     * Because statusCode is a String, callers compare it with equals, for example
     * "200".equals(getStatusCode()), and it is null when the key is absent.
     */
    private String statusCode;
    private String message;
    private String action;
    private ArrayList<PlanPathPartModel> items;

    public String getStatusCode() { return statusCode; }
    public String getMessage() { return message; }
    public String getAction() { return action; }
    public ArrayList<PlanPathPartModel> getItems() { return items; }
}
