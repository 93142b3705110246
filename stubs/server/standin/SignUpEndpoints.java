// Stand-in backend (see BackendServer): signing up with full data (counted as an invitation when
// it carries an inviting code; the new e-mail and phone get their verification codes), completing
// an account made from a phone number, and social sign-in (which no provider can vouch for here).
package standin;

import java.util.Map;

final class SignUpEndpoints {

    static final int MIN_PASSWORD = 8;

    private SignUpEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "student-check-phone", call -> {
            String phone = call.str("phone");
            if (!isPhone(phone)) {
                return BackendServer.reply(400, "Enter a valid phone number");
            }
            if (store.studentByPhone(phone) != null) {
                return BackendServer.reply(409, "This phone number is already registered");
            }
            return BackendServer.reply(200, "This phone number is free");
        });
        // The last registration step sends everything: the account is made and signed in.
        server.route("POST", "student-sign-up", call -> {
            String fullName = call.str("fullName");
            String phone = call.str("phone");
            String email = call.str("email");
            String password = call.str("password");
            if (fullName == null || fullName.trim().isEmpty()) {
                return BackendServer.reply(400, "Enter your full name");
            }
            if (!isPhone(phone)) {
                return BackendServer.reply(400, "Enter a valid phone number");
            }
            if (!isEmail(email)) {
                return BackendServer.reply(400, "Enter a valid e-mail address");
            }
            if (password == null || password.trim().length() < MIN_PASSWORD) {
                return BackendServer.reply(400, "The password must have at least " + MIN_PASSWORD + " characters");
            }
            if (store.studentByPhone(phone) != null) {
                return BackendServer.reply(409, "This phone number is already registered");
            }
            if (store.studentByLogin(email) != null) {
                return BackendServer.reply(409, "This e-mail address is already registered");
            }
            Map<String, Object> student = store.addStudent(null, email, password, fullName.trim());
            student.put("phone", phone);
            student.put("gender", call.str("gender"));
            student.put("mailActivated", false);
            student.put("mobileActivated", false);
            Map<String, Object> inviter = InvitationEndpoints.inviter(store, call.str("invitingCode"));
            if (inviter != null) {
                store.invitedBy.put((String) student.get("id"), (String) inviter.get("id"));
            }
            store.sendCode(email);
            store.sendCode(phone);
            return AuthEndpoints.signedIn(store, student, "Welcome to Fenravo", true);
        });
        // An account made from a phone number gets its name, gender and e-mail here.
        server.route("POST", "kids-app/parent-complete-info", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String fullName = call.str("fullName");
            String email = call.str("email");
            if (fullName == null || fullName.trim().isEmpty() || call.str("gender") == null) {
                return BackendServer.reply(400, "Enter your name and gender");
            }
            if (email != null) {
                if (!isEmail(email)) {
                    return BackendServer.reply(400, "Enter a valid e-mail address");
                }
                Map<String, Object> owner = store.studentByLogin(email);
                if (owner != null && owner != call.user) {
                    return BackendServer.reply(410, "This e-mail address is already registered");
                }
                call.user.put("email", email);
                call.user.put("mailActivated", false);
                store.sendCode(email);
            }
            call.user.put("fullName", fullName.trim());
            call.user.put("gender", call.str("gender"));
            store.incomplete.remove(call.user.get("id"));
            return AuthEndpoints.signedIn(store, call.user, "Your account is ready", true);
        });
        // A real server checks the provider's token with Google, Facebook or Twitter; none of them
        // is reachable from here, so no social sign-in can be vouched for.
        BackendServer.Handler social = call -> BackendServer.reply(401,
                "Sign-in with " + call.str("providerType") + " is not available");
        server.route("PATCH", "student-social-sign-in", social);
        server.route("PATCH", "student-complete-social-sign-in", social);
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\+[0-9]{8,15}");
    }

    static boolean isEmail(String email) {
        return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
