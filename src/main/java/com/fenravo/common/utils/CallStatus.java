/*
 * Holds a single app-wide mutable call state that starts at IDLE.
 */
package com.fenravo.common.utils;

public class CallStatus {

    public static  enum CALL_STATUS {
        IDLE,IN_CALL
    }

    public static CALL_STATUS userCallStatus = CALL_STATUS.IDLE;

}
