/*
 * Dialog-styled activity that asks for a new password twice and hands it back to the caller. Save
 * stays disabled until combineLatest over both fields reports that the trimmed password has at
 * least 8 characters and matches the confirmation. The same combiner sets the field errors as the
 * user types. On save, the untrimmed first field is returned as the PASSWORD extra with RESULT_OK.
 * Dismiss or an outside touch finishes without setting a result.
 */
package com.fenravo.fenravo.view.dependents;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class ChangePasswordDialog extends LocalizationActivity {

    private EditTextUniqueLight etPassword, etConfirmPassword;
    private Button btnSave;
    private TextInputLayout passwordlayout, confirmPasswordlayout;
    /**
     * Built by observeChanges, which must run before the subscribe in onCreate or this field is
     * still null.
     */
    private Observable<Boolean> observable;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_password);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(true);

        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        passwordlayout=findViewById(R.id.textInputLayout2);
        confirmPasswordlayout = findViewById(R.id.textInputLayout3);
        btnSave = findViewById(R.id.btn_save);
        Button btnDismiss = findViewById(R.id.btn_dismiss);

        // Starts disabled because skip(1) drops each field's initial text, so combineLatest emits
        // nothing until both fields have been edited at least once.
        btnSave.setEnabled(false);

        observeChanges();
        observable.subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean enabled) {
                btnSave.setEnabled(enabled);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });

        btnDismiss.setOnClickListener(view -> finish());
        btnSave.setOnClickListener((View view) -> {
            Intent intent = new Intent();
            intent.putExtra("PASSWORD", etPassword.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });

    }


    public void observeChanges() {
        // skip(1) drops the value textChanges emits for the current text on subscribe.
        Observable<String> password = RxTextView.textChanges(etPassword).skip(1).map(charSequence -> charSequence.toString());
        Observable<String> confirmPassword = RxTextView.textChanges(etConfirmPassword).skip(1).map(charSequence -> charSequence.toString());

        // Runs on every edit once both fields have changed. For example, "secret12" with "secret1"
        // passes the length rule (8) but fails the match, so both layouts show the mismatch error
        // and the result is false.
        observable = Observable.combineLatest(password, confirmPassword,
                (p, cp) -> {

                    boolean validPass = p.trim().length() >= 8;
                    boolean matchTest = ValidationUtils.MatchText(p,cp);

                    if (!validPass) {
                        passwordlayout.setError(getResources().getString(R.string.password_restrictions));
                        passwordlayout.setErrorEnabled(true);
                    } else {
                        passwordlayout.setErrorEnabled(false);
                        if (!matchTest) {
                            confirmPasswordlayout.setError(getResources().getString(R.string.password_not_match));
                            passwordlayout.setError(getResources().getString(R.string.password_not_match));

                            confirmPasswordlayout.setErrorEnabled(true);
                            passwordlayout.setErrorEnabled(true);
                        } else {
                            confirmPasswordlayout.setErrorEnabled(false);
                            passwordlayout.setErrorEnabled(false);
                        }
                    }

                    // The length failure wins over the match, so a short password returns false
                    // even when both fields agree.
                    if(!validPass)
                        return false;
                    else
                        return matchTest;
                });
    }


}
