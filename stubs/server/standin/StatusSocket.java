// Stand-in for the backend's WebSocket (see BackendServer): the app registers as
// {"type":"Student","data":"<student id>"}; the server pushes teacher status changes to every
// registered student as {"type":"TeacherStatus","message":"<teacher JSON>"}.
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Pushes teacher status changes over WebSocket: onMessage records a connection that sends a frame
 * of type Student, with its data as the student id; onClose drops it; setTeacherStatus updates the
 * teacher under the store's lock, then sends the frame to each recorded connection.
 */
public class StatusSocket extends WebSocketServer {

    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);
    /** Connection to the student id it registered with. */
    public final Map<WebSocket, String> students = new ConcurrentHashMap<>();

    StatusSocket(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    void startAndWait() {
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sets a teacher's status and tells every registered student. */
    public void setTeacherStatus(Map<String, Object> teacher, String status) {
        String json;
        synchronized (store) {
            teacher.put("connstatus", status);
            teacher.put("status", Store.statusRank(status));
            json = BackendServer.GSON.toJson(teacher);
        }
        String frame = BackendServer.GSON.toJson(Map.of("type", "TeacherStatus", "message", json));
        for (WebSocket connection : students.keySet()) {
            connection.send(frame);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        try {
            Map<?, ?> frame = BackendServer.GSON.fromJson(message, Map.class);
            if ("Student".equals(frame.get("type"))) {
                students.put(conn, String.valueOf(frame.get("data")));
            }
        } catch (Exception ignored) {
            // not a frame of the app's protocol
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        students.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
