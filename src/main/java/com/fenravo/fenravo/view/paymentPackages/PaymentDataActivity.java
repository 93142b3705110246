/*
 * Collects billing details for buying a package and starts checkout. On creation it fills the form
 * from the stored user, then again from the server's student info, and takes the package id and
 * promo code from the launch intent or from a Firebase dynamic link. The continue button validates
 * the fields in a fixed order and then posts them, with the package id, to the checkout endpoint.
 * A body status of 200 with a payment URL opens the payment web view, and 201 goes to the main
 * screen with the task cleared. Without a stored user the screen switches to login and finishes.
 */
package com.fenravo.fenravo.view.paymentPackages;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.PayPageResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.authentication.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Response;

public class PaymentDataActivity extends BaseActivity {

    private EditTextUniqueLight et_fullname, et_email, et_address, et_city, et_phone;
    private CountryCodePicker countryCodePicker;
    private TextInputLayout fullnamelayout, phonetextInputLayout, emaillayout, citylayout, addresslayout;
    private ButtonCalibriBold btnContinue;

    /**
     * Read once in onCreate from AccountPreference and never reassigned, so a null here means no
     * logged-in user for the whole life of the screen.
     */
    private User user;
    /**
     * One progress dialog shared by the student-info and checkout requests; each request shows it
     * first and dismisses it on success or on error.
     */
    private AlertDialog alertDialog;
    /**
     * Set from the intent extras, then possibly replaced by a dynamic link, and finally read by
     * checkout.
     */
    private String package_Id;
    private String promocode;
    private Toolbar toolbar;


    /**
     * The extra keys must match the ones read in onCreate. If package_Id is null, checkout puts a
     * null packageId into the request map. If promocode is null, checkout leaves the promo code
     * out.
     */
    public static void start(Context context, String package_Id, String promocode) {
        Intent intent = new Intent(context, PaymentDataActivity.class);
        intent.putExtra("PACKAGE_ID", package_Id);
        intent.putExtra("PROMO_CODE", promocode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_payment_data);
        super.onCreate(savedInstanceState);

        // Records the paymentInfo event both in the app's own logger and in CleverTap.
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.paymentInfo.toString());
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
        cleverTap.pushEvent(EnumsStudentLogger.LoggerNames.paymentInfo.toString());

        et_fullname = findViewById(R.id.et_fullname);
        et_email = findViewById(R.id.et_email);

        countryCodePicker = findViewById(R.id.countryCodePicker);

        fullnamelayout = findViewById(R.id.fullnamelayout);
        emaillayout = findViewById(R.id.emaillayout);
        citylayout = findViewById(R.id.citylayout);


        et_address = findViewById(R.id.et_address);
        et_city = findViewById(R.id.et_city);

        et_phone = findViewById(R.id.et_phone);
        btnContinue = findViewById(R.id.btn_continue);
        addresslayout = findViewById(R.id.addresslayout);
        phonetextInputLayout = findViewById(R.id.phonetextInputLayout);

        toolbar = findViewById(R.id.toolbar);


        // Created once here and reused by every request, so repeated show and dismiss calls act on
        // the same dialog.
        alertDialog = Perference.ShowProgress(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.payment);


        // Linking the phone field lets the picker judge the typed number together with the
        // selected country; Validate depends on this through isValidFullNumber.
        countryCodePicker.registerCarrierNumberEditText(et_phone);

        user = AccountPreference.getUser();
        Log.e("User", new Gson().toJson(user));

        if (user != null) {
            et_fullname.setText(user.getFullName());
            et_email.setText(user.getEmail());
            et_address.setText(user.getAddress());
            et_city.setText(user.getCity());
            if (user.getCountry() != null && !user.getCountry().trim().isEmpty()) {
                // The stored country is used as a region name code, while getStudentInfo later
                // sets the country from a numeric phone code instead.
                countryCodePicker.setCountryForNameCode(user.getCountry());
            }

            // getPhone is trimmed only when present. A stored user with no phone leaves the field
            // empty.
            if (user.getPhone() != null && !user.getPhone().trim().isEmpty()) {
                // A number with "+" goes to the picker, which can split off the country code. A
                // number without it is treated as local to the current country.
                if (user.getPhone().contains("+"))
                    countryCodePicker.setFullNumber(user.getPhone().trim());
                else
                    et_phone.setText(user.getPhone().trim());
            }
        }
        // Read after the prefill. The dynamic link lookup started next can overwrite both values
        // when it completes.
        package_Id = getIntent().getStringExtra("PACKAGE_ID");
        promocode = getIntent().getStringExtra("PROMO_CODE");
        HandlerDynamicLink();
        // The server response arrives later and overwrites the values prefilled from the stored
        // user.
        getStudentInfo();

