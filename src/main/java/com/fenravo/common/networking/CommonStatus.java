package com.fenravo.common.networking;

/**
 * The states an IViewState reports through whichState (IDLE and EMPTY are named by screens'
 * switches; no view state reports them yet).
 */
public enum CommonStatus {
    SUCCESS,
    LOADING,
    ERROR,
    IDLE,
    EMPTY
}
