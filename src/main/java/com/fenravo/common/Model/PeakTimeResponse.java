/*
 * Read-only holder for a response's message, action, status code and string data. No setter or
 * constructor assigns these fields.
 */
package com.fenravo.common.Model;

public class PeakTimeResponse {
    public String getMessage() {
        return message;
    }

    public String getAction() {
        return action;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getData() {
        return data;
    }

    private String message;
    private String action;
    private int statusCode;
    private String data;
}
