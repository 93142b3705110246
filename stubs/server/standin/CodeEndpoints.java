// Stand-in backend (see BackendServer): everything done with a code sent to a phone or an e-mail
// address (printed on the console here): log in with a phone number, verify a phone or e-mail,
// and reset a forgotten password.
package standin;

import java.util.Map;
import java.util.UUID;

final class CodeEndpoints {

    private CodeEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // Log in (or sign up) with a phone number: the reply's token says, with the code, which
        // phone is being logged in.
        server.route("POST", "new-send-verification-code", call -> {
            String phone = call.str("phone");
            if (!SignUpEndpoints.isPhone(phone)) {
                return BackendServer.reply(400, "Enter a valid phone number");
            }
            String token = UUID.randomUUID().toString();
            store.pendingPhones.put(token, phone);
            store.sendCode(phone);
            return BackendServer.reply(200, "We sent a code to " + phone, "accessToken", token);
        });
        // A signed-in student adds or verifies a phone number.
        server.route("POST", "send-phone-verification-code", call -> {
            String phone = call.str("phone");
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (!SignUpEndpoints.isPhone(phone)) {
                return BackendServer.reply(400, "Enter a valid phone number");
            }
            Map<String, Object> owner = store.studentByPhone(phone);
            if (owner != null && owner != call.user) {
                return BackendServer.reply(409, "This phone number is already registered");
            }
            store.pendingPhones.put(call.token, phone);
            store.sendCode(phone);
            return BackendServer.reply(200, "We sent a code to " + phone, "accessToken", call.token);
        });
        // The code of a phone log in: the phone's account signs in, or one is made for a new phone
        // (its name and gender come later). A signed-in student who asked for the code gets the
        // phone on the account.
        server.route("POST", "validate-code-parent-login", call -> {
            String phone = call.token == null ? null : store.pendingPhones.get(call.token);
            if (phone == null) {
                return BackendServer.reply(401, "Ask for a new code");
            }
            if (!store.useCode(phone, call.str("code"))) {
                return BackendServer.reply(400, "The code is not correct");
            }
            store.pendingPhones.remove(call.token);
            Map<String, Object> student = call.user != null ? call.user : store.studentByPhone(phone);
            boolean newUser = student == null;
            if (newUser) {
                student = store.addStudent(null, null, UUID.randomUUID().toString(), "");
                student.put("gender", null);
                store.incomplete.add((String) student.get("id"));
            }
            student.put("phone", phone);
            student.put("mobileActivated", true);
            return AuthEndpoints.signedIn(store, student, "Welcome", newUser);
        });
        server.route("POST", "verify-phone-number", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String phone = store.pendingPhones.get(call.token);
            if (!store.useCode(phone, call.str("code"))) {
                return BackendServer.reply(400, "The code is not correct");
            }
            store.pendingPhones.remove(call.token);
            call.user.put("phone", phone);
            call.user.put("mobileActivated", true);
            return BackendServer.reply(200, "Your phone number is verified", "phoneValidate", true);
        });
        // A signed-in student verifies the phone or e-mail of the account.
        server.route("POST", "student-send-verification-code", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String key = contact(call);
            boolean email = call.str("email") != null;
            if (key == null || !key.equals(call.user.get(email ? "email" : "phone"))) {
                return BackendServer.reply(404, "This is not your account's " + (email ? "e-mail" : "phone number"));
            }
            if (Boolean.TRUE.equals(call.user.get(email ? "mailActivated" : "mobileActivated"))) {
                return BackendServer.reply(304, "Already verified");
            }
            store.sendCode(key);
            return BackendServer.reply(200, "We sent a code to " + key);
        });
        server.route("POST", "send-reset-password-code", call -> {
            String key = contact(call);
            if (owner(store, call) == null) {
                return BackendServer.reply(404, "No account with " + key);
            }
            store.sendCode(key);
            return BackendServer.reply(200, "We sent a code to " + key);
        });
        // A right code proves the phone or e-mail: it counts as verified, and the reply's token
        // lets the owner set a new password.
        server.route("POST", "validate-code", call -> {
            Map<String, Object> student = owner(store, call);
            if (student == null || !store.useCode(contact(call), call.str("code"))) {
                return BackendServer.reply(400, "The code is not correct");
            }
            student.put(call.str("email") != null ? "mailActivated" : "mobileActivated", true);
            return BackendServer.reply(200, "The code is correct", "accessToken", store.issueToken(student));
        });
        server.route("POST", "reset-password", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Ask for a new code");
            }
            String password = call.str("password");
            if (password == null || password.trim().length() < SignUpEndpoints.MIN_PASSWORD) {
                return BackendServer.reply(400, "The password must have at least " + SignUpEndpoints.MIN_PASSWORD + " characters");
            }
            store.passwords.put((String) call.user.get("id"), password);
            store.revoke(call.token);
            return BackendServer.reply(200, "Your password has been changed");
        });
    }

    /** The e-mail address or phone number the request names. */
    private static String contact(BackendServer.Call call) {
        return call.str("email") != null ? call.str("email") : call.str("phone");
    }

    private static Map<String, Object> owner(Store store, BackendServer.Call call) {
        return call.str("email") != null ? store.studentByLogin(call.str("email")) : store.studentByPhone(call.str("phone"));
    }
}
