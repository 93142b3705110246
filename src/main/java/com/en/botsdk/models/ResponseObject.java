package com.en.botsdk.models;

/** An uploaded attachment: token is its URL, sent to the bot in a "file" message. */
public class ResponseObject {
    public String data;
    public String mimeType;
    public String name;
    public String token;
}
