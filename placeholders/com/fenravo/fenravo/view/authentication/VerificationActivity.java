package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder: this screen is not built yet (the sign-up and verification issue brings
 * view/authentication/VerificationActivity); it only names itself.
 */
public class VerificationActivity extends AppCompatActivity {

    public static void start(Context context, String data, VerificationType type, VerificationSource source) {
        context.startActivity(new Intent(context, VerificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("VerificationActivity");
        setContentView(label);
    }

    public enum VerificationType {
        PHONE, EMAIL
    }

    public enum VerificationSource {
        FORGET_PASSWORD, VERIFY
    }
}
