package com.fenravo.fenravo.view.agora;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravo.fenravo.Model.User;
import com.google.gson.Gson;

/**
 * Placeholder: this call screen is not built yet (see README, "Not yet built"); it only names
 * itself. Its starter takes what the teacher lists pass.
 */
public class AgoraActivity extends AppCompatActivity {

    public static void startActivity(Context context, String isVideo, User teacher) {
        context.startActivity(new Intent(context, AgoraActivity.class)
                .putExtra("teacher", new Gson().toJson(teacher)).putExtra("isVideo", isVideo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("AgoraActivity");
        setContentView(label);
    }
}
