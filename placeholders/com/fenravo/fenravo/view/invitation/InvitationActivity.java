package com.fenravo.fenravo.view.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 */
public class InvitationActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvitationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("InvitationActivity");
        setContentView(label);
    }
}
