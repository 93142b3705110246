package com.fenravo.common.networking;

import com.fenravo.common.Model.BaseResponse;

/**
 * Turns a failed request's Throwable into a BaseResponse whose fetchError() says what went wrong,
 * for callers that subscribe to a Single directly and want the same error text as the view states.
 */
public final class RetrofitExceptionHandler {

    private RetrofitExceptionHandler() {
    }

    public static BaseResponse handleError(Throwable throwable) {
        BaseResponse response = new BaseResponse();
        response.setError(RetrofitException.from(throwable));
        return response;
    }
}
