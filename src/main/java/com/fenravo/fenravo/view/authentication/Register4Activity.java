/*
 * Runs the last registration screen. It shows the username passed in by start and checks the
 * username, password and confirmation as the user types, enabling Next only while all three pass.
 * Next requires the terms box, copies the typed values onto the stored AccountPreference user, and
 * requestUpdate posts that user to completeSignUp along with the chosen verification method. A
 * response that matches no error message or listed status code counts as success: the user is
 * saved as not logged in, the task is cleared, and the flow opens LoginActivity for email
 * verification or, after requesting an SMS code, VerificationSMSActivity for phone verification.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.AuthenticationCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.view.WebViewActivity;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Final sign-up step, reached with the username carried in the USER_NAME extra. It collects the
 * username and password, requires the terms box, and sends the stored user with these values to
 * completeSignUp.
 */
public class Register4Activity extends BaseActivity {

    /**
     * Intent extra key shared by start, which writes the username, and onCreate, which reads it
     * back into the username field.
     */
    private static final String USER_NAME = "USER_NAME";
    /**
     * Cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private TextInputLayout usernamelayout, passwordlayout, confirmPasswordlayout;
    private EditTextUniqueLight etUsername, etPassword, etConfirmPassword;
    private ButtonCalibriBold btn_next, btn_prev;
    TextViewUniqueLight tv_terms;
    /**
     * Built by observeChanges, which onCreate must call before subscribing; until then this field
     * is null.
     */
    private Observable<Boolean> observable;
    private ImageView iv_steps_background;
    private CheckBox terms;
    private AuthenticationCalls userCalls;
    private AlertDialog alertDialog;
    private String username = "";
    /**
     * Mirrors the terms checkbox through its change listener; Next refuses to submit while it is
     * false.
     */
    boolean termschecked;
    /**
     * Starts true to match the email toggle preselected in onCreate. requestUpdate sends it as the
     * string "true" or "false", and it also picks the screen opened after a successful sign-up.
     */
    private boolean isVerifyingEmail = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register4);
        super.onCreate(savedInstanceState);
        Logger.logEvent(Register4Activity.this, "RegisterByEmailStepThree");
        terms = findViewById(R.id.terms);
        Typeface facebuttons = Typeface.createFromAsset(getAssets(), "font/LateefRegOT.ttf");
        terms.setTypeface(facebuttons);

        btn_next = findViewById(R.id.btn_next);
        btn_prev = findViewById(R.id.btn_prev);
        tv_terms = findViewById(R.id.tv_terms);

        etUsername = findViewById(R.id.et_username);
        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        usernamelayout = findViewById(R.id.textInputLayout);
        passwordlayout = findViewById(R.id.textInputLayout2);
        confirmPasswordlayout = findViewById(R.id.textInputLayout3);
        terms = findViewById(R.id.terms);

        // One progress dialog is reused by both requests: each shows it before its call and
        // dismisses it in its callback, and onPause and onDestroy dismiss it too.
        alertDialog = Perference.ShowProgress(this);
        userCalls = new ApiManager().getAuthenticationCalls(true);

        iv_steps_background = findViewById(R.id.iv_steps_background);
        // A scaleX of -1 mirrors the step background horizontally, applied only when the stored
        // language option is "en".
        if (Perference.GetLangOption(Register4Activity.this).equals("en")) {
            iv_steps_background.setScaleX(-1);
        }

        tv_terms.setOnClickListener(view -> {
            Logger.logEvent(Register4Activity.this, "StudentTermsAndConditions");
            WebViewActivity.start(this, Constants.TERMS_Student, "");
        });
        btn_prev.setOnClickListener(v -> {
            finish();
        });

        // Valid fields alone are not enough: with the box unchecked, the error goes on the
        // checkbox and nothing is sent. With it checked, the user is reloaded from storage and
        // given the trimmed username and password; if no user is stored, the click does nothing
        // and no dialog appears.
        btn_next.setOnClickListener(v -> {
            if (!termschecked) {
                terms.setError(getResources().getString(R.string.agree_terms_required));
            } else {
                AccountPreference.user = AccountPreference.getUser();
                if (AccountPreference.user != null) {

                    AccountPreference.user.setUserName(etUsername.getText().toString().trim());
                    AccountPreference.user.setPass(etPassword.getText().toString().trim());
                    alertDialog.show();
                    requestUpdate();

                }

            }
        });

        // Stays disabled until the combined validation first emits true.
        btn_next.setEnabled(false);

        observeChanges();

        // Each emission of the combined check sets the button's enabled state, so once all three
        // fields have changed, Next follows every keystroke.
        observable.subscribe(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean o) {
                updateButton(o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // This is set after the subscription, so the prefilled text counts as the username field's
        // first change. combineLatest still waits until both password fields have changed before
        // any validation or error appears. Example: with "sam" prefilled and only the password
        // typed, Next stays disabled and no errors show until the confirmation field is also
        // edited.
        username = getIntent().getStringExtra(USER_NAME);


        etUsername.setText(username);


        // Only checking the box clears its error; unchecking sets no error until Next is pressed
        // again.
        terms.setOnCheckedChangeListener((compoundButton, b) -> {

            termschecked = b;

            if (termschecked) {
                terms.setError(null);
            }


        });


        ToggleButtonLayout mTbl = findViewById(R.id.verify_method);
        // Email is preselected so the UI agrees with the default isVerifyingEmail of true.
        mTbl.setToggled(R.id.email, true);

        // Any toggle other than the email one switches to phone verification; the listener returns
        // null.
        mTbl.setOnToggledListener((toggleableView, toggle, isChecked) -> {

            if (toggle.getId() == R.id.email) {

                isVerifyingEmail = true;
            } else {

                isVerifyingEmail = false;

            }

            return null;
        });


    }

    /**
     * Opens this screen with the username to prefill, stored under USER_NAME.
     */
    public static void start(Context context, String userName) {
        Intent intent = new Intent(context, Register4Activity.class);
        intent.putExtra(USER_NAME, userName);
        context.startActivity(intent);
    }

    /**
     * Combines the latest text of the three fields, each skipping the text present at
     * subscription, so nothing is checked until every field has changed once. Each emission
     * updates the errors on all three layouts. It yields true only when the username passes
     * validusername, the password passes ValidPassword and the two password fields match.
     */
    public void observeChanges() {

        observable = Observable.combineLatest(RxTextView.textChanges(etUsername).skip(1).map(CharSequence::toString),
                RxTextView.textChanges(etPassword).skip(1).map(CharSequence::toString),
                RxTextView.textChanges(etConfirmPassword).skip(1).map(CharSequence::toString),
                (username, etper4Password, etper4ConfirmPassword) -> {

                    boolean validusername = true;
                    boolean ValidPassword = true;
                    boolean ValidConfirmPassword = true;

                    validusername = ValidationUtils.validusername(username);
                    ValidPassword = ValidationUtils.ValidPassword(etper4Password);
                    ValidConfirmPassword = ValidationUtils.MatchText(etper4Password, etper4ConfirmPassword);
                    Log.e("Register4", "1");

                    if (!validusername) {
                        usernamelayout.setError(getResources().getString(R.string.user_name_restrictions));
                        usernamelayout.setErrorEnabled(true);

                        Log.e("Register4", "2");


                    } else {
                        usernamelayout.setErrorEnabled(false);

                        Log.e("Register4", "3");

                    }

                    // The match result only shows as an error when the password itself is valid.
                    // With an invalid password the confirmation layout keeps its previous state,
                    // though the returned result still counts a mismatch.
                    if (!ValidPassword) {
                        passwordlayout.setError(getResources().getString(R.string.password_required));
                        passwordlayout.setErrorEnabled(true);
                        Log.e("Register4", "4");
                    } else {

                        Log.e("Register4", "5");

                        passwordlayout.setErrorEnabled(false);

                        // A mismatch marks both password layouts with the same message, and a
                        // match clears both.
                        if (!ValidConfirmPassword) {
                            Log.e("Register4", "6");

                            confirmPasswordlayout.setError(getResources().getString(R.string.password_not_match));
                            passwordlayout.setError(getResources().getString(R.string.password_not_match));
                            confirmPasswordlayout.setErrorEnabled(true);
                            passwordlayout.setErrorEnabled(true);

                        } else {
                            Log.e("Register4", "7");

                            confirmPasswordlayout.setErrorEnabled(false);
                            passwordlayout.setErrorEnabled(false);
                        }

                    }

                    Log.e("Register4_BOOLEAN", (validusername) + "-" + (ValidPassword) + "-" + (ValidConfirmPassword));

                    if (validusername && ValidPassword && ValidConfirmPassword) {
                        return true;
                    } else

                        return false;
                });
    }

    /**
     * Enables Next exactly when o is true.
     */
    public void updateButton(boolean o) {

        if (o) {
            btn_next.setEnabled(true);
        } else {
            btn_next.setEnabled(false);
        }
    }

    /**
     * Builds the sign-up body as string pairs from the stored user, so it relies on the Next
     * handler having just written the username and password onto AccountPreference.user. fullName
     * is left out when null or empty, while phone and gender are put as they are.
     */
    private void requestUpdate() {

        HashMap<String, String> jsonParams = new HashMap<>();

        if (AccountPreference.user.getFullName()!=null && !AccountPreference.user.getFullName().isEmpty())
            jsonParams.put("fullName", AccountPreference.user.getFullName());

        jsonParams.put("phone", AccountPreference.user.getPhone());
        jsonParams.put("gender", AccountPreference.user.getGender());
        jsonParams.put("username", AccountPreference.user.getUserName());
        jsonParams.put("password", AccountPreference.user.getPass());
        jsonParams.put("lang", Perference.getLang(Register4Activity.this));
        jsonParams.put("isVerifyingEmail", isVerifyingEmail + "");
        jsonParams.put("deviceUUID", Perference.getUUID(Register4Activity.this));

        // invitationCode takes precedence. invitingID is sent under the same key only when
        // invitationCode is null, and both are cleared after a successful sign-up.
        if (Constants.invitationCode!=null)
            jsonParams.put("invitingCode", Constants.invitationCode);
        else if (Constants.invitingID!=null)
            jsonParams.put("invitingCode", Constants.invitingID);


        // The call runs on the io scheduler and its callback on the main thread; map wraps the
        // emitted body in Response.success, so the response checked below is that wrapper.
        userCalls.completeSignUp(jsonParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


                .map(response -> Response.success(response)).subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {


            @Override
            public void onSuccess(Response<ResponseModel> response) {

                alertDialog.dismiss();

                Log.e("ResponseComplete", String.valueOf(response.body()));

                if (response.isSuccessful()) {

                    // A duplicate username is recognised only by exact message text, in English or
                    // Arabic, and is checked before the status codes. If body is null here, this
                    // throws.
                    if ("user name already registered".equals(response.body().getMessage()) ||
                            "اسم المستخدم مسجل من قبل".equals(response.body().getMessage())) {
                        Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else if (response.body().getStatusCode() == 410) {
                        // Status codes 410, 411, 404, 422 and 409 are handled alike: the server
                        // message is shown and the screen stays open for another attempt.
                        Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else if (response.body().getStatusCode() == 411) {
                        Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else if (response.body().getStatusCode() == 404) {
                        Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else if (response.body().getStatusCode() == 422) {
                        Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                    } else if (response.body().getStatusCode() == 409) {
                        Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();


                    } else {



                        // Reached for any status not listed above, which the code treats as a
                        // completed sign-up; the invitation values are cleared so later requests
                        // do not send them.
                        Constants.invitationCode=null;
                        Constants.invitingID=null;


                        if (AccountPreference.user != null) {

                            // The user is stored with logged_in false through registerData before
                            // this screen is left.
                            AccountPreference.user.setLogged_in(false);
                            AccountPreference.registerData(AccountPreference.user);

                          if (isVerifyingEmail){

                            Intent i = new Intent(Register4Activity.this, LoginActivity.class);
                            i.putExtra("register", true);
                            // CLEAR_TASK together with NEW_TASK removes the registration screens
                            // from the back stack, so back cannot return to them; LoginActivity
                            // receives the "register" extra.
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            Register4Activity.this.finish();

                          } else {

                              // For phone verification, an SMS code is requested for the stored
                              // phone before the code-entry screen opens with that phone and the
                              // "verify" type.
                              requestResend();

                            Intent i = new Intent(Register4Activity.this, VerificationSMSActivity.class);
                            i.putExtra("PHONE",AccountPreference.user.getPhone());
                              i.putExtra("type",  "verify");
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);



                              Register4Activity.this.finish();
                          } }



                    }

                } else {
                    // Shown when the wrapped response is not successful.
                    Toast.makeText(Register4Activity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());

                // Connection and DNS failures are reported as a connection error; every other
                // error is reported as a server error.
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(Register4Activity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(Register4Activity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Clears the disposable set and dismisses the progress dialog before the window goes away.
     */
    @Override
    protected void onDestroy() {
        mCompositeDisposable.clear();
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Dismisses the progress dialog whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onPause();
    }

    /**
     * Sends only the stored phone number to sendVerificationCode, reusing the progress dialog.
     */
    private void requestResend() {
        alertDialog.show();
        HashMap<String, String> jsonParam = new HashMap<>();
        jsonParam.put("phone", AccountPreference.user.getPhone());


        new ApiManager().getAuthenticationCalls(false).sendVerificationCode(jsonParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


                .map(response -> Response.success(response)).subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {


            @Override
            public void onSuccess(Response<ResponseModel> response) {

                alertDialog.dismiss();

                if (response.isSuccessful() && response.body() != null) {


                    Log.e("requestResend", new Gson().toJson(response.body()));

                    // On success, only the server message is shown.
                    Toast.makeText(Register4Activity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();


                    response.body().getStatusCode();

                } else {
                    Toast.makeText(Register4Activity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());

                // Connection and DNS failures show a toast; other errors are only logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(Register4Activity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

            }
        });

    }
}
