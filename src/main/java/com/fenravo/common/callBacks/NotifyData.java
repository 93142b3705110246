/*
 * Single no-argument callback, notifyData, for implementers to react to.
 */
package com.fenravo.common.callBacks;

public interface NotifyData {

    void notifyData();

}
