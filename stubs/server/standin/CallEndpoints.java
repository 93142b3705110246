// Stand-in backend (see BackendServer): calling a teacher. can-make-call checks the teacher and the
// student's minutes; a call is created with the provider's keys and tokens, rings the teacher's
// phone (TeacherPhone), is answered there and ends with the status the app sends, when the talk
// time is taken from the student's minutes. Then the student rates the teacher. During a call the
// student ties it to paths of a plan.
package standin;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CallEndpoints {

    static final String AGORA = "agora";
    static final String TOKBOX = "tokbox";
    /** The provider keys a created call hands out (the SDK stand-ins only need them present). */
    static final String AGORA_APP_ID = "standin-agora-app";
    static final String OPENTOK_API_KEY = "standin-opentok-key";
    /** Seconds the teacher's phone rings; seconds the call screen waits after a call before going home. */
    static final int RINGING_SECONDS = 45;
    static final int DELAY_AFTER_CALL_SECONDS = 1;
    /** Calls shorter than this are not offered for review, as the call screens open the evaluation only after it. */
    static final int REVIEWED_CALL_SECONDS = 30;

    /** The reasons a rating can give, per level (the lookups of type RateTeacher). */
    private static final String[][] RATE_REASONS = {
            {"1", "The teacher was late"}, {"1", "The connection was bad"},
            {"2", "The teacher was in a hurry"}, {"2", "Mistakes were not corrected"},
            {"3", "The lesson was too short"}, {"3", "The teacher was hard to hear"},
            {"4", "Clear explanations"}, {"4", "Patient with mistakes"},
            {"5", "Excellent recitation"}, {"5", "Encouraging teacher"}, {"5", "On time"},
    };
    /** What a student may like about a teacher (the rating categories). */
    private static final String[] CATEGORIES = {"Tajweed", "Memorization", "Children", "Beginners"};

    private CallEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "can-make-call", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> teacher = teacher(store, call.str("teacherId"));
            if (teacher == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            if (!"online".equals(teacher.get("connstatus"))) {
                return BackendServer.reply(200, teacher.get("fullName") + " is not available now", "canJoinCall", null);
            }
            if (minutesLeft(store, call.user) <= 0) {
                return BackendServer.reply(200, "You have no minutes left: buy a package to call a teacher", "canJoinCall", null);
            }
            return BackendServer.reply(200, "", "canJoinCall", true, "callProviderType", store.callProvider, "teacher", teacher);
        });

        // The Agora screen says which provider it uses; the OpenTok screen says nothing.
        server.route("POST", "create-call-log", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String studentId = (String) call.user.get("id");
            if (store.frozenUntil.containsKey(studentId) && !"true".equals(call.str("unfreezeAccount"))) {
                return BackendServer.reply(417, "Your account is frozen");
            }
            Map<String, Object> teacher = teacher(store, call.str("teacherId"));
            if (teacher == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            if (!"online".equals(teacher.get("connstatus"))) {
                return BackendServer.reply(404, teacher.get("fullName") + " is not available now");
            }
            if (openCall(store, studentId) != null) {
                return BackendServer.reply(406, "You are already in a call");
            }
            String provider = AGORA.equals(call.str("callProviderType")) ? AGORA : TOKBOX;
            double minutes = minutesLeft(store, call.user);
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("cid", UUID.randomUUID().toString());
            created.put("callSessionId", UUID.randomUUID().toString());
            created.put("sid", studentId);
            created.put("tid", teacher.get("id"));
            created.put("tname", teacher.get("fullName"));
            created.put("tavatarurl", teacher.get("avatarurl"));
            created.put("type", call.str("callType"));
            created.put("date", Instant.now().toString());
            created.put("startdate", null);
            created.put("duration", "0");
            created.put("provider", provider);
            created.put("status", "CREATED");
            created.put("answeredAt", null);
            store.calls.add(created);
            if (minutes > 0 && TOKBOX.equals(provider)) {
                TeacherPhone.ring(store, created);
            }
            boolean agora = AGORA.equals(provider);
            return BackendServer.reply(200, "Call created",
                    "call", callLog(created),
                    "teacher", teacher,
                    "student", call.user,
                    "studentDurations", durations(minutes),
                    "ringingDuration", RINGING_SECONDS,
                    "maxCallDuration", (int) Math.floor(minutes),
                    "delayTimeAfterEndingCall", DELAY_AFTER_CALL_SECONDS,
                    "enableCallLogs", true,
                    "callApiKey", agora ? AGORA_APP_ID : OPENTOK_API_KEY,
                    "studentSessionToken", UUID.randomUUID().toString(),
                    "studentSignalingToken", agora ? UUID.randomUUID().toString() : null);
        });

        // The student is in the call's signalling channel: the teacher's phone rings.
        server.route("POST", "joined-agora-signaling", call -> {
            Map<String, Object> found = bySession(store, call.user, call.str("sessionId"));
            if (found == null) {
                return BackendServer.reply(404, "No such call");
            }
            if ("CREATED".equals(found.get("status")) && minutesLeft(store, call.user) > 0) {
                TeacherPhone.ring(store, found);
            }
            return BackendServer.reply(200, "Joined");
        });

        server.route("POST", "update-call-log", call -> {
            Map<String, Object> found = byId(store, call.user, call.str("callId"));
            if (found == null) {
                return BackendServer.reply(404, "No such call");
            }
            String status = call.str("status");
            if (!Arrays.asList("HUNG_UP", "CANCELED", "NO_ANSWER").contains(status)) {
                return BackendServer.reply(400, "Unknown call status: " + status);
            }
            if (isEnded(found)) {
                return BackendServer.reply(409, "The call has already ended");
            }
            if ("NO_ANSWER".equals(status) && found.get("answeredAt") != null) {
                return BackendServer.reply(409, "The teacher answered this call");
            }
            end(store, found, status, Boolean.TRUE.equals(call.body.get("isHangupByStudent")) ? "student" : null);
            return BackendServer.reply(200, "Call updated");
        });

        server.route("POST", "update-call-end-reason", call -> {
            Map<String, Object> found = bySession(store, call.user, call.str("sessionId"));
            if (found == null) {
                return BackendServer.reply(404, "No such call");
            }
            found.put("endReason", call.str("reason"));
            return BackendServer.reply(200, "Saved");
        });

        server.route("POST", "save-call-logs", call -> {
            Map<String, Object> found = byId(store, call.user, call.str("callId"));
            if (found == null) {
                return BackendServer.reply(404, "No such call");
            }
            found.put("logs", call.str("callLogsbody"));
            return BackendServer.reply(200, "Saved");
        });

        server.route("POST", "lookups", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            if ("RateTeacher".equals(call.str("type"))) {
                for (int i = 0; i < RATE_REASONS.length; i++) {
                    items.add(item("id", "reason-" + i, "level", RATE_REASONS[i][0], "name", RATE_REASONS[i][1]));
                }
            }
            return BackendServer.reply(200, "", "items", items);
        });

        server.route("POST", "get-teacher-rating-categories", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.length; i++) {
                items.add(item("id", "category-" + i, "value", CATEGORIES[i]));
            }
            return BackendServer.reply(200, "", "items", items);
        });

        // The evaluation screen sends reasons and a comment, the child's dialog only the rate.
        server.route("POST", "add-teacher-review", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (teacher(store, call.str("teacherId")) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            int rate;
            try {
                rate = Integer.parseInt(call.str("rate"));
            } catch (RuntimeException e) {
                rate = 0;
            }
            if (rate < 1 || rate > 5) {
                return BackendServer.reply(400, "Choose a rating from 1 to 5");
            }
            String callId = call.str("callId");
            if (callId != null) {
                Map<String, Object> rated = byId(store, call.user, callId);
                if (rated == null || !rated.get("tid").equals(call.str("teacherId"))) {
                    return BackendServer.reply(404, "No such call with this teacher");
                }
                if (reviewOf(store, callId) != null) {
                    return BackendServer.reply(409, "You have already rated this call");
                }
            }
            Map<String, Object> review = item("id", UUID.randomUUID().toString(),
                    "studentId", call.user.get("id"),
                    "teacherId", call.str("teacherId"),
                    "callId", callId,
                    "rate", rate,
                    "comment", call.str("comment"),
                    "reasons", call.body.get("reasons") == null ? new ArrayList<>() : call.body.get("reasons"),
                    "categories", new ArrayList<>());
            store.reviews.add(review);
            return BackendServer.reply(200, "Thank you for rating your teacher", "reviewId", review.get("id"));
        });

        server.route("POST", "add-teacher-categories", call -> {
            Map<String, Object> review = null;
            for (Map<String, Object> each : store.reviews) {
                if (each.get("id").equals(call.str("reviewId")) && call.user != null && each.get("studentId").equals(call.user.get("id"))) {
                    review = each;
                }
            }
            if (review == null) {
                return BackendServer.reply(404, "No such review");
            }
            if (!Boolean.TRUE.equals(call.body.get("isCancelled")) && call.body.get("selected_categories") != null) {
                review.put("categories", call.body.get("selected_categories"));
            }
            return BackendServer.reply(200, "Saved");
        });

        // The student's last answered call of 30 seconds or more that has no review yet.
        server.route("GET", "get-pending-call-review", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> pending = null;
            for (Map<String, Object> each : store.calls) {
                if (each.get("sid").equals(call.user.get("id")) && each.get("answeredAt") != null && isEnded(each)
                        && Integer.parseInt((String) each.get("duration")) >= REVIEWED_CALL_SECONDS
                        && reviewOf(store, (String) each.get("cid")) == null) {
                    pending = each;
                }
            }
            return BackendServer.reply(200, pending == null ? "No call to rate" : "", "call", pending == null ? null : callLog(pending));
        });

        server.route("POST", "get-call-preferences", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> plans = new ArrayList<>();
            for (Map<String, Object> plan : store.plans) {
                if (plan.get("studentId").equals(call.user.get("id")) && !"done".equals(plan.get("status"))) {
                    plans.add(plan);
                }
            }
            return BackendServer.reply(200, "", "plans", plans, "studentLastNormalCallPreference", store.callPreferences.get((String) call.user.get("id")));
        });

        // What the student wants from this call: a normal call on some paths, or paths of a plan.
        server.route("POST", "add-call-preferences", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String type = call.str("type");
            if (!"normal".equals(type) && !"plan".equals(type)) {
                return BackendServer.reply(400, "Choose a normal call or a plan");
            }
            List<?> planPaths = call.body.get("planPaths") instanceof List ? (List<?>) call.body.get("planPaths") : new ArrayList<>();
            if ("plan".equals(type) && planPaths.isEmpty()) {
                return BackendServer.reply(400, "Choose a path of your plan");
            }
            if (!ownPaths(store, call.user, planPaths)) {
                return BackendServer.reply(404, "No such path in your plans");
            }
            Map<String, Object> preference = item("id", UUID.randomUUID().toString(),
                    "type", type,
                    "teacherResponseType", call.str("teacherResponseType"),
                    "readingType", call.str("readingType") == null ? "" : call.str("readingType"),
                    "normalPaths", call.body.get("normalPaths") == null ? new ArrayList<>() : call.body.get("normalPaths"),
                    "planPaths", planPaths);
            String callId = call.str("callId");
            if (callId != null) {
                Map<String, Object> found = byId(store, call.user, callId);
                if (found == null) {
                    return BackendServer.reply(404, "No such call");
                }
                found.put("preference", preference);
                found.put("planPaths", planPaths);
            }
            store.callPreferences.put((String) call.user.get("id"), preference);
            return BackendServer.reply(200, "Saved");
        });

        server.route("POST", "update-call-by-plan-pathId", call -> {
            Map<String, Object> found = byId(store, call.user, call.str("callId"));
            if (found == null) {
                return BackendServer.reply(404, "No such call");
            }
            List<?> pathIds = call.body.get("pathIds") instanceof List ? (List<?>) call.body.get("pathIds") : new ArrayList<>();
            if (!ownPaths(store, call.user, pathIds)) {
                return BackendServer.reply(404, "No such path in your plans");
            }
            found.put("planPaths", pathIds);
            return BackendServer.reply(200, "Saved");
        });
    }

    /**
     * Ends the call with the given status; an answered call is charged its talk time, whole
     * minutes rounded up, from the student's minutes.
     */
    static void end(Store store, Map<String, Object> call, String status, String hungUpBy) {
        call.put("status", status);
        call.put("hungUpBy", hungUpBy);
        if (call.get("answeredAt") != null) {
            long millis = Math.max(0, System.currentTimeMillis() - (Long) call.get("answeredAt"));
            call.put("duration", String.valueOf(millis / 1000));
            String studentId = (String) call.get("sid");
            store.consume(studentId, Math.ceil(millis / 60_000.0));
        }
    }

    static boolean isEnded(Map<String, Object> call) {
        return Arrays.asList("HUNG_UP", "CANCELED", "NO_ANSWER").contains(call.get("status"));
    }

    static Map<String, Object> byId(Store store, Map<String, Object> user, String callId) {
        for (Map<String, Object> call : store.calls) {
            if (user != null && call.get("cid").equals(callId) && call.get("sid").equals(user.get("id"))) {
                return call;
            }
        }
        return null;
    }

    private static Map<String, Object> bySession(Store store, Map<String, Object> user, String sessionId) {
        for (Map<String, Object> call : store.calls) {
            if (user != null && call.get("callSessionId").equals(sessionId) && call.get("sid").equals(user.get("id"))) {
                return call;
            }
        }
        return null;
    }

    private static Map<String, Object> openCall(Store store, String studentId) {
        for (Map<String, Object> call : store.calls) {
            if (call.get("sid").equals(studentId) && call.get("answeredAt") != null && !isEnded(call)) {
                return call;
            }
        }
        return null;
    }

    private static Map<String, Object> teacher(Store store, String id) {
        for (Map<String, Object> teacher : store.teachers) {
            if (teacher.get("id").equals(id)) {
                return teacher;
            }
        }
        return null;
    }

    private static Map<String, Object> reviewOf(Store store, String callId) {
        for (Map<String, Object> review : store.reviews) {
            if (callId.equals(review.get("callId"))) {
                return review;
            }
        }
        return null;
    }

    private static double minutesLeft(Store store, Map<String, Object> student) {
        return store.minutesOf((String) student.get("id"));
    }

    /** Whether every id is a path of one of the student's plans. */
    private static boolean ownPaths(Store store, Map<String, Object> student, List<?> pathIds) {
        List<Object> own = new ArrayList<>();
        for (Map<String, Object> plan : store.plans) {
            if (plan.get("studentId").equals(student.get("id"))) {
                for (Object path : (List<?>) plan.get("paths")) {
                    own.add(((Map<?, ?>) path).get("id"));
                }
            }
        }
        return own.containsAll(pathIds);
    }

    /** The call as the app's CallLog reads it. */
    static Map<String, Object> callLog(Map<String, Object> call) {
        Map<String, Object> log = new LinkedHashMap<>();
        for (String key : new String[]{"cid", "callSessionId", "sid", "tid", "tname", "tavatarurl", "type", "date", "startdate", "duration"}) {
            log.put(key, call.get(key));
        }
        return log;
    }

    private static Map<String, Object> durations(double minutes) {
        String formatted = String.format("%d:%02d", (int) minutes / 60, (int) minutes % 60);
        return item("statusCode", 200,
                "remainingMinitues", minutes,
                "totalMinitues", minutes,
                "remainingFormateMinitues", formatted,
                "totalFormateMinitues", formatted,
                "consumedFormateMinitues", "0:00",
                "freezed", false);
    }

    private static Map<String, Object> item(Object... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            out.put((String) fields[i], fields[i + 1]);
        }
        return out;
    }
}
