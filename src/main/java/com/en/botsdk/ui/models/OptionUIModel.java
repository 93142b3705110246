/*
 * OptionsMessage holds a list of these, one for each button.
 */
package com.en.botsdk.ui.models;

/** A choice button: its label, the payload sent when tapped, and its type. */
public class OptionUIModel {
    public String text;
    public String payload;
    public String type;
}
