/*
 * Holds the skip flag carried inside a ClientResponseSkipIdentity answer.
 */
package com.en.botsdk.ui.models;

/** Whether the user skipped the identity form. */
public class Action {
    public boolean skip;

    public Action(boolean skip) {
        this.skip = skip;
    }
}
