/*
 * Runs the e-mail log in screen through two view models: the AutViewModel whose class
 * getViewModelClass returns carries the log in request, and a VerificationViewModel made in
 * observeForgotPassword carries the password reset request. Click handlers set in initViews check
 * the typed fields before any request goes out. Each observer maps LOADING to the shared progress
 * dialog, SUCCESS to navigation or a server message toast, and ERROR to a string resource toast.
 * resetContact joins the two halves of the reset flow: forgotPassword stores the contact it sent,
 * and the reset observer reads it back to choose the code screen's type.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fenravo.common.LanguageEnumsKt;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.LanguageOptionFragment;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.viewModel.VerificationViewModel;

import java.util.HashMap;

import kotlin.Unit;

/**
 * Log in with an e-mail or user name and a password. On success the account is stored and the
 * main screen opens in a new task; the social buttons have no sign-in service in this build.
 */
public class LoginActivity extends BaseMVVMActivity<AutViewModel> {

    private EditTextUniqueLight etEmail;
    private EditTextUniqueLight etPassword;
    /**
     * False means the password is masked; each tap flips it first and then sets the field and icon
     * from the new value, so the first tap shows the text.
     */
    private boolean passwordShown;
    /**
     * Only set in observeForgotPassword, so forgotPassword depends on initViewModelListeners
     * having run before any click.
     */
    private VerificationViewModel verificationViewModel;
    /**
     * The contact of the last reset request, kept so the reset observer can pass the same value to
     * VerificationActivity.
     */
    private String resetContact;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_login;
    }

    @Override
    protected Class<AutViewModel> getViewModelClass() {
        return AutViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        etEmail = findViewById(R.id.et_email);
        etPassword = findViewById(R.id.et_password);
        ImageView showPassIcon = findViewById(R.id.showPassIcon);
        showPassIcon.setOnClickListener(v -> {
            passwordShown = !passwordShown;
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod masks them again.
            etPassword.setTransformationMethod(passwordShown ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            showPassIcon.setImageResource(passwordShown ? R.drawable.ic_baseline_visibility_off_24
                    : R.drawable.ic_baseline_visibility_24);
        });
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
        // The action "Create" makes LoginWithMobileActivity log in rather than verify a signed-in
        // student's phone, and keeps its register link visible.
        findViewById(R.id.mobileLogin).setOnClickListener(v ->
                startActivity(new Intent(this, LoginWithMobileActivity.class).putExtra("action", "Create")));
        findViewById(R.id.tv_register).setOnClickListener(v -> Register1Activity.start(this));
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> forgotPassword());
        findViewById(R.id.language_tv).setOnClickListener(v -> chooseLanguage());
        // The three social buttons only show the not-available toast here; no sign-in request is
        // made.
        findViewById(R.id.btn_facebook).setOnClickListener(v -> notAvailable());
        findViewById(R.id.btn_google).setOnClickListener(v -> notAvailable());
        findViewById(R.id.btn_twitter).setOnClickListener(v -> notAvailable());
    }

    @Override
    protected void setViewsData() {
    }

    @Override
    protected void initViewModelListeners() {
        // Called first because it also creates verificationViewModel.
        observeForgotPassword();
        viewModel.getLoginObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    ResponseModel response = state.fetchData();
                    // Both checks must pass: a 200 without a student falls to the else branch and
                    // shows the server message, as any other status does.
                    if (response.getStatusCode() == 200 && response.getStudent() != null) {
                        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.emailLogin.toString());
                        viewModel.handleLoggedUser(response);
                        Intent intent = new Intent(this, Main2Activity.class);
                        // NEW_TASK with CLEAR_TASK drops the existing task, so Back from the main
                        // screen cannot return to this log in screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Sends a password reset code to the e-mail address (or phone number, with its country code)
     * typed in the log in field; VerificationActivity then takes the code.
     */
    private void forgotPassword() {
        String contact = etEmail.getText().toString().trim();
        boolean isEmail = ValidationUtils.isEmailValid(contact);
        // Anything other than a valid e-mail must be a plus sign and 8 to 15 digits: "+12345678"
        // passes, while "12345678" (no plus) and "+1234567" (7 digits) set the error and send
        // nothing.
        if (!isEmail && !contact.matches("\\+[0-9]{8,15}")) {
            etEmail.setError(getString(R.string.forgot_password_enter_email));
            return;
        }
        // Stored before the request so the observer later sees the contact that was actually sent,
        // even if the field is edited in between.
        resetContact = contact;
        HashMap<String, String> data = new HashMap<>();
        // The same value goes under "email" or "phone" depending on the check above, together with
        // the stored language.
        data.put(isEmail ? "email" : "phone", contact);
        data.put("lang", Perference.getLang(this));
        closeKeyboard();
        verificationViewModel.sendForgetPassword(data);
    }

    private void observeForgotPassword() {
        verificationViewModel = new ViewModelProvider(this).get(VerificationViewModel.class);
        verificationViewModel.getForgetPasswordObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (state.fetchData().getStatusCode() == 200) {
                        VerificationActivity.start(this, resetContact,
                                ValidationUtils.isEmailValid(resetContact) ? VerificationActivity.VerificationType.EMAIL
                                        : VerificationActivity.VerificationType.PHONE,
                                VerificationActivity.VerificationSource.FORGET_PASSWORD);
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void login() {
        String user = etEmail.getText().toString().trim();
        // The user field is trimmed but the password is not, so leading or trailing spaces stay
        // part of the password.
        String password = etPassword.getText().toString();
        // Only the first empty field gets an error, because each check returns before the next
        // one.
        if (!ValidationUtils.isNotEmpty(user)) {
            etEmail.setError(getString(R.string.requierd));
            return;
        }
        if (!ValidationUtils.isNotEmpty(password)) {
            etPassword.setError(getString(R.string.requierd));
            return;
        }
        closeKeyboard();
        viewModel.signInWithMailAndPassword(user, password, Perference.getLang(this), this);
    }

    private void chooseLanguage() {
        LanguageOptionFragment fragment = new LanguageOptionFragment(language -> {
            // The app locale takes the app code while the stored preference takes getLanguageCode;
            // recreate() then redraws the screen in the new language. The lambda returns
            // Unit.INSTANCE because the picker's callback is a Kotlin function.
            setLanguageWithoutNotification(LanguageEnumsKt.getLanguageCodeApp(language));
            Perference.setLang(this, LanguageEnumsKt.getLanguageCode(language));
            recreate();
            return Unit.INSTANCE;
        }, false);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    private void notAvailable() {
        Toast.makeText(this, R.string.not_available, Toast.LENGTH_LONG).show();
    }
}
