/*
 * Wraps the ordered parts of a plan path, as a list of PlanPathPartModel.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.plan.PlanPathPartModel;
import java.util.ArrayList;

/** Response of get-path-items: the parts (lessons) of a plan path. */
public class PlanPathResponse extends BaseResponse {
    private ArrayList<PlanPathPartModel> items;

    public ArrayList<PlanPathPartModel> getItems() { return items; }
}
