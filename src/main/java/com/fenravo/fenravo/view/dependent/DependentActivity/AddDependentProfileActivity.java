/*
 * Creates a dependent account from a form, with an optional avatar uploaded first. A confirm click
 * runs Validate, shows the shared progress dialog, then either calls createDependent("") directly
 * or, when an image was picked, chains getSignedUploadURLRequest, then uploadImageFileRequest,
 * then createDependent with the returned file URL. The fields profile_image and gen are the state
 * that ties the listeners to the requests: onActivityResult and the remove-image click set or
 * clear the image, and the gender radio buttons set gen. Each branch that ends the chain dismisses
 * the dialog, and only a created dependent sets RESULT_OK and finishes the screen.
 */
package com.fenravo.fenravo.view.dependent.DependentActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.PermissionsController;
import com.fenravo.common.UploadFile;
import com.fenravo.common.Utils;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class AddDependentProfileActivity extends AppCompatActivity {

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private CircleImageView civProfileImage, civRemoveImage;
    private UserCalls userCalls;
    private ImageView iv_back, iv_confirm, ivEditImage;
    private EditTextUniqueLight et_fullname, et_email, et_phone, et_username, et_password, etConfirmPassword;
    private TextInputLayout fullnamelayout, emaillayout, passwordlayout, usernamelayout, confirmPasswordlayout, phonetextInputLayout;
    private RadioButton female, male;
    /**
     * Holds "male" or "female", assigned only by the radio listeners. It stays null until one is
     * checked, and Validate refuses to continue until a button is checked, so createDependent
     * always sends one of the two values.
     */
    private String gen;
    private UploadFile uploadImage;
    private CountryCodePicker countryCodePicker;
    /**
     * The picked avatar file. Null means no avatar, which sends a confirm click straight to
     * createDependent("") and skips both upload requests.
     */
    private File profile_image;
    /**
     * One progress dialog shared by all three requests: shown once per confirm click and dismissed
     * by whichever callback ends the chain.
     */
    private AlertDialog alertDialog;
    /**
     * Set to true only by the remove-image click.
     */
    private Boolean isImageRemoved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dependent_profile);

        Helper.logEvent(this, "AddDependentScreen");
        et_fullname = findViewById(R.id.et_fullname);
        civProfileImage = findViewById(R.id.civ_profile_image);
        iv_back = findViewById(R.id.iv_back);
        civRemoveImage = findViewById(R.id.civ_remove_image);
        iv_confirm = findViewById(R.id.iv_confirm);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        female = findViewById(R.id.female);
        male = findViewById(R.id.male);

        fullnamelayout = findViewById(R.id.fullnamelayout);
        emaillayout = findViewById(R.id.emaillayout);
        phonetextInputLayout = findViewById(R.id.phonetextInputLayout);
        usernamelayout = findViewById(R.id.textInputLayout);
        passwordlayout = findViewById(R.id.textInputLayout2);
        confirmPasswordlayout = findViewById(R.id.textInputLayout3);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);


        countryCodePicker = findViewById(R.id.countryCodePicker);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/GE_SS_Unique_Light.otf");
        male.setTypeface(typeface);
        female.setTypeface(typeface);


        // Linking the phone field to the picker lets it combine the chosen country code with the
        // typed digits. Validate's isValidFullNumber and createDependent's getFullNumberWithPlus
        // both depend on this link.
        countryCodePicker.registerCarrierNumberEditText(et_phone);

        alertDialog = Perference.ShowProgress(AddDependentProfileActivity.this);

        // The form and signed-URL requests use getUserCalls(true). The raw file upload builds its
        // own client with false.
        userCalls = new ApiManager().getUserCalls(true);

        uploadImage = new UploadFile();

        ivEditImage = findViewById(R.id.iv_edit_image);
        // On Android 6.0 and above the picker opens only when PermissionsController reports every
        // permission granted, otherwise the click does nothing here. Older versions have no
        // runtime permissions, so the picker opens directly.
        ivEditImage.setOnClickListener((View v) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionsController.isAllPermissionsGranted(AddDependentProfileActivity.this))
                    uploadImage.selectImage(AddDependentProfileActivity.this);
            } else {
                uploadImage.selectImage(AddDependentProfileActivity.this);
            }
        });


        iv_back.setOnClickListener(v -> onBackPressed());


        // The dialog is shown before branching because each request path below is responsible for
        // dismissing it, including the error callbacks.
        iv_confirm.setOnClickListener(view -> {
            if (Validate()) {
                alertDialog.show();
                if (profile_image == null) {
                    createDependent("");
                } else {
                    getSignedUploadURLRequest();

                }

            }
        });

        // gen changes only on a checked event, so the unchecked callback of the other button
        // cannot overwrite it. Both buttons' errors are cleared on any change to remove the
        // "required" marker that Validate puts on both.
        male.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                gen = "male";

            }
            male.setError(null);
            female.setError(null);
        });
        female.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b)
                gen = "female";
            male.setError(null);
            female.setError(null);
        });

        // Clearing both the static bitmap and profile_image means a later confirm skips the upload
        // and sends an empty avatarUrl. The avatar view is reloaded with an empty path and the
        // remove button hidden.
        civRemoveImage.setOnClickListener((View v) -> {
            UploadFile.bitmap = null;
            profile_image = null;
            Utils.loadAvatar(AddDependentProfileActivity.this, "", civProfileImage);
            civRemoveImage.setVisibility(View.GONE);
            isImageRemoved = true;
        });
    }

    /**
     * Checks fields in screen order and stops at the first failure, so only one error is shown at
     * a time. Email and phone are optional and checked only when non-blank. The confirm-password
     * field must match the password.
     */
    public boolean Validate() {
        // Username and password results are computed up front, but their errors are reported only
        // when their turn in the screen order comes.
        boolean userNameValid = ValidationUtils.validusername(et_username.getText().toString());
        boolean PasswordValid = ValidationUtils.ValidPassword(et_password.getText().toString());
        String fullName = et_fullname.getText().toString().trim();
        // The trimmed name must be non-empty and pass validname. Spaces-only input trims to "" and
        // fails.
        boolean isFullNameVaild = ValidationUtils.isNotEmpty(fullName) && ValidationUtils.validname(fullName);
        if (!isFullNameVaild) {
            fullnamelayout.setError(getResources().getString(R.string.full_name_required));
            fullnamelayout.setErrorEnabled(true);
            return false;
        } else {
            fullnamelayout.setErrorEnabled(false);
        }
        if (!userNameValid) {

            usernamelayout.setError(getResources().getString(R.string.user_name_restrictions));
            usernamelayout.setErrorEnabled(true);
            return false;
        } else {
            usernamelayout.setErrorEnabled(false);
        }
        if (!et_email.getText().toString().trim().isEmpty()) {
            if (!ValidationUtils.isEmailValid(et_email.getText().toString())) {
                emaillayout.setError(getResources().getString(R.string.email_invalid));
                emaillayout.setErrorEnabled(true);
                return false;
            } else {
                emaillayout.setErrorEnabled(false);
            }
        }

        if (!et_phone.getText().toString().trim().isEmpty()) {
            if (!countryCodePicker.isValidFullNumber()) {
                phonetextInputLayout.setError(getResources().getString(R.string.valid_number));
                phonetextInputLayout.setErrorEnabled(true);
                return false;
            } else {
                phonetextInputLayout.setErrorEnabled(false);
            }
        }

        if (!PasswordValid) {
            passwordlayout.setError(getResources().getString(R.string.password_required));
            passwordlayout.setErrorEnabled(true);
            return false;
        } else {
            passwordlayout.setErrorEnabled(false);
        }
        // The raw, untrimmed texts of both fields are compared. A failure marks only the confirm
        // field.
        if (!ValidationUtils.MatchText(et_password.getText().toString(), etConfirmPassword.getText().toString())) {
            confirmPasswordlayout.setError(getResources().getString(R.string.password_not_match));
            confirmPasswordlayout.setErrorEnabled(true);
            return false;
        } else {
            confirmPasswordlayout.setErrorEnabled(false);
        }

        // Gender is checked last and uses the radio buttons' own error markers rather than a
        // TextInputLayout. Those markers are cleared by the check listeners, not here.
        if (!male.isChecked() && !female.isChecked()) {
            male.setError(getResources().getString(R.string.requierd));
            female.setError(getResources().getString(R.string.requierd));
            return false;
        }


        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves any earlier profile_image in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == UploadFile.SELECT_IMAGE) {
                // A null result keeps the previous file and shows a toast instead of clearing it.
                if (uploadImage.onSelectFromGalleryResult(data) != null) {
                    profile_image = uploadImage.onSelectFromGalleryResult(data);
                } else {
                    Toast.makeText(AddDependentProfileActivity.this, "no ImageFound", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == UploadFile.REQUEST_CAMERA) {
                if (uploadImage.onCaptureImageResult(data) != null) {
                    profile_image = uploadImage.onCaptureImageResult(data);
                } else {
                    Toast.makeText(AddDependentProfileActivity.this, "no ImageFound", Toast.LENGTH_LONG).show();
                }
            }
            // The preview is drawn from the static UploadFile.bitmap rather than from
            // profile_image, and this runs for both request codes even after the no-image toast.
            Utils.loadStaticImage(AddDependentProfileActivity.this, UploadFile.bitmap, civProfileImage);


        }
    }


    /**
     * First step of the avatar chain: asks the server for a signed upload URL for a
     * "profileAvatar" upload. A status-200 body supplies both the upload target and the public
     * file URL, which are handed to uploadImageFileRequest.
     */
    private void getSignedUploadURLRequest() {
        HashMap<String, Object> paramsCalendarList = new HashMap<>();
        paramsCalendarList.put("uploadAction", "profileAvatar");
        paramsCalendarList.put("contentType", "image/png");
        userCalls.getSignedUploadURL(paramsCalendarList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getSignedUploadURLRequest -> getSignedUploadURLRequest)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> responseModelResponse) {
                        if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                            // Continues only when the body's own status is 200. Other statuses,
                            // and non-2xx HTTP responses, close the progress dialog.
                            if (responseModelResponse.body().getStatusCode() == 200) {
                                responseModelResponse.body().getUploadURL();
                                uploadImageFileRequest(responseModelResponse.body().getUploadURL(), responseModelResponse.body().getFileUrl());
                                Log.e("FILE URL", responseModelResponse.body().getFileUrl());
                            } else {
                                alertDialog.dismiss();
                            }
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(AddDependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and DNS failures produce a toast. Other errors close the
                        // dialog silently after logging.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(AddDependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * Maps a path's extension to a MIME type, for example "/x/photo.jpg" gives extension "jpg" and
     * type "image/jpeg". It returns null when no type is known for the extension.
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * Second step: sends profile_image's bytes to the signed URL through a separate client from
     * getUserCalls(false). A successful response passes image_url, the file URL from the first
     * step, on to createDependent.
     */
    private void uploadImageFileRequest(String UploadURL, String image_url) {

        // The content type comes from the file's own extension through getMimeType. profile_image
        // must be non-null here, which the confirm click ensures by taking this path only when an
        // image exists.
        RequestBody request = RequestBody.create(MediaType.parse(getMimeType(profile_image.getAbsolutePath())), profile_image);
        UserCalls userCallssss = new ApiManager().getUserCalls(false);
        userCallssss.uploadFile(UploadURL, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(uploadRequest -> uploadRequest)
                .subscribe(new DisposableSingleObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> responseBodyResponse) {
                        // On a failed upload, a toast is shown, the dialog closes and no
                        // dependent is created.
                        if (responseBodyResponse.isSuccessful() && responseBodyResponse.body() != null) {
                            createDependent(image_url);
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(AddDependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(AddDependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Final step: builds the request map from the trimmed form values. "phone" and "email" are
     * added only when their fields are non-blank, while "avatarUrl" is always present and is ""
     * when no image was uploaded.
     */
    private void createDependent(String image_url) {

        HashMap<String, Object> registerJsonObject = new HashMap<>();
        registerJsonObject.put("fullName", et_fullname.getText().toString().trim());
        if (!et_phone.getText().toString().trim().isEmpty()) {
            // The picker prefixes the country code with a plus, for example code 971 and digits
            // 501234567 give "+971501234567".
            registerJsonObject.put("phone", countryCodePicker.getFullNumberWithPlus());

        }
        registerJsonObject.put("gender", gen);
        registerJsonObject.put("username", et_username.getText().toString().trim());
        registerJsonObject.put("password", et_password.getText().toString().trim());
        if (!et_email.getText().toString().trim().isEmpty()) {
            registerJsonObject.put("email", et_email.getText().toString().trim());

        }

        if (!image_url.equals("")) {


            registerJsonObject.put("avatarUrl", image_url);
        } else {
            registerJsonObject.put("avatarUrl", "");

        }
        userCalls.createDependent(registerJsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(createDependentResponse -> createDependentResponse)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> responseModelResponse) {
                        Log.e("ResponseCode", responseModelResponse.code() + "");

                        // The dialog closes before the response is examined, so every outcome
                        // below leaves it hidden.
                        alertDialog.dismiss();
                        if (responseModelResponse.isSuccessful()) {
                            Log.e("ResponseCode", responseModelResponse.body().getStatusCode() + "");

                            // Any 2xx HTTP response shows the server's own message, even when its
                            // body status is neither 200 nor 201.
                            Toast.makeText(AddDependentProfileActivity.this, responseModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            // Only body status 200 or 201 closes the screen with RESULT_OK. Any
                            // other status keeps the form open so the user can correct it and
                            // confirm again.
                            if (responseModelResponse.body().getStatusCode() == 200 || responseModelResponse.body().getStatusCode() == 201) {

                                setResult(RESULT_OK);
                                finish();


                            }
                        } else {
                            Toast.makeText(AddDependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Unlike the two upload steps, a socket timeout here also produces the
                        // connection toast.
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(AddDependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Starts the screen without requesting a result, so the RESULT_OK set after creation reaches
     * only callers that launch it with startActivityForResult.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddDependentProfileActivity.class);
        context.startActivity(intent);
    }
}
