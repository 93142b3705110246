/*
 * The fields mirror the message JSON: type and text at the top level, with the page address and
 * its title nested in data.
 */
package com.en.botsdk.ui.models;

/** A "WEB_VIEW" message: a page the chat opens in its web screen. */
public class BotResponseWebView {
    public String type;
    public String text;
    public Data data;

    public static class Data {
        public String url;
        public String title;
    }
}
