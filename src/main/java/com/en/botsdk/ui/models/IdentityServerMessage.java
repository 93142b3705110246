/*
 * The fields mirror the message JSON: type and text at the top level, with the form's fields as an
 * Attribute list nested in data.
 */
package com.en.botsdk.ui.models;

import java.util.List;

/** An "identity" message: a form of attributes the bot asks the user to fill in or skip. */
public class IdentityServerMessage {
    public String type;
    public String text;
    public Data data;

    public static class Data {
        public List<Attribute> attributes;
    }
}
