// Stand-in backend (see BackendServer): a teacher's profile reviews and weekly schedule, the
// half-hour session slots cut from that schedule, reserving a free slot (a taken one is refused),
// cancelling it (which frees it), the student's reservations by date, joining a reserved session's
// call, and whether a teacher can be called now.
package standin;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ReservationEndpoints {

    static final int SLOT_MINUTES = 30;
    static final int REVIEWS_PAGE_SIZE = 10;
    static final String CALL_PROVIDER = "agora";
    /** The provider key a joined call hands out (the call SDK stand-ins only need it present). */
    static final String CALL_API_KEY = "standin-agora-app";

    /** Slot times as the app reads them: UTC with milliseconds, e.g. 2024-05-01T16:00:00.000Z. */
    private static final DateTimeFormatter SLOT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));
    /** Range bounds as the app sends them, e.g. 2024-05-01T00:00:00+0000. */
    private static final DateTimeFormatter RANGE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    private ReservationEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        store.baseUrl = server.baseUrl();

        server.route("POST", "get-teacher-schedule", call -> {
            Map<String, Object> schedule = store.schedules.get(call.str("teacherId"));
            if (teacher(store, call.str("teacherId")) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            return BackendServer.reply(200, "",
                    "days", schedule == null ? new ArrayList<>() : schedule.get("days"),
                    "timezone", schedule == null ? "UTC" : schedule.get("timezone"));
        });

        server.route("POST", "students-reviews", call -> {
            if (teacher(store, call.str("teacherId")) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> review : store.reviews) {
                if (review.get("teacherId").equals(call.str("teacherId"))) {
                    all.add(review);
                }
            }
            all.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("date"))).reversed());
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = page * REVIEWS_PAGE_SIZE; i < Math.min(all.size(), (page + 1) * REVIEWS_PAGE_SIZE); i++) {
                Map<String, Object> review = all.get(i);
                Map<String, Object> student = student(store, (String) review.get("studentId"));
                Map<String, Object> author = new LinkedHashMap<>();
                author.put("fullName", student == null ? "" : student.get("fullName"));
                author.put("avatarurl", student == null ? null : student.get("avatarurl"));
                out.add(item("id", review.get("id"), "comment", review.get("comment"),
                        "rate", String.valueOf(review.get("rate")),
                        "date", review.get("date") == null ? "" : review.get("date"), "student", author));
            }
            return BackendServer.reply(200, "", "studentsTeacherReviews", out);
        });

        // The month calendar of a teacher: one entry per free slot still to come, on its instant.
        server.route("POST", "get-teacher-slots", call -> {
            Instant[] range = range(call);
            if (range == null) {
                return BackendServer.reply(400, "Send dateFrom and dateTo");
            }
            if (teacher(store, call.str("teacherId")) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> slot : slotsBetween(store, call.str("teacherId"), range[0], range[1])) {
                if (isFree(slot) && start(slot).isAfter(Instant.now())) {
                    days.add(item("date", slot.get("from")));
                }
            }
            return BackendServer.reply(200, "", "days", days);
        });

        // One day of a teacher: every slot, free or taken; only the caller's own carry a name.
        server.route("POST", "get-teacher-slots-by-day", call -> {
            Instant[] range = range(call);
            if (range == null) {
                return BackendServer.reply(400, "Send dateFrom and dateTo");
            }
            if (teacher(store, call.str("teacherId")) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> slot : slotsBetween(store, call.str("teacherId"), range[0], range[1])) {
                out.add(asSeenBy(slot, call.user));
            }
            return BackendServer.reply(200, "", "reservedDates", out);
        });

        server.route("POST", "student-reserve-slot", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String refusal = reserve(store, call.user, call.str("slotId"));
            if (refusal != null) {
                return BackendServer.reply(refusal.startsWith("No such") ? 404 : 409, refusal);
            }
            return BackendServer.reply(200, "Your session is reserved");
        });

        server.route("POST", "student-cancel-reservation-slots", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<String> cancelled = new ArrayList<>();
            Object ids = call.body.get("reservationsId");
            if (ids instanceof Collection) {
                for (Object id : (Collection<?>) ids) {
                    Map<String, Object> slot = store.slots.get(String.valueOf(id));
                    if (slot != null && call.user.get("id").equals(slot.get("studentId")) && end(slot).isAfter(Instant.now())) {
                        free(slot);
                        cancelled.add((String) slot.get("id"));
                    }
                }
            }
            if (cancelled.isEmpty()) {
                return BackendServer.reply(404, "There is no reservation of yours to cancel", "cancelSlots", cancelled);
            }
            return BackendServer.reply(200, cancelled.size() == 1 ? "Your reservation is cancelled" : "Your reservations are cancelled",
                    "cancelSlots", cancelled);
        });

        // The student's month calendar: one entry per reservation, on its instant.
        server.route("POST", "get-student-reservation-day", call -> {
            Instant[] range = range(call);
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (range == null) {
                return BackendServer.reply(400, "Send dateFrom and dateTo");
            }
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> slot : reservationsOf(store, call.user, range[0], range[1])) {
                days.add(item("date", slot.get("from")));
            }
            return BackendServer.reply(200, "", "days", days);
        });

        server.route("POST", "get-student-reservations-by-day", call -> {
            Instant[] range = range(call);
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (range == null) {
                return BackendServer.reply(400, "Send dateFrom and dateTo");
            }
            return BackendServer.reply(200, "", "reservedSlots", reservationsOf(store, call.user, range[0], range[1]));
        });

        // Joining is open from the session's start to its end, to the student who reserved it.
        server.route("POST", "join-call", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Map<String, Object> slot = store.slots.get(call.str("slotId"));
            if (slot == null || !call.user.get("id").equals(slot.get("studentId"))) {
                return BackendServer.reply(404, "You have no such reservation");
            }
            Instant now = Instant.now();
            if (now.isBefore(start(slot))) {
                return BackendServer.reply(400, "The session has not started yet");
            }
            if (!now.isBefore(end(slot))) {
                return BackendServer.reply(400, "The session has ended");
            }
            Map<String, Object> teacher = teacher(store, (String) slot.get("teacherId"));
            Map<String, Object> callLog = item("cid", UUID.randomUUID().toString(),
                    "callSessionId", slot.get("id"),
                    "sid", call.user.get("id"),
                    "tid", teacher.get("id"),
                    "tname", teacher.get("fullName"),
                    "tavatarurl", teacher.get("avatarurl"),
                    "type", "Video".equals(call.str("callType")) ? "Video" : "Voice",
                    "date", SLOT_TIME.format(now));
            return BackendServer.reply(200, "", "call", callLog, "teacher", teacher, "student", call.user,
                    "maxCallDuration", (int) ChronoUnit.SECONDS.between(now, end(slot)),
                    "ringingDuration", 45, "delayTimeAfterEndingCall", 1, "enableCallLogs", true,
                    "callApiKey", CALL_API_KEY,
                    "studentSessionToken", UUID.randomUUID().toString(),
                    "studentSignalingToken", UUID.randomUUID().toString());
        });
    }

    /**
     * The teacher's slots that start within the range, cut on demand from the weekly schedule (in
     * the teacher's zone) into half-hour slots that keep their id, and so their reservation, once
     * made; slots opened one by one are included too. Sorted by start.
     */
    public static List<Map<String, Object>> slotsBetween(Store store, String teacherId, Instant from, Instant to) {
        Map<String, Object> teacher = teacher(store, teacherId);
        Map<String, Object> schedule = store.schedules.get(teacherId);
        if (teacher != null && schedule != null) {
            ZoneId zone = ZoneId.of((String) schedule.get("timezone"));
            LocalDate last = to.atZone(zone).toLocalDate();
            for (LocalDate date = from.atZone(zone).toLocalDate().minusDays(1); !date.isAfter(last); date = date.plusDays(1)) {
                for (Object dayItem : (List<?>) schedule.get("days")) {
                    Map<?, ?> day = (Map<?, ?>) dayItem;
                    if (DayOfWeek.valueOf((String) day.get("id")) != date.getDayOfWeek()) {
                        continue;
                    }
                    for (Object intervalItem : (List<?>) day.get("intervals")) {
                        Map<?, ?> interval = (Map<?, ?>) intervalItem;
                        ZonedDateTime start = ZonedDateTime.of(date, LocalTime.parse((String) interval.get("from")), zone);
                        ZonedDateTime intervalEnd = ZonedDateTime.of(date, LocalTime.parse((String) interval.get("to")), zone);
                        for (; !start.plusMinutes(SLOT_MINUTES).isAfter(intervalEnd); start = start.plusMinutes(SLOT_MINUTES)) {
                            openSlot(store, teacher, start.toInstant(), start.plusMinutes(SLOT_MINUTES).toInstant());
                        }
                    }
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> slot : store.slots.values()) {
            Instant start = start(slot);
            if (slot.get("teacherId").equals(teacherId) && !start.isBefore(from) && !start.isAfter(to)) {
                out.add(slot);
            }
        }
        out.sort(Comparator.comparing(ReservationEndpoints::start));
        return out;
    }

    /** A slot of the teacher at the given time, made free the first time it is asked for. */
    public static Map<String, Object> openSlot(Store store, Map<String, Object> teacher, Instant from, Instant to) {
        String id = teacher.get("id") + "-" + from.getEpochSecond() / 60;
        return store.slots.computeIfAbsent(id, key -> {
            Map<String, Object> slot = item("id", key,
                    "teacherId", teacher.get("id"),
                    "teacherName", teacher.get("fullName"),
                    "teacherAvatarUrl", teacher.get("avatarurl"),
                    "from", SLOT_TIME.format(from),
                    "to", SLOT_TIME.format(to),
                    "schduleSlotFromDate", SLOT_TIME.format(from),
                    "schduleSlotToDate", SLOT_TIME.format(to));
            free(slot);
            return slot;
        });
    }

    /** Reserves the slot for the student; returns why not, or null when it is reserved. */
    public static String reserve(Store store, Map<String, Object> student, String slotId) {
        Map<String, Object> slot = slotId == null ? null : store.slots.get(slotId);
        if (slot == null) {
            return "No such time slot";
        }
        if (!start(slot).isAfter(Instant.now())) {
            return "This time has already started";
        }
        if (student.get("id").equals(slot.get("studentId"))) {
            return "You have already reserved this time";
        }
        if (!isFree(slot)) {
            return "This time is already reserved by another student";
        }
        for (Map<String, Object> other : store.slots.values()) {
            if (student.get("id").equals(other.get("studentId")) && start(other).isBefore(end(slot)) && start(slot).isBefore(end(other))) {
                return "You already have a session at this time";
            }
        }
        slot.put("studentId", student.get("id"));
        slot.put("studentName", student.get("fullName"));
        slot.put("studentAvatar", student.get("avatarurl") == null ? "" : student.get("avatarurl"));
        return null;
    }

    private static List<Map<String, Object>> reservationsOf(Store store, Map<String, Object> student, Instant from, Instant to) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> slot : store.slots.values()) {
            Instant start = start(slot);
            if (student.get("id").equals(slot.get("studentId")) && !start.isBefore(from) && !start.isAfter(to)) {
                out.add(slot);
            }
        }
        out.sort(Comparator.comparing(ReservationEndpoints::start));
        return out;
    }

    /** Another student's reservation shows only that the slot is taken, not by whom. */
    private static Map<String, Object> asSeenBy(Map<String, Object> slot, Map<String, Object> user) {
        if (isFree(slot) || (user != null && user.get("id").equals(slot.get("studentId")))) {
            return slot;
        }
        Map<String, Object> copy = new LinkedHashMap<>(slot);
        copy.put("studentName", null);
        copy.put("studentAvatar", "");
        return copy;
    }

    private static void free(Map<String, Object> slot) {
        slot.put("studentId", "");
        slot.put("studentName", null);
        slot.put("studentAvatar", "");
    }

    static boolean isFree(Map<String, Object> slot) {
        Object studentId = slot.get("studentId");
        return studentId == null || ((String) studentId).isEmpty();
    }

    static Instant start(Map<String, Object> slot) {
        return Instant.from(SLOT_TIME.parse((String) slot.get("from")));
    }

    static Instant end(Map<String, Object> slot) {
        return Instant.from(SLOT_TIME.parse((String) slot.get("to")));
    }

    /** dateFrom and dateTo of the request, or null when either is missing or unreadable. */
    private static Instant[] range(BackendServer.Call call) {
        Instant from = instant(call.str("dateFrom"));
        Instant to = instant(call.str("dateTo"));
        return from == null || to == null ? null : new Instant[]{from, to};
    }

    private static Instant instant(String text) {
        if (text == null) {
            return null;
        }
        try {
            return OffsetDateTime.parse(text, RANGE_TIME).toInstant();
        } catch (DateTimeParseException e) {
            try {
                return Instant.parse(text);
            } catch (DateTimeParseException again) {
                return null;
            }
        }
    }

    private static Map<String, Object> teacher(Store store, String id) {
        for (Map<String, Object> teacher : store.teachers) {
            if (teacher.get("id").equals(id)) {
                return teacher;
            }
        }
        return null;
    }

    private static Map<String, Object> student(Store store, String id) {
        for (Map<String, Object> student : store.students) {
            if (student.get("id").equals(id)) {
                return student;
            }
        }
        return null;
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }
}
