/*
 * Reads the reply to the conversion event call: the base response fields plus a status string.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/** Response of the Snapchat conversion event call. */
public class snapChatResponse extends BaseResponse {
    private String status;

    public String getStatus() { return status; }
}
