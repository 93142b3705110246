// Stand-in for the OpenTok SDK (its implementation is native and not served): an error report.
package com.opentok.android;

public class OpentokError {

    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
