package com.fenravo.fenravo.view.plan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder: this screen is not built yet (see README, "Not yet built"); it only names itself.
 */
public class AddPlanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("AddPlanActivity");
        setContentView(label);
    }
}
