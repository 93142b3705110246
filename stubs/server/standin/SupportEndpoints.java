// Stand-in backend (see BackendServer): help topics (pages on this server), the about text, the
// student's contact-us tickets with their replies (a ticket's first reply is the message it was
// opened with), and survey answers (answering the survey pending for the student, which the main
// screen's update-fcm answer carries, clears it).
package standin;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SupportEndpoints {

    /** Dates as the app formats them (Utils.getDateTimeFormat reads UTC with milliseconds). */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));
    static final String[] HELP = {"How do I book a session?", "How do I buy a package?", "How do I join a call?"};

    static final String ABOUT = "Fenravo connects students with certified Quran teachers for live one-to-one sessions.";

    private SupportEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;

        server.route("GET", "get-help", call -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < HELP.length; i++) {
                Map<String, Object> topic = new LinkedHashMap<>();
                topic.put("id", String.valueOf(i + 1));
                topic.put("title", HELP[i]);
                topic.put("url", store.baseUrl + "help/" + (i + 1));
                items.add(topic);
            }
            return BackendServer.reply(200, "", "items", items);
        });

        server.route("GET", "about-us", call -> BackendServer.reply(200, "", "about", ABOUT, "url", store.baseUrl + "about/"));

        server.route("POST", "contact-us", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            String title = call.str("title");
            String message = call.str("message");
            if (title == null || title.trim().isEmpty() || message == null || message.trim().isEmpty()) {
                return BackendServer.reply(400, "Write a subject and a message");
            }
            Map<String, Object> ticket = new LinkedHashMap<>();
            ticket.put("id", UUID.randomUUID().toString());
            ticket.put("studentId", call.user.get("id"));
            ticket.put("title", title.trim());
            ticket.put("number", String.valueOf(1000 + store.tickets.size() + 1));
            ticket.put("date", DATE.format(Instant.now()));
            ticket.put("content", message.trim());
            List<Map<String, Object>> replies = new ArrayList<>();
            replies.add(reply(message.trim(), false));
            ticket.put("replies", replies);
            store.tickets.add(ticket);
            return BackendServer.reply(200, "Your message was sent", "item", ticket.get("id"));
        });

        server.route("POST", "get-list-contactUs", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = store.tickets.size() - 1; i >= 0; i--) {
                if (call.user.get("id").equals(store.tickets.get(i).get("studentId"))) {
                    mine.add(item(store.tickets.get(i)));
                }
            }
            return BackendServer.reply(200, "", "items", page(mine, call, 10));
        });

        server.route("POST", "get-contact-us-by-id", call -> {
            Map<String, Object> ticket = ticketOf(store, call);
            return ticket == null ? BackendServer.reply(404, "There is no such ticket of yours")
                    : BackendServer.reply(200, "", "item", item(ticket));
        });

        server.route("POST", "get-list-replies-contactUs", call -> {
            Map<String, Object> ticket = ticketOf(store, call);
            if (ticket == null) {
                return BackendServer.reply(404, "There is no such ticket of yours");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> replies = (List<Map<String, Object>>) ticket.get("replies");
            return BackendServer.reply(200, "", "items", page(replies, call, 10));
        });

        server.route("POST", "reply-message", call -> {
            Map<String, Object> ticket = ticketOf(store, call);
            if (ticket == null) {
                return BackendServer.reply(404, "There is no such ticket of yours");
            }
            String text = call.str("message");
            if (text == null || text.trim().isEmpty()) {
                return BackendServer.reply(400, "Write a reply");
            }
            Map<String, Object> reply = reply(text.trim(), false);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> replies = (List<Map<String, Object>>) ticket.get("replies");
            replies.add(reply);
            return BackendServer.reply(200, "Sent", "reply", reply);
        });

        server.route("POST", "submit-survey", call -> {
            if (call.user == null) {
                return BackendServer.reply(401, "Not signed in");
            }
            Object answers = call.body.get("questionsAnswers");
            if (call.str("id") == null || !(answers instanceof List) || ((List<?>) answers).isEmpty()) {
                return BackendServer.reply(400, "Answer the survey first");
            }
            Map<String, Object> submitted = new LinkedHashMap<>();
            submitted.put("studentId", call.user.get("id"));
            submitted.put("surveyId", call.str("id"));
            submitted.put("questionsAnswers", answers);
            store.surveyAnswers.add(submitted);
            Map<String, Object> pending = store.pendingSurveys.get(String.valueOf(call.user.get("id")));
            if (pending != null && call.str("id").equals(String.valueOf(pending.get("id")))) {
                store.pendingSurveys.remove(String.valueOf(call.user.get("id")));
            }
            return BackendServer.reply(200, "Thank you for your answers", "items", List.of());
        });
    }

    /** The signed-in student's ticket named by "id" (or "messageId"); null when none. */
    private static Map<String, Object> ticketOf(Store store, BackendServer.Call call) {
        if (call.user == null) {
            return null;
        }
        String id = call.str("id") != null ? call.str("id") : call.str("messageId");
        for (Map<String, Object> ticket : store.tickets) {
            if (ticket.get("id").equals(id) && call.user.get("id").equals(ticket.get("studentId"))) {
                return ticket;
            }
        }
        return null;
    }

    private static Map<String, Object> item(Map<String, Object> ticket) {
        Map<String, Object> item = new LinkedHashMap<>(ticket);
        item.remove("studentId");
        item.remove("replies");
        return item;
    }

    private static Map<String, Object> reply(String text, boolean fromAdmin) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", UUID.randomUUID().toString());
        reply.put("text", text);
        reply.put("date", DATE.format(Instant.now()));
        reply.put("fromAdmin", fromAdmin);
        return reply;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, BackendServer.Call call, int otherwise) {
        int index = call.body.get("pageIndex") instanceof Number ? ((Number) call.body.get("pageIndex")).intValue() : 0;
        int size = call.body.get("pageSize") instanceof Number ? Math.max(1, ((Number) call.body.get("pageSize")).intValue()) : otherwise;
        return new ArrayList<>(all.subList(Math.min(all.size(), index * size), Math.min(all.size(), (index + 1) * size)));
    }
}
