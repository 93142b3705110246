// Stand-in for the OpenTok SDK (its implementation is native and not served): a session without
// media. Sessions of this process with the same session id see each other: a published stream
// reaches the other connected sessions (onStreamReceived), and is dropped when its session
// disconnects; a signal reaches every session connected when it is delivered (the sender too, as
// in OpenTok); connection listeners hear of the other clients. Listeners are called on the main
// thread, as the SDK does.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public static class Builder {
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(apiKey, sessionId);
        }
    }

    /** session id -> connected sessions */
    private static final Map<String, List<Session>> CONNECTED = new HashMap<>();

    private final String apiKey;
    private final String sessionId;
    private final List<Stream> published = new ArrayList<>();
    private SessionListener sessionListener;
    private SignalListener signalListener;
    private ConnectionListener connectionListener;
    private volatile Connection connection;

    private Session(String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        signalListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public Connection getConnection() {
        return connection;
    }

    /** Connects when the key, session id and token are given; otherwise reports an error. */
    public void connect(String token) {
        // Any non-empty key, session id and token connect here; the SDK rejects ones its servers
        // do not accept.
        if (isEmpty(apiKey) || isEmpty(sessionId) || isEmpty(token)) {
            post(() -> {
                if (sessionListener != null) {
                    sessionListener.onError(this, new OpentokError("Invalid session credentials"));
                }
            });
            return;
        }
        List<Stream> existing = new ArrayList<>();
        List<Session> others;
        synchronized (CONNECTED) {
            if (connection != null) {
                return;
            }
            connection = new Connection();
            List<Session> sessions = CONNECTED.computeIfAbsent(sessionId, k -> new ArrayList<>());
            for (Session other : sessions) {
                existing.addAll(other.published);
            }
            others = new ArrayList<>(sessions);
            sessions.add(this);
        }
        Connection mine = connection;
        post(() -> {
            if (sessionListener != null) {
                sessionListener.onConnected(this);
            }
        });
        for (Session other : others) {
            Connection theirs = other.connection;
            post(() -> {
                if (connection != null && connectionListener != null && theirs != null) {
                    connectionListener.onConnectionCreated(this, theirs);
                }
            });
            post(() -> {
                if (other.connection != null && other.connectionListener != null) {
                    other.connectionListener.onConnectionCreated(other, mine);
                }
            });
        }
        for (Stream stream : existing) {
            post(() -> {
                if (connection != null && sessionListener != null) {
                    sessionListener.onStreamReceived(this, stream);
                }
            });
        }
    }

    public void disconnect() {
        List<Session> others;
        List<Stream> dropped;
        Connection left;
        synchronized (CONNECTED) {
            if (connection == null) {
                return;
            }
            List<Session> sessions = CONNECTED.get(sessionId);
            sessions.remove(this);
            if (sessions.isEmpty()) {
                CONNECTED.remove(sessionId);
            }
            others = new ArrayList<>(sessions);
            dropped = new ArrayList<>(published);
            published.clear();
            left = connection;
            connection = null;
        }
        for (Session other : others) {
            post(() -> {
                if (other.connection != null && other.connectionListener != null) {
                    other.connectionListener.onConnectionDestroyed(other, left);
                }
            });
            for (Stream stream : dropped) {
                post(() -> {
                    if (other.connection != null && other.sessionListener != null) {
                        other.sessionListener.onStreamDropped(other, stream);
                    }
                });
            }
        }
        post(() -> {
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        });
    }

    /** Starts sending the publisher's stream to the other sessions. */
    public void publish(PublisherKit publisher) {
        Stream stream;
        List<Session> others;
        synchronized (CONNECTED) {
            if (connection == null) {
                post(() -> publisher.error(new OpentokError("Not connected to the session")));
                return;
            }
            stream = new Stream(publisher.videoTrack);
            published.add(stream);
            others = new ArrayList<>(CONNECTED.get(sessionId));
            others.remove(this);
        }
        post(() -> publisher.streamCreated(stream));
        for (Session other : others) {
            post(() -> {
                if (other.connection != null && other.sessionListener != null) {
                    other.sessionListener.onStreamReceived(other, stream);
                }
            });
        }
    }

    /** Starts receiving a stream; there is no media, so nothing follows. */
    public void subscribe(SubscriberKit subscriber) {
    }

    public void sendSignal(String type, String data) {
        Connection from = connection;
        List<Session> receivers;
        synchronized (CONNECTED) {
            List<Session> sessions = CONNECTED.get(sessionId);
            if (from == null || sessions == null) {
                return;
            }
            receivers = new ArrayList<>(sessions);
        }
        for (Session receiver : receivers) {
            post(() -> {
                if (receiver.connection != null && receiver.signalListener != null) {
                    receiver.signalListener.onSignalReceived(receiver, type, data, from);
                }
            });
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
