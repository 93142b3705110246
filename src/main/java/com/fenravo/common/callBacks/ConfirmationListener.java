/*
 * Callback with no arguments, invoked when a confirm action is clicked.
 */
package com.fenravo.common.callBacks;

public interface ConfirmationListener {
    void onConfirmClicked();

}
