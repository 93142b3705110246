/*
 * UserMessage keeps one in optionsMsg; message is the question shown with the buttons.
 */
package com.en.botsdk.ui.models;

import java.util.List;

/** An options message as shown: its question and its choices (none for autofill options). */
public class OptionsMessage {
    public List<OptionUIModel> options;
    public String message;
}
