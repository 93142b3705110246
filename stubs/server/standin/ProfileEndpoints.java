// Stand-in backend (see BackendServer): my profile (get, edit; the avatar goes up through
// DependentEndpoints' signed upload), the upgrade
// request, the call setting, switching to another stored account and deleting the account.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    /** The fields update-student may change on the student's record. */
    private static final String[] EDITABLE = {"fullName", "email", "phone", "gender", "country", "city",
            "address", "profession", "certificate", "avatarUrl"};

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "get-student-profile", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            return BackendServer.reply(200, "", "student", profile(call.user),
                    "studentCallPreference", store.callPreferences.get((String) call.user.get("id")));
        });
        server.route("PATCH", "update-student", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String fullName = call.str("fullName");
            if (fullName == null || fullName.trim().isEmpty()) {
                return BackendServer.reply(400, "The full name is required");
            }
            String email = call.str("email");
            Map<String, Object> owner = email == null || email.isEmpty() ? null : store.studentByLogin(email);
            if (owner != null && owner != call.user) {
                return BackendServer.reply(409, "This e-mail belongs to another account");
            }
            for (String key : EDITABLE) {
                if (call.body.containsKey(key)) {
                    call.user.put(key, call.str(key));
                }
            }
            return BackendServer.reply(200, "Your profile is saved", "student", call.user, "accessToken", call.token);
        });
        server.route("GET", "get-request-status", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            return BackendServer.reply(200, "", "requestToUpgradeType", call.user.get("requestToUpgradeType"),
                    "requestToUpgradeDate", call.user.get("requestToUpgradeDate"));
        });
        server.route("POST", "upgrade-to-student", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (call.user.get("parent") == null) {
                return BackendServer.reply(400, "This account is already a student account");
            }
            call.user.put("email", call.str("email"));
            call.user.put("requestToUpgradeType", "ToStudent");
            call.user.put("requestToUpgradeDate", java.time.Instant.now().toString());
            return BackendServer.reply(200, "Your request is sent");
        });
        server.route("POST", "student-set-call-setting", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            for (String key : new String[]{"enableVideoRecording", "enableVoiceRecording"}) {
                if (call.body.get(key) instanceof Boolean) {
                    call.user.put(key, call.body.get(key));
                }
            }
            return BackendServer.reply(200, "Your settings are saved");
        });
        // The other account must be one this device signed in to: its session must still hold.
        server.route("POST", "switch-account", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> other = store.studentById(call.str("accountId"));
            if (other == null) {
                return BackendServer.reply(404, "No such account");
            }
            if (!store.hasSession(other)) {
                return BackendServer.reply(401, "Sign in to this account first");
            }
            return BackendServer.reply(200, "Switched", "accessToken", store.issueToken(other), "student", other);
        });
        server.route("POST", "delete-account", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (!store.passwordMatches(call.user, call.str("password"))) {
                return BackendServer.reply(401, "Wrong password");
            }
            store.deleteStudent(call.user);
            return BackendServer.reply(200, "Your account is deleted");
        });
    }

    /** The student's record with every field the profile screen reads (empty when not set). */
    private static Map<String, Object> profile(Map<String, Object> student) {
        Map<String, Object> out = new LinkedHashMap<>(student);
        for (String key : EDITABLE) {
            out.putIfAbsent(key, "");
        }
        out.putIfAbsent("enableVideoRecording", false);
        out.putIfAbsent("enableVoiceRecording", false);
        out.putIfAbsent("studentPreferance", new LinkedHashMap<>());
        out.putIfAbsent("education", new LinkedHashMap<>());
        out.putIfAbsent("type", "");
        out.putIfAbsent("createdAt", "");
        return out;
    }
}
