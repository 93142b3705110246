// Stand-in for the unserved AndExoPlayer library: a FrameLayout that holds the media source and
// reports through the callback. There is no media engine; clicking the view counts as "play".
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.potyvideo.library.globalEnums.EnumAspectRatio;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

/**
 * Unlike AndExoPlayer, which drives a real ExoPlayer, initializePlayer and pausePlayer only set
 * flags, a click with a null or blank source gives onError instead of onPlay, and the two-argument
 * onPlay is never called.
 */
public class AndExoPlayerView extends FrameLayout {

    private String source;
    private EnumAspectRatio aspectRatio = EnumAspectRatio.ASPECT_1_1;
    private ExoPlayerCallBack exoPlayerCallBack;
    private boolean initialized;
    private boolean playing;

    public AndExoPlayerView(Context context) {
        super(context);
        init();
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AndExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(v -> play());
    }

    /** Keeps the source; with no media engine nothing is loaded. */
    public void setSource(String source) {
        this.source = source;
        playing = false;
    }

    public void initializePlayer() {
        initialized = true;
    }

    public void pausePlayer() {
        playing = false;
    }

    public void setAspectRatio(EnumAspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** Mirrors the view for right-to-left layouts (the fork rotated its play icon). */
    public void RotateIconInArabic() {
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public void setExoPlayerCallBack(ExoPlayerCallBack exoPlayerCallBack) {
        this.exoPlayerCallBack = exoPlayerCallBack;
    }

    private void play() {
        if (source == null || source.trim().isEmpty()) {
            if (exoPlayerCallBack != null) {
                exoPlayerCallBack.onError();
            }
            return;
        }
        initialized = true;
        playing = true;
        if (exoPlayerCallBack != null) {
            exoPlayerCallBack.onPlay();
        }
    }
}
