// Stand-in for the OpenTok SDK (its implementation is native and not served): what a client
// publishes. A session's publish() creates its stream (with video when the publisher was built
// with a video track) and tells the listener on the main thread. There are no media, so the
// audio/video switches change nothing and the stats listeners are never called.
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        /**
         * Nothing in this code calls it, not even on disconnect, where the SDK reports the stream
         * destroyed.
         */
        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }

    public interface AudioStatsListener {
        void onAudioStats(PublisherKit publisher, PublisherAudioStats[] stats);
    }

    public interface VideoStatsListener {
        void onVideoStats(PublisherKit publisher, PublisherVideoStats[] stats);
    }

    public static class PublisherAudioStats {
        public long audioPacketsLost;
        public long audioPacketsSent;
    }

    public static class PublisherVideoStats {
        public long videoPacketsLost;
        public long videoPacketsSent;
    }

    final Context context;
    final boolean videoTrack;
    private PublisherListener publisherListener;
    private View view;

    PublisherKit(Context context, boolean videoTrack) {
        this.context = context;
        this.videoTrack = videoTrack;
    }

    public void setPublisherListener(PublisherListener listener) {
        publisherListener = listener;
    }

    public void setAudioStatsListener(AudioStatsListener listener) {
    }

    public void setVideoStatsListener(VideoStatsListener listener) {
    }

    public void setPublishAudio(boolean publishAudio) {
    }

    public void setPublishVideo(boolean publishVideo) {
    }

    public void setStyle(String key, String value) {
    }

    /** The local preview's view (blank: there is no camera). */
    public View getView() {
        if (view == null) {
            view = new View(context);
        }
        return view;
    }

    void streamCreated(Stream created) {
        if (publisherListener != null) {
            publisherListener.onStreamCreated(this, created);
        }
    }

    void error(OpentokError error) {
        if (publisherListener != null) {
            publisherListener.onError(this, error);
        }
    }
}
