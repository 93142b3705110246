/*
 * Carries the student's reserved slots for one day, as a list of ReservedSlot.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.ReservedSlot;
import java.util.ArrayList;

/** Response of get-student-reservations-by-day: the student's reserved slots of one day. */
public class StudentReservationDayResponse extends BaseResponse {
    private ArrayList<ReservedSlot> reservedSlots;

    public ArrayList<ReservedSlot> getReservedSlots() { return reservedSlots; }
}
