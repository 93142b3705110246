/*
 * Runs as a dialog-styled activity that asks for a new password twice and hands it back to the
 * caller. observeChanges builds a combined stream over both fields that validates on every edit,
 * sets errors on the input layouts and emits whether the form is acceptable. onCreate subscribes
 * to that stream, and each value enables or disables Save. observeChanges must run before the
 * subscribe call, because it is what assigns observable. Save returns RESULT_OK with the password
 * in the PASSWORD extra; Dismiss and outside taps finish without setting a result.
 */
package com.fenravo.fenravo.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class ChangePasswordDialog extends AppCompatActivity {

    private EditTextUniqueLight etPassword;
    private EditTextUniqueLight etConfirmPassword;
    private TextInputLayout passwordlayout, confirmPasswordlayout;
    private ButtonUniqueLight btnSave;
    private ButtonUniqueLight btnDismiss;
    private Observable<Boolean> observable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_password);
        // A tap outside the dialog window finishes the activity, the same as Dismiss.
        setFinishOnTouchOutside(true);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        etPassword = (EditTextUniqueLight) findViewById(R.id.et_password);
        etConfirmPassword = (EditTextUniqueLight) findViewById(R.id.et_confirm_password);
        passwordlayout = (TextInputLayout) findViewById(R.id.textInputLayout2);
        confirmPasswordlayout = (TextInputLayout) findViewById(R.id.textInputLayout3);
        btnSave = (ButtonUniqueLight) findViewById(R.id.btn_save);
        btnDismiss = (ButtonUniqueLight) findViewById(R.id.btn_dismiss);
        // Save stays disabled until the stream first emits, which needs both fields to have been
        // edited at least once because of skip(1) and combineLatest.
        btnSave.setEnabled(false);
        observeChanges();
        observable.subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                updateButton(aBoolean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        btnDismiss.setOnClickListener(view -> {
            finish();
        });
        btnSave.setOnClickListener(view -> {
            Intent intent = new Intent();
            // Only the first field's text is returned; Save is enabled only while it is valid and
            // matched the confirmation at the last edit.
            intent.putExtra("PASSWORD", etPassword.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    public void observeChanges() {
        // combineLatest re-runs the check with the latest text of both fields whenever either one
        // changes. skip(1) drops the value textChanges emits on subscribe, so the empty starting
        // text never shows errors.
        observable = Observable.combineLatest(
                RxTextView.textChanges(etPassword)
                        .skip(1)
                        .map(charSequence -> charSequence.toString()),
                RxTextView.textChanges(etConfirmPassword)
                        .skip(1)
                        .map(charSequence -> charSequence.toString()),
                (password, confirmPassword) -> {
                    boolean isValidPassword;
                    boolean mathPassword;

                    isValidPassword = ValidationUtils.ValidPassword(password);
                    mathPassword = ValidationUtils.MatchText(password, confirmPassword);

                    // An invalid password hides the mismatch check: only the first layout's error
                    // is shown, and the confirm layout's error state is left as it was.
                    if (!isValidPassword) {
                        passwordlayout.setError(getResources().getString(R.string.password_required));
                        passwordlayout.setErrorEnabled(true);
                    } else {
                        passwordlayout.setErrorEnabled(false);
                        if (!mathPassword) {
                            confirmPasswordlayout.setError(getResources().getString(R.string.password_not_match));
                            // On a mismatch both layouts show the same message.
                            passwordlayout.setError(getResources().getString(R.string.password_not_match));
                            confirmPasswordlayout.setErrorEnabled(true);
                            passwordlayout.setErrorEnabled(true);
                        } else {
                            confirmPasswordlayout.setErrorEnabled(false);
                            passwordlayout.setErrorEnabled(false);
                        }
                    }

                    // True only when the password is valid and both fields match; for example, a
                    // valid password with a differing confirmation gives false and disables Save.
                    return !(!isValidPassword || !mathPassword);
                });
    }

    public void updateButton(boolean isProperlyFilled) {
        if (isProperlyFilled) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }
    }
}
