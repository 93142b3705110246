/*
 * Reports a delete click for the session with the given ID.
 */
package com.fenravo.common.callBacks;

public interface SessionListeners {

    void onDeleteSessionClicked( int sessionId);
}
