/*
 * Shows the choice of how to register and sends each control to its next screen. initViews runs
 * the parent's setup first, records that this screen was shown, then wires the login link, the
 * email button, the back and language icons and the terms link, all found in the layout given by
 * getContentResourceID.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.WebViewActivity;

public class Register1Activity extends SocialMedialActivity {
    /**
     * Opens this screen from any context with no extras, so the isFromAccounts flag read later
     * falls back to false.
     */
    public static void start(final Context context) {

        Intent intent = new Intent(context, Register1Activity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for the whole app, not only for this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    protected void initViews() {
        super.initViews();
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.chooseRegisterMethod.toString());

        TextViewLateefRegOT tv_login = findViewById(R.id.tv_login);
        ButtonUniqueLight btn_email = findViewById(R.id.btn_with_email);
        ImageView back_btn = findViewById(R.id.back_btn);
        ImageView language_tv = findViewById(R.id.language_tv);
        language_tv.setOnClickListener(view -> ChangeLang());
        tv_login.setOnClickListener(view -> startActivity(new Intent(this, LoginActivity.class)));
        // Passes on the isFromAccounts flag this screen received, or false when it is absent.
        btn_email.setOnClickListener(view -> startActivity(
                new Intent(this, AuthenticationActivity.class)
                        .putExtra("isFromAccounts", getIntent().getBooleanExtra("isFromAccounts", false))
        ));
        back_btn.setOnClickListener(view -> onBackPressed());
        language_tv.setOnClickListener(view -> ChangeLang());

        TextViewUniqueLight tv_terms = findViewById(R.id.tv_terms);
        // Tapping the terms link records the event in both the app logger and CleverTap before
        // opening the student terms page in the web view under its localised title.
        tv_terms.setOnClickListener(view -> {
            Logger.logEvent(Register1Activity.this, EnumsStudentLogger.LoggerNames.terms.toString());
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
            cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.terms.toString());
            WebViewActivity.start(this, Constants.TERMS_Student, getResources().getString(R.string.terms_and_conditions));
        });
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_register1;
    }
}
