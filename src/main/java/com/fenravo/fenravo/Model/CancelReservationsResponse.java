/*
 * Adds the cancelled slot ids to BaseResponse's shared fields; Gson leaves the list null when the
 * response has no cancelSlots key.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of student-cancel-reservation-slots: the ids of the slots that were cancelled. */
public class CancelReservationsResponse extends BaseResponse {
    private ArrayList<String> cancelSlots;

    public ArrayList<String> getCancelSlots() { return cancelSlots; }
}
