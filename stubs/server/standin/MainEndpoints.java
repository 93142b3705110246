// Stand-in backend (see BackendServer): what the main screen and its home tab ask for — the
// device and push token, the student's rate and study preferences, the app rating, the home ads
// and random calls (packages, plans, teachers and calls are answered by their own endpoints).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MainEndpoints {

    private MainEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // The device the student uses now. The reply carries what the main screen checks after
        // it: unread notifications, phone validation, and whether to ask for an app rating (until
        // the student has rated the app).
        server.route("POST", "user-device", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Map<String, Object> device = new LinkedHashMap<>(call.body);
            store.devices.put(id(call.user), device);
            if (call.str("language") != null && !call.str("language").isEmpty()) {
                call.user.put("languages", call.str("language"));
            }
            if (call.str("currency") != null && !call.str("currency").isEmpty()) {
                call.user.put("currency", call.str("currency"));
            }
            int unread = 0;
            for (Map<String, Object> notification : store.notifications) {
                if (id(call.user).equals(notification.get("studentId")) && Boolean.FALSE.equals(notification.get("read"))) unread++;
            }
            Map<String, Object> survey = store.pendingSurveys.get(id(call.user));
            return BackendServer.reply(200, "",
                    "unreadnotification", unread,
                    "phoneValidate", Boolean.TRUE.equals(call.user.get("phoneValidate")),
                    "showRateAppMessage", !store.appRatings.containsKey(id(call.user)),
                    "showSurvey", survey != null,
                    "survey", survey,
                    "forceUpdate", false);
        });

        server.route("GET", "get-student-rate", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Object rate = call.user.get("rate");
            return BackendServer.reply(200, "", "studentRate", rate == null ? 0 : rate, "unreadnotification", 0);
        });

        server.route("GET", "get-video-banner", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            return BackendServer.reply(200, "", "item", store.videoBanner);
        });

        server.route("GET", "get-banners", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            return BackendServer.reply(200, "", "data", store.ads);
        });

        // "Talk to a teacher now": an online teacher of the student's gender (a boy's is male, a
        // girl's female), with the call's log opened for them.
        server.route("GET", "create-random-call-log", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Object gender = "boy".equals(call.user.get("gender")) ? "male" : "girl".equals(call.user.get("gender")) ? "female" : call.user.get("gender");
            List<Map<String, Object>> online = new ArrayList<>();
            for (Map<String, Object> teacher : store.teachers) {
                if ("online".equals(teacher.get("connstatus"))
                        && (gender == null || gender.equals(teacher.get("gender")))) {
                    online.add(teacher);
                }
            }
            if (online.isEmpty()) {
                return BackendServer.reply(404, "No teacher is available now, please try again later");
            }
            Map<String, Object> teacher = online.get((int) (Math.random() * online.size()));
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("cid", UUID.randomUUID().toString());
            log.put("callSessionId", UUID.randomUUID().toString());
            log.put("sid", id(call.user));
            log.put("tid", teacher.get("id"));
            log.put("tname", teacher.get("fullName"));
            log.put("tavatarurl", teacher.get("avatarurl"));
            log.put("type", "random");
            log.put("date", java.time.LocalDateTime.now().toString());
            log.put("status", "requested");
            log.put("reviewed", false);
            store.calls.add(log);
            return BackendServer.reply(200, "", "items", teacher);
        });

        server.route("POST", "add-app-rating", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            double rating = call.str("rating") == null ? 0 : Double.parseDouble(call.str("rating"));
            if (rating < 1 || rating > 5) {
                return BackendServer.reply(400, "The rating is from 1 to 5 stars");
            }
            Map<String, Object> given = new LinkedHashMap<>();
            given.put("rating", rating);
            given.put("comment", call.str("comment"));
            store.appRatings.put(id(call.user), given);
            return BackendServer.reply(200, "Thank you for rating the app", "items", List.of());
        });

        // 204 while the student has not submitted study preferences yet.
        server.route("GET", "get-student-preferance", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Map<String, Object> saved = store.preferences.get(id(call.user));
            if (saved == null) {
                return BackendServer.reply(204, "No study preferences yet", "studentPreferance", null);
            }
            return BackendServer.reply(200, "", "studentPreferance", saved);
        });

        server.route("POST", "add-student-preferance", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            if (!(call.body.get("pathPreferance") instanceof List) || ((List<?>) call.body.get("pathPreferance")).isEmpty()) {
                return BackendServer.reply(400, "Choose at least one learning path");
            }
            Map<String, Object> saved = new LinkedHashMap<>();
            for (String key : new String[]{"pathPreferance", "agePreferance", "educationLevelPreferance",
                    "languagePreferance", "partsMemorized", "useAppFor"}) {
                if (call.body.containsKey(key)) {
                    saved.put(key, call.body.get(key));
                }
            }
            if (saved.get("partsMemorized") instanceof Number) {
                saved.put("partsMemorized", ((Number) saved.get("partsMemorized")).intValue());
            }
            store.preferences.put(id(call.user), saved);
            return BackendServer.reply(200, "Your preferences are saved");
        });
    }

    private static Map<String, Object> notSignedIn() {
        return BackendServer.reply(401, "Not signed in");
    }

    private static String id(Map<String, Object> user) {
        return (String) user.get("id");
    }
}
