// Stand-in backend (see BackendServer): the student's notifications, newest first and paged
// (a listed page is marked read afterwards), deleting chosen ones or all of them; other actions
// (a reservation) add one through notify().
package standin;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NotificationEndpoints {

    /** Dates as the app's list formats them (Utils.getDateTimeFormat reads UTC with milliseconds). */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));

    private NotificationEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "get-notifications", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            int pageIndex = number(call.body.get("pageIndex"), 0);
            int pageSize = Math.max(1, number(call.body.get("pageSize"), 10));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = store.notifications.size() - 1; i >= 0; i--) {
                Map<String, Object> notification = store.notifications.get(i);
                if (call.user.get("id").equals(notification.get("studentId"))) {
                    mine.add(notification);
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = pageIndex * pageSize; i < Math.min(mine.size(), (pageIndex + 1) * pageSize); i++) {
                Map<String, Object> item = new LinkedHashMap<>(mine.get(i));
                item.remove("studentId");
                page.add(item);
                mine.get(i).put("read", true);
            }
            return BackendServer.reply(200, "", "items", page);
        });

        server.route("POST", "delete-notifications", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            boolean all = Boolean.TRUE.equals(call.body.get("isAllSelected"));
            Object ids = call.body.get("notificationId");
            Collection<?> chosen = ids instanceof Collection ? (Collection<?>) ids : new ArrayList<>();
            if (!all && chosen.isEmpty()) {
                return BackendServer.reply(400, "Choose the notifications to delete");
            }
            int before = store.notifications.size();
            store.notifications.removeIf(n -> call.user.get("id").equals(n.get("studentId"))
                    && (all || chosen.contains(n.get("id"))));
            if (store.notifications.size() == before) {
                return BackendServer.reply(404, "There is no such notification of yours");
            }
            return BackendServer.reply(200, "Deleted");
        });
    }

    /** Adds a notification for the student; type/id/reservation make its typeData (null: none). */
    public static Map<String, Object> notify(Store store, Map<String, Object> student, String title, String body,
                                             String type, String id, Map<String, Object> reservation) {
        Map<String, Object> notification = new LinkedHashMap<>();
        notification.put("id", UUID.randomUUID().toString());
        notification.put("studentId", student.get("id"));
        notification.put("title", title);
        notification.put("body", body);
        notification.put("date", DATE.format(Instant.now()));
        notification.put("read", false);
        if (type != null) {
            Map<String, Object> typeData = new LinkedHashMap<>();
            typeData.put("type", type);
            typeData.put("id", id);
            if (reservation != null) {
                typeData.put("reservation", reservation);
            }
            notification.put("typeData", typeData);
        }
        store.notifications.add(notification);
        return notification;
    }

    private static int number(Object value, int otherwise) {
        return value instanceof Number ? ((Number) value).intValue() : otherwise;
    }
}
