/*
 * Collects a phone number for registration, asks the view model to send it to the server, then
 * moves on to code verification. The Next button checks the number through the country picker, and
 * only a non-empty, valid number reaches loginWithMobile. The observer handles the result: a 200
 * status saves the returned access token and opens the verification screen, while a missing body
 * or an error state shows a toast. The number read at the click is kept in num, so the observer
 * passes on the same number.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.hbb20.CountryCodePicker;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.viewModel.AutViewModel;

public class RegisterMobileActivity extends BaseMVVMActivity<AutViewModel> {

    ButtonCalibriBold btnNext;
    TextViewCalibriBold loginBtn;
    CountryCodePicker countryCodePicker;
    /**
     * Holds the last submitted full number; it stays empty until Next is pressed.
     */
    String num = "";
    private EditTextUniqueLight et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void initViewModelListeners() {

        viewModel.getLoginWithMobileObserver().observe(this, loginWithPhoneNumberResponse -> {
            switch (loginWithPhoneNumberResponse.whichState()) {

                case LOADING:
                    // A single LOADING state covers both directions, so the flag decides whether
                    // the progress dialog is shown or hidden.
                    if (loginWithPhoneNumberResponse.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (loginWithPhoneNumberResponse.fetchData() != null) {

                        // Any other status code falls through with no message and no navigation.
                        if (loginWithPhoneNumberResponse.fetchData().getStatusCode() == 200) {

                            Intent intent = new Intent(RegisterMobileActivity.this, VerificationMobileActivity.class);
                            intent.putExtra("verificationData", num);
                            intent.putExtra("type", "Register");
                            intent.putExtra("token", loginWithPhoneNumberResponse.fetchData().getAccessToken());
                            // The token goes both into preferences and into the intent as the
                            // token extra.
                            AccountPreference.setAccessToken(loginWithPhoneNumberResponse.fetchData().getAccessToken());
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(RegisterMobileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(RegisterMobileActivity.this, getString(loginWithPhoneNumberResponse.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
    }

    @Override
    protected Class<AutViewModel> getViewModelClass() {
        return AutViewModel.class;
    }

    @Override
    protected void initViews() {
        btnNext = findViewById(R.id.btn_next);
        loginBtn = findViewById(R.id.loginBtn);
        countryCodePicker = findViewById(R.id.countryCodePicker);


        et_phone=findViewById(R.id.et_phone);
        btnNext.setOnClickListener(v -> {
            // The picker builds the full number from its selected country code and the digits in
            // et_phone, which it can read once linked below.
            num = countryCodePicker.getFullNumberWithPlus();

            if (!num.isEmpty()) {
                if (countryCodePicker.isValidFullNumber()) {
                    viewModel.loginWithMobile(num);
                } else {
                    Toast.makeText(this, getString(R.string.valid_mobile_num), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.mobile_number_required), Toast.LENGTH_LONG).show();
            }
        });

        // Linking the field lets the picker read and validate what is typed there, which
        // getFullNumberWithPlus and isValidFullNumber rely on.
        countryCodePicker.registerCarrierNumberEditText(et_phone);

        loginBtn.setOnClickListener(v -> {

            Intent intent = new Intent(RegisterMobileActivity.this, LoginWithMobileActivity.class);
            // Passes on any invitation code this screen received; the extra is null when there was
            // none.
            intent.putExtra("invitation_code", getIntent().getStringExtra("invitation_code"));
            startActivity(intent);
        });
    }

    @Override
    protected void setViewsData() {

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_register_mobile;
    }
}
