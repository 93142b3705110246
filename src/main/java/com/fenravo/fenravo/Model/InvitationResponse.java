/*
 * Carries one page of the people the student invited, and each entry is an Invitee.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;
import java.util.ArrayList;

/** Response of student-invitees-list: a page of the people the student invited. */
public class InvitationResponse extends BaseResponse {
    private ArrayList<Invitee> invitees;

    public ArrayList<Invitee> getInvitees() { return invitees; }
}
