/*
 * Finishes a sign-up that began with a social provider. The provider fields arrive as a "data" map
 * in the extras and prefill the form. Once Validate passes, the screen posts the form plus those
 * provider fields to the server, saves the returned user and continues to Main2Activity through
 * the deep-link helper. The fields mapSm, isAuthEmail and gen carry state from setup and user
 * input into requestCompleteData. The intent field collects extras from the response before
 * moveToNext uses it.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.callBacks.ValidationClicked;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonUniqueLight;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.worker.WorkerHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import retrofit2.Response;

import timber.log.Timber;

public class CompleteDataActivity extends BaseActivity {

    private EditTextUniqueLight et_fullname, et_email, et_phone;

    private TextInputLayout fullnamelayout, emaillayout, phonetextInputLayout;
    /**
     * Set only inside InitData; when it stays null, no provider fields are added to the request.
     */
    HashMap<String, String> mapSm = null;
    private AlertDialog alertDialog;
    TextViewUniqueLight tv_terms;
    CheckBox terms;
    Intent intent;
    RadioButton male, female;
    /**
     * Stays null until the gender group reports a check.
     */
    private String gen;
    private RadioGroup gender;
    private CountryCodePicker phoneCodePicker;
    /**
     * Sent to the server as isAuthEmail; true only when the provider gave a non-blank email.
     */
    private boolean isAuthEmail = false;
    ButtonUniqueLight btn_sign_up;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_complete_signup_social);
        super.onCreate(savedInstanceState);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.completing_data));

        Timber.v("suggested username ,%s", getIntent().getStringExtra("USER_NAME"));
        et_fullname = findViewById(R.id.et_fullname);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        fullnamelayout = findViewById(R.id.fullnamelayout);
        emaillayout = findViewById(R.id.emaillayout);
        phonetextInputLayout = findViewById(R.id.phonetextInputLayout);
        tv_terms = findViewById(R.id.tv_terms);
        terms = findViewById(R.id.terms);
        gender = findViewById(R.id.gender);
        male = findViewById(R.id.male);
        female = findViewById(R.id.female);
        btn_sign_up = findViewById(R.id.btn_sign_up);
        phoneCodePicker = findViewById(R.id.countryCodePicker);

        // One progress dialog is shared: the sign-up click shows it, and both onSuccess and
        // onError dismiss it.
        alertDialog = Perference.ShowProgress(this);
        // Binds the phone field to the picker, so isValidFullNumber and getFullNumberWithPlus read
        // the number typed there together with the chosen country code.
        phoneCodePicker.registerCarrierNumberEditText(et_phone);
        Bundle getBundle = getIntent().getExtras();

        // Target for a successful sign-up; extras are added in onSuccess before moveToNext hands
        // it to the deep-link helper.
        intent = new Intent(this, Main2Activity.class);
        if (getBundle != null) {
            // This local shadows the mapSm field; the field is only filled when InitData runs.
            HashMap<String, String> mapSm = (HashMap<String, String>) getBundle.getSerializable("data");
            if (mapSm != null) {
                InitData(mapSm);
            }
        }
        // Any checked id other than male sets "female".
        gender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.male) {
                gen = "male";
            } else {
                gen = "female";
            }
        });
        tv_terms.setOnClickListener(v -> {
            WebViewActivity.start(CompleteDataActivity.this, Constants.TERMS_Student, getResources().getString(R.string.terms_and_conditions));

        });
        btn_sign_up.setOnClickListener(v -> {
            if (Validate()) {
                this.alertDialog.show();
                requestCompleteData(this);
            }
        });

        // validationClicked is registered with each of the three inputs; an id of 1 reruns the
        // whole Validate pass.
        Utils.removeValidation(fullnamelayout.getEditText(), validationClicked);
        Utils.removeValidation(emaillayout.getEditText(), validationClicked);
        Utils.removeValidation(phonetextInputLayout.getEditText(), validationClicked);
    }

    /**
     * A present, non-blank email from the provider is hidden and trusted (isAuthEmail true). A
     * blank or missing one shows the field and leaves isAuthEmail false for the server.
     */
    private void InitData(HashMap<String, String> map) {
        mapSm = map;

        if (mapSm.containsKey("email")) {
            et_email.setText(mapSm.get("email"));
            if (mapSm.get("email").trim().isEmpty()) {
                emaillayout.setVisibility(View.VISIBLE);
                isAuthEmail = false;
            } else {
                emaillayout.setVisibility(View.GONE);
                isAuthEmail = true;
            }
        } else
            emaillayout.setVisibility(View.VISIBLE);

        if (mapSm.containsKey("fullName"))
            et_fullname.setText(mapSm.get("fullName"));

    }

    ValidationClicked validationClicked = id -> {
        if (id == 1) Validate();
    };

    /**
     * Checks the fields in order and returns false at the first failure, so only one error is
     * visible at a time. Each field that passes has its old error cleared. A hidden email field
     * still holds the provider email set in InitData, so that email is the value validated here.
     */
    public boolean Validate() {

        if (et_fullname.getText().toString().trim().isEmpty()) {
            fullnamelayout.setError(getResources().getString(R.string.full_name_required));
            fullnamelayout.setErrorEnabled(true);
            return false;
        } else {
            fullnamelayout.setErrorEnabled(false);
        }
        if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {
            emaillayout.setError(this.getResources().getString(R.string.email_invalid));
            emaillayout.setErrorEnabled(true);
            return false;
        } else {
            emaillayout.setErrorEnabled(false);
        }
        // Fails when the field is blank or the picker rejects the full number for the selected
        // country.
        if (et_phone.getText().toString().trim().isEmpty() || !phoneCodePicker.isValidFullNumber()) {
            phonetextInputLayout.setError(getResources().getString(R.string.valid_number));
            phonetextInputLayout.setErrorEnabled(true);
            return false;
        } else
            phonetextInputLayout.setErrorEnabled(false);

        // The gender error goes on both radio buttons because neither alone is the faulty input.
        if (male.isChecked() || female.isChecked()) {
            male.setError(null);
            female.setError(null);

        } else {
            male.setError(getResources().getString(R.string.requierd));
            female.setError(getResources().getString(R.string.requierd));
            return false;
        }
        if (!terms.isChecked()) {
            terms.setError(getResources().getString(R.string.requierd));
            return false;
        } else terms.setError(null);

        return true;
    }


    /**
     * Builds the request map from the trimmed form values, the picker's "+"-prefixed number, the
     * gender string and the device UUID. username is added only when the USER_NAME extra exists.
     */
    private void requestCompleteData(Context context) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("email", et_email.getText().toString().trim());

        if (getIntent().getStringExtra("USER_NAME") != null) {
            map.put("username", getIntent().getStringExtra("USER_NAME"));
        }
        map.put("fullName", et_fullname.getText().toString().trim());
        map.put("phone", phoneCodePicker.getFullNumberWithPlus());
        map.put("gender", gen);
        map.put("isAuthEmail", isAuthEmail);
        map.put("deviceUUID", Perference.getUUID(context));

        // Each provider key is copied only when present, so absent keys are left out rather than
        // sent as null.
        if (mapSm != null) { //from social media
            if (mapSm.containsKey("providerType"))
                map.put("providerType", mapSm.get("providerType"));

            if (mapSm.containsKey("providerToken"))
                map.put("providerToken", mapSm.get("providerToken"));

            if (mapSm.containsKey("avatarUrl"))
                map.put("avatarUrl", mapSm.get("avatarUrl"));

            if (mapSm.containsKey("providerUserId"))
                map.put("providerUserId", mapSm.get("providerUserId"));
        }
        // invitationCode wins when both are set; invitingID is used only when invitationCode is
        // null.
        if(Constants.invitationCode != null){
            map.put("invitingCode", Constants.invitationCode);
        }else if (Constants.invitingID != null){
            map.put("invitingCode", Constants.invitingID);
        }

        // the provider token is kept out of the log
        HashMap<String, Object> logMap = new HashMap<>(map);
        logMap.remove("providerToken");
        Log.e("CompleteData_request", new Gson().toJson(logMap));
        ApiManager apiManager = new ApiManager();
        // The call runs on the io scheduler and its result is handled on the main thread, where
        // the toasts, dialog and navigation need to run.
        apiManager.getUserCalls(false).StudentCompleteDateWithSocial(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        alertDialog.dismiss();
                        // An unsuccessful HTTP response or an empty body falls through to the
                        // generic server-error toast.
                        if (response.isSuccessful() && response.body() != null) {

                            Toast.makeText(CompleteDataActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                            // The 200 path clears both invitation globals so a later sign-up does
                            // not resend them. The app only moves on when the body carries a
                            // student, which is stored as logged in together with its access token
                            // and dependent flag.
                            if (response.body().getStatusCode() == 200) {
                                Constants.invitingID = null;
                                Constants.invitationCode = null;
                                if (response.body().getStudent() != null) {
                                    User user = response.body().getStudent();

                                    user.setLogged_in(true);
                                    user.setAccessToken(response.body().getaccessToken());
                                    user.setDependentManager(response.body().isDependentManager());
                                    AccountPreference.registerData(user);
                                    intent.putExtra("isNew", response.body().isNewUser());
                                    intent.putExtra("freeMin", response.body().getFreeMinutes());
                                    moveToNext();

                                }

                            } else if (response.body().getStatusCode() == 401) {
                                Intent intent = new Intent(CompleteDataActivity.this, LoginActivity.class);
                               intent.putExtra("register",true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            } else
                                Toast.makeText(CompleteDataActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(CompleteDataActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();

                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException)
                            Toast.makeText(CompleteDataActivity.this, CompleteDataActivity.this.getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                });
    }
    /**
     * Cancels all scheduled work, then wraps the prepared intent with Helper.getDeepLinkIntent.
     * The socket is closed and the activity started only when that returns non-null; this screen
     * is not finished here.
     */
    private void moveToNext() {
        WorkerHelper.cancelAllWorks(getApplicationContext());

        Intent deepIntent = Helper.getDeepLinkIntent(this, intent);

        if (deepIntent != null) {
            SocketClientListener.closeSocket();
            startActivity(deepIntent);
        }
    }
}
