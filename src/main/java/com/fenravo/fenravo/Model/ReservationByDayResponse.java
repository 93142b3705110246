package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.ReservedSlot;
import java.util.ArrayList;

/** Response of get-teacher-slots-by-day: the teacher's slots of one day. */
public class ReservationByDayResponse extends BaseResponse {
    private ArrayList<ReservedSlot> reservedDates;

    public ArrayList<ReservedSlot> getReservedDates() { return reservedDates; }
}
