/*
 * Called on dialog confirmation, passing the chosen date-time as a string.
 */
package com.fenravo.common.callBacks;

public interface RangeTimeDialogSelectionListener {

    void onDialogConfirmed(String dateTime);

}
