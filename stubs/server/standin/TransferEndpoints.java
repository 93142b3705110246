// Stand-in backend (see BackendServer): a student's current packages, finding another student,
// gift cards, and sending minutes from one of the student's packages to other students (or to
// the scholarship fund).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class TransferEndpoints {

    private TransferEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // The screen sends the typed text under the field it searches ("email", "phone" or
        // "username"); students whose field contains it come back, never the caller.
        server.route("POST", "students-query", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            for (String field : new String[]{"email", "phone", "username"}) {
                String text = call.str(field);
                if (text == null || text.isEmpty()) {
                    continue;
                }
                for (Map<String, Object> student : store.students) {
                    Object value = student.get(field);
                    if (student != call.user && value != null && found.size() < 10
                            && value.toString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                        found.add(student);
                    }
                }
            }
            if (found.isEmpty()) {
                return BackendServer.reply(404, "No students found");
            }
            return BackendServer.reply(200, "Students found", "students", found);
        });
        // 200 with the student when one has exactly this e-mail, phone or user name; 201 when an
        // e-mail or phone belongs to no one yet (the minutes then wait for them).
        server.route("POST", "fetch-transfer-student", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            for (String field : new String[]{"email", "phone", "username"}) {
                String value = call.str(field);
                if (value == null || value.isEmpty()) {
                    continue;
                }
                Map<String, Object> student = studentBy(store, field, value);
                if (student == call.user) {
                    return BackendServer.reply(400, "You cannot send minutes to yourself");
                }
                if (student != null) {
                    return BackendServer.reply(200, "Student found", "student", student);
                }
                if (field.equals("username")) {
                    return BackendServer.reply(404, "No student has this user name");
                }
                return BackendServer.reply(201, "No student has this " + field + " yet; the minutes will wait for them");
            }
            return BackendServer.reply(400, "Enter an e-mail or a mobile number");
        });
        server.route("GET", "get-gift-cards", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : store.giftCards) {
                Map<String, Object> copy = new LinkedHashMap<>(card);
                copy.put("image", server.baseUrl() + card.get("image"));
                cards.add(copy);
            }
            return BackendServer.reply(200, "Choose a gift card", "items", cards);
        });
        server.route("POST", "transfer-balance", call -> transfer(store, call));
    }

    /**
     * Each recipient (a student id, or an e-mail or phone of no account yet) gets `balance`
     * minutes out of the sender's package; a scholarship gift gives `balance` minutes to the fund.
     * Asking more than the package has left is refused and nothing moves.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> transfer(Store store, BackendServer.Call call) {
        Map<String, Object> sender = call.user;
        if (sender == null) {
            return BackendServer.reply(401, "Not signed in");
        }
        Map<String, Object> pkg = null;
        for (Map<String, Object> candidate : store.packagesOf((String) sender.get("id"))) {
            if (candidate.get("id").equals(call.str("packageId"))) {
                pkg = candidate;
            }
        }
        if (pkg == null) {
            return BackendServer.reply(404, "No such package");
        }
        if (Boolean.TRUE.equals(pkg.get("isUnlimited"))) {
            return BackendServer.reply(400, "Minutes of an unlimited package cannot be sent");
        }
        float balance = call.body.get("balance") instanceof Number ? ((Number) call.body.get("balance")).floatValue() : 0;
        if (balance <= 0) {
            return BackendServer.reply(400, "Choose how many minutes to send");
        }
        String giftCardId = call.str("giftCardId");
        if (giftCardId != null && !giftCardId.isEmpty() && store.giftCards.stream().noneMatch(c -> giftCardId.equals(c.get("id")))) {
            return BackendServer.reply(404, "No such gift card");
        }
        boolean scholarship = Boolean.TRUE.equals(call.body.get("isCharityGift"));
        List<Map<String, Object>> receivers = new ArrayList<>();
        for (Object id : (List<Object>) call.body.getOrDefault("ids", new ArrayList<>())) {
            Map<String, Object> student = studentBy(store, "id", String.valueOf(id));
            if (student == null) {
                return BackendServer.reply(404, "No such student");
            }
            if (student == sender) {
                return BackendServer.reply(400, "You cannot send minutes to yourself");
            }
            receivers.add(student);
        }
        List<Object> emails = (List<Object>) call.body.getOrDefault("emails", new ArrayList<>());
        List<Object> phones = (List<Object>) call.body.getOrDefault("phones", new ArrayList<>());
        int count = scholarship ? 1 : receivers.size() + emails.size() + phones.size();
        if (count == 0) {
            return BackendServer.reply(400, "Add a student to send the minutes to");
        }
        float left = Store.remaining(pkg);
        if (balance * count > left + 0.001f) {
            return BackendServer.reply(400, "This package has only " + minutes(left) + " minutes left");
        }
        pkg.put("balanceMinutes", ((Number) pkg.get("balanceMinutes")).floatValue() - balance * count);
        if (scholarship) {
            store.scholarshipMinutes += balance;
            return BackendServer.reply(200, "You gave " + minutes(balance) + " minutes to the scholarship fund");
        }
        for (Map<String, Object> receiver : receivers) {
            Map<String, Object> gift = store.addPackage(receiver, "Gift from " + sender.get("fullName"), "Gift", balance, 0);
            gift.put("giftCardId", giftCardId);
            gift.put("comment", call.str("comment"));
        }
        for (String field : new String[]{"email", "phone"}) {
            for (Object to : field.equals("email") ? emails : phones) {
                Map<String, Object> pending = new LinkedHashMap<>();
                pending.put(field, String.valueOf(to));
                pending.put("minutes", balance);
                pending.put("fromStudentId", sender.get("id"));
                pending.put("giftCardId", giftCardId);
                pending.put("comment", call.str("comment"));
                store.pendingTransfers.add(pending);
            }
        }
        return BackendServer.reply(200, "You sent " + minutes(balance) + " minutes to " + count
                + (count == 1 ? " student" : " students"));
    }

    private static Map<String, Object> studentBy(Store store, String field, String value) {
        for (Map<String, Object> student : store.students) {
            Object mine = student.get(field);
            if (mine != null && (field.equals("email") ? value.equalsIgnoreCase(mine.toString()) : value.equals(mine))) {
                return student;
            }
        }
        return null;
    }

    private static String minutes(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
