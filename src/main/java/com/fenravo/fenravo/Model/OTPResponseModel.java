/*
 * Carries the token that a send-code call returns, and the later verify step needs this token.
 */
package com.fenravo.fenravo.Model;

import com.fenravo.common.Model.BaseResponse;

/**
 * Response of the OTP sends (new-send-verification-code, send-phone-verification-code): the token
 * to use for the verification step.
 */
public class OTPResponseModel extends BaseResponse {
    private String accessToken;

    public String getAccessToken() { return accessToken; }
}
