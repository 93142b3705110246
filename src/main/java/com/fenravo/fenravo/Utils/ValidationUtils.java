/*
 * Holds stateless checks for form fields, each returning false on null input.
 */
package com.fenravo.fenravo.Utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The form rules of the sign-up, log in and profile screens.
 */
public class ValidationUtils {

    /**
     * Password length is counted on the raw text, so "  ab  " passes: it is 6 characters long and
     * not blank after trimming.
     */
    private static final int MIN_PASSWORD_LENGTH = 6;
    /** Letters of any script, with single spaces, apostrophes or dashes between words. */
    private static final Pattern NAME = Pattern.compile("^\\p{L}+(?:[ '\\-]\\p{L}+)*$");
    /** Starts with a letter; then letters, digits, dots or underscores; 3 to 30 in all. */
    private static final Pattern USERNAME = Pattern.compile("^[A-Za-z][A-Za-z0-9._]{2,29}$");

    public static boolean isEmailValid(String email) {
        // Trimmed first, so surrounding spaces do not make an otherwise valid address fail.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** A person's name: letters only, words separated by single spaces. */
    public static boolean validname(String name) {
        // The trimmed text must match NAME in full, which also accepts apostrophes and dashes
        // between words.
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /** A name, address or city long enough to mean something: 2 to 50 characters. */
    public static boolean isValidaName(String text) {
        // Length is counted after trimming: "  a " trims to "a", which is 1 character and fails.
        return text != null && text.trim().length() >= 2 && text.trim().length() <= 50;
    }

    public static boolean validusername(String username) {
        // Not trimmed, so a leading or trailing space fails. "a_b" passes, while "ab" is too short
        // and "1ab" starts with a digit.
        return username != null && USERNAME.matcher(username).matches();
    }

    public static boolean ValidPassword(String password) {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH && !password.trim().isEmpty();
    }

    public static boolean MatchText(String text, String confirmation) {
        // A null first value fails even when the confirmation is also null, and case matters.
        return text != null && text.equals(confirmation);
    }
}
