// Stand-in backend (see BackendServer): signing in and out, sign-up, phone log in with a code,
// verification codes and password reset, social sign-in. Codes are printed on the console.
package standin;

import java.util.Map;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The app sends "email" or "username" with "password"; a wrong pair gets the message the
        // app shows, in a 200 reply whose statusCode says what failed.
        server.route("POST", "student-sign-in", call -> {
            String login = call.str("email") != null ? call.str("email") : call.str("username");
            Map<String, Object> student = store.studentByLogin(login);
            if (student == null) {
                return BackendServer.reply(404, "No account with this e-mail or user name");
            }
            if (!store.passwordMatches(student, call.str("password"))) {
                return BackendServer.reply(401, "Wrong password");
            }
            return signedIn(store, student, "Welcome back");
        });
        server.route("POST", "student-logout", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            store.revoke(call.token);
            return BackendServer.reply(200, "Signed out");
        });
        SignUpEndpoints.register(server);
        CodeEndpoints.register(server);
    }

    /** A signed-in reply; the e-mail counts as verified and the phone as not, unless the account says otherwise. */
    static Map<String, Object> signedIn(Store store, Map<String, Object> student, String message) {
        return signedIn(store, student, message, false);
    }

    static Map<String, Object> signedIn(Store store, Map<String, Object> student, String message, boolean newUser) {
        return BackendServer.reply(200, message,
                "accessToken", store.issueToken(student),
                "student", student,
                "dependentManager", false,
                "emailValidate", !Boolean.FALSE.equals(student.get("mailActivated")),
                "phoneValidate", Boolean.TRUE.equals(student.get("mobileActivated")),
                "newUser", newUser,
                "freeMinutes", 0,
                "registrationInfoCompleted", !store.incomplete.contains(student.get("id")));
    }
}
