/*
 * Stores fingerprint log-in accounts as a Gson JSON list in the "fingerAccounts" preference file.
 * getSavedAccounts parses the list, turning a missing or null value into an empty one. saveAccount
 * rewrites the whole list with the new account appended after any entry with the same user name is
 * dropped.
 */
package com.fenravo.fenravo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenravo.fenravo.Model.SavedFingerAccount;
import com.fenravo.fenravo.StudentApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The accounts kept on this device for fingerprint log in, as JSON in the app's private
 * preferences; one entry per user name.
 */
public class SavedFingerAccountsPreferences {

    private static final String PREFS = "fingerAccounts";
    private static final String ACCOUNTS = "accounts";
    private static final Gson gson = new Gson();

    private static SharedPreferences prefs() {
        return StudentApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static ArrayList<SavedFingerAccount> getSavedAccounts() {
        ArrayList<SavedFingerAccount> accounts = gson.fromJson(prefs().getString(ACCOUNTS, "[]"),
                new TypeToken<ArrayList<SavedFingerAccount>>() {
                }.getType());
        // A missing key parses from "[]" to an empty list, and JSON that parses to null also
        // becomes a new empty list, so callers never get null.
        return accounts == null ? new ArrayList<>() : accounts;
    }

    /** Saves the account, replacing a saved one with the same user name. */
    public static void saveAccount(SavedFingerAccount account) {
        ArrayList<SavedFingerAccount> accounts = getSavedAccounts();
        // The loop runs backwards so removing index i cannot shift entries still to be checked,
        // and every duplicate is dropped, not just the first.
        for (int i = accounts.size() - 1; i >= 0; i--) {
            String userName = accounts.get(i).getUserName();
            // Entries with a null user name never match, and neither does anything when the new
            // account's name is null, so such entries pile up.
            if (userName != null && userName.equals(account.getUserName())) {
                accounts.remove(i);
            }
        }
        // The new or replacing entry always goes last. With saved [a, b] and a new a, the list
        // becomes [b, a].
        accounts.add(account);
        prefs().edit().putString(ACCOUNTS, gson.toJson(accounts)).apply();
    }
}
