/*
 * Callback with a select handler that takes a string and a delete handler that takes no arguments.
 */
package com.fenravo.fenravo.view;

public interface OnSelectAccount {
    void OnSelect(String data);
    void OnDelete();
}
