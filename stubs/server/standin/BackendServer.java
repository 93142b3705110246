// Stand-in for the app's backend (its REST API and the WebSocket that pushes teacher status),
// which cannot be had here: a small in-memory server on this machine with real logic for each
// endpoint the app calls. Tests start it in-process on a free loopback port; `main` starts it for
// the README's start command.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request: its JSON body, query parameters, the caller's token and account. */
    public static final class Call {
        public final Map<String, Object> body;
        public final Map<String, String> query;
        public final String token;
        public final Map<String, Object> user;

        Call(Map<String, Object> body, Map<String, String> query, String token, Map<String, Object> user) {
            this.body = body;
            this.query = query;
            this.token = token;
            this.user = user;
        }

        public String str(String key) {
            Object value = body.containsKey(key) ? body.get(key) : query.get(key);
            if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
                return String.valueOf(((Double) value).longValue());
            }
            return value == null ? null : String.valueOf(value);
        }
    }

    public interface Handler {
        Map<String, Object> handle(Call call) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final StatusSocket socket;

    private BackendServer(int port, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        socket = new StatusSocket(new InetSocketAddress("127.0.0.1", socketPort), store);
        store.baseUrl = baseUrl();
        AuthEndpoints.register(this);
        MainEndpoints.register(this);
        PackageEndpoints.register(this);
        ReservationEndpoints.register(this);
        CallEndpoints.register(this);
        TransferEndpoints.register(this);
        ProfileEndpoints.register(this);
        TeacherEndpoints.register(this);
        DependentEndpoints.register(this, http);
        ChildEndpoints.register(this);
        PlanEndpoints.register(this);
        NotificationEndpoints.register(this);
        InvitationEndpoints.register(this);
        SupportEndpoints.register(this);
        TeacherSessionEndpoints.register(this);
        WebPages.register(http);
    }

    /** Starts the server and its socket; port 0 takes free ports. */
    public static BackendServer start(int port, int socketPort) throws IOException {
        BackendServer server = new BackendServer(port, socketPort);
        server.http.start();
        server.socket.startAndWait();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/";
    }

    public StatusSocket socket() {
        return socket;
    }

    public void stop() {
        http.stop(0);
        socket.close();
    }

    void route(String method, String path, Handler handler) {
        routes.put(method + " /" + path, handler);
    }

    /** A reply in the app's envelope: statusCode and message, then the given fields. */
    static Map<String, Object> reply(int statusCode, String message, Object... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("statusCode", statusCode);
        out.put("message", message);
        for (int i = 0; i + 1 < fields.length; i += 2) {
            out.put((String) fields[i], fields[i + 1]);
        }
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
        int status = 200;
        Map<String, Object> result;
        try {
            if (handler == null) {
                status = 404;
                result = reply(404, "No such endpoint: " + path);
            } else {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
                Map<String, Object> user;
                synchronized (store) {
                    user = store.userByToken(token);
                }
                Call call = new Call(readBody(exchange.getRequestBody()), query(exchange.getRequestURI().getRawQuery()), token, user);
                synchronized (store) {
                    result = handler.handle(call);
                }
            }
        } catch (Exception e) {
            status = 500;
            result = reply(500, String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || !text.startsWith("{")) {
            return new HashMap<>();
        }
        return GSON.fromJson(text, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** Starts the stand-in on port 8080 (socket 8081), or the ports given, seeded with demo data. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : port + 1;
        BackendServer server = start(port, socketPort);
        server.store.seed();
        System.out.println("Backend stand-in at " + server.baseUrl() + ", socket at " + server.socketUrl());
        System.out.println("Student: " + Store.SEED_EMAIL + " / " + Store.SEED_PASSWORD);
    }
}
