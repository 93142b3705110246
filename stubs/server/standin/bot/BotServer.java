// Stand-in for the chat-bot SDK's server (com.en.botsdk), which cannot be had here: on one
// loopback port it serves the SDK's socket (Socket.IO on /socket.io/, see SocketIo and BotBrain),
// the bot's webchat parameters (GET /web/webchat_parameters/<botKey>), branding elements
// (PUT /api/natasha/v1.0/branding/key/<brandingKey>/element), attachment upload
// (POST /v1.0/customer/attachment) and the uploaded files and linked pages it answers with. Tests
// start it in-process on a free port and point ChatBotConfig.SERVER_URL at it.
package standin.bot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class BotServer {

    static final Gson GSON = new Gson();

    public final BotStore store = new BotStore();
    private final HttpServer http;
    private final SocketIo socket;

    private BotServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        socket = new SocketIo(new BotBrain(this));
        http.createContext("/socket.io/", socket::serve);
        http.createContext("/web/webchat_parameters/", this::webchatParameters);
        http.createContext("/api/natasha/v1.0/branding/key/", this::brandingElements);
        http.createContext("/v1.0/customer/attachment", this::upload);
        http.createContext("/media/", this::media);
        http.createContext("/pages/", this::page);
        http.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "bot-standin");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the server; port 0 takes a free port. */
    public static BotServer start(int port) throws IOException {
        BotServer server = new BotServer(port);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        socket.closeAll();
        http.stop(0);
    }

    /** Sends a bot_response, as given, to the user's open connections (what a live agent would do). */
    public void push(String userId, Map<String, Object> botResponse) {
        store.conversation(userId).sent.add(botResponse);
        for (SocketIo.Client client : socket.clients.values()) {
            if (userId.equals(client.userId)) {
                client.emit("bot_response", botResponse);
            }
        }
    }

    private void webchatParameters(HttpExchange exchange) throws IOException {
        Map<String, Object> bot = store.bots.get(lastSegment(exchange));
        if (bot == null) {
            json(exchange, 404, Map.of("message", "No such bot"));
        } else {
            json(exchange, 200, bot);
        }
    }

    /** Answers the values of the branding elements the body names; status 1000 when the key is known. */
    private void brandingElements(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = path.substring("/api/natasha/v1.0/branding/key/".length()).replaceAll("/element$", "");
        Map<String, String> branding = store.brandings.get(key);
        if (!"PUT".equals(exchange.getRequestMethod()) || branding == null) {
            json(exchange, 200, Map.of("status", Map.of("code", 1004, "desc", "Unknown branding key")));
            return;
        }
        JsonArray names = JsonParser.parseString(body(exchange)).getAsJsonObject().getAsJsonArray("brandingElementNames");
        Map<String, Object> elements = new LinkedHashMap<>();
        for (JsonElement name : names) {
            String value = branding.getOrDefault(name.getAsString(), "");
            elements.put(name.getAsString(), Map.of("value", value.startsWith("/") ? baseUrl() + value : value));
        }
        json(exchange, 200, Map.of("status", Map.of("code", 1000, "desc", "ok"), "responseObject", elements));
    }

    /** Stores the multipart field "file"; its URL is served under /media/<kind>/<id>/<name>. */
    private void upload(HttpExchange exchange) throws IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        int boundaryAt = contentType.indexOf("boundary=");
        int headersEnd = raw.indexOf("\r\n\r\n");
        if (!"POST".equals(exchange.getRequestMethod()) || boundaryAt < 0 || headersEnd < 0) {
            json(exchange, 400, Map.of("status", Map.of("code", 1002, "desc", "Expected a multipart upload")));
            return;
        }
        String boundary = "\r\n--" + contentType.substring(boundaryAt + "boundary=".length());
        String headers = raw.substring(0, headersEnd);
        int end = raw.indexOf(boundary, headersEnd);
        byte[] bytes = raw.substring(headersEnd + 4, end < 0 ? raw.length() : end).getBytes(StandardCharsets.ISO_8859_1);
        String rawName = headerValue(headers, "filename=\"", "\"");
        String name = rawName == null ? null : new String(rawName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        String mimeType = headerValue(headers, "Content-Type: ", "\r\n");
        if (mimeType == null || mimeType.equals("application/octet-stream")) {
            String guessed = name == null ? null : URLConnection.guessContentTypeFromName(name);
            mimeType = guessed == null ? "application/octet-stream" : guessed;
        }
        if (name == null || bytes.length == 0) {
            json(exchange, 200, Map.of("status", Map.of("code", 1001, "desc", "The file is empty")));
            return;
        }
        BotStore.Upload upload = new BotStore.Upload(UUID.randomUUID().toString(), name, mimeType, bytes);
        store.uploads.put(upload.id, upload);
        String kind = mimeType.substring(0, mimeType.indexOf('/'));
        String url = baseUrl() + "/media/" + kind + "/" + upload.id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
        json(exchange, 200, Map.of("status", Map.of("code", 1000, "desc", "ok"), "responseObject",
                Map.of("data", upload.id, "mimeType", mimeType, "name", name, "token", url)));
    }

    private void media(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        BotStore.Upload upload = parts.length > 3 ? store.uploads.get(parts[3]) : null;
        if (upload == null) {
            json(exchange, 404, Map.of("message", "No such file"));
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", upload.mimeType);
        send(exchange, 200, upload.bytes);
    }

    /** The page a link names: its title. */
    private void page(HttpExchange exchange) throws IOException {
        String title = lastSegment(exchange).replace("<", "&lt;");
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        send(exchange, 200, ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static String param(String query, String name) {
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String lastSegment(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static String headerValue(String headers, String start, String end) {
        int from = headers.indexOf(start);
        if (from < 0) {
            return null;
        }
        from += start.length();
        int to = headers.indexOf(end, from);
        return headers.substring(from, to < 0 ? headers.length() : to).trim();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Starts the stand-in on port 8090 (or the port given) with the demo bot. */
    public static void main(String[] args) throws Exception {
        BotServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        server.store.seed();
        System.out.println("Bot server stand-in at " + server.baseUrl() + ", bot key " + BotStore.DEMO_BOT_KEY
                + ", branding key " + BotStore.DEMO_BRANDING_KEY);
        Thread.currentThread().join();
    }
}
