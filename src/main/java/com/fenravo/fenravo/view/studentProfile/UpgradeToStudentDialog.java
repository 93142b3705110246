/*
 * Dialog-style screen where a signed-in user enters an e-mail, accepts the terms and asks the
 * server to upgrade the account to a student account. The upgrade button runs the e-mail check
 * first and then the terms check, and sends the request only when both pass. The termschecked flag
 * is kept in step with the checkbox by its listener and read by the button handler. On a success
 * status the app restarts at Main2Activity in a fresh task; otherwise a toast reports the server
 * message or the failure.
 */
package com.fenravo.fenravo.view.studentProfile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UpgradeToStudentDialog extends AppCompatActivity {

    private ButtonCalibriBold btnUpgrade;
    private CheckBox terms;
    private ImageView ivClose;
    /**
     * Mirrors the checkbox state; starts false so the terms must be ticked before any request is
     * sent.
     */
    private Boolean termschecked = false;
    private EditTextUniqueLight et_email;
    private TextInputLayout emaillayout;
    private User user;
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_upgrade_to_student);
        // Tapping outside the window closes the screen the same way as the close icon.
        setFinishOnTouchOutside(true);
        // Portrait is requested only on API levels below 26; from 26 up the orientation is left
        // unset.
        if (Build.VERSION.SDK_INT < 26) {//8.0
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        btnUpgrade = findViewById(R.id.btn_upgrade);
        terms = findViewById(R.id.terms);
        ivClose = findViewById(R.id.iv_close);
        et_email = findViewById(R.id.et_email);
        emaillayout = findViewById(R.id.emaillayout);
        Typeface typefaceTerms = Typeface.createFromAsset(getAssets(), "font/LateefRegOT.ttf");
        terms.setTypeface(typefaceTerms);

        alertDialog = Perference.ShowProgress(this);
        // Stored user, used here only to prefill the e-mail; a null user leaves the field empty.
        user = Perference.GetUser(this);
        Log.e("User", new Gson().toJson(user));
        if (user != null) {
            // dependent accounts carry a generated placeholder e-mail
            if (!user.getEmail().contains("a_dependent_")) {
                et_email.setText(user.getEmail());
            }
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VaildateEmail()) {
                    // The terms error is set only after the e-mail passes, so an invalid e-mail
                    // shows just the e-mail error.
                    if (!termschecked) {
                        terms.setError(getResources().getString(R.string.agree_terms_required));
                        return;
                    } else {
                        upgradeToStudent();
                    }
                }

            }
        });
        terms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                termschecked = isChecked;
                if (isChecked) {
                    terms.setError(null);
                }
            }
        });
    }

    /**
     * Returns true when ValidationUtils accepts the text, clearing any earlier error; otherwise it
     * sets the invalid-email message on the layout and returns false.
     */
    public boolean VaildateEmail() {

        if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {

            emaillayout.setError(getResources().getString(R.string.email_invalid));
            emaillayout.setErrorEnabled(true);


            return false;
        }

        emaillayout.setErrorEnabled(false);

        return true;
    }

    private void upgradeToStudent() {

        alertDialog.show();
        Map<String, String> objectMap = new HashMap<String, String>();
        objectMap.put("email", et_email.getText().toString());
        // The identity map keeps the Retrofit Response, so a non-2xx HTTP status reaches onSuccess
        // with isSuccessful false and shows the server-error toast.
        Single<Response<ResponseModel>> res = new ApiManager().getUserCalls(true).upgradeToStudent(objectMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(e -> e);
        res.subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel> responseModelResponse) {
                alertDialog.dismiss();
                if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {

                    Log.e("upgToStudent_response", new Gson().toJson(responseModelResponse.body()));
                    // The server message is shown for every successful body, whatever status code
                    // it carries.
                    Toast.makeText(UpgradeToStudentDialog.this, responseModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                    // The status code inside the body decides the outcome; only 200 leads on, and
                    // any other code leaves just the message toast.
                    if (responseModelResponse.body().getStatusCode() == 200) {
                        if (Perference.GetUser(UpgradeToStudentDialog.this) != null) {
                            Intent i = new Intent(UpgradeToStudentDialog.this, Main2Activity.class);
                            // NEW_TASK with CLEAR_TASK removes the existing activities, so
                            // Main2Activity becomes the root of the task and back does not return
                            // here.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            UpgradeToStudentDialog.this.startActivity(i);
                            finish();
                        }
                    }
                } else {
                    Toast.makeText(UpgradeToStudentDialog.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Errors of any other type are only logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(UpgradeToStudentDialog.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Launches this screen as its own activity from the given context.
     */
    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, UpgradeToStudentDialog.class));
    }
}
