/*
 * Lets the user type a new password twice and request a reset through AutViewModel. observeChanges
 * builds a combined stream of both fields that marks mismatches on both layouts and decides
 * whether the reset button is enabled. It has to run before initViews subscribes, because it
 * assigns the observable field. A click checks the match again and sends only the first field's
 * text. The reset observer shows progress, toasts the server message, and on status 200 replaces
 * the task with ResetPasswordDone.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.viewModel.AutViewModel;

import io.reactivex.Observable;

public class ResetPasswordActivity extends BaseMVVMActivity<AutViewModel> {

    TextInputLayout confirmPasswordLayout;
    TextInputLayout passwordLayout;
    EditTextUniqueLight etPassword;
    EditTextUniqueLight etConfirmPassword;
    ButtonCalibriBold btnReset;
    /**
     * Null until observeChanges assigns it; subscribing earlier would throw NullPointerException.
     */
    Observable<Boolean> observable;

    public static void start(Context c) {
        /* static way for intent */
        c.startActivity(new Intent(c, ResetPasswordActivity.class));
    }

    @Override
    protected Class<AutViewModel> getViewModelClass() {
        return AutViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void setViewsData() {

    }

    @Override
    protected void initViews() {

        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_password_confirm);
        passwordLayout = findViewById(R.id.textInputLayout);
        confirmPasswordLayout = findViewById(R.id.textInputLayout2);

        btnReset = findViewById(R.id.btn_reset);

        observeChanges();

        // The subscription is kept in the view model's composite disposable; error and completion
        // handlers do nothing, so only emitted booleans change the button.
        viewModel.getCompositeDisposable().add(observable
                .subscribe(isvalid -> btnReset.setEnabled(isvalid), throwable -> {
                }, () -> {
                })
        );

        btnReset.setOnClickListener(view -> {
            // Checked again at click time because the button state follows only the latest emitted
            // value.
            if (ValidationUtils.MatchText(etPassword.getText().toString(), etConfirmPassword.getText().toString())) {
                viewModel.requestResetPassword(etPassword.getText().toString());
            }
        });
    }

    @Override
    protected void initViewModelListeners() {

        viewModel.getResetPasswordObserver().observe(this, what -> {

            switch (what.whichState()) {

                case LOADING:

                    if (what.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;

                case SUCCESS:
                    // The message is toasted for every success response, but navigation happens
                    // only for status 200.
                    Toast.makeText(ResetPasswordActivity.this, what.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (what.fetchData().getStatusCode() == 200) {
                        Intent intent = new Intent(ResetPasswordActivity.this, ResetPasswordDone.class);
                        // CLEAR_TASK together with NEW_TASK removes every activity in the current
                        // task, so pressing back on the done screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                    break;

                case ERROR:

                    Toast.makeText(ResetPasswordActivity.this, getResources().getString(what.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_reset_password;
    }

    /**
     * textChanges emits the current text on subscription, and skip(1) drops it so no error shows
     * before typing. combineLatest emits only after both fields have changed at least once. Typing
     * "abc" in the password field alone emits nothing; one character in the confirm field then
     * emits false, and both layouts show the mismatch message.
     */
    public void observeChanges() {

        /* Texts changes observer */
        observable = Observable.combineLatest(
                /* password */
                RxTextView.textChanges(etPassword).skip(1).map(CharSequence::toString),
                /* confirm password */
                RxTextView.textChanges(etConfirmPassword).skip(1).map(CharSequence::toString),
                (password, confirmPassword) -> {

                    boolean valid = ValidationUtils.MatchText(password, confirmPassword);

                    // Cleared before the check; the branches below then set both layouts the same
                    // way.
                    passwordLayout.setErrorEnabled(false);
                    if (!valid) {
                        confirmPasswordLayout.setError(getResources().getString(R.string.password_not_match));
                        passwordLayout.setError(getResources().getString(R.string.password_not_match));

                        confirmPasswordLayout.setErrorEnabled(true);
                        passwordLayout.setErrorEnabled(true);
                    } else {
                        confirmPasswordLayout.setErrorEnabled(false);
                        passwordLayout.setErrorEnabled(false);
                    }

                    return valid;
                });
    }
}
