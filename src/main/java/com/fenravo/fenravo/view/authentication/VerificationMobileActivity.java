/*
 * Runs the screen where a user confirms a phone login or sign-up with a one-time code. The phone
 * number arrives as verificationData, and optional "token" and "type" string extras are read from
 * the same intent. Submit sends the code to validateOTP together with lang, the device UUID and
 * the adjust id. Resend calls loginWithMobile with the number, and any non-null reply restarts the
 * three-minute countdown that gates the resend link. On a 200 validation a "Register" type leads
 * to CompleteUserDataActivity or RegisterDoneActivity, while any other type logs in and opens
 * Main2Activity only when a student is returned.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.VerificationViewModel;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class VerificationMobileActivity extends BaseMVVMActivity<VerificationViewModel> {
    /**
     * start stores the source and type under these keys too, but in this class only
     * verificationData is read back; the "type" extra checked on validation is a different key.
     */
    public static String verificationData = "verificationData";
    public static String verificationSource = "verificationSource";
    public static String verificationType = "verificationType";
    /**
     * Assigned only on the non-Register login path; the Register branches use local variables of
     * the same name.
     */
    Intent intent;
    TextViewCalibriBold verificationMessage;
    OtpEditText et_otp;
    CountDownTimer timer;
    /**
     * Filled from the "token" extra in initViews and stays null when that extra is absent.
     */
    String token = "";
    private TextViewCalibriBold tvResend;

    public static void start(Context context, String data,
                             VerificationType type,
                             VerificationSource source) {
        Intent starter = new Intent(context, VerificationMobileActivity.class);
        starter.putExtra(verificationData, data);
        starter.putExtra(verificationSource, source);
        starter.putExtra(verificationType, type);
        context.startActivity(starter);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  white status bar with dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_verification_mobile;
    }

    @Override
    protected Class<VerificationViewModel> getViewModelClass() {
        return VerificationViewModel.class;
    }

    @Override
    protected void initViews() {
        verificationMessage = findViewById(R.id.verification_message);
        ButtonCalibriBold submit = findViewById(R.id.btn_submit);
        tvResend = findViewById(R.id.tv_resend);
        et_otp = findViewById(R.id.et_otp);
        token = getIntent().getStringExtra("token");
        submit.setOnClickListener(v -> {
            // An empty field sends nothing and shows no message.
            if (et_otp.getText().toString().length() != 0) {

                HashMap<String, String> map = getDataMap();
                map.put("code", et_otp.getText().toString().trim());
                // Example map: {lang=<current>, code=1234, deviceUUID=<stored uuid>, adjustId=<app
                // field>}; the phone number itself is not included.
                map.put("deviceUUID", Perference.getUUID(this));
                map.put("adjustId", StudentApp.getInstance().adJustId);


                viewModel.validateOTP(map);

            }
        });
        tvResend.setOnClickListener(v -> sendCode());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void setViewsData() {
        verificationMessage.setText(getString(R.string.verification_message,
                getIntent().getStringExtra(verificationData)));
        // The resend link is disabled for the first three minutes after opening.
        startCounter();
    }

    @Override
    protected void initViewModelListeners() {
        // Handles the reply to a resend from sendCode.
        viewModel.getLoginWithMobileObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (state.fetchData() != null) {
                        // Any non-null body restarts the countdown, whatever its status code.
                        startCounter();
                        Toast.makeText(VerificationMobileActivity.this, state.fetchData().getMessage(),
                                Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(VerificationMobileActivity.this, getResources()
                                .getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(VerificationMobileActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:

                    break;

            }
        });


        // Handles the reply to submitting the code.
        viewModel.getValidateOTPObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (state.fetchData() != null) {


                        if (state.fetchData().getStatusCode() == 200) {

                            // A "type" extra equal to "Register" marks a new sign-up. In that case
                            // the student is read, and a response with no student is passed on
                            // as not a child.
                            if ("Register".equals(getIntent().getStringExtra("type"))) {

                                User user = state.fetchData().getStudent();
                                Logger.logEvent(VerificationMobileActivity.this, EnumsStudentLogger.LoggerNames.emailLogin.toString());
                                CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
                                cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.emailLogin.toString());
                                // Both branches below save the token when a student came, and
                                // clear the shared prefs from SharedPrefUtil. An account whose registration info
                                // is not complete yet (a new phone) first asks for its data in
                                // CompleteUserDataActivity, which then opens RegisterDoneActivity;
                                // a complete one opens RegisterDoneActivity directly.
                                if (user != null) viewModel.handleLoggedUser(state.fetchData());

                                // Regardless of whether a student came back, the access token from
                                // the response is stored before either screen opens.
                                if (!state.fetchData().getRegistrationInfoCompleted()) {
                                    // This local shadows the intent field, so the field stays
                                    // unassigned on this path.
                                    Intent intent = new Intent(VerificationMobileActivity.this, CompleteUserDataActivity.class);
                                    intent.putExtra("isNew", state.fetchData().isNewUser());
                                    intent.putExtra("freeMin", state.fetchData().getFreeMinutes());
                                    intent.putExtra("isChild", user != null && user.isChildDependent());
                                    AccountPreference.setAccessToken(state.fetchData().getAccessToken());
                                    SharedPrefUtil.getSharedPref(getApplicationContext()).clear();
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(VerificationMobileActivity.this, RegisterDoneActivity.class);
                                    intent.putExtra("isNew", state.fetchData().isNewUser());
                                    intent.putExtra("freeMin", state.fetchData().getFreeMinutes());
                                    intent.putExtra("isChild", user != null && user.isChildDependent());
                                    AccountPreference.setAccessToken(state.fetchData().getAccessToken());
                                    SharedPrefUtil.getSharedPref(getApplicationContext()).clear();
                                    startActivity(intent);
                                }

                            } else {
                                // A 200 without a student does nothing: no toast and no
                                // navigation, so the screen stays open.
                                User user = state.fetchData().getStudent();
                                if (user != null) {
                                    Logger.logEvent(VerificationMobileActivity.this, EnumsStudentLogger.LoggerNames.emailLogin.toString());
                                    CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getApplicationContext());
                                    cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.emailLogin.toString());

                                    viewModel.handleLoggedUser(state.fetchData());

                                    // No task flags are set, so this screen remains in the back
                                    // stack behind Main2Activity.
                                    intent = new Intent(VerificationMobileActivity.this, Main2Activity.class);
                                    intent.putExtra("isNew", state.fetchData().isNewUser());
                                    intent.putExtra("freeMin", state.fetchData().getFreeMinutes());
                                    intent.putExtra("isChild", user.isChildDependent());
                                    AccountPreference.setAccessToken(state.fetchData().getAccessToken());
                                    startActivity(intent);
                                }


                            }

                        } else {
                            // A refused code (non-200) shows the server's message; the user
                            // stays here to type the code again.
                            Toast.makeText(VerificationMobileActivity.this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // A missing body shows the server error below.
                        return;
                    }
                    // Reached only when the body is null.
                    Toast.makeText(VerificationMobileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(VerificationMobileActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:

                    break;

            }

        });


    }

    /**
     * Resends by repeating the mobile login with the same number; the reply arrives in the
     * getLoginWithMobileObserver handler.
     */
    private void sendCode() {

        viewModel.loginWithMobile(getIntent().getStringExtra(verificationData));
    }

    /**
     * Holds only lang; the submit listener adds the code, device UUID and adjust id.
     */
    private HashMap<String, String> getDataMap() {
        HashMap<String, String> map = new HashMap<>();


        map.put("lang", Perference.getLang(this));
        return map;
    }

    private void startCounter() {
        tvResend.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        // 180000 ms counted in 1000 ms ticks; each tick shows whole seconds left, e.g. 59800 ms
        // shows 59.
        timer = new CountDownTimer((int) (TimeUnit.MINUTES.toMillis(3)), 1000) {
            public void onTick(long millisUntilFinished) {
                tvResend.setText(getResources().getString(R.string.resend_code_message, String.valueOf(millisUntilFinished / 1000)));
            }

            public void onFinish() {
                tvResend.setText(getResources().getString(R.string.resend_code));
                // Only a finished countdown re-enables resend.
                tvResend.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching tvResend after destruction.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Stored as an extra by start but not read back in this class.
     */
    public enum VerificationType {
        PHONE, EMAIL
    }

    /**
     * Stored as an extra by start but not read back in this class.
     */
    public enum VerificationSource {
        FORGET_PASSWORD, VERIFY
    }
}
