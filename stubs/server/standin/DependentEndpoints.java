// Stand-in backend (see BackendServer): a student's dependents (adult or child accounts that sign
// in with a user name), their balances (minutes moved from the manager's packages and back),
// the child learning preferences (which make the child's plan steps), the signed upload of an
// avatar and a dependent's call log.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class DependentEndpoints {

    private DependentEndpoints() {
    }

    static void register(BackendServer server, HttpServer http) {
        Store store = server.store;
        server.route("POST", "get-all-dependents", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            List<Map<String, Object>> all = dependentsOf(store, call.user);
            int size = call.str("pageSize") == null ? 20 : Integer.parseInt(call.str("pageSize"));
            int page = call.str("pageIndex") == null ? 0 : Integer.parseInt(call.str("pageIndex"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                items.add(row(store, all.get(i)));
            }
            float[] sums = balance(store, all);
            return BackendServer.reply(200, "Dependents", "items", items, "totalDependents", all.size(),
                    "remainingMinitues", sums[0], "totalMinitues", sums[1]);
        });
        server.route("GET", "get-dependents-duration", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            float[] sums = balance(store, dependentsOf(store, call.user));
            return BackendServer.reply(200, "Balance of your dependents", "remainingMinitues", sums[0], "totalMinitues", sums[1],
                    "remainingFormateMinitues", format(sums[0]), "totalFormateMinitues", format(sums[1]));
        });
        server.route("GET", "get-username-suggestion", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            String base = String.valueOf(call.user.get("username"));
            for (int n = 1; ; n++) {
                if (store.studentByLogin(base + "_" + n) == null) {
                    return BackendServer.reply(200, "Suggested user name", "item", base + "_" + n);
                }
            }
        });
        server.route("POST", "create-dependent", call -> create(store, call, false));
        server.route("POST", "create-child-dependent", call -> create(store, call, true));
        server.route("POST", "update-dependent", call -> update(store, call, false));
        server.route("POST", "update-child-dependent", call -> update(store, call, true));
        server.route("POST", "delete-dependents", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            List<Map<String, Object>> chosen = chosen(store, call);
            if (chosen.isEmpty()) return BackendServer.reply(400, "Choose a dependent");
            for (Map<String, Object> dependent : chosen) {
                store.dependentsOf((String) call.user.get("id")).remove(dependent.get("id"));
                store.students.remove(dependent);
            }
            return BackendServer.reply(200, chosen.size() == 1 ? "The dependent was deleted" : chosen.size() + " dependents were deleted");
        });
        // balance minutes from one of the manager's packages to each chosen dependent.
        server.route("POST", "add-balance", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            List<Map<String, Object>> chosen = chosen(store, call);
            if (chosen.isEmpty()) return BackendServer.reply(400, "Choose a dependent");
            Map<String, Object> pkg = null;
            for (Map<String, Object> candidate : store.packagesOf((String) call.user.get("id"))) {
                if (candidate.get("id").equals(call.str("packageId"))) pkg = candidate;
            }
            if (pkg == null) return BackendServer.reply(404, "No such package");
            float minutes;
            try {
                minutes = Float.parseFloat(call.str("balance"));
            } catch (RuntimeException e) {
                minutes = 0;
            }
            if (minutes <= 0) return BackendServer.reply(400, "Enter the minutes to add");
            if (minutes * chosen.size() > Store.remaining(pkg) + 0.001f) {
                return BackendServer.reply(400, "This package has only " + format(Store.remaining(pkg)) + " minutes left");
            }
            pkg.put("balanceMinutes", ((Number) pkg.get("balanceMinutes")).floatValue() - minutes * chosen.size());
            for (Map<String, Object> dependent : chosen) {
                store.addPackage(dependent, String.valueOf(pkg.get("packageName")), "Dependent", minutes, 0);
            }
            return BackendServer.reply(200, format(minutes) + " minutes were added");
        });
        // Takes back what the chosen dependents have left into a package of the manager.
        server.route("POST", "get-balance", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            List<Map<String, Object>> chosen = chosen(store, call);
            float back = 0;
            for (Map<String, Object> dependent : chosen) {
                for (Map<String, Object> pkg : store.packagesOf((String) dependent.get("id"))) {
                    back += Store.remaining(pkg);
                    pkg.put("balanceMinutes", pkg.get("consumedMinutes"));
                }
            }
            if (back <= 0) return BackendServer.reply(400, "These dependents have no minutes left");
            store.addPackage(call.user, "Balance from dependents", "Paid", back, 0);
            return BackendServer.reply(200, format(back) + " minutes came back to you");
        });
        server.route("GET", "get-All-child-Path", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            return BackendServer.reply(200, "Learning paths", "data", store.childPaths());
        });
        // The signed URL is an address of this server, where the PUT stores the file and a GET serves it.
        server.route("POST", "get-signed-url", call -> {
            if (call.user == null) return BackendServer.reply(401, "Not signed in");
            String url = server.baseUrl() + "uploads/" + UUID.randomUUID() + ".png";
            return BackendServer.reply(200, "Upload the file", "uploadURL", url, "fileUrl", url);
        });
        http.createContext("/uploads/", exchange -> upload(store, exchange));
    }

    private static void upload(Store store, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] out;
        int status = 200;
        synchronized (store) {
            if (exchange.getRequestMethod().equals("PUT")) {
                store.uploads.put(path, exchange.getRequestBody().readAllBytes());
                out = new byte[0];
            } else {
                out = store.uploads.get(path);
                if (out == null) {
                    status = 404;
                    out = new byte[0];
                }
            }
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private static Map<String, Object> create(Store store, BackendServer.Call call, boolean child) {
        if (call.user == null) return BackendServer.reply(401, "Not signed in");
        String fullName = call.str("fullName"), username = call.str("username"), password = call.str("password");
        if (fullName == null || fullName.isEmpty() || username == null || username.isEmpty()) {
            return BackendServer.reply(400, "Enter the name and the user name");
        }
        if (password == null || password.length() < 8) return BackendServer.reply(400, "The password needs at least 8 characters");
        if (store.studentByLogin(username) != null) return BackendServer.reply(409, "This user name is taken");
        Map<String, Object> dependent = store.addDependent(call.user, username, password, fullName, child);
        apply(store, dependent, call, child);
        // create-child-dependent answers with the record under "item", create-dependent under "items"
        return BackendServer.reply(200, "The dependent was added", child ? "item" : "items", dependent);
    }

    private static Map<String, Object> update(Store store, BackendServer.Call call, boolean child) {
        if (call.user == null) return BackendServer.reply(401, "Not signed in");
        String id = call.str("id");
        if (id == null || !store.dependentsOf((String) call.user.get("id")).contains(id)) {
            return BackendServer.reply(404, "No such dependent");
        }
        Map<String, Object> dependent = store.studentById(id);
        String username = call.str("username");
        Map<String, Object> holder = username == null ? null : store.studentByLogin(username);
        if (holder != null && holder != dependent) return BackendServer.reply(409, "This user name is taken");
        if (call.str("fullName") == null || call.str("fullName").isEmpty()) return BackendServer.reply(400, "Enter the name");
        String password = call.str("password");
        if (password != null && !password.isEmpty()) {
            if (password.length() < 8) return BackendServer.reply(400, "The password needs at least 8 characters");
            store.passwords.put(id, password);
        }
        dependent.put("fullName", call.str("fullName"));
        if (username != null && !username.isEmpty()) dependent.put("username", username);
        apply(store, dependent, call, child);
        return BackendServer.reply(200, "The dependent was updated", "items", dependent);
    }

    private static void apply(Store store, Map<String, Object> dependent, BackendServer.Call call, boolean child) {
        if (call.str("avatarUrl") != null && !call.str("avatarUrl").isEmpty()) dependent.put("avatarurl", call.str("avatarUrl"));
        if (call.str("gender") != null) dependent.put("gender", call.str("gender"));
        dependent.put("childAgePreferanceForEdit", call.str("agePreferance"));
        if (child) {
            String before = preferences(dependent);
            dependent.put("childPathId", call.str("pathPreferanceId"));
            dependent.put("childEducationPlanId", call.str("educationPlanId"));
            dependent.put("childSessionsPerWeekId", call.str("sessionsPerWeekId"));
            String lines = call.str("linesPerSession");
            dependent.put("childLinesPerSession", lines == null || lines.isEmpty() ? 0 : Integer.parseInt(lines));
            if (!before.equals(preferences(dependent))) {
                store.planChildLessons(dependent);
            }
        }
    }

    /** A child's learning path, plan and sessions a week: what its plan steps are made from. */
    private static String preferences(Map<String, Object> child) {
        return child.get("childPathId") + "/" + child.get("childEducationPlanId") + "/" + child.get("childSessionsPerWeekId");
    }

    /** The dependents named by "ids", or all of the manager's with "isAllSelected". */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> chosen(Store store, BackendServer.Call call) {
        List<String> mine = store.dependentsOf((String) call.user.get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        boolean all = Boolean.TRUE.equals(call.body.get("isAllSelected"));
        List<Object> ids = (List<Object>) call.body.getOrDefault("ids", new ArrayList<>());
        for (String id : new ArrayList<>(mine)) {
            if (all || ids.contains(id)) out.add(store.studentById(id));
        }
        return out;
    }

    private static List<Map<String, Object>> dependentsOf(Store store, Map<String, Object> manager) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : store.dependentsOf((String) manager.get("id"))) out.add(store.studentById(id));
        return out;
    }

    private static Map<String, Object> row(Store store, Map<String, Object> dependent) {
        float[] sums = balance(store, Arrays.asList(dependent));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("dependent", dependent);
        row.put("availableDuration", sums[0]);
        row.put("totalDuration", sums[1]);
        return row;
    }

    /** Remaining and total minutes of the given students' packages. */
    private static float[] balance(Store store, List<Map<String, Object>> students) {
        float remaining = 0, total = 0;
        for (Map<String, Object> student : students) {
            for (Map<String, Object> pkg : store.packagesOf((String) student.get("id"))) {
                remaining += Store.remaining(pkg);
                total += ((Number) pkg.get("balanceMinutes")).floatValue();
            }
        }
        return new float[]{remaining, total};
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
