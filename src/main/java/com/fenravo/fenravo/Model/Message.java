/*
 * Holds one chat bubble, and fromMe decides which side it is drawn on.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;

/** One chat message: text, sender avatar, time, and whether the student sent it. */
public class Message implements Serializable {
    private boolean fromMe;
    private String message;
    private String avatarUrl;
    private String date;

    /**
     * The only constructor takes every field, and there are no setters, so a message is fixed once
     * it is built locally. For example, passing true places it on the student's side.
     */
    public Message(boolean fromMe, String message, String avatarUrl, String date) {
        this.fromMe = fromMe;
        this.message = message;
        this.avatarUrl = avatarUrl;
        this.date = date;
    }

    public boolean isFromMe() { return fromMe; }
    public String getMessage() { return message; }
    public String getAvatarUrl() { return avatarUrl; }
    public String getDate() { return date; }
}
