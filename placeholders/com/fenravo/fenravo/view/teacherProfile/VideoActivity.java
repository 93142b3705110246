package com.fenravo.fenravo.view.teacherProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 * start() passes the extras the real player reads.
 */
public class VideoActivity extends AppCompatActivity {
    public static String URL = "url";
    public static String TITLE = "title";

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, VideoActivity.class);
        starter.putExtra(TITLE, title);
        starter.putExtra(URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("VideoActivity");
        setContentView(label);
    }
}
