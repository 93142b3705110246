/*
 * Keeps the account state in the "accounts" preference file as Gson JSON. One key holds the
 * signed-in User, and another holds the list of saved accounts. The static user mirrors the
 * account in use, and getUser refreshes it from storage. registerData, setAccessToken and the
 * removal methods keep the two keys in step, and indexOf matches accounts by id only.
 */
package com.fenravo.fenravo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.StudentApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account and the accounts saved on this device, kept as JSON in shared
 * preferences. user is the account in use: the signed-in one, or a not yet saved one while a
 * sign-up or password reset is under way.
 */
public class AccountPreference {

    private static final String PREFS = "accounts";
    private static final String CURRENT = "currentUser";
    private static final String SAVED = "savedAccounts";
    private static final Gson gson = new Gson();

    /**
     * Can hold an account that is not stored: setAccessToken creates one when nothing is signed
     * in, and getUser never overwrites it with null.
     */
    public static User user;

    private static SharedPreferences prefs() {
        return StudentApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The signed-in account, or null when nobody is signed in. */
    public static User getUser() {
        // Every call reads and parses the stored JSON again, so each call returns a fresh object,
        // and changes made to it are lost unless it is written back with registerData.
        String json = prefs().getString(CURRENT, null);
        User stored = json == null ? null : gson.fromJson(json, User.class);
        if (stored != null) {
            user = stored;
        }
        return stored;
    }

    /**
     * Signs the account in: it becomes the current one and is saved with the device's accounts,
     * first in the list (the accounts screen takes the first row as the one in use).
     */
    public static void registerData(User account) {
        user = account;
        // Removing by id and then inserting at 0 keeps one entry per id. For example, saved [A, B]
        // with registerData(B) becomes [B, A]. An account with a null id never matches, so it is
        // appended again on every call.
        List<User> accounts = getSavedAccounts();
        int index = indexOf(accounts, account);
        if (index >= 0) {
            accounts.remove(index);
        }
        accounts.add(0, account);
        // Both keys go in one editor commit, so the current account and the list are updated
        // together. apply writes to disk later, but reads see the new values at once.
        prefs().edit().putString(CURRENT, gson.toJson(account)).putString(SAVED, gson.toJson(accounts)).apply();
    }

    public static void setAccessToken(String token) {
        // When user is null, getUser may fill it from storage. Only when nothing is stored does a
        // blank User take the token.
        if (user == null && getUser() == null) {
            user = new User();
        }
        user.setAccessToken(token);
        // The token is persisted only while someone is signed in. During a sign-up nothing is
        // stored yet, so the token lives in user alone until registerData stores that account.
        if (prefs().contains(CURRENT)) {
            registerData(user);
        }
    }

    public static String getAccessToken() {
        // The stored account wins over the in-memory one, and the in-memory token is used only
        // when nobody is stored.
        User current = getUser();
        if (current != null) {
            return current.getAccessToken();
        }
        return user == null ? null : user.getAccessToken();
    }

    public static ArrayList<User> getSavedAccounts() {
        // The default "[]" makes a missing key an empty list, and the null check below also covers
        // stored JSON that parses to null.
        ArrayList<User> accounts = gson.fromJson(prefs().getString(SAVED, "[]"), new TypeToken<ArrayList<User>>() {
        }.getType());
        if (accounts == null) {
            return new ArrayList<>();
        }
        // Only the signed-in account is marked as the one in use.
        String currentJson = prefs().getString(CURRENT, null);
        User current = currentJson == null ? null : gson.fromJson(currentJson, User.class);
        // Flags saved with the list are ignored and recomputed on each read. With current id 7,
        // only the entry with id 7 is marked, and with nobody signed in, none is.
        for (User account : accounts) {
            account.setCurrentlyLogged(current != null && account.getId() != null && account.getId().equals(current.getId()));
        }
        return accounts;
    }

    /** Signs out of the current account and forgets it; the other saved accounts stay. */
    public static void removeCurrentAccount() {
        User current = getUser();
        if (current != null) {
            // The account is forgotten by id first, then the current key is removed, so a later
            // getUser returns null.
            deleteAccount(current);
        }
        removeCurrentLoggedUser();
    }

    /** Signs out without forgetting the account. */
    public static void removeCurrentLoggedUser() {
        user = null;
        prefs().edit().remove(CURRENT).apply();
    }

    /** Forgets a saved account. */
    public static void deleteAccount(User account) {
        List<User> accounts = getSavedAccounts();
        int index = indexOf(accounts, account);
        // The list is rewritten only when an entry with that id was found, so an unknown account
        // leaves storage untouched.
        if (index >= 0) {
            accounts.remove(index);
            prefs().edit().putString(SAVED, gson.toJson(accounts)).apply();
        }
    }

    /** Signs out and forgets every account on this device. */
    public static void completeLogout() {
        user = null;
        // clear empties the whole "accounts" file, including any key read through
        // getStringKeyValue, not just the two account keys.
        prefs().edit().clear().apply();
    }

    public static String getStringKeyValue(String key) {
        // Reads any key of the same preference file and gives an empty string when the key is
        // absent.
        return prefs().getString(key, "");
    }

    private static int indexOf(List<User> accounts, User account) {
        for (int i = 0; i < accounts.size(); i++) {
            String id = accounts.get(i).getId();
            // A null id on either side never matches, so accounts without an id are never found,
            // replaced or deleted.
            if (id != null && id.equals(account.getId())) {
                return i;
            }
        }
        return -1;
    }
}
