package com.fenravo.common.networking;

/**
 * The three states an IViewState reports through whichState.
 */
public enum CommonStatus {
    SUCCESS,
    LOADING,
    ERROR
}
