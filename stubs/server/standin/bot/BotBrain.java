// Part of the bot server stand-in (see BotServer): the socket's conversation. It asks who is
// chatting (ask_userid), greets once per user (welcome_msg), acknowledges each user_msg with its
// ack id and answers it, and records the client's receipts (msg_received / status_packet). The
// answers are a plain stand-in for a bot, but each carries the user's own message back in one of
// the message types the SDK shows: "options a, b" gives options a and b, "cards a, b" a carousel,
// "link a page" a web page, "form name, email" an identity form, an uploaded file comes back as
// audio, video, image or file by its type, a tapped option or card button is echoed, and any
// other text is echoed as text.
package standin.bot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class BotBrain implements SocketIo.Events {

    private static final Gson GSON = new Gson();
    private static final Type MAP = new TypeToken<Map<String, Object>>() {
    }.getType();

    private final BotServer server;

    BotBrain(BotServer server) {
        this.server = server;
    }

    @Override
    public void onConnect(SocketIo.Client client) {
        client.emit("ask_userid");
    }

    @Override
    public void onEvent(SocketIo.Client client, String event, JsonArray args, SocketIo.Ack ack) {
        Map<String, Object> data = args.size() > 1 && args.get(1).isJsonObject()
                ? GSON.fromJson(args.get(1), MAP) : new LinkedHashMap<>();
        switch (event) {
            case "ask_userid":
                client.userId = str(data.get("user_id"));
                client.botKey = str(data.get("bot_key"));
                client.emit("got_userid", Map.of("user_id", String.valueOf(client.userId)));
                // The client builds its token from the first and third parts.
                client.emit("welcome_msg", "'" + token() + "+" + client.sid + "+" + token() + "'");
                break;
            case "welcome_msg":
                welcome(client);
                break;
            case "user_msg":
                BotStore.Conversation conversation = server.store.conversation(str(data.get("user_id")));
                synchronized (conversation) {
                    conversation.received.add(data);
                }
                if (ack != null && data.get("ack") instanceof Number) {
                    ack.send(((Number) data.get("ack")).intValue());
                }
                reply(client, Map.of("type", "typing_indicator"));
                reply(client, answer(asMap(data.get("message"))));
                break;
            case "msg_received":
            case "status_packet":
                server.store.conversation(str(data.get("user_id"))).delivered.add(str(data.get("ack")));
                break;
            default: // "reconnect": the app went to the background; nothing to do
                break;
        }
    }

    /** The bot's welcome, once per user. */
    private void welcome(SocketIo.Client client) {
        BotStore.Conversation conversation = server.store.conversation(client.userId);
        synchronized (conversation) {
            if (conversation.welcomed) {
                return;
            }
            conversation.welcomed = true;
        }
        String welcome = server.store.welcomes.get(String.valueOf(client.botKey));
        reply(client, text(welcome != null ? welcome : "There is no bot with the key " + client.botKey + "."));
    }

    private Map<String, Object> answer(Map<String, Object> message) {
        String type = str(message.get("type"));
        if ("text".equals(type)) {
            return answerText(String.valueOf(message.get("text")).trim());
        } else if ("postback".equals(type)) {
            return text("You chose: " + message.get("postback"));
        } else if ("file".equals(type)) {
            return answerFile(message);
        } else if ("identity".equals(type)) {
            boolean skipped = Boolean.TRUE.equals(asMap(message.get("action")).get("skip"));
            return text(skipped ? "You skipped the form." : "Thank you, your details are noted.");
        }
        return text("I cannot read a message of type " + type + ".");
    }

    private Map<String, Object> answerText(String text) {
        String command = text.toLowerCase(Locale.ROOT);
        String rest = text.indexOf(' ') < 0 ? "" : text.substring(text.indexOf(' ') + 1).trim();
        if (command.startsWith("options ") && !rest.isEmpty()) {
            List<Object> options = new ArrayList<>();
            for (String item : items(rest)) {
                options.add(Map.of("text", item, "payload", item, "type", "postback"));
            }
            return message("options", null, Map.of("message", "Pick one:", "options", options));
        } else if (command.startsWith("cards ") && !rest.isEmpty()) {
            List<String> titles = items(rest);
            List<Object> cards = new ArrayList<>();
            for (int i = 0; i < titles.size(); i++) {
                String title = titles.get(i);
                cards.add(Map.of("title", title, "subtitle", "Card " + (i + 1) + " of " + titles.size(), "buttons", List.of(
                        Map.of("type", "postback", "title", "Choose " + title, "payload", title),
                        Map.of("type", "web_url", "title", "Open " + title, "url", page(title)))));
            }
            return message("CAROUSEL", null, Map.of("carousel_cards", cards));
        } else if (command.startsWith("link ") && !rest.isEmpty()) {
            return message("WEB_VIEW", "Here is the page \"" + rest + "\".", Map.of("url", page(rest), "title", "Open " + rest));
        } else if (command.startsWith("form ") && !rest.isEmpty()) {
            List<Object> attributes = new ArrayList<>();
            for (String item : items(rest)) {
                String lower = item.toLowerCase(Locale.ROOT);
                String kind = lower.contains("mail") ? "email" : lower.contains("phone") ? "mobile" : "text";
                attributes.add(Map.of("display_name", item, "attribute_type", kind));
            }
            return message("identity", "Please tell me:", Map.of("attributes", attributes));
        }
        return text("You said: " + text);
    }

    /** An uploaded file comes back as the message type of its kind, with its URL. */
    private Map<String, Object> answerFile(Map<String, Object> message) {
        String url = str(message.get("url"));
        String name = String.valueOf(message.get("name"));
        String mime = String.valueOf(message.get("mime_type"));
        if (url == null) {
            return text("Your file did not arrive; please send it again.");
        }
        for (String kind : new String[] {"audio", "video", "image"}) {
            if (mime.startsWith(kind + "/")) {
                return message(kind, name, Map.of(kind + "_url", url));
            }
        }
        return message("file", name, Map.of("url", url, "name", name));
    }

    /** Sends one bot_response, numbered in the user's conversation. */
    private void reply(SocketIo.Client client, Map<String, Object> message) {
        BotStore.Conversation conversation = server.store.conversation(client.userId);
        Map<String, Object> response = new LinkedHashMap<>();
        synchronized (conversation) {
            response.put("ack", UUID.randomUUID().toString());
            response.put("bot_ref", ++conversation.botRef);
            response.put("message", message);
            response.put("sender", "bot");
            response.put("user_id", client.userId);
            response.put("message_id", UUID.randomUUID().toString());
            conversation.sent.add(response);
        }
        client.emit("bot_response", response);
    }

    private String page(String title) {
        return server.baseUrl() + "/pages/" + URLEncoder.encode(title, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static Map<String, Object> text(String text) {
        return message("text", text, null);
    }

    private static Map<String, Object> message(String type, String text, Object data) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        if (text != null) {
            message.put("text", text);
        }
        if (data != null) {
            message.put("data", data);
        }
        return message;
    }

    private static List<String> items(String list) {
        List<String> items = new ArrayList<>();
        for (String item : list.split(",")) {
            if (!item.isBlank()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static String token() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static String str(Object value) {
        return value == null ? null : String.valueOf(value);
    }
}
