// Stand-in backend (see BackendServer): the teachers the signed-in student has had sessions with,
// i.e. the teachers of the student's answered calls (Store.calls with answeredAt), once each.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TeacherSessionEndpoints {

    private TeacherSessionEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "get-student-sessions-teachers", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Set<Object> teacherIds = new LinkedHashSet<>();
            for (int i = store.calls.size() - 1; i >= 0; i--) {
                Map<String, Object> each = store.calls.get(i);
                if (call.user.get("id").equals(each.get("sid")) && each.get("answeredAt") != null) {
                    teacherIds.add(each.get("tid"));
                }
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object id : teacherIds) {
                for (Map<String, Object> teacher : store.teachers) {
                    if (teacher.get("id").equals(id)) items.add(teacher);
                }
            }
            return BackendServer.reply(200, "", "items", items);
        });
    }
}
