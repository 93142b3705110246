/*
 * UserMessage keeps one in sender; the name is set at construction but stays public.
 */
package com.en.botsdk.ui.models;

/** The author of a message, by name. */
public class User {
    public String name;

    public User(String name) {
        this.name = name;
    }
}
