// Stand-in for the OpenTok SDK (its implementation is native and not served): the camera and
// microphone publisher and its builder.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public enum CameraCaptureResolution {
        HIGH
    }

    public static class Builder {
        private final Context context;
        private boolean videoTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The name is ignored; the SDK attaches it to the published stream.
         */
        public Builder name(String name) {
            return this;
        }

        public Builder videoTrack(boolean videoTrack) {
            this.videoTrack = videoTrack;
            return this;
        }

        public Builder resolution(CameraCaptureResolution resolution) {
            return this;
        }

        public Publisher build() {
            return new Publisher(context, videoTrack);
        }
    }

    private Publisher(Context context, boolean videoTrack) {
        super(context, videoTrack);
    }
}
