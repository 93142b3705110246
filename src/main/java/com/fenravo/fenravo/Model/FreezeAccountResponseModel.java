/*
 * Reports the account's freeze state after a freeze or unfreeze call: whether it is frozen and the
 * end date as the server formats it.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/** Response of freeze-account / unfreeze-account: until when the account is frozen. */
public class FreezeAccountResponseModel extends BaseResponse {
    private String freezeEndDate;
    private boolean freezed;

    public String getFreezeEndDate() { return freezeEndDate; }
    public boolean isFreezed() { return freezed; }
}
