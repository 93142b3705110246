/*
 * Callback for choosing between an audio call and a video call.
 */
package com.fenravo.common.callBacks;

public interface CallTypeListeners {
    void audioCallSelected();

    void videoCallSelected();
}
