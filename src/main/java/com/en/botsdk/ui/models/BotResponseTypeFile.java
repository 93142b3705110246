/*
 * The fields mirror the message JSON: type and text at the top level, with the file's address and
 * name nested in data.
 */
package com.en.botsdk.ui.models;

/** A "file" message of the bot: a document the user can open. */
public class BotResponseTypeFile {
    public String type;
    public String text;
    public Data data;

    public static class Data {
        public String url;
        public String name;
    }
}
