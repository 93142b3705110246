/*
 * Lists the offered languages with their display names. The empty constant stands for no choice,
 * and isEmpty tests identity with that constant rather than comparing the name.
 */
package com.fenravo.common;

/**
 * The languages the app offers; code is the name shown to the user.
 */
public enum Language {
    arabic("العربية"),
    english("English"),
    french("Français"),
    urdu("اردو"),
    indonesia("Bahasa Indonesia"),
    empty("");

    public final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isEmpty() {
        return this == empty;
    }
}
