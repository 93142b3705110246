/*
 * Takes a phone number through a CountryCodePicker bound to the number field and asks AutViewModel
 * for a code: a log in code, or a verification code for the signed-in student when activate is
 * set. initViews decides activate once from the "action" extra and the stored user, and both the
 * register link and the title follow it. sendCode keeps the number in phone; the observer on
 * getLoginWithMobileObserver calls openCodeScreen on a 200, which passes that number and the
 * returned token to VerificationMobileActivity.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.Model.OTPResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.hbb20.CountryCodePicker;

/**
 * Log in with a phone number: the server sends a code to it and VerificationMobileActivity takes
 * the code. With the extra action "Create" (from the intro and the e-mail log in) it logs in, and
 * links to RegisterMobileActivity for a new account; with "Activate", or with none while a student
 * is signed in (the main screen's prompts), it verifies the signed-in student's phone number.
 */
public class LoginWithMobileActivity extends BaseMVVMActivity<AutViewModel> {

    private CountryCodePicker countryCodePicker;
    /**
     * Set in sendCode before validation, so it always holds the last number tried; it only reaches
     * the code screen after a valid number was sent.
     */
    private String phone = "";
    private boolean activate;

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_login_with_mobile;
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
        String action = getIntent().getStringExtra("action");
        // "Create" gives false, "Activate" gives true, no extra gives true only while
        // AccountPreference holds a user, and any other value gives false.
        activate = "Activate".equals(action) || (action == null && AccountPreference.getUser() != null);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        EditTextUniqueLight etPhone = findViewById(R.id.et_phone);
        // Binding the field lets the picker build the full number and check it against the chosen
        // country, which sendCode relies on.
        countryCodePicker.registerCarrierNumberEditText(etPhone);
        findViewById(R.id.btn_next).setOnClickListener(v -> sendCode());

        TextViewCalibriBold register = findViewById(R.id.textView2);
        register.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegisterMobileActivity.class);
            // The invitation code extra is forwarded unchanged; when it is absent the put stores
            // null.
            intent.putExtra("invitation_code", getIntent().getStringExtra("invitation_code"));
            startActivity(intent);
        });
        // A student who is verifying a phone is already signed in, so the register link is hidden.
        register.setVisibility(activate ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setViewsData() {
        ((TextViewCalibriBold) findViewById(R.id.phone_title_tv))
                .setText(activate ? R.string.verify_your_phone_number : R.string.login_with_phone_number);
    }

    @Override
    protected void initViewModelListeners() {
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
                    OTPResponseModel response = state.fetchData();
                    // A null body is treated as a server failure, not as a missing status code.
                    if (response == null) {
                        Toast.makeText(this, R.string.server_error, Toast.LENGTH_LONG).show();
                    } else if (response.getStatusCode() == 200) {
                        openCodeScreen(response.getAccessToken());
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

    private void sendCode() {
        // The number is kept as sent, so the code screen names the number the code went to.
        phone = countryCodePicker.getFullNumberWithPlus();
        // An invalid number stops here with a toast, and no request is made.
        if (!countryCodePicker.isValidFullNumber()) {
            Toast.makeText(this, getString(R.string.valid_mobile_num), Toast.LENGTH_LONG).show();
            return;
        }
        closeKeyboard();
        // activate picks the request: verification of the signed-in student's phone, or log in by
        // phone.
        if (activate) {
            viewModel.sendPhoneVerifyNum(phone);
        } else {
            viewModel.loginWithMobile(phone);
        }
    }

    /**
     * The token that comes with a log in code tells the server, with the code, which phone logs
     * in; it is kept until the code screen swaps it for the account's own. A signed-in student
     * keeps the account's token.
     */
    private void openCodeScreen(String token) {
        // In the log in flow the token is stored at once so the next request can send it; a null
        // token leaves the stored one unchanged.
        if (!activate && token != null) {
            AccountPreference.setAccessToken(token);
        }
        Intent intent = new Intent(this, VerificationMobileActivity.class);
        intent.putExtra(VerificationMobileActivity.verificationData, phone);
        // The token goes to the code screen as an extra in both flows, even when it was not
        // stored.
        intent.putExtra("token", token);
        startActivity(intent);
    }
}
