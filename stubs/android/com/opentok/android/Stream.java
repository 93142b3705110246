// Stand-in for the OpenTok SDK (its implementation is native and not served): a published stream
// (always of the camera type here).
package com.opentok.android;

public final class Stream {

    public enum StreamVideoType {
        /**
         * The SDK also defines a screen type for screen-sharing streams.
         */
        StreamVideoTypeCamera(1);

        private final int videoType;

        StreamVideoType(int videoType) {
            this.videoType = videoType;
        }

        public int getVideoType() {
            return videoType;
        }
    }

    private final boolean hasVideo;

    Stream(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public StreamVideoType getStreamVideoType() {
        return StreamVideoType.StreamVideoTypeCamera;
    }
}
