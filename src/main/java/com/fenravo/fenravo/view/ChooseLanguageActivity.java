/*
 * Lets the user choose Arabic or English; either button stores the language code and moves on to
 * the login screen.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.view.authentication.LoginActivity;

public class ChooseLanguageActivity extends AppCompatActivity {
    private ButtonCalibriBold btnArabic;
    private ButtonCalibriBold btnEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        btnArabic = (ButtonCalibriBold) findViewById(R.id.btn_arabic);
        btnEnglish = (ButtonCalibriBold) findViewById(R.id.btn_english);

        btnArabic.setOnClickListener(view -> {
            ChangeLang("ar");
        });
        btnEnglish.setOnClickListener(view -> {
            ChangeLang("en");
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChooseLanguageActivity.class));
    }

    /**
     * Called with ar or en. It sets the in-memory Perference.lang, saves the code through two
     * Perference calls, then finishes so Back from login does not return here.
     */
    public void ChangeLang(String lang) {
        Perference.lang = lang;
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        Perference.setLanguage(this, lang);
        Perference.SetLangOption(this, lang);
        finish();
    }
}
