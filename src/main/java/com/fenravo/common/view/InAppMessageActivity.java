/*
 * Fills the layout from the starting intent's extras "title", "content" and "image", and closes
 * when the close view is tapped. A missing title or content extra gives null, which TextView shows
 * as empty text.
 */
package com.fenravo.common.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.fenravo.common.R;

/**
 * A message the server pushes over the socket: its title, optional image and content, shown as a
 * dialog-like screen the user closes.
 */
public class InAppMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.activity_in_app_message);
        ((TextView) findViewById(R.id.in_app_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.in_app_content)).setText(getIntent().getStringExtra("content"));
        ImageView image = findViewById(R.id.in_app_image);
        String url = getIntent().getStringExtra("image");
        // A missing or empty image extra removes the image view from the layout instead of leaving
        // a blank gap.
        if (TextUtils.isEmpty(url)) {
            image.setVisibility(View.GONE);
        } else {
            // Glide.with(this) ties the load to this activity's lifecycle, so a load still running
            // when the screen is destroyed is cancelled.
            Glide.with(this).load(url).into(image);
        }
        // Closing only finishes the activity; no result is set for the screen that started it.
        findViewById(R.id.in_app_close).setOnClickListener(v -> finish());
    }
}
