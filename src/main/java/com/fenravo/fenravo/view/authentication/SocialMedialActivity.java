package com.fenravo.fenravo.view.authentication;

import android.os.Bundle;
import android.widget.Toast;

import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

import kotlin.Unit;

/**
 * Base of the screens that offer sign-in with Facebook, Google or Twitter. This build has no
 * social sign-in service (see README): the buttons say so. It also offers the language picker.
 */
public abstract class SocialMedialActivity extends BaseActivity {

    protected abstract int getContentResourceID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentResourceID());
        initViews();
    }

    protected void initViews() {
        findViewById(R.id.btn_facebook).setOnClickListener(v -> socialSignInNotAvailable());
        findViewById(R.id.btn_google).setOnClickListener(v -> socialSignInNotAvailable());
        findViewById(R.id.btn_twitter).setOnClickListener(v -> socialSignInNotAvailable());
    }

    private void socialSignInNotAvailable() {
        Toast.makeText(this, R.string.not_available, Toast.LENGTH_LONG).show();
    }

    /** Lets the user pick the app's language, then shows this screen again in it. */
    protected void ChangeLang() {
        LanguageOptionFragment fragment = new LanguageOptionFragment(language -> {
            setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(language));
            Perference.setLang(this, LanguageEnumsKt.getLanguageCode(language));
            recreate();
            return Unit.INSTANCE;
        }, false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }
}
