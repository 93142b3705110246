/*
 * Carries all of the student's reservations, as a list of ReservedSlot in items.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.ReservedSlot;
import java.util.ArrayList;

/** The student's reservations (envelope plus the reserved slots). */
public class StudentReservationsResponse extends BaseResponse {
    private ArrayList<ReservedSlot> items;

    public ArrayList<ReservedSlot> getItems() { return items; }
}
