/*
 * Wraps the time slots a plan's sessions may take, as a list of slotsModel.
 */
package com.fenravo.fenravo.Model.Plan;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.plan.slotsModel;
import java.util.ArrayList;

/** Response of plan-preferred-slots: the time slots a plan's sessions can be in. */
public class TimeSlotsResponse extends BaseResponse {
    private ArrayList<slotsModel> slots;

    public ArrayList<slotsModel> getSlots() { return slots; }
}
