// Part of the bot server stand-in (see BotServer): a small Socket.IO server, as the SDK's
// socket.io-client 2.x speaks it (Socket.IO protocol 5 over Engine.IO 4), on the long-polling
// transport only. The handshake offers no upgrade, so the client stays on polling.
package standin.bot;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class SocketIo {

    /** What the server does with its clients' connections and events. */
    interface Events {
        void onConnect(Client client);

        /** args[0] is the event name; ack is null unless the client asked for one. */
        void onEvent(Client client, String event, JsonArray args, Ack ack);
    }

    interface Ack {
        void send(Object... args);
    }

    /** One client connection: what it is told waits in a queue until its next poll. */
    static final class Client {
        final String sid = UUID.randomUUID().toString();
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        volatile boolean connected;
        volatile boolean closed;
        /** Who the client said it is (ask_userid). */
        volatile String userId;
        volatile String botKey;

        void emit(String event, Object... args) {
            List<Object> packet = new ArrayList<>();
            packet.add(event);
            packet.addAll(Arrays.asList(args));
            outbox.add("42" + GSON.toJson(packet));
        }

        void close() {
            closed = true;
            outbox.add("6");
        }
    }

    static final long PING_INTERVAL = 25_000;
    private static final long PING_TIMEOUT = 20_000;
    private static final char SEPARATOR = '\u001e';
    private static final Gson GSON = new Gson();

    final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final Events events;

    SocketIo(Events events) {
        this.events = events;
    }

    /** GET opens a session or waits for what the client is told; POST brings the client's packets. */
    void serve(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String sid = query == null ? null : BotServer.param(query, "sid");
        if (sid == null) {
            Client client = new Client();
            clients.put(client.sid, client);
            respond(exchange, 200, "0" + GSON.toJson(Map.of("sid", client.sid, "upgrades", List.of(),
                    "pingInterval", PING_INTERVAL, "pingTimeout", PING_TIMEOUT, "maxPayload", 1_000_000)));
            return;
        }
        Client client = clients.get(sid);
        if (client == null || client.closed) {
            respond(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : body.split(String.valueOf(SEPARATOR))) {
                receive(client, packet);
            }
            respond(exchange, 200, "ok");
        } else {
            // If a client sends two GET polls at once on the same sid, both wait on the one queue
            // here. An Engine.IO server rejects the overlapping poll with a 400 instead.
            respond(exchange, 200, poll(client));
        }
    }

    /** Waits for the next packets; none within the ping interval sends a ping. */
    private String poll(Client client) {
        List<String> packets = new ArrayList<>();
        try {
            // Engine.IO sends pings on a fixed interval and closes a session when no pong arrives
            // within pingTimeout. This stub pings only after a poll has waited a full interval
            // with nothing queued, and it ignores pongs, so a client that stops answering is never
            // dropped.
            String first = client.outbox.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            packets.add(first == null ? "2" : first);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            packets.add("6");
        }
        client.outbox.drainTo(packets);
        return String.join(String.valueOf(SEPARATOR), packets);
    }

    private void receive(Client client, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        switch (packet.charAt(0)) {
            case '1': // the client closes
                client.close();
                clients.remove(client.sid);
                break;
            case '2': // a ping (older clients)
                client.outbox.add("3");
                break;
            case '4': // a Socket.IO packet
                receiveSocketPacket(client, packet.substring(1));
                break;
            default: // pong, noop
                break;
        }
    }

    /**
     * Every packet is treated as if it were on the default namespace, and binary events and acks
     * (types 5 and 6) are ignored. A Socket.IO server routes packets by namespace and reassembles
     * binary attachments.
     */
    private void receiveSocketPacket(Client client, String packet) {
        char type = packet.charAt(0);
        String rest = packet.substring(1);
        if (type == '0') {
            client.connected = true;
            client.outbox.add("40" + GSON.toJson(Map.of("sid", UUID.randomUUID().toString())));
            events.onConnect(client);
        } else if (type == '1') {
            client.connected = false;
        } else if (type == '2') {
            int digits = 0;
            while (digits < rest.length() && Character.isDigit(rest.charAt(digits))) {
                digits++;
            }
            String id = rest.substring(0, digits);
            JsonArray args = JsonParser.parseString(rest.substring(digits)).getAsJsonArray();
            Ack ack = id.isEmpty() ? null : answer -> client.outbox.add("43" + id + GSON.toJson(answer));
            events.onEvent(client, args.get(0).getAsString(), args, ack);
        }
    }

    void closeAll() {
        for (Client client : clients.values()) {
            client.close();
        }
        clients.clear();
    }

    static void respond(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
