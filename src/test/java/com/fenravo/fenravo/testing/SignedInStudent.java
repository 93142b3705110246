/*
 * Puts the first seeded student into the app's signed-in state without going through the log-in
 * screen. The test server's store issues a token, Gson turns the record into a User, and
 * AccountPreference keeps that user until signOut clears its static field.
 */
package com.fenravo.fenravo.testing;

import com.google.gson.Gson;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Utils.AccountPreference;

import java.util.Map;

/** The seeded student signed in as the app's log-in leaves it, and stand-in records as the app reads them. */
public final class SignedInStudent {

    private static final Gson GSON = new Gson();

    private SignedInStudent() {
    }

    /** Signs the seeded student in on the stand-in and stores the account as the log-in does. */
    public static User signIn(AppTestSupport app) {
        Map<String, Object> student = app.server.store.students.get(0);
        String token;
        synchronized (app.server.store) {
            // The token is issued under the store's lock, the same lock PackageScreens.packagesOf
            // takes when it reads the store.
            token = app.server.store.signIn(student);
        }
        User user = asUser(student);
        user.setAccessToken(token);
        AccountPreference.registerData(user);
        return user;
    }

    /** A stand-in record (a teacher as the lists send it, a student) read into the app's model. */
    public static User asUser(Map<String, Object> record) {
        // Serialises the map to JSON and parses it back, so the map's keys fill whichever User
        // fields Gson matches by name.
        return GSON.fromJson(GSON.toJson(record), User.class);
    }

    /** Forgets the signed-in account kept in AccountPreference's static field. */
    public static void signOut() {
        AccountPreference.user = null;
    }
}
