package com.fenravo.fenravo.view.studentProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 */
public class ProfileActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("ProfileActivity");
        setContentView(label);
    }
}
