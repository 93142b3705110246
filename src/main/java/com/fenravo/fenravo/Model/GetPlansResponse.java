/*
 * Wraps the student's list of study plans, which are exposed read-only through getPlans.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of get-plans: the student's study plans. */
public class GetPlansResponse extends BaseResponse {
    private ArrayList<getPlanModel> plans;

    public ArrayList<getPlanModel> getPlans() { return plans; }
}
