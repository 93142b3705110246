// Stand-in backend (see BackendServer): the child app's sessions log (paged, with the records and
// the child's rating/comment of the teacher), deleting a session, and reporting a teacher.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChildEndpoints {

    static final int PAGE_SIZE = 10;

    private ChildEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "get-sessions-log", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String studentId = call.str("studentId") != null ? call.str("studentId") : (String) call.user.get("id");
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> s : store.sessions) {
                if (studentId.equals(s.get("studentId"))) mine.add(s);
            }
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            int from = Math.min(page * PAGE_SIZE, mine.size());
            List<Map<String, Object>> items = new ArrayList<>(mine.subList(from, Math.min(from + PAGE_SIZE, mine.size())));
            return BackendServer.reply(200, "", "items", items, "count", mine.size(), "isBlocked", false);
        });

        server.route("POST", "delete-session", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            boolean removed = store.sessions.removeIf(s -> s.get("id").equals(call.str("sessionId")));
            return removed ? BackendServer.reply(200, "Deleted") : BackendServer.reply(404, "No such session");
        });

        server.route("POST", "reporting-teacher", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (store.teacherById(call.str("teacherId")) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("studentId", call.user.get("id"));
            report.put("teacherId", call.str("teacherId"));
            report.put("sessionId", call.str("sessionId"));
            report.put("comment", call.str("comment"));
            store.teacherReports.add(report);
            return BackendServer.reply(200, "Thank you, your report was sent");
        });
    }
}
