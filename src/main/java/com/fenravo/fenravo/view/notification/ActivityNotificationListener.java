/*
 * Callback interface with a single method for a multiple-item deletion event.
 */
package com.fenravo.fenravo.view.notification;

public interface ActivityNotificationListener {
    public void onMultiDeleteion();
}
