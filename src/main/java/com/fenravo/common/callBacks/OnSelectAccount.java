/*
 * Callbacks for selecting an account by ID or for an argument-free delete.
 */
package com.fenravo.common.callBacks;

public interface OnSelectAccount {

    void    OnSelect(String accountID);

    void OnDelete();

}
