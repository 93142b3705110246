/*
 * Wraps the student's invitation details in a single Info object, which is null when the reply
 * omits it.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/** Response of student-invitation-info: the student's invitation code/link and its counters. */
public class InvitationInfo extends BaseResponse {
    private Info info;

    public Info getInfo() { return info; }
}
