// Stand-in for the teacher's app at the other end of a call (see CallEndpoints): in this process,
// through the same SDK stand-ins as the student's call screens. It rings when the call reaches the
// teacher ("reachingTheTeacher"), answers when a test says the teacher picked up (Agora: joins the
// RTC channel and sends "ConnectRTC"; OpenTok: publishes its stream), and leaves when the student
// ends the call or the teacher hangs up. Its steps run on the main thread, as the app's do.
package standin;

import android.os.Handler;
import android.os.Looper;

import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TeacherPhone {

    /** call id -> the phone ringing or talking in it */
    private static final Map<String, TeacherPhone> PHONES = new HashMap<>();

    private final Map<String, Object> call;
    private final String teacherId;
    private final String channel;
    private RtmChannel rtmChannel;
    private RtmClient rtmClient;
    private RtcEngine rtcEngine;
    private Session session;

    private TeacherPhone(Map<String, Object> call) {
        this.call = call;
        this.teacherId = (String) call.get("tid");
        this.channel = (String) call.get("callSessionId");
    }

    /** The call reaches the teacher's phone, which rings. */
    static void ring(Store store, Map<String, Object> call) {
        call.put("status", "RINGING");
        TeacherPhone phone = new TeacherPhone(call);
        synchronized (PHONES) {
            PHONES.put((String) call.get("cid"), phone);
        }
        onMain(CallEndpoints.AGORA.equals(call.get("provider")) ? phone::ringOnAgora : phone::ringOnOpenTok);
    }

    /** The teacher picks up: the talk time starts now. */
    public static void answer(Store store, String callId) {
        TeacherPhone phone = phone(callId);
        synchronized (store) {
            phone.call.put("status", "IN_CALL");
            phone.call.put("answeredAt", System.currentTimeMillis());
        }
        onMain(CallEndpoints.AGORA.equals(phone.call.get("provider")) ? phone::answerOnAgora : phone::answerOnOpenTok);
    }

    /** The teacher hangs up: the teacher's app ends the call on the server, then leaves it. */
    public static void hangUp(Store store, String callId) {
        TeacherPhone phone = phone(callId);
        synchronized (store) {
            if (!CallEndpoints.isEnded(phone.call)) {
                CallEndpoints.end(store, phone.call, "HUNG_UP", "teacher");
            }
        }
        onMain(() -> {
            if (phone.session != null) {
                phone.session.sendSignal("Hangup", "Hangup");
            }
            phone.leave();
        });
    }

    private static TeacherPhone phone(String callId) {
        synchronized (PHONES) {
            TeacherPhone phone = PHONES.get(callId);
            if (phone == null) {
                throw new IllegalStateException("The teacher's phone is not ringing for call " + callId);
            }
            return phone;
        }
    }

    private void ringOnAgora() {
        try {
            rtmClient = RtmClient.createInstance(null, CallEndpoints.AGORA_APP_ID, new SilentClientListener());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        rtmClient.login(null, teacherId, new Done(() -> {
            rtmChannel = rtmClient.createChannel(channel, new StudentMessages());
            rtmChannel.join(new Done(() -> send("reachingTheTeacher")));
        }));
    }

    private void answerOnAgora() {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mAppId = CallEndpoints.AGORA_APP_ID;
        config.mEventHandler = new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                leave();
            }
        };
        try {
            rtcEngine = RtcEngine.create(config);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        rtcEngine.joinChannelWithUserAccount(null, channel, teacherId, new ChannelMediaOptions());
        send("ConnectRTC");
    }

    private void ringOnOpenTok() {
        session = new Session.Builder(null, CallEndpoints.OPENTOK_API_KEY, channel).build();
        session.setConnectionListener(new Session.ConnectionListener() {
            @Override
            public void onConnectionCreated(Session session, Connection connection) {
                session.sendSignal("reachingTheTeacher", "");
            }

            @Override
            public void onConnectionDestroyed(Session session, Connection connection) {
            }
        });
        session.setSignalListener((session, type, data, connection) -> {
            if ("Hangup".equals(type) && connection != session.getConnection()) {
                leave();
            }
        });
        session.setSessionListener(new Session.SessionListener() {
            @Override
            public void onConnected(Session session) {
            }

            @Override
            public void onDisconnected(Session session) {
            }

            @Override
            public void onStreamReceived(Session session, Stream stream) {
            }

            @Override
            public void onStreamDropped(Session session, Stream stream) {
            }

            @Override
            public void onError(Session session, OpentokError error) {
            }
        });
        session.connect("teacher-token");
    }

    private void answerOnOpenTok() {
        session.publish(new Publisher.Builder(null).name(teacherId).videoTrack(false).build());
    }

    private void leave() {
        synchronized (PHONES) {
            PHONES.remove((String) call.get("cid"));
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine = null;
        }
        if (rtmClient != null) {
            rtmClient.logout(null);
            rtmClient = null;
        }
        if (session != null) {
            session.disconnect();
            session = null;
        }
    }

    private void send(String text) {
        if (rtmChannel != null && rtmClient != null) {
            RtmMessage message = rtmClient.createMessage();
            message.setText(text);
            rtmChannel.sendMessage(message, null);
        }
    }

    private static void onMain(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }

    /** What the student's screen sends on the signalling channel: "endCall" when it hangs up. */
    private final class StudentMessages implements RtmChannelListener {
        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember fromMember) {
            if ("endCall".equals(message.getText())) {
                onMain(TeacherPhone.this::leave);
            }
        }

        @Override
        public void onMemberCountUpdated(int memberCount) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
        }

        @Override
        public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember fromMember) {
        }

        @Override
        public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember fromMember) {
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
        }
    }

    private static final class SilentClientListener implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
        }

        @Override
        public void onImageMessageReceivedFromPeer(RtmImageMessage message, String peerId) {
        }

        @Override
        public void onFileMessageReceivedFromPeer(RtmFileMessage message, String peerId) {
        }

        @Override
        public void onMediaUploadingProgress(RtmMediaOperationProgress progress, long requestId) {
        }

        @Override
        public void onMediaDownloadingProgress(RtmMediaOperationProgress progress, long requestId) {
        }

        @Override
        public void onTokenExpired() {
        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersStatus) {
        }
    }

    /** An RTM result callback that goes on when the step succeeded. */
    private static final class Done implements ResultCallback<Void> {
        private final Runnable next;

        Done(Runnable next) {
            this.next = next;
        }

        @Override
        public void onSuccess(Void responseInfo) {
            next.run();
        }

        @Override
        public void onFailure(ErrorInfo errorInfo) {
            throw new IllegalStateException("Teacher's phone: " + errorInfo);
        }
    }
}
