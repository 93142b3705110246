// Stand-in backend (see BackendServer): the teacher lists (paging, name search, filters),
// favourites and their order, "notify me when online" subscriptions, and the ejazat and
// country/language lookups the filter screen uses. Teachers are sent as the app's User model
// reads them, with the signed-in student's "fav" and "notified" flags.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class TeacherEndpoints {

    /** Teachers per page of teachers-query (the app's Constants.PAGE_SIZE). */
    static final int PAGE_SIZE = 10;
    /** How the teacher records join languages and ejazat. */
    private static final String SEPARATOR = ",&,";

    private TeacherEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // One page of teachers: of the given gender, whose name holds fullName, and matching each
        // non-empty filter list (any entry of a list; all lists together). Online teachers first,
        // then the better rated.
        server.route("POST", "teachers-query", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            // A child's gender is "boy" or "girl": a boy sees men teachers, a girl women.
            String gender = "boy".equalsIgnoreCase(call.str("gender")) ? "male" : "girl".equalsIgnoreCase(call.str("gender")) ? "female" : call.str("gender");
            String name = call.str("fullName");
            List<String> languages = list(call.body.get("languages"));
            List<String> ejazas = list(call.body.get("ejazas"));
            List<String> statuses = list(call.body.get("statuses"));
            List<String> countries = list(call.body.get("countries"));
            List<String> categories = list(call.body.get("ratingCategory"));
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> teacher : store.teachers) {
                if (gender != null && !gender.isEmpty() && !gender.equalsIgnoreCase((String) teacher.get("gender"))) {
                    continue;
                }
                if (name != null && !((String) teacher.get("fullName")).toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) {
                    continue;
                }
                if (!anyOf(languages, parts(teacher.get("languages"))) || !anyOf(ejazas, parts(teacher.get("ejaza")))
                        || !anyOf(statuses, List.of(String.valueOf(teacher.get("connstatus"))))
                        || !anyOf(countries, List.of(String.valueOf(teacher.get("country"))))
                        || !anyOf(categories, List.of(String.valueOf(teacher.get("teacherPreferenceLabel"))))) {
                    continue;
                }
                matching.add(teacher);
            }
            matching.sort(Comparator.<Map<String, Object>>comparingInt(t -> Store.statusRank((String) t.get("connstatus")))
                    .thenComparing(t -> -((Number) t.get("totalRate")).doubleValue())
                    .thenComparing(t -> (String) t.get("fullName")));
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            int from = Math.min(page * PAGE_SIZE, matching.size());
            int to = Math.min(from + PAGE_SIZE, matching.size());
            return BackendServer.reply(200, "", "items", views(store, call.user, matching.subList(from, to)), "count", matching.size());
        });

        server.route("GET", "get-favorite-teachers", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            return favoritesReply(store, call.user, "");
        });

        server.route("POST", "add-teacher-to-favorites", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            String teacherId = call.str("teacherId");
            if (store.teacherById(teacherId) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            List<String> favorites = store.favoritesOf(id(call.user));
            if (!favorites.contains(teacherId)) {
                favorites.add(teacherId);
            }
            return BackendServer.reply(200, "Added to your favourites");
        });

        server.route("POST", "delete-teacher-from-favorites", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            if (!store.favoritesOf(id(call.user)).remove(call.str("teacherId"))) {
                return BackendServer.reply(404, "This teacher is not in your favourites");
            }
            return BackendServer.reply(200, "Removed from your favourites");
        });

        // Moves one favourite to the given index (the app sends the dragged teacher and where it
        // was dropped) and answers the whole list in its new order.
        server.route("POST", "order-favorite-teachers", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            List<String> favorites = store.favoritesOf(id(call.user));
            String teacherId = call.str("teacherId");
            if (!favorites.remove(teacherId)) {
                return BackendServer.reply(404, "This teacher is not in your favourites");
            }
            int index;
            try {
                index = Integer.parseInt(call.str("index"));
            } catch (RuntimeException e) {
                favorites.add(teacherId);
                return BackendServer.reply(400, "index must be a number");
            }
            favorites.add(Math.max(0, Math.min(index, favorites.size())), teacherId);
            return favoritesReply(store, call.user, "Order saved");
        });

        // isSubscribed true asks to be told when the teacher comes online, false stops it.
        server.route("POST", "subscribe-teacher", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            String teacherId = call.str("teacherId");
            if (store.teacherById(teacherId) == null) {
                return BackendServer.reply(404, "No such teacher");
            }
            if (Boolean.parseBoolean(call.str("isSubscribed"))) {
                store.subscriptionsOf(id(call.user)).add(teacherId);
                return BackendServer.reply(200, "You will be notified when this teacher is online");
            }
            store.subscriptionsOf(id(call.user)).remove(teacherId);
            return BackendServer.reply(200, "You will no longer be notified about this teacher");
        });

        server.route("GET", "get-subscrib-teachers", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (String teacherId : store.subscriptionsOf(id(call.user))) {
                Map<String, Object> teacher = store.teacherById(teacherId);
                if (teacher != null) {
                    teachers.add(teacher);
                }
            }
            return BackendServer.reply(200, "", "items", views(store, call.user, teachers));
        });

        server.route("POST", "query-ejaza", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            String text = call.str("searchText") == null ? "" : call.str("searchText").trim().toLowerCase(Locale.ROOT);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> ejaza : store.ejazat) {
                if (((String) ejaza.get("name")).toLowerCase(Locale.ROOT).contains(text)) {
                    items.add(ejaza);
                }
            }
            return BackendServer.reply(200, "", "items", items);
        });

        // The countries and languages teachers can be filtered by: those of the teachers there are,
        // named in English, by name.
        server.route("GET", "get-country-language-lists", call -> {
            if (call.user == null) {
                return notSignedIn();
            }
            Map<String, String> countries = new TreeMap<>();
            Map<String, String> languages = new TreeMap<>();
            for (Map<String, Object> teacher : store.teachers) {
                String country = (String) teacher.get("country");
                countries.put(new Locale("", country).getDisplayCountry(Locale.ENGLISH), country);
                for (String language : parts(teacher.get("languages"))) {
                    languages.put(new Locale(language).getDisplayLanguage(Locale.ENGLISH), language);
                }
            }
            return BackendServer.reply(200, "", "countries", named(countries), "languages", named(languages));
        });
    }

    private static Map<String, Object> notSignedIn() {
        return BackendServer.reply(401, "Not signed in");
    }

    private static String id(Map<String, Object> student) {
        return (String) student.get("id");
    }

    private static Map<String, Object> favoritesReply(Store store, Map<String, Object> student, String message) {
        List<Map<String, Object>> teachers = new ArrayList<>();
        for (String teacherId : store.favoritesOf(id(student))) {
            Map<String, Object> teacher = store.teacherById(teacherId);
            if (teacher != null) {
                teachers.add(teacher);
            }
        }
        return BackendServer.reply(200, message, "items", views(store, student, teachers));
    }

    /** Copies of the teachers with this student's favourite and notify-me flags. */
    private static List<Map<String, Object>> views(Store store, Map<String, Object> student, Collection<Map<String, Object>> teachers) {
        List<String> favorites = store.favoritesOf(id(student));
        Collection<String> subscribed = store.subscriptionsOf(id(student));
        List<Map<String, Object>> views = new ArrayList<>();
        for (Map<String, Object> teacher : teachers) {
            Map<String, Object> view = new LinkedHashMap<>(teacher);
            view.put("fav", favorites.contains(teacher.get("id")));
            view.put("notified", subscribed.contains(teacher.get("id")));
            views.add(view);
        }
        return views;
    }

    private static List<Map<String, Object>> named(Map<String, String> byName) {
        List<Map<String, Object>> out = new ArrayList<>();
        byName.forEach((name, code) -> {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("name", name);
            entry.put("code", code);
            out.add(entry);
        });
        return out;
    }

    /** A filter list of the request body (absent: no restriction). */
    private static List<String> list(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                out.add(String.valueOf(item).trim());
            }
        }
        return out;
    }

    private static List<String> parts(Object joined) {
        if (joined == null || ((String) joined).trim().isEmpty()) {
            return List.of();
        }
        List<String> out = new ArrayList<>();
        for (String part : Arrays.asList(((String) joined).split(SEPARATOR))) {
            out.add(part.trim());
        }
        return out;
    }

    /** True when the filter is empty or one of its entries is among the teacher's values. */
    private static boolean anyOf(List<String> filter, List<String> values) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String wanted : filter) {
            if (values.contains(wanted)) {
                return true;
            }
        }
        return false;
    }
}
