/*
 * Plays one video from a URL extra in full screen, with the title extra shown in the toolbar, and
 * is launched through start. onCreate builds an ExoPlayer with a progressive source for the URL
 * and starts playback. onPause and onResume remember and restore whether it was playing, and
 * onDestroy stops and releases the player.
 */
package com.fenravo.fenravo.view.teacherProfile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.fenravo.R;

public class VideoActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start and the readers in this activity.
     */
    public static String URL = "url";
    public static String TITLE = "title";

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra(TITLE, title);
        starter.putExtra(URL, url);
        context.startActivity(starter);
    }

    ExoPlayer exoPlayer;
    /**
     * The play-when-ready state at the last pause, so a video the user had paused stays paused on
     * return.
     */
    private boolean resumePlayback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setupToolbar();
        setupPlayer();
    }

    private void setupPlayer() {
        PlayerView PlayerView = findViewById(R.id.ep_video_view);

        DefaultTrackSelector trackSelector = new DefaultTrackSelector();

        DefaultLoadControl loadControl = new DefaultLoadControl();

        // Assembled from the default renderers, track selector and load control.
        exoPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).setLoadControl(loadControl).build();

        String userAgent = Util.getUserAgent(this, getString(R.string.app_name));
        // A progressive source reads the URL as one media file rather than an adaptive stream; a
        // missing URL extra becomes an empty Uri.
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this, userAgent))
                .setExtractorsFactory(new DefaultExtractorsFactory())
                .createMediaSource(Uri.parse(getIntent().getExtras().getString(URL, "")));
        // Preparing and then setting play-when-ready starts playback as soon as enough has
        // buffered.
        exoPlayer.prepare(mediaSource);
        exoPlayer.setPlayWhenReady(true);
        PlayerView.setPlayer(exoPlayer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            // Saves the state before forcing a pause, so onResume restores the user's choice
            // rather than always resuming.
            resumePlayback = exoPlayer.getPlayWhenReady();
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (exoPlayer != null && resumePlayback) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the decoders and network resources; the released player cannot be
        // reused, which is fine here because the activity is ending.
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        // Without extras the toolbar stays unset, so no title and no up button are shown.
        if (getIntent().getExtras() == null) {
            return;
        }
        String title = getIntent().getExtras().getString(TITLE, "");
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The title goes into the layout's own text view, so the built-in action bar title is
        // turned off.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }
}
