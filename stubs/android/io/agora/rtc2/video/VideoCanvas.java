// Stand-in for Agora RTC 4.x (native, cannot run on the JVM): where a user's video would be drawn.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    /** Nothing is drawn: the stand-in carries no video. */
    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
