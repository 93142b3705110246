// Stand-in backend (see BackendServer): learning plans. A student's plans (Store.plans, the shape
// CallEndpoints and the app's getPlanModel read) are listed a page at a time, created with their
// paths (surahs, parts or pages), edited (title, start date, sessions per day, days and slots) and
// deleted whole or a path at a time. A path's lessons are its surahs, parts or pages, one a
// session, in the path's order. Also the plan objectives, the time slots a session may take and the
// education level a student picks. (Study preferences are the main shell's MainEndpoints.)
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PlanEndpoints {

    /** The slots a plan session may take (id, name, start and end hour). */
    static final String[][] SLOTS = {
            {"morning", "Morning", "8", "10"},
            {"noon", "Noon", "12", "14"},
            {"evening", "Evening", "18", "20"},
            {"night", "Night", "21", "23"},
    };
    private static final String[] PATH_TYPES = {"recite", "initiation", "recitationCorrection", "readAndEjaza",
            "memorize", "review", "installing", "saveInstalling", "foundation", "revision", "affirmation"};
    private static final String[] LEVELS = {"beginner", "intermediat", "advanced"};
    private static final int PAGE_SIZE = 20;

    private PlanEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("POST", "get-plans", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> own = plansOf(store, call.user);
            int size = intOf(call.body.get("pageSize"), PAGE_SIZE);
            int from = Math.min(own.size(), intOf(call.body.get("pageIndex"), 0) * size);
            return BackendServer.reply(200, "", "plans", new ArrayList<>(own.subList(from, Math.min(own.size(), from + size))));
        });

        server.route("POST", "create-plan", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String title = call.str("title");
            if (title == null || title.trim().isEmpty()) {
                return BackendServer.reply(400, "Give the plan a title");
            }
            List<?> paths = call.body.get("paths") instanceof List ? (List<?>) call.body.get("paths") : new ArrayList<>();
            if (paths.isEmpty()) {
                return BackendServer.reply(400, "Choose at least one path");
            }
            String error = checkSchedule(call.body);
            if (error != null) {
                return BackendServer.reply(400, error);
            }
            // The app sends "surah", "parts" or "pages" and reads the same back.
            String organizerType = call.str("organizerType");
            if (!isOneOf(organizerType, new String[]{"surah", "parts", "pages"})) {
                return BackendServer.reply(400, "Organize the plan by surah, part or page");
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", UUID.randomUUID().toString());
            plan.put("studentId", call.user.get("id"));
            plan.put("status", "inProgress");
            plan.put("organizerType", organizerType);
            List<Object> planPaths = new ArrayList<>();
            for (Object each : paths) {
                Map<?, ?> body = (Map<?, ?>) each;
                if (!isOneOf(body.get("type"), PATH_TYPES)) {
                    return BackendServer.reply(400, "Unknown path " + body.get("type"));
                }
                List<Integer> surahs = ints(body.get("surahArray"));
                List<Integer> parts = ints(body.get("parts"));
                List<Integer> pages = ints(body.get("selectedPages"));
                if (surahs.isEmpty() && parts.isEmpty() && pages.isEmpty()) {
                    return BackendServer.reply(400, "Choose the surahs, parts or pages of each path");
                }
                Map<String, Object> path = new LinkedHashMap<>();
                path.put("id", UUID.randomUUID().toString());
                path.put("type", body.get("type"));
                path.put("order", body.get("order") == null ? "normal" : body.get("order"));
                path.put("surahArray", surahs);
                path.put("parts", parts);
                path.put("pages", pages);
                path.put("pagesPerSession", body.get("pagesPerSession") == null ? 1 : body.get("pagesPerSession"));
                path.put("progress", 0);
                path.put("readingType", body.get("readingType"));
                path.put("items", lessons(surahs, parts, pages, "reversed".equals(path.get("order"))));
                planPaths.add(path);
            }
            plan.put("paths", planPaths);
            schedule(plan, call.body);
            store.plans.add(plan);
            return BackendServer.reply(200, "Plan saved");
        });

        server.route("PUT", "update-plan", call -> {
            Map<String, Object> plan = ownPlan(store, call.user, call.str("planId"));
            if (plan == null) {
                return BackendServer.reply(404, "No such plan");
            }
            String title = call.str("title");
            if (title == null || title.trim().isEmpty()) {
                return BackendServer.reply(400, "Give the plan a title");
            }
            String error = checkSchedule(call.body);
            if (error != null) {
                return BackendServer.reply(400, error);
            }
            schedule(plan, call.body);
            return BackendServer.reply(200, "Plan updated");
        });

        server.route("POST", "delete-plan", call -> {
            Map<String, Object> plan = ownPlan(store, call.user, call.str("id"));
            if (plan == null) {
                return BackendServer.reply(404, "No such plan");
            }
            store.plans.remove(plan);
            return BackendServer.reply(200, "Plan deleted");
        });

        // Deleting a plan's last path deletes the plan.
        server.route("POST", "delete-path", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            for (Map<String, Object> plan : plansOf(store, call.user)) {
                List<?> paths = (List<?>) plan.get("paths");
                for (Object path : paths) {
                    if (((Map<?, ?>) path).get("id").equals(call.str("id"))) {
                        paths.remove(path);
                        if (paths.isEmpty()) {
                            store.plans.remove(plan);
                        }
                        return BackendServer.reply(200, "Path deleted");
                    }
                }
            }
            return BackendServer.reply(404, "No such path in your plans");
        });

        // A path's lessons, a page at a time (pageIndex from 0).
        server.route("POST", "get-path-items", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            for (Map<String, Object> plan : plansOf(store, call.user)) {
                for (Object each : (List<?>) plan.get("paths")) {
                    Map<?, ?> path = (Map<?, ?>) each;
                    if (path.get("id").equals(call.str("id"))) {
                        List<?> items = path.get("items") instanceof List ? (List<?>) path.get("items") : new ArrayList<>();
                        int from = Math.min(items.size(), intOf(call.body.get("pageIndex"), 0) * PAGE_SIZE);
                        return BackendServer.reply(200, "", "items", new ArrayList<>(items.subList(from, Math.min(items.size(), from + PAGE_SIZE))));
                    }
                }
            }
            return BackendServer.reply(404, "No such path in your plans");
        });

        server.route("GET", "get-all-plan-objectives", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            return BackendServer.reply(200, "",
                    "initiation", objectives("initiation", "Learn the letters", "Read short surahs"),
                    "recitationCorrection", objectives("recitationCorrection", "Correct my recitation", "Learn the tajweed rules"),
                    "revisionOrMemorizingAndAffirming", objectives("memorize", "Memorize new surahs", "Revise what I memorized"),
                    "readAndEjaza", objectives("readAndEjaza", "Read the whole Quran", "Earn an ijazah"));
        });

        server.route("GET", "plan-preferred-slots", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> slots = new ArrayList<>();
            for (String[] slot : SLOTS) {
                slots.add(slot(slot));
            }
            return BackendServer.reply(200, "", "slots", slots);
        });

        server.route("POST", "determine-education-level", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            if (!isOneOf(call.str("level"), LEVELS)) {
                return BackendServer.reply(400, "Choose your level");
            }
            List<?> paths = call.body.get("paths") instanceof List ? (List<?>) call.body.get("paths") : new ArrayList<>();
            for (Object path : paths) {
                if (!isOneOf(path, PATH_TYPES)) {
                    return BackendServer.reply(400, "Unknown path " + path);
                }
            }
            call.user.put("educationLevel", call.str("level"));
            call.user.put("educationPaths", new ArrayList<>(paths));
            return BackendServer.reply(200, "Saved");
        });
    }

    /** The days and slots must be as many as the sessions per day asks, and known. */
    private static String checkSchedule(Map<String, Object> body) {
        Object slotsBody = body.get("daysSessionSlots");
        if (!(slotsBody instanceof Map)) {
            return "Choose the days and times of the sessions";
        }
        List<?> days = ((Map<?, ?>) slotsBody).get("days") instanceof List ? (List<?>) ((Map<?, ?>) slotsBody).get("days") : new ArrayList<>();
        List<?> slotIds = ((Map<?, ?>) slotsBody).get("sessionsSlotsIds") instanceof List ? (List<?>) ((Map<?, ?>) slotsBody).get("sessionsSlotsIds") : new ArrayList<>();
        if (days.isEmpty()) {
            return "Choose the days of the sessions";
        }
        int perDay = intOf(body.get("sessionsPerDay"), 0);
        if (perDay < 1 || slotIds.size() < perDay) {
            return "Choose a time for each session of the day";
        }
        for (Object id : slotIds) {
            boolean known = false;
            for (String[] slot : SLOTS) {
                known |= slot[0].equals(id);
            }
            if (!known) {
                return "Unknown time " + id;
            }
        }
        return null;
    }

    private static void schedule(Map<String, Object> plan, Map<String, Object> body) {
        if (body.get("title") != null) {
            plan.put("title", body.get("title"));
        }
        // An edit that picks no date sends an empty one: the plan keeps its start date.
        if (body.get("beginningDate") != null && !body.get("beginningDate").toString().isEmpty()) {
            plan.put("beginningDate", body.get("beginningDate"));
        }
        plan.put("sessionsPerDay", intOf(body.get("sessionsPerDay"), 1));
        plan.put("daysSessionSlots", body.get("daysSessionSlots"));
    }

    /**
     * One lesson a surah, from its first ayah to its last (toAyah "end"), a part or a page (from
     * the surah and ayah where it begins to where it ends), in the path's order.
     */
    private static List<Map<String, Object>> lessons(List<Integer> surahs, List<Integer> parts, List<Integer> pages, boolean reversed) {
        List<int[]> order = new ArrayList<>();
        for (Integer surah : surahs) {
            order.add(new int[]{surah, 1, surah, 0});
        }
        for (Integer part : parts) {
            order.add(Quran.part(part));
        }
        for (Integer page : pages) {
            order.add(Quran.page(page));
        }
        if (reversed) {
            Collections.reverse(order);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int[] range : order) {
            Map<String, Object> lesson = new LinkedHashMap<>();
            lesson.put("id", UUID.randomUUID().toString());
            lesson.put("fromSurah", range[0]);
            lesson.put("toSurah", range[2]);
            lesson.put("fromAyah", String.valueOf(range[1]));
            lesson.put("toAyah", range[3] == 0 ? "end" : String.valueOf(range[3]));
            lesson.put("status", "new");
            items.add(lesson);
        }
        return items;
    }

    private static List<Map<String, Object>> objectives(String prefix, String... names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> objective = new LinkedHashMap<>();
            objective.put("id", prefix + "-" + (i + 1));
            objective.put("name", names[i]);
            list.add(objective);
        }
        return list;
    }

    private static Map<String, Object> slot(String[] slot) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", slot[0]);
        map.put("name", slot[1]);
        map.put("startTime", slot[2]);
        map.put("endTime", slot[3]);
        return map;
    }

    static List<Map<String, Object>> plansOf(Store store, Map<String, Object> student) {
        List<Map<String, Object>> own = new ArrayList<>();
        for (Map<String, Object> plan : store.plans) {
            if (plan.get("studentId").equals(student.get("id"))) {
                own.add(plan);
            }
        }
        return own;
    }

    private static Map<String, Object> ownPlan(Store store, Map<String, Object> student, String id) {
        if (student == null || id == null) {
            return null;
        }
        for (Map<String, Object> plan : plansOf(store, student)) {
            if (id.equals(plan.get("id"))) {
                return plan;
            }
        }
        return null;
    }

    private static List<Integer> ints(Object value) {
        List<Integer> list = new ArrayList<>();
        if (value instanceof List) {
            for (Object each : (List<?>) value) {
                list.add(intOf(each, 0));
            }
        }
        return list;
    }

    private static int intOf(Object value, int otherwise) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? otherwise : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static boolean isOneOf(Object value, String[] allowed) {
        for (String each : allowed) {
            if (each.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
