/*
 * Lets the user ask for a new verification code by email or by phone number. Two radio buttons act
 * as a pair, each hiding the other's input, and email is preselected. The reset button checks the
 * visible input, disables itself, starts a countdown that later re-enables it, and calls
 * sendVerificationCode. When the server answers with status 200, email mode shows a
 * check-your-inbox dialog and phone mode opens VerificationSMSActivity for the same number.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class VerificationPageActivity extends BaseActivity {
    ButtonCalibriBold btnReset;
    TextInputLayout emaillayout;
    EditTextUniqueLight etEmail;
    TextViewUniqueLight timer_text;
    /**
     * Length of the countdown, in seconds, before the reset button is enabled again.
     */
    int TIME_TO_RESEND = 30;
    private RadioButton r1, r2;
    private LinearLayout lnPhone;
    private CountryCodePicker countryCodePicker;
    private TextInputLayout phonelayout;
    private EditTextUniqueLight et_phone;

    int time = TIME_TO_RESEND;

    AlertDialog alertDialog;

    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verification_page);
        super.onCreate(savedInstanceState);


        r1 = findViewById(R.id.emailchect);
        r2 = findViewById(R.id.phonecheck);
        et_phone = findViewById(R.id.et_phone);
        phonelayout = findViewById(R.id.textInputLayoutphone);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        lnPhone = findViewById(R.id.linear);

        // Links the picker to the phone field, so isValidFullNumber and getFullNumberWithPlus work
        // on the number typed there together with the chosen country code.
        countryCodePicker.registerCarrierNumberEditText(et_phone);

        time = TIME_TO_RESEND;

        etEmail = findViewById(R.id.et_email);
        timer_text = findViewById(R.id.timer_text);
        emaillayout = findViewById(R.id.textInputLayout);
        btnReset = findViewById(R.id.btn_reset);

        alertDialog = Perference.ShowProgress(this);

        // Checking either button unchecks the other and swaps which input is visible; unchecking
        // does nothing here.
        r1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                r2.setChecked(false);
                lnPhone.setVisibility(View.GONE);
                emaillayout.setVisibility(View.VISIBLE);


            }

        });

        r2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                r1.setChecked(false);
                emaillayout.setVisibility(View.GONE);
                lnPhone.setVisibility(View.VISIBLE);
            }

        });


        // Done after both listeners are attached, so at start the listener hides the phone input
        // and shows the email one.
        r1.setChecked(true);
        // Invalid input only shows an error: nothing is sent and the button stays enabled. On
        // valid input the button is disabled first, so further taps cannot start a second
        // countdown or request while one runs.
        btnReset.setOnClickListener(v -> {

            if (r1.isChecked()) {
                if (Vaildate()) {
                    updateButton(false);
                    timerResend();
                    requestResend();
                }
            } else if (r2.isChecked()) {

                if (VaildatePhone()) {
                    updateButton(false);
                    timerResend();
                    requestResend();

                }

            }


        });
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        super.onDestroy();
    }


    /**
     * Checks the email text with isEmailValid, shows or clears the layout error, and returns the
     * result.
     */
    public boolean Vaildate() {

        boolean validemail = true;

        validemail = ValidationUtils.isEmailValid(etEmail.getText().toString());

        if (!validemail) {
            emaillayout.setError(getResources().getString(R.string.email_invalid));

            emaillayout.setErrorEnabled(true);
        } else {
            emaillayout.setErrorEnabled(false);

        }

        return validemail;
    }

    /**
     * Uses the picker's full-number check rather than the field text alone.
     */
    public boolean VaildatePhone() {

        if (!countryCodePicker.isValidFullNumber()) {
            phonelayout.setError(getResources().getString(R.string.mobile_number_required));
            phonelayout.setErrorEnabled(true);
            return false;
        } else {
            phonelayout.setErrorEnabled(false);
            return true;
        }
    }

    /**
     * interval emits 0, 1, 2 and so on, one second apart starting after the first second, and each
     * tick shows TIME_TO_RESEND minus the tick. takeUntil lets tick 30 through and then completes,
     * so the display runs from 30 down to 0 over about 31 seconds. The text is then cleared and
     * the button re-enabled.
     */
    public void timerResend() {

        mCompositeDisposable.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> timer_text.setText(Helper.formatTimeSpan(TIME_TO_RESEND - aLong)))
                .takeUntil(aLong -> aLong == TIME_TO_RESEND)
                .doOnComplete(() -> {

                    timer_text.setText("");
                    updateButton(true);
                })
                .subscribe());
    }

    /**
     * Sets the reset button's enabled state to o.
     */
    public void updateButton(boolean o) {

        if (o) {

            btnReset.setEnabled(true);


        } else {
            btnReset.setEnabled(false);

        }
    }

    private void requestResend() {
        alertDialog.show();


        HashMap<String, String> jsonParam = new HashMap<>();

        // Email is added only in email mode.
        if (r1.isChecked())
            jsonParam.put("email", etEmail.getText().toString());



        // The phone value from the picker is sent in both modes.
        jsonParam.put("phone", countryCodePicker.getFullNumberWithPlus());


        Log.e("requestResend", new Gson().toJson(jsonParam));


        new ApiManager().getAuthenticationCalls(false).sendVerificationCode(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


                .map(response -> Response.success(response)).subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {


            @Override
            public void onSuccess(Response<ResponseModel> response) {

                alertDialog.dismiss();

                if (response.isSuccessful() && response.body() != null) {


                    Log.e("requestResend", new Gson().toJson(response.body()));

                    Toast.makeText(VerificationPageActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();


                    // Only status 200 goes further than the toast; any other code leaves the user
                    // on this screen.
                    if (response.body().getStatusCode() == 200) {

                        if (r1.isChecked()) {

                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(VerificationPageActivity.this, SweetAlertDialog.NORMAL_TYPE);
                            sweetAlertDialog.setTitle(getResources().getString(R.string.checkinbox));
                            sweetAlertDialog.setContentText(getResources().getString(R.string.loginmessageverify));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setConfirmClickListener(v -> sweetAlertDialog.dismissWithAnimation());
                            sweetAlertDialog.show();

                            time = TIME_TO_RESEND;

                        } else {
                            time = TIME_TO_RESEND;
                            Intent intent = new Intent(VerificationPageActivity.this, VerificationSMSActivity.class);
                            intent.putExtra("type", "verify");
                            intent.putExtra("PHONE", countryCodePicker.getFullNumberWithPlus());
                            // Started without flags and without finishing, so back returns to this
                            // screen.
                            startActivity(intent);

                        }

                    }

                } else {
                    Toast.makeText(VerificationPageActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());

                // Connection and DNS failures get a toast and any other error is only logged; in
                // both cases the countdown still re-enables the button.
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(VerificationPageActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

            }
        });

    }


    /**
     * Opens this screen; it needs no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, VerificationPageActivity.class));
    }


}
