// Stand-in for Agora RTC 4.x (native, cannot run on the JVM): the engine's events. RtcEngine's
// stand-in calls them on the main thread; each does nothing unless overridden.
package io.agora.rtc2;

/**
 * The SDK calls these on its own thread, not on the main thread as here.
 */
public abstract class IRtcEngineEventHandler {

    /** Statistics of a left channel; the stand-in counts only the time spent in it. */
    public static class RtcStats {
        public int totalDuration;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }
}
