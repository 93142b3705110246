// Stand-in backend (see BackendServer): the child app's plan steps (all, or paged) and its lessons
// map (paged, starting at the page of the active step), the sessions log (paged, with the records
// and the child's rating/comment of the teacher), deleting a session, and reporting a teacher.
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

        server.route("GET", "get-child-lesson", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> lessons = store.childLessons.getOrDefault((String) call.user.get("id"), List.of());
            String path = store.childPlanPaths.get((String) call.user.get("id"));
            if (call.str("pageIndex") == null) {
                return BackendServer.reply(200, "", "items", lessons, "path", path, "currentPage", 0, "totalPages", 1);
            }
            int size = pageSize(call);
            int page = Integer.parseInt(call.str("pageIndex"));
            return BackendServer.reply(200, "", "items", page(lessons, page, size), "path", path,
                    "currentPage", page, "totalPages", totalPages(lessons, size));
        });

        // Page -1 asks for the page holding the active step (the first not done one when none is
        // marked active); currentIndex names that step.
        server.route("GET", "get-child-lessons-map", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> lessons = store.childLessons.getOrDefault((String) call.user.get("id"), List.of());
            int size = pageSize(call);
            int active = -1;
            for (int i = 0; i < lessons.size() && active < 0; i++) {
                if ("active".equals(lessons.get(i).get("status"))) active = i;
            }
            for (int i = 0; i < lessons.size() && active < 0; i++) {
                if (!"done".equals(lessons.get(i).get("status"))) active = i;
            }
            int page = call.str("pageIndex") == null ? -1 : Integer.parseInt(call.str("pageIndex"));
            if (page < 0) page = Math.max(active, 0) / size;
            return BackendServer.reply(200, "", "items", page(lessons, page, size),
                    "path", store.childPlanPaths.get((String) call.user.get("id")),
                    "currentIndex", active < 0 ? null : lessons.get(active).get("id"),
                    "currentPage", page, "totalPages", totalPages(lessons, size));
        });

        // A student's sessions log (their own, or a dependent's for the manager): the logged
        // sessions and the calls the student made.
        server.route("POST", "get-sessions-log", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String studentId = call.str("studentId") != null ? call.str("studentId") : (String) call.user.get("id");
            if (!owners(store, call.user).contains(studentId)) {
                return BackendServer.reply(403, "Not your dependent");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> s : store.sessions) {
                if (studentId.equals(s.get("studentId"))) mine.add(s);
            }
            for (Map<String, Object> each : store.calls) {
                if (studentId.equals(each.get("sid"))) {
                    Map<String, Object> session = new LinkedHashMap<>();
                    session.put("id", each.get("cid"));
                    session.put("studentId", studentId);
                    session.put("call", each);
                    session.put("records", new ArrayList<>());
                    mine.add(session);
                }
            }
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            int from = Math.min(page * PAGE_SIZE, mine.size());
            List<Map<String, Object>> items = new ArrayList<>(mine.subList(from, Math.min(from + PAGE_SIZE, mine.size())));
            return BackendServer.reply(200, "", "items", items, "count", mine.size(), "isBlocked", false);
        });

        // Deletes a session (or call) from the log of the student or of one of the student's dependents.
        server.route("POST", "delete-session", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<String> mine = owners(store, call.user);
            String id = call.str("sessionId");
            boolean removed = store.sessions.removeIf(s -> s.get("id").equals(id) && mine.contains(s.get("studentId")))
                    | store.calls.removeIf(c -> String.valueOf(c.get("cid")).equals(id) && mine.contains(c.get("sid")));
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

    /** The student and the student's dependents: whose logs the student may see. */
    private static List<String> owners(Store store, Map<String, Object> user) {
        List<String> mine = new ArrayList<>(store.dependentsOf((String) user.get("id")));
        mine.add((String) user.get("id"));
        return mine;
    }

    private static int pageSize(BackendServer.Call call) {
        return call.str("pageSize") == null ? PAGE_SIZE : Math.max(1, Integer.parseInt(call.str("pageSize")));
    }

    private static int totalPages(List<Map<String, Object>> all, int size) {
        return (all.size() + size - 1) / size;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, int page, int size) {
        if (page < 0) return new ArrayList<>();
        int from = Math.min(page * size, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
    }
}
