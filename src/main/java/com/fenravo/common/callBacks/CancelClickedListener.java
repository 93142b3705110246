/*
 * Cancel callback that passes along a rateText string to its listener.
 */
package com.fenravo.common.callBacks;

public interface CancelClickedListener
{
    void onCancelClicked(String rateText);
}
