/*
 * Screen where the user types an SMS code sent to a phone number, either to verify an account or
 * to carry on a forgotten-password reset. The phone number and a type flag come from the launching
 * intent. A type equal to "verify" picks the account path, and anything else, including null,
 * picks the reset path, both when resending and after a valid code. Each request shows the shared
 * progress dialog, runs on the io scheduler and handles its result on the main thread. A 60-second
 * countdown disables the resend link when the screen opens and again after each resend that the
 * server confirms with status 200.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.API.ApiCalls.AuthenticationCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Response;

public class VerificationSMSActivity extends BaseActivity {

    private AlertDialog alertDialog;
    private AuthenticationCalls userCalls;
    private EditTextUniqueLight etCode;
    private TextViewCalibriBold tvResend;
    private ButtonCalibriBold btnSubmit;
    private String phone;
    /**
     * onCreate overwrites this with the "type" extra, so the default lasts only until then, and
     * type becomes null when the extra is absent.
     */
    private String type = "Forget";
    private TextInputLayout codelayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verification_sms);
        super.onCreate(savedInstanceState);
        codelayout = findViewById(R.id.textInputLayout);
        btnSubmit = findViewById(R.id.btn_submit);
        etCode = findViewById(R.id.et_code);
        tvResend = findViewById(R.id.tv_resend);
        phone = getIntent().getStringExtra("PHONE");
        // start() puts only the PHONE extra, so a launch through it leaves type null, and every
        // branch below then takes the reset-password path.
        type = getIntent().getStringExtra("type");
        // One progress dialog is shared by all three requests; each shows it before calling and
        // dismisses it in both the success and the error callback.
        alertDialog = Perference.ShowProgress(this);
        // Used by the forget-password and validate-code requests.
        userCalls = new ApiManager().getAuthenticationCalls(false);
        btnSubmit.setOnClickListener(view -> {
            // The request is sent only when the trimmed code passes the check; otherwise
            // VaildateCode puts the error on the input layout.
            if (VaildateCode(etCode.getText().toString().trim())) {
                requestValidateCode();
            }
        });
        tvResend.setOnClickListener(view -> {
            if (type != null && type.equals("verify")) {
                requestResend();
            } else {
                requestForgetPassword();
            }
        });
        // The resend link starts disabled and unlocks only when this first 60-second countdown
        // finishes.
        resendCoundDown();

    }

    /**
     * Asks the server to send the code to phone again. A body status of 200 restarts the
     * countdown; any other status only shows the server's message.
     */
    private void requestResend() {
        alertDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // Builds a new client with the same getAuthenticationCalls(false) setting instead of
        // reusing userCalls.
        new ApiManager().getAuthenticationCalls(false).sendVerificationCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(responseResponse -> {
            // Response.success wraps the body as a successful response, so the isSuccessful test
            // below in effect only checks that a body exists.
            return Response.success(responseResponse);
        }).subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
            @Override
            public void onSuccess(@NonNull Response<ResponseModel> responseResponse) {
                alertDialog.dismiss();
                if (responseResponse.isSuccessful() && responseResponse.body() != null) {
                    Log.e("requestResend", new Gson().toJson(responseResponse.body()));
                    Toast.makeText(VerificationSMSActivity.this, responseResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                    // The wrapper is always HTTP 200 here, so the real outcome is the status code
                    // the server puts in the body.
                    if (responseResponse.body().getStatusCode() == 200) {
                        resendCoundDown();
                    }
                } else {
                    Toast.makeText(VerificationSMSActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Only connection failures and unknown hosts get a toast; any other error is only
                // logged and the user sees nothing.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(VerificationSMSActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Resend for the reset flow: it calls the forget-password endpoint again with the same phone
     * and, like requestResend, restarts the countdown only on body status 200.
     */
    private void requestForgetPassword() {
        alertDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        userCalls.forgetPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(responseResponse -> {
            return Response.success(responseResponse);
        }).subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
            @Override
            public void onSuccess(@NonNull Response<ResponseModel> responseResponse) {
                alertDialog.dismiss();
                if (responseResponse.isSuccessful() && responseResponse.body() != null) {
                    Toast.makeText(VerificationSMSActivity.this, responseResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                    if (responseResponse.body().getStatusCode() == 200) {
                        resendCoundDown();
                    }
                } else {
                    Toast.makeText(VerificationSMSActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(VerificationSMSActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sends the trimmed code with the phone to be checked; on body status 200 the flow splits by
     * type, and any other status only shows the message.
     */
    private void requestValidateCode() {
        alertDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("code", etCode.getText().toString().trim());
        params.put("phone", phone);
        userCalls.validateCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(responseResponse -> {
            return Response.success(responseResponse);
        }).subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
            @Override
            public void onSuccess(@NonNull Response<ResponseModel> responseResponse) {
                alertDialog.dismiss();
                if (responseResponse.isSuccessful() && responseResponse.body() != null) {
                    Toast.makeText(VerificationSMSActivity.this, responseResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                    if (responseResponse.body().getStatusCode() == 200) {
                        // Account path: the student from the response becomes the logged-in user,
                        // gets the token and dependent-manager flag and is saved. Main2Activity
                        // then opens with the new-user flag and free minutes, and this screen
                        // finishes.
                        if (type != null && type.equals("verify")) {
                            AccountPreference.user = responseResponse.body().getStudent();
                            // If the response carries no student, nothing happens after the toast
                            // and the user stays on this screen.
                            if (AccountPreference.user != null) {
                                AccountPreference.user.setLogged_in(true);
                                AccountPreference.user.setAccessToken(responseResponse.body().getaccessToken());
                                // The token is written both on the user object and through
                                // setAccessToken before registerData persists the user.
                                AccountPreference.setAccessToken(responseResponse.body().getaccessToken());
                                AccountPreference.user.setDependentManager(responseResponse.body().isDependentManager());
                                AccountPreference.registerData(AccountPreference.user);
                                Intent intent = new Intent(VerificationSMSActivity.this, Main2Activity.class);
                                intent.putExtra("isNew", responseResponse.body().isNewUser());
                                intent.putExtra("freeMin", responseResponse.body().getFreeMinutes());
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // Reset path: only the token is stored, and the reset screen opens on
                            // top without finishing this one, so going back returns here.
                            AccountPreference.setAccessToken(responseResponse.body().getaccessToken());
                            ResetPasswordActivity.start(VerificationSMSActivity.this);
                        }
                    }
                } else {
                    Toast.makeText(VerificationSMSActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(VerificationSMSActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Disables the resend link and counts down 60 s in 1 s ticks. The label shows whole seconds by
     * integer division, so 42,500 ms left reads "(42)". On finish the label changes to the resend
     * text and the link is enabled again.
     */
    private void resendCoundDown() {
        tvResend.setEnabled(false);
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                tvResend.setText(getResources().getString(R.string.resend_after) + " (" + millisUntilFinished / 1000 + ") " +
                        getResources().getString(R.string.seconds));
            }

            public void onFinish() {
                tvResend.setText(getResources().getString(R.string.resend_code));
                tvResend.setEnabled(true);
            }
        }.start();
    }

    /**
     * Returns true and clears the layout error when ValidationUtils.isNotEmpty accepts the code;
     * otherwise it shows the required-code error and returns false.
     */
    public boolean VaildateCode(String strcode) {
        Boolean isValid = true;
        if (!ValidationUtils.isNotEmpty(strcode)) {
            codelayout.setError(getResources().getString(R.string.verification_code_required));
            codelayout.setErrorEnabled(true);
            isValid = false;
        } else {
            codelayout.setErrorEnabled(false);
        }


        return isValid;
    }

    /**
     * Launch helper that carries only the phone number.
     */
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, VerificationSMSActivity.class);
        intent.putExtra("PHONE", phone);
        context.startActivity(intent);
    }
}
