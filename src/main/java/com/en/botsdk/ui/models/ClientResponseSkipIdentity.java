/*
 * Pairs the type string with an Action that holds the skip flag.
 */
package com.en.botsdk.ui.models;

/** The user's answer to an identity form: type "identity" and whether it was skipped. */
public class ClientResponseSkipIdentity {
    public String type;
    public Action action;
}
