// Stand-in backend (see BackendServer): what the main screen and its home tab ask for — the
// device and push token, the student's balance, rate, upgrade request and study preferences, the
// app rating, the home ads, plans and packages, the teachers strip, random calls and the
// pending call review.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class MainEndpoints {

    private static final int TEACHERS_PAGE_SIZE = 10;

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
            return BackendServer.reply(200, "",
                    "unreadnotification", 0,
                    "phoneValidate", Boolean.TRUE.equals(call.user.get("phoneValidate")),
                    "showRateAppMessage", !store.appRatings.containsKey(id(call.user)),
                    "showSurvey", false,
                    "forceUpdate", false);
        });

        server.route("GET", "get-student-rate", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Object rate = call.user.get("rate");
            return BackendServer.reply(200, "", "studentRate", rate == null ? 0 : rate, "unreadnotification", 0);
        });

        // The student's request to become a dependents manager (or a student), if any.
        server.route("GET", "get-request-status", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            return BackendServer.reply(200, "",
                    "requestToUpgradeType", call.user.get("requestToUpgradeType"),
                    "requestToUpgradeDate", call.user.get("requestToUpgradeDate"),
                    "upgradeAcceptanceDate", call.user.get("upgradeAcceptanceDate"));
        });

        // Minutes over the student's running packages (the student's own, or a dependent's).
        server.route("POST", "get-duration", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            String studentId = call.str("studentId") == null ? id(call.user) : call.str("studentId");
            Map<String, Object> student = store.studentById(studentId);
            if (student == null || !(studentId.equals(id(call.user)) || id(call.user).equals(student.get("parent")))) {
                return BackendServer.reply(404, "No such student");
            }
            double total = 0;
            double consumed = 0;
            List<Map<String, Object>> active = store.activePackagesOf(studentId);
            for (Map<String, Object> bought : active) {
                total += number(bought.get("balanceMinutes"));
                consumed += number(bought.get("consumedMinutes"));
            }
            return BackendServer.reply(200, "",
                    "remainingMinitues", total - consumed,
                    "totalMinitues", total,
                    "remainingFormateMinitues", minutesText(total - consumed),
                    "totalFormateMinitues", minutesText(total),
                    "consumedFormateMinitues", minutesText(consumed),
                    "items", active,
                    "freezed", false,
                    "unreadnotification", 0);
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

        // The student's study plans, a page at a time.
        server.route("POST", "get-plans", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> plan : store.plans) {
                if (id(call.user).equals(plan.get("studentId"))) {
                    own.add(plan);
                }
            }
            int size = call.str("pageSize") == null ? 20 : Integer.parseInt(call.str("pageSize"));
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            int from = Math.min(page * size, own.size());
            return BackendServer.reply(200, "", "plans", own.subList(from, Math.min(from + size, own.size())));
        });

        server.route("GET", "get-student-packages", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            return BackendServer.reply(200, "", "items", store.activePackagesOf(id(call.user)),
                    "reminderTitle", null, "reminderMessage", null);
        });

        // The packages on sale, priced in the asked currency when it is offered, else in USD.
        server.route("POST", "get-all-packages", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            String currency = call.str("currency") == null ? "USD" : call.str("currency").toUpperCase(Locale.ROOT);
            List<String> currencies = List.of("USD", "SAR");
            if (!currencies.contains(currency)) {
                currency = "USD";
            }
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Map<String, Object> pkg : store.packagesForSale) {
                @SuppressWarnings("unchecked")
                double subPrice = ((Map<String, Double>) pkg.get("prices")).get(currency);
                Map<String, Object> priced = new LinkedHashMap<>();
                priced.put("id", pkg.get("id"));
                priced.put("name", pkg.get("name"));
                priced.put("balanceMinutes", pkg.get("balanceMinutes"));
                priced.put("durationMonths", pkg.get("durationMonths"));
                priced.put("discountPercent", pkg.get("discountPercent"));
                priced.put("subPrice", subPrice);
                priced.put("vatPercentage", Store.VAT_PERCENT);
                priced.put("price", Math.round(subPrice * (100 + Store.VAT_PERCENT)) / 100.0);
                priced.put("isUnlimited", false);
                priced.put("isMain", pkg == store.packagesForSale.get(0));
                priced.put("image", "");
                packages.add(priced);
            }
            return BackendServer.reply(200, "", "packages", packages, "currency", currency,
                    "currencies", currencies, "paymentMethods", List.of());
        });

        // One page of teachers of the asked gender, online ones first, then the better rated.
        server.route("POST", "teachers-query", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            String gender = call.str("gender");
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> teacher : store.teachers) {
                if (gender == null || gender.isEmpty() || gender.equalsIgnoreCase((String) teacher.get("gender"))) {
                    matching.add(teacher);
                }
            }
            matching.sort(Comparator.<Map<String, Object>>comparingInt(t -> statusRank(t.get("connstatus")))
                    .thenComparing(t -> -number(t.get("totalRate")))
                    .thenComparing(t -> (String) t.get("fullName")));
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            int from = Math.min(page * TEACHERS_PAGE_SIZE, matching.size());
            return BackendServer.reply(200, "", "items", matching.subList(from, Math.min(from + TEACHERS_PAGE_SIZE, matching.size())),
                    "count", matching.size());
        });

        // "Talk to a teacher now": an online teacher of the student's gender, with the call's log
        // opened for them.
        server.route("GET", "create-random-call-log", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            List<Map<String, Object>> online = new ArrayList<>();
            for (Map<String, Object> teacher : store.teachers) {
                if ("online".equals(teacher.get("connstatus"))
                        && (call.user.get("gender") == null || call.user.get("gender").equals(teacher.get("gender")))) {
                    online.add(teacher);
                }
            }
            if (online.isEmpty()) {
                return BackendServer.reply(404, "No teacher is available now, please try again later");
            }
            Map<String, Object> teacher = online.get((int) (Math.random() * online.size()));
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("cid", UUID.randomUUID().toString());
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

        // A call may start when the teacher is online and the student has minutes left.
        server.route("POST", "can-make-call", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Map<String, Object> teacher = null;
            for (Map<String, Object> t : store.teachers) {
                if (t.get("id").equals(call.str("teacherId"))) {
                    teacher = t;
                }
            }
            if (teacher == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            if (store.activePackagesOf(id(call.user)).isEmpty()) {
                return BackendServer.reply(200, "You have no minutes left, please subscribe to a package");
            }
            if (!"online".equals(teacher.get("connstatus"))) {
                return BackendServer.reply(200, "The teacher is not available now", "canJoinCall", false, "teacher", teacher);
            }
            return BackendServer.reply(200, "", "canJoinCall", true, "callProviderType", "agora", "teacher", teacher);
        });

        // The student's last finished call that the student has not rated yet.
        server.route("GET", "get-pending-call-review", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Map<String, Object> pending = null;
            for (Map<String, Object> log : store.calls) {
                if (id(call.user).equals(log.get("sid")) && "ended".equals(log.get("status")) && !Boolean.TRUE.equals(log.get("reviewed"))) {
                    pending = log;
                }
            }
            return BackendServer.reply(200, "", "call", pending);
        });

        // The log the app kept during one of the student's calls.
        server.route("POST", "save-call-logs", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            for (Map<String, Object> log : store.calls) {
                if (log.get("cid").equals(call.str("callId")) && id(call.user).equals(log.get("sid"))) {
                    log.put("log", call.str("callLogsbody"));
                    return BackendServer.reply(200, "Saved");
                }
            }
            return BackendServer.reply(404, "No such call");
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

    private static double number(Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    private static int statusRank(Object connstatus) {
        if ("online".equals(connstatus)) {
            return 0;
        }
        return "busy".equals(connstatus) ? 1 : 2;
    }

    /** Minutes as the app shows them, "mm:ss": 89.5 gives "89:30". */
    static String minutesText(double minutes) {
        int whole = (int) minutes;
        int seconds = (int) Math.round((minutes - whole) * 60);
        if (seconds == 60) {
            whole++;
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", whole, seconds);
    }
}
