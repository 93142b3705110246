package com.fenravo.common.Model;

/**
 * Envelope shared by the paged list responses (sessions log, notifications): status code, message
 * and action.
 */
public class MainResponseModel extends BaseResponse {
}
