// Stand-in for the OpenTok SDK (its implementation is native and not served): the receiving end
// of a stream. There are no media, so the audio/video switches change nothing and no video or
// stats events follow.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class SubscriberKit {

    public interface SubscriberListener {
        /**
         * Never called here; the SDK calls it once the subscriber starts receiving the stream.
         */
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    public interface VideoListener {
        void onVideoDataReceived(SubscriberKit subscriber);

        void onVideoDisabled(SubscriberKit subscriber, String reason);

        void onVideoEnabled(SubscriberKit subscriber, String reason);

        void onVideoDisableWarning(SubscriberKit subscriber);

        void onVideoDisableWarningLifted(SubscriberKit subscriber);
    }

    public interface AudioStatsListener {
        void onAudioStats(SubscriberKit subscriber, SubscriberAudioStats stats);
    }

    public interface VideoStatsListener {
        void onVideoStats(SubscriberKit subscriber, SubscriberVideoStats stats);
    }

    public static class SubscriberAudioStats {
        public int audioPacketsLost;
        public int audioPacketsReceived;
    }

    public static class SubscriberVideoStats {
        public int videoPacketsLost;
        public int videoPacketsReceived;
        public int videoBytesReceived;
        public double timeStamp;
    }

    private final Context context;
    private View view;

    SubscriberKit(Context context) {
        this.context = context;
    }

    public void setSubscribeToAudio(boolean subscribeToAudio) {
    }

    public void setSubscribeToVideo(boolean subscribeToVideo) {
    }

    public void setVideoListener(VideoListener listener) {
    }

    public void setAudioStatsListener(AudioStatsListener listener) {
    }

    public void setVideoStatsListener(VideoStatsListener listener) {
    }

    /** The remote video's view (blank: there is no video). */
    public View getView() {
        if (view == null) {
            view = new View(context);
        }
        return view;
    }
}
