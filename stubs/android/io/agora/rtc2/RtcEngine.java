// Stand-in for Agora RTC 4.x (native, cannot run on the JVM): a media engine without media.
// Engines of this process that join the same channel see each other: the joiner gets
// onJoinChannelSuccess and onUserJoined for each user already there, and those users get
// onUserJoined for it; leaving gives the others onUserOffline. Events are delivered on the main
// thread. create() makes a new engine and destroy() destroys the last one created, as the SDK's
// single engine.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc2.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    static final int ERR_INVALID_ARGUMENT = 2;
    static final int ERR_JOIN_CHANNEL_REJECTED = 17;
    static final int USER_OFFLINE_QUIT = 0;

    /** channel name -> engines in it */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final Map<String, Integer> UIDS = new HashMap<>();
    private static RtcEngine instance;

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new Exception("RTC stand-in: an app id is required");
        }
        instance = new RtcEngine(config.mEventHandler);
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance = null;
        }
    }

    /**
     * This and the other setup calls down to setupRemoteVideo only return 0 here; in the SDK they
     * start capture, preview and rendering.
     */
    public int enableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int startPreview() {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /** Joins as the given account (each account keeps one uid in this process); 0, or a negative error. */
    public int joinChannelWithUserAccount(String token, String channelId, String userAccount, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty() || userAccount == null || userAccount.isEmpty()) {
            return -ERR_INVALID_ARGUMENT;
        }
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            if (channel != null) {
                return -ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelId;
            // Uids go to accounts in order of first use in this process, so the first account gets
            // 1 and the next 2, where the SDK assigns them itself.
            uid = UIDS.computeIfAbsent(userAccount, k -> UIDS.size() + 1);
            joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        int myUid = uid;
        // The elapsed argument is always 0 here, where the SDK passes the milliseconds the join
        // took.
        post(this, h -> h.onJoinChannelSuccess(channelId, myUid, 0));
        for (RtcEngine other : others) {
            int otherUid = other.uid;
            post(this, h -> h.onUserJoined(otherUid, 0));
            post(other, h -> h.onUserJoined(myUid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        List<RtcEngine> others;
        String left;
        synchronized (CHANNELS) {
            if (channel == null) {
                return 0;
            }
            left = channel;
            List<RtcEngine> members = CHANNELS.get(left);
            members.remove(this);
            if (members.isEmpty()) {
                CHANNELS.remove(left);
            }
            others = new ArrayList<>(members);
            channel = null;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        int myUid = uid;
        post(this, h -> h.onLeaveChannel(stats));
        for (RtcEngine other : others) {
            post(other, h -> h.onUserOffline(myUid, USER_OFFLINE_QUIT));
        }
        return 0;
    }

    private interface Event {
        void fire(IRtcEngineEventHandler handler);
    }

    private static void post(RtcEngine engine, Event event) {
        if (engine.handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> event.fire(engine.handler));
        }
    }
}
