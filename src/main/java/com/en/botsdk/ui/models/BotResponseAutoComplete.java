/*
 * The fields mirror the message JSON; data stays untyped, so a payload of any shape is accepted.
 */
package com.en.botsdk.ui.models;

/** An "autocomplete" message; its text is shown like a text message. */
public class BotResponseAutoComplete {
    public String type;
    public String text;
    public Object data;
}