        btnContinue.setOnClickListener(view -> {
            if (Validate()) {
                checkout();
            }
        });

        // This check runs only after both requests have been started. finish closes the form, and
        // onResume repeats the same check.
        if (user == null) {
            Intent intent = new Intent(StudentApp.getInstance(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            StudentApp.getInstance().startActivity(intent);
            finish();
        }

    }

    /**
     * Listeners registered with the activity are tied to its lifecycle. A link without query
     * parameters, or with a type other than buyPackage, leaves the intent values in place.
     */
    private void HandlerDynamicLink() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                        }

                        if (deepLink != null && !deepLink.getQueryParameterNames().isEmpty()) {
                            // a "buyPackage" link carries the package id and an optional promo code
                            String cmd = deepLink.getQueryParameter("type");
                            if (cmd != null && cmd.equals("buyPackage")) {
                                // Either parameter may be absent and become null. For example, a
                                // buyPackage link without promoCode clears a promo code that came
                                // in the intent.
                                package_Id = deepLink.getQueryParameter("id");
                                promocode = deepLink.getQueryParameter("promoCode");
                            }
                        }
                    }
                })
                .addOnFailureListener(this, e -> {
                    // A failure is only logged, so the values from the intent stay in use.
                    Log.w("getDynamicLink", "getDynamicLink:onFailure", e);

                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // user is assigned only in onCreate, so this repeats the onCreate redirect each time the
        // screen comes back to the front.
        if (user == null) {
            Intent intent = new Intent(StudentApp.getInstance(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            StudentApp.getInstance().startActivity(intent);
            finish();
        }
    }

    /**
     * Checks email, full name, city, address and phone in that order and returns false at the
     * first failure, with that field's error shown. Fields before it have their errors cleared,
     * and fields after it are left as they were. For example, a valid email with an empty name
     * clears the email error, shows the name error, and never reaches the city check.
     */
    public boolean Validate() {

        if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {
            emaillayout.setError(getResources().getString(R.string.email_invalid));
            emaillayout.setErrorEnabled(true);
            return false;
        } else {
            emaillayout.setErrorEnabled(false);
        }

        // The trimmed name must be non-empty and pass both name checks.
        String fullname = et_fullname.getText().toString().trim();
        if (fullname != null) {
            if (!(ValidationUtils.isNotEmpty(fullname) && ValidationUtils.validname(fullname) && ValidationUtils.isValidaName(fullname))) {
                fullnamelayout.setError(getResources().getString(R.string.full_name_required));
                fullnamelayout.setErrorEnabled(true);
                return false;
            } else {
                fullnamelayout.setErrorEnabled(false);
            }
        }



        // The city must be non-empty after trimming and also pass isValidaName; the address check
        // below has no separate empty test.
        if (et_city.getText().toString().trim().isEmpty() || !ValidationUtils.isValidaName(et_city.getText().toString().trim())) {
            citylayout.setError(getResources().getString(R.string.requierd));
            citylayout.setErrorEnabled(true);
            return false;
        } else {
            citylayout.setErrorEnabled(false);
        }

        if (!ValidationUtils.isValidaName(et_address.getText().toString().trim())) {
            addresslayout.setError(getResources().getString(R.string.requierd));
            addresslayout.setErrorEnabled(true);
            return false;
        } else {
            addresslayout.setErrorEnabled(false);
        }

        // The picker decides validity from the linked phone field and the selected country.
        if (!countryCodePicker.isValidFullNumber()) {
            phonetextInputLayout.setError(getResources().getString(R.string.mobile_number_required));
            phonetextInputLayout.setErrorEnabled(true);
            return false;
        } else {
            phonetextInputLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Builds the request from the current field text without trimming, although Validate checked
     * trimmed values.
     */
    private void checkout() {
        alertDialog.show();
        HashMap map=new HashMap<>();
        // The user id comes from the stored account again, not from anything shown on the form.
        map.put("id",AccountPreference.getUser().getId());
        map.put("fullName", et_fullname.getText().toString());
        map.put("email",et_email.getText().toString());
        map.put("city",et_city.getText().toString());
        map.put("address", et_address.getText().toString());
        map.put("phone",et_phone.getText().toString());
        // The country code is sent apart from the phone number, with a leading plus, and the phone
        // is sent exactly as typed.
        map.put("countryCode",countryCodePicker.getSelectedCountryCodeWithPlus());
        map. put("packageId", package_Id);
        // The promo code is sent only when it is non-null and non-empty; otherwise the key is left
        // out.
        if(promocode != null && !promocode.equals(""))
            map.put("promoCode", promocode);
        Log.e("PAYMENT_CHECKOUT_RAW", new Gson().toJson(map));


        // The request runs on the io scheduler and the result arrives on the main thread, so the
        // callbacks can touch views directly.
        new ApiManager().getUserCalls(true).checkout(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(t -> t)
                .subscribe(new DisposableSingleObserver<Response<PayPageResponse>>() {
                    @Override
                    public void onSuccess(Response<PayPageResponse> t) {
                        alertDialog.dismiss();
                        Log.e("Code", t.code() + "");
                        // The server's message is shown for any successful response with a body.
                        // The branches below then go by the statusCode field in the body, not by
                        // the HTTP code.
                        if (t.isSuccessful() && t.body() != null) {
                            Log.e("PAYMENT_CHECKOUT", new Gson().toJson(t.body()));
                            Toast.makeText(PaymentDataActivity.this, t.body().getMessage(), Toast.LENGTH_LONG).show();
                            // Status codes other than 200 and 201 only show the message, and the
                            // user stays on the form.
                            if (t.body().getStatusCode() == 200) {

                                // A missing or empty URL opens nothing, and the user stays on
                                // this form.
                                if (t.body().getPaymentUrl() != null && !t.body().getPaymentUrl().equals("")) {
                                    Intent intent = new Intent(getApplicationContext(), PayWebViewActivity.class);
                                    intent.putExtra("PAY_URL", t.body().getPaymentUrl());
                                    // The transaction id goes along with the URL so the web view
                                    // has both.
                                    intent.putExtra("PAY_PaymentTransactionId", t.body().getPaymentTransactionId());
                                    startActivity(intent);
                                }

                            } else if (t.body().getStatusCode() == 201) {
                                // A 201 response skips the payment page. The new task replaces the
                                // whole back stack with the main screen.
                                Intent intent = new Intent(PaymentDataActivity.this, Main2Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        } else if (t.body() != null) {
                            Toast.makeText(PaymentDataActivity.this, t.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed first. Only connection, unknown-host and timeout
                        // errors show a message; any other error is only logged.
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(PaymentDataActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Fetches the student's profile and overwrites the form fields with it. Because the request is
     * asynchronous, anything the user has already typed can be replaced when it returns.
     */
    private void getStudentInfo() {
        alertDialog.show();
        new ApiManager().getUserCalls(true)
                .getStudentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(t -> t)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> t) {
                        // Any exception from dismiss is swallowed so the form is still filled.
                        try {
                            alertDialog.dismiss();
                        } catch (Exception e) {

                        }
                        Log.e("Code", t.code() + "");
                        if (t.isSuccessful() && t.body() != null && t.body().getUserInfo() != null) {
                            et_fullname.setText(t.body().getUserInfo().getFullName());
                            et_email.setText(t.body().getUserInfo().getEmail());
                            et_address.setText(t.body().getUserInfo().getAddress());
                            et_city.setText(t.body().getUserInfo().getCity());
                            if (t.body().getUserInfo().getCountryCode() != null && !t.body().getUserInfo().getCountryCode().trim().isEmpty()) {
                                // Integer.parseInt requires a decimal value; a non-numeric country
                                // code throws NumberFormatException inside onSuccess, after the
                                // earlier fields are already set.
                                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(t.body().getUserInfo().getCountryCode()));
                            }
                            // Unlike the fields above it, this trims the phone, so it is set only
                            // when the response has one.
                            if (t.body().getUserInfo().getPhone() != null)
                                et_phone.setText(t.body().getUserInfo().getPhone().trim());
                        } else if (t.body() != null) {
                            Toast.makeText(PaymentDataActivity.this, t.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handled the same way as checkout errors, so only network failures show a
                        // message.
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException
                                || e instanceof SocketTimeoutException) {
                            Toast.makeText(PaymentDataActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
