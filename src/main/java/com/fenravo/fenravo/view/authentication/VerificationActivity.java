/*
 * Runs the screen where a user types a code sent to an email address or phone number. start()
 * packs the target string, a VerificationSource and a VerificationType into intent extras, and
 * every later step reads them back from getIntent(). setViewsData shows the target and starts a
 * three-minute countdown that keeps the resend link disabled. Submit sends the code through
 * validateCodeRequest, while resend picks the forget-password or verification request from the
 * source. Three view-model observers share the LOADING dialog handling and restart the countdown
 * after a successful resend. After a successful validation they either mark the stored user as
 * activated or hand an access token to the reset-password screen.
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

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.VerificationViewModel;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VerificationActivity extends BaseMVVMActivity<VerificationViewModel> {
    /**
     * Extra key for the email or phone string; setViewsData, getDataMap and the resend observers
     * read it back.
     */
    public static String verificationData = "verificationData";
    /**
     * Extra key for a VerificationSource, which chooses the resend request in sendCode and the
     * screen opened after a successful validation.
     */
    public static String verificationSource = "verificationSource";
    /**
     * Extra key for a VerificationType, which chooses the "email" or "phone" map key and which
     * activation flag is set on the user.
     */
    public static String verificationType = "verificationType";
    /**
     * Assigned only when a VERIFY validation opens Main2Activity; moveToNext passes it to
     * Helper.getDeepLinkIntent.
     */
    Intent intent;
    TextViewCalibriBold verificationMessage;
    OtpEditText et_otp;
    /**
     * At most one countdown stays alive: startCounter cancels the previous one and onDestroy
     * cancels the last.
     */
    CountDownTimer timer;
    private TextViewCalibriBold tvResend;

    /**
     * The enum values go in as Serializable extras; readers compare them with ==, which holds
     * because enum deserialization returns the same constant.
     */
    public static void start(Context context, String data,
                             VerificationType type,
                             VerificationSource source) {
        Intent starter = new Intent(context, VerificationActivity.class);
        starter.putExtra(verificationData, data);
        starter.putExtra(verificationSource, source);
        starter.putExtra(verificationType, type);
        context.startActivity(starter);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  white status bar with dark status bar icons
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_verification;
    }

    @Override
    protected Class<VerificationViewModel> getViewModelClass() {
        return VerificationViewModel.class;
    }

    @Override
    protected void initViews() {
        verificationMessage = findViewById(R.id.verification_message);
        et_otp = findViewById(R.id.et_otp);
        ButtonCalibriBold submit = findViewById(R.id.btn_submit);
        tvResend = findViewById(R.id.tv_resend);
        submit.setOnClickListener(v -> {
            // Throws if the field has no Editable, before the emptiness check runs.
            Objects.requireNonNull(et_otp.getText());
            // An empty field sends nothing and shows no message.
            if (et_otp.getText().length() != 0) {
                HashMap<String, String> map = getDataMap();

                map.put("code", et_otp.getText().toString().trim());
                viewModel.validateCodeRequest(map);

            }
        });
        tvResend.setOnClickListener(v -> sendCode());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar was just given the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void setViewsData() {
        verificationMessage.setText(getString(R.string.verification_message,
                getIntent().getStringExtra(verificationData)));
        // The resend link stays disabled for the first three minutes after the screen opens.
        startCounter();
    }

    @Override
    protected void initViewModelListeners() {
        // Handles the response to a forget-password resend started from sendCode.
        viewModel.getForgetPasswordObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:

                    Toast.makeText(VerificationActivity.this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    // A 200 means a new code was sent, so the countdown restarts; the return skips
                    // the status checks below.
                    if (state.fetchData().getStatusCode() == 200) {
                        // on resend
                        verificationMessage.setText(getString(R.string.verification_message,
                                getIntent().getStringExtra(verificationData)));
                        startCounter();
                        return;
                    }
                    // 404 and 403 close the screen; any other status leaves only the toast.
                    if (state.fetchData().getStatusCode() == 404 ||
                            state.fetchData().getStatusCode() == 403) {
                        finish();
                    }

                    break;
                case ERROR:
                    Toast.makeText(VerificationActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:

                    break;

            }
        });
        // Handles the response to a verification resend; here 304 also closes the screen.
        viewModel.getVerificationCodeObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:

                    Toast.makeText(VerificationActivity.this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (state.fetchData().getStatusCode() == 200) {
                        // on resend
                        verificationMessage.setText(getString(R.string.verification_message,
                                getIntent().getStringExtra(verificationData)));
                        startCounter();
                        return;
                    }
                    if (state.fetchData().getStatusCode() == 404 ||
                            state.fetchData().getStatusCode() == 403 ||
                            state.fetchData().getStatusCode() == 304) {
                        finish();
                    }
                    break;
                case ERROR:
                    Toast.makeText(VerificationActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:

                    break;

            }
        });
        // Handles the response to submitting the code.
        viewModel.getValidateCodeObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // A null body falls through to the server_error toast; a non-null body always
                    // returns, so a non-200 status shows only the server's message.
                    if (state.fetchData() != null) {
                        Toast.makeText(VerificationActivity.this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                        if (state.fetchData().getStatusCode() == 200) {
                            // A missing extra yields null, in which case neither branch runs and
                            // the screen just stays open.
                            VerificationSource source = (VerificationSource) getIntent().getSerializableExtra(verificationSource);
                            Timber.v("SOURCE " + source);
                            if (source == VerificationSource.VERIFY) {
                                // verify Phone or email
                                User user = AccountPreference.getUser();
                                // Without a stored user the login screen opens and this screen is
                                // not finished.
                                if (user == null) {
                                    // redirect to Login
                                    LoginActivity.start(this);
                                    return;
                                }
                                // Any type other than EMAIL, including a missing one, sets the
                                // mobile flag.
                                if (getIntent().getSerializableExtra(verificationType) == VerificationType.EMAIL) {
                                    user.setMailActivated(true);
                                } else {
                                    user.setMobileActivated(true);
                                }
                                // register user model again
                                AccountPreference.registerData(user);
                                // redirect to Main activity
                                intent = new Intent(VerificationActivity.this, Main2Activity.class);
                                // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                                // return to verification.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else if (source == VerificationSource.FORGET_PASSWORD) {
                                // redirect to reset password with access token
                                if (AccountPreference.user == null) {
                                    // no logged In user

                                    AccountPreference.user = new User();

                                }
                                // AccountPreference.user is created empty when nobody is logged
                                // in, so the returned access token has a holder before
                                // ResetPasswordActivity opens.
                                AccountPreference.user.setAccessToken(state.fetchData().getAccessToken());
                                ResetPasswordActivity.start(this);

                            }
                        }
                        return;
                    }
                    Toast.makeText(VerificationActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(VerificationActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:

                    break;

            }

        });
    }

    /**
     * Helper.getDeepLinkIntent decides the target from the stored intent; a null result does
     * nothing, otherwise the socket is closed before the activity starts.
     */
    private void moveToNext() {
        Intent moveIntent = Helper.getDeepLinkIntent(VerificationActivity.this, intent);
        if (moveIntent != null) {

            SocketClientListener.closeSocket();
            startActivity(moveIntent);
        }


    }

    /**
     * A missing or unrecognised source finishes the screen instead of sending anything.
     */
    private void sendCode() {
        VerificationSource source = (VerificationSource) getIntent().getSerializableExtra(verificationSource);
        if (source == VerificationSource.FORGET_PASSWORD) {
            // Send call for forget password
            viewModel.sendForgetPassword(getDataMap());
            return;
        }
        if (source == VerificationSource.VERIFY) {
            viewModel.sendVerificationCode(getDataMap());
            return;
        }
        finish();

    }

    /**
     * Example: type PHONE with data "X" gives {phone=X, lang=<current>}; with no type extra only
     * lang is present.
     */
    private HashMap<String, String> getDataMap() {
        HashMap<String, String> map = new HashMap<>();

        if (getIntent().getSerializableExtra(verificationType) != null) {
            map.put(getIntent().getSerializableExtra(verificationType) == VerificationType.EMAIL
                    ? "email" : "phone",
                    getIntent().getStringExtra(verificationData));
        }
        map.put("lang", Perference.getLang(this));
        return map;
    }

    /**
     * Disables resend first so it cannot be tapped while a countdown runs.
     */
    private void startCounter() {
        tvResend.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        // 3 minutes is 180000 ms with a tick every 1000 ms; integer division floors, so 179400 ms
        // remaining shows 179 seconds.
        timer = new CountDownTimer((int) (TimeUnit.MINUTES.toMillis(3)), 1000) {
            public void onTick(long millisUntilFinished) {
                tvResend.setText(getResources().getString(R.string.resend_code_message, String.valueOf(millisUntilFinished / 1000)));
            }

            // Only the finished countdown re-enables resend and restores its label.
            public void onFinish() {
                tvResend.setText(getResources().getString(R.string.resend_code));
                tvResend.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to tvResend after the activity is gone.
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    /**
     * Sent as a Serializable extra; EMAIL selects the "email" key and the mail flag, anything else
     * the phone path.
     */
    public enum VerificationType {
        PHONE, EMAIL
    }

    /**
     * Sent as a Serializable extra; selects both the resend request and what follows a successful
     * validation.
     */
    public enum VerificationSource {
        FORGET_PASSWORD, VERIFY
    }
}
