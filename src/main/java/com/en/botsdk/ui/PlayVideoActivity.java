/*
 * Plays the video whose address arrives in the "url" intent extra, with a media controller and a
 * spinner shown until the player is prepared; the toolbar's up arrow acts as back.
 */
package com.en.botsdk.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.en.botsdk.R;

public class PlayVideoActivity extends AppCompatActivity {
    private VideoView videoView = null;
    private ProgressBar progressBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.engati_play_video_activity);
        progressBar = findViewById(R.id.progressbar);
        Toolbar toolbar =  findViewById(R.id.videoview_toolbar);
        setSupportActionBar(toolbar);
        // Not null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        videoView =  findViewById(R.id.videoview);
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra("url");
        Log.d("TAG ", "videoUrl " + videoUrl);
        MediaController vidControl = new MediaController(this);
        // A missing extra makes Uri.parse throw; the exception is only printed, so the screen
        // opens without a video.
        try {
            vidControl.setAnchorView(this.videoView);
            Uri vidUri = Uri.parse(videoUrl);
            videoView.setMediaController(vidControl);
            videoView.setVideoURI(vidUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoView.requestFocus();
        progressBar.setVisibility(View.VISIBLE);
        // Playback starts only once preparation finishes, which is also when the spinner is
        // hidden.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer v) {
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer v) {
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
