// Stand-in backend (see BackendServer): the student's invitation code and share link with its
// counters (students who registered through it, and of those, who bought a package), and the
// invitees, paged.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InvitationEndpoints {

    private InvitationEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "student-invitation-info", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> invitees = invitees(store, call.user);
            int purchased = 0;
            for (Map<String, Object> invitee : invitees) {
                if (Boolean.TRUE.equals(invitee.get("purchased"))) purchased++;
            }
            String code = codeOf(call.user);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("code", code);
            info.put("dynamicLink", store.baseUrl + "invite/" + code);
            info.put("registerationCount", invitees.size());
            info.put("purchaseCount", purchased);
            info.put("quranLettersCompleted", 0.0);
            return BackendServer.reply(200, "", "info", info);
        });

        server.route("POST", "student-invitees-list", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            int pageIndex = call.body.get("pageIndex") instanceof Number ? ((Number) call.body.get("pageIndex")).intValue() : 0;
            int pageSize = call.body.get("pageSize") instanceof Number ? Math.max(1, ((Number) call.body.get("pageSize")).intValue()) : 20;
            List<Map<String, Object>> invitees = invitees(store, call.user);
            List<Map<String, Object>> page = new ArrayList<>(invitees.subList(
                    Math.min(invitees.size(), pageIndex * pageSize), Math.min(invitees.size(), (pageIndex + 1) * pageSize)));
            return BackendServer.reply(200, "", "invitees", page);
        });
    }

    /** The code a student shares: made from the account id. */
    static String codeOf(Map<String, Object> student) {
        return String.valueOf(student.get("id")).replace("-", "").substring(0, 8).toUpperCase();
    }

    /** The student a sign-up's inviting code names: a shared code, or the inviting student's id (a share link's). */
    static Map<String, Object> inviter(Store store, String invitingCode) {
        for (Map<String, Object> student : store.students) {
            if (codeOf(student).equals(invitingCode) || student.get("id").equals(invitingCode)) {
                return student;
            }
        }
        return null;
    }

    /** The students the given one invited (Store.invitedBy), as the list shows them. */
    private static List<Map<String, Object>> invitees(Store store, Map<String, Object> inviter) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> student : store.students) {
            if (!inviter.get("id").equals(store.invitedBy.get(student.get("id")))) continue;
            boolean purchased = false;
            for (Map<String, Object> owned : store.studentPackages) {
                purchased |= student.get("id").equals(owned.get("studentId"));
            }
            Map<String, Object> invitee = new LinkedHashMap<>();
            invitee.put("id", student.get("id"));
            invitee.put("username", student.get("fullName"));
            invitee.put("email", student.get("email"));
            invitee.put("avatarUrl", student.get("avatarUrl"));
            invitee.put("registered", true);
            invitee.put("purchased", purchased);
            out.add(invitee);
        }
        return out;
    }
}
