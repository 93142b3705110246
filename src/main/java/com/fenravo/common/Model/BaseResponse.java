/*
 * Gives every response the same status, message and action fields. It also has a transient error
 * slot that the failure path fills instead of a body, so callers can check fetchError before
 * trusting the status code.
 */
package com.fenravo.common.Model;

import com.fenravo.common.networking.RetrofitException;

import java.io.Serializable;

/**
 * The envelope every API response carries: the status code the app branches on (200 = success),
 * the server's message and the action name. A response made from a failed request (see
 * RetrofitExceptionHandler) carries no body but its error, returned by fetchError().
 */
public class BaseResponse implements Serializable {

    private int statusCode;
    private String message;
    private String action;

    /** Set only on a response made from a failed request; not part of the JSON. */
    private transient RetrofitException error;

    /**
     * With this constructor, statusCode stays 0 and the strings stay null until the response sets
     * them.
     */
    public BaseResponse() {
    }

    /**
     * Builds a response in code rather than from JSON; error stays null until setError is called.
     */
    public BaseResponse(String action, String message, int statusCode) {
        this.action = action;
        this.message = message;
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public String getAction() {
        return action;
    }

    /** The failure this response stands for, or null for a response the server sent. */
    public RetrofitException fetchError() {
        return error;
    }

    public void setError(RetrofitException error) {
        this.error = error;
    }
}
