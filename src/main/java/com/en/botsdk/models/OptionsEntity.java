package com.en.botsdk.models;

/** One choice of an options message; payload is what the bot gets when it is chosen. */
public class OptionsEntity {
    public String text;
    public String payload;
    public String type;
}
