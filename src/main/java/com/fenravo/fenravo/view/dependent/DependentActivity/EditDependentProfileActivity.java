/*
 * Lets the user edit one dependent's profile and saves the changes to the server. onCreate binds
 * the views and fills them from the Dependent passed in the intent. Confirming, or returning a new
 * password from the change-password screen, runs Validate and then either calls
 * updateDependent("") directly or, when a new image file is pending, chains
 * getSignedUploadURLRequest, then uploadImageFileRequest, then updateDependent with the uploaded
 * file's URL. The fields profile_image, isImageRemoved, gen and password carry the user's choices
 * from the click and result handlers into the request. When the server answers with status 200,
 * the model is updated locally and handed back to the caller with RESULT_OK.
 */
package com.fenravo.fenravo.view.dependent.DependentActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.PermissionsController;
import com.fenravo.common.UploadFile;
import com.fenravo.common.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.ZoomImageActivity;
import com.fenravo.fenravo.view.ChangePasswordDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class EditDependentProfileActivity extends AppCompatActivity {
    private EditTextUniqueLight et_fullname, et_email, et_phone, et_username, et_city, et_address;
    private ImageView iv_confirm, ivEditImage, iv_back;
    private CircleImageView civProfileImage, civRemoveImage;
    private TextInputLayout emaillayout, fullnamelayout, usernamelayout, addresslayout,
            phonetextInputLayout, citylayout;
    /**
     * The image picked from the gallery or camera. When it is non-null, confirming uploads it
     * first; removing the image clears it.
     */
    private File profile_image;
    private UserCalls userCalls;
    private AlertDialog alertDialog;
    private CountryCodePicker countryCodePicker;
    /**
     * Either "male" or "female". It is set by fillDependentProfile and by the radio listeners, and
     * sent as "gender". It stays null until one of the radio buttons is checked.
     */
    private String gen;
    /**
     * Separate from countryCodePicker: that one supplies the phone prefix, while this one supplies
     * the country name code sent as "country".
     */
    private CountryCodePicker countryPicker;
    private RadioButton female, male;
    private ButtonCalibriBold btnChangePassword;
    private Dependent dependentModel;

    // for dependent image
    private UploadFile uploadImage;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set only by the remove button and never cleared. updateDependent reads it to send an empty
     * avatarUrl when no new image is uploaded and the dependent already had one.
     */
    private Boolean isImageRemoved = false;
    /**
     * Stays empty unless the change-password screen returns a value; updateDependent sends it only
     * when it is non-empty.
     */
    private String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dependent_profile);

        Helper.logEvent(EditDependentProfileActivity.this, "EditDependentScreen");


        // Prepare activity content
        et_fullname = findViewById(R.id.et_fullname);
        civProfileImage = findViewById(R.id.civ_profile_image);
        iv_back = findViewById(R.id.iv_back);
        civRemoveImage = findViewById(R.id.civ_remove_image);

        iv_confirm = findViewById(R.id.iv_confirm);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        female = findViewById(R.id.female);
        male = findViewById(R.id.male);
        citylayout = findViewById(R.id.citylayout);
        et_username = findViewById(R.id.et_username);
        et_city = findViewById(R.id.et_city);
        et_address = findViewById(R.id.et_address);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        countryPicker = findViewById(R.id.et_country);
        addresslayout = findViewById(R.id.addresslayout);
        btnChangePassword = findViewById(R.id.btn_change_password);

        Typeface ariel = Typeface.createFromAsset(
                getAssets(), "font/GE_SS_Unique_Light.otf"
        );
        male.setTypeface(ariel);
        female.setTypeface(ariel);

        fullnamelayout = findViewById(R.id.fullnamelayout);
        emaillayout = findViewById(R.id.emaillayout);
        phonetextInputLayout = findViewById(R.id.phonetextInputLayout);
        usernamelayout = findViewById(R.id.textInputLayout);

        // Links the phone field to the code picker, so isValidFullNumber and getFullNumberWithPlus
        // combine the typed digits with the selected country code.
        countryCodePicker.registerCarrierNumberEditText(et_phone);

        // One progress dialog is shared by the whole request chain. Every callback that ends the
        // chain dismisses it.
        alertDialog = Perference.ShowProgress(EditDependentProfileActivity.this);
        // The signed-URL and update requests use this instance. The upload itself builds another
        // one with false.
        userCalls = new ApiManager().getUserCalls(true);


        // get current model from intent
        dependentModel = (Dependent) getIntent().getSerializableExtra("DEPENDENT_MODEL");
        fillDependentProfile();

        // for dependent image
        uploadImage = new UploadFile();
        ivEditImage = findViewById(R.id.iv_edit_image);
        // On API 23 and later the picker opens only if PermissionsController reports all
        // permissions granted; otherwise the tap does nothing.
        ivEditImage.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionsController.isAllPermissionsGranted(EditDependentProfileActivity.this)) {
                    uploadImage.selectImage(EditDependentProfileActivity.this);
                }
            } else
                uploadImage.selectImage(EditDependentProfileActivity.this);
        });

        iv_back.setOnClickListener(view -> onBackPressed());

        // this confirm button to update dependent data only and upload data
        iv_confirm.setOnClickListener(view -> {

            // Validate returns false at the first bad field, so the dialog and the requests start
            // only when every check passes.
            if (Validate()) {
                alertDialog.show();
                // Without a new file, no upload happens. The empty string tells updateDependent to
                // keep the current avatar, or to clear it if isImageRemoved is set.
                if (profile_image == null) {
                    updateDependent("");
                } else {
                    // get signed Url
                    getSignedUploadURLRequest();
                }
            }
        });

        // gen follows whichever button becomes checked; unchecking a button never clears it.
        male.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked)
                gen = "male";
        });

        female.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked)
                gen = "female";
        });


        // for remove image
        civRemoveImage.setOnClickListener(view -> {
            // Clears both the static bitmap shared with UploadFile and the pending file, so
            // confirming takes the no-upload path, and the flag later makes updateDependent send
            // an empty avatarUrl.
            UploadFile.bitmap = null;
            profile_image = null;
            Utils.loadAvatar(EditDependentProfileActivity.this, "", civProfileImage);
            civRemoveImage.setVisibility(View.GONE);
            isImageRemoved = true;
        });

        btnChangePassword.setOnClickListener(view -> {
            Intent intent = new Intent(EditDependentProfileActivity.this, ChangePasswordDialog.class);
            // Request code 2 is matched in onActivityResult, which reads the returned password and
            // submits straight away.
            startActivityForResult(intent, 2);
        });

    }

    private void fillDependentProfile() {
        // fill all data
        // username, fullname,avatarurl,gender,phone,email,address,city,country

        et_username.setText(dependentModel.getDependent().getUserName());
        et_fullname.setText(dependentModel.getDependent().getFullName());
        // Email and phone must be non-null because they are trimmed here unchecked. An email
        // containing "a_dependent_" is not shown, so the field stays empty, Validate skips it and
        // the save sends "".
        if (!dependentModel.getDependent().getEmail().toString().trim().contains("a_dependent_"))
            et_email.setText(dependentModel.getDependent().getEmail());
        et_city.setText(dependentModel.getDependent().getCity());
        et_address.setText(dependentModel.getDependent().getAddress());
        Utils.loadAvatar(EditDependentProfileActivity.this, dependentModel.getDependent().getAvatarurl(), civProfileImage);

        civProfileImage.setOnClickListener(v -> {
            // The zoom view shows the model's saved avatar URL, not a newly picked image, because
            // the model changes only after a successful save.
            ZoomImageActivity.start(EditDependentProfileActivity.this, dependentModel.getDependent().getAvatarurl());
        });

        if (dependentModel.getDependent().getAvatarurl() != null && !dependentModel.getDependent().getAvatarurl().equals(""))
            civRemoveImage.setVisibility(View.VISIBLE);

        // "female" or "أنثى" checks female, and any other non-null value, such as "male" or "",
        // checks male. A null gender leaves both buttons unchecked and gen null, so Validate
        // demands a choice.
        if (dependentModel.getDependent().getGender() != null && (dependentModel.getDependent().getGender().equals("female") || dependentModel.getDependent().getGender().equals("أنثى"))
        ) {
            female.setChecked(true);
            gen = "female";
        } else if (dependentModel.getDependent().getGender() != null) {
            male.setChecked(true);
            gen = "male";
        }
        if (dependentModel.getDependent().getCountry() != null && !dependentModel.getDependent().getCountry().trim().isEmpty()) {
            // The stored country is a name code, the same form getSelectedCountryNameCode produces
            // when saving.
            countryPicker.setCountryForNameCode(dependentModel.getDependent().getCountry());
        }
        if (!dependentModel.getDependent().getPhone().trim().isEmpty()) {
            countryCodePicker.registerCarrierNumberEditText(et_phone);
            // A number with "+" goes to setFullNumber, which separates the country code into the
            // picker. Without "+", the digits go straight into the field under the picker's
            // current code.
            if (dependentModel.getDependent().getPhone().contains("+"))
                countryCodePicker.setFullNumber(dependentModel.getDependent().getPhone().trim());
            else
                et_phone.setText(dependentModel.getDependent().getPhone().trim());
        }


    }

    /**
     * Checks run in this order: full name, username, email (only if typed), phone (only if typed,
     * checked together with the picker's code), then gender. It returns false at the first failure
     * and marks only that field's layout. Later fields keep whatever error state they had.
     */
    public boolean Validate() {
        // The username is tested here but its error is reported only after the full name passes.
        boolean usernameValid = ValidationUtils.validusername(et_username.getText().toString());
        String name = et_fullname.getText().toString().trim();
        boolean nameValid = ValidationUtils.isNotEmpty(name) && ValidationUtils.validname(name);
        if (!nameValid) {
            fullnamelayout.setError(getResources().getString(R.string.full_name_required));
            fullnamelayout.setErrorEnabled(true);
            return false;
        } else {
            fullnamelayout.setErrorEnabled(false);
        }
        if (!usernameValid) {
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
        if (!male.isChecked() && !female.isChecked()) {
            male.setError(getResources().getString(R.string.requierd));
            female.setError(getResources().getString(R.string.requierd));
            return false;
        } else
            return true;
    }

    //  get image data from dialog upload file

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick or password change leaves profile_image
        // and password as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == UploadFile.SELECT_IMAGE) {
                // A null result keeps the previous profile_image and shows a toast. The preview is
                // redrawn from the static UploadFile.bitmap either way.
                if (uploadImage.onSelectFromGalleryResult(data) != null) {
                    profile_image = uploadImage.onSelectFromGalleryResult(data);
                } else {
                    Toast.makeText(EditDependentProfileActivity.this, "no ImageFound", Toast.LENGTH_LONG).show();
                }
                Utils.loadStaticImage(this, UploadFile.bitmap, civProfileImage);

            } else if (requestCode == UploadFile.REQUEST_CAMERA) {
                if (uploadImage.onCaptureImageResult(data) != null) {
                    profile_image = uploadImage.onCaptureImageResult(data);
                } else {
                    Toast.makeText(EditDependentProfileActivity.this, "no ImageFound", Toast.LENGTH_LONG).show();
                }
                Utils.loadStaticImage(this, UploadFile.bitmap, civProfileImage);

            } else if (requestCode == 2) {
                // With code 2 and RESULT_OK, data is read without a null check. The password is
                // then submitted through the same path as the confirm button.
                password = data.getStringExtra("PASSWORD");
                if (Validate()) {
                    alertDialog.show();
                    if (profile_image == null) {
                        updateDependent("");
                    } else {
                        // get signed Url
                        getSignedUploadURLRequest();
                    }
                }
            }
        }
    }

    /**
     * Asks the server for a signed upload URL for a profile avatar. Only a body with status 200
     * continues, passing the upload URL and the final file URL to uploadImageFileRequest.
     */
    private void getSignedUploadURLRequest() {
        // generate hash map file and send it to the apiCalls
        HashMap<String, String> map = new HashMap<>();
        map.put("uploadAction", "profileAvatar");
        map.put("contentType", "image/png");
        userCalls.getSignedUploadURL(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> responseModelResponse) {
                        if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                            // If the HTTP call succeeds but the status code is not 200, nothing
                            // continues and the progress dialog is dismissed.
                            if (responseModelResponse.body().getStatusCode() == 200) {
                                responseModelResponse.body().getUploadURL();
                                uploadImageFileRequest(responseModelResponse.body().getUploadURL(), responseModelResponse.body().getFileUrl());
                                Log.e("FILE URL", responseModelResponse.body().getFileUrl());
                            } else {
                                alertDialog.dismiss();
                            }
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(EditDependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Other errors only dismiss the dialog and log; only connection and
                        // unknown-host failures show a toast.
                        if (e instanceof ConnectException || e instanceof UnknownHostException)
                            Toast.makeText(EditDependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Takes the extension from the path and maps it to a MIME type, for example "/x/pic.jpg" gives
     * "jpg" and then "image/jpeg". It returns null when the extension is empty or unknown.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    private void uploadImageFileRequest(String signed_url, String image_Url) {
        // upload image file when user confirm button and call API class by retrofit2
        RequestBody uploadBody = RequestBody.create(MediaType.parse(getMimeType(profile_image.getAbsolutePath())), profile_image);
        // The file is sent to the signed URL through a UserCalls built with false, not the shared
        // userCalls field.
        new ApiManager().getUserCalls(false).uploadFile(signed_url, uploadBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> responseBody) {
                        // image_Url, the file's address as returned by the signing call, becomes
                        // the avatarUrl saved with the profile.
                        if (responseBody.isSuccessful() && responseBody.body() != null) {
                            // save image file path in server
                            updateDependent(image_Url);
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(EditDependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException)
                            Toast.makeText(EditDependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                });
    }

    // save dependent data on the server
    private void updateDependent(String avatarUrl) {

        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("id", dependentModel.getDependent().getId());
        parameter.put("fullName", et_fullname.getText().toString().trim());
        // An empty phone field is sent as "" rather than the picker's country prefix on its own.
        if (et_phone.getText().toString().trim().isEmpty())
            parameter.put("phone", "");
        else
            parameter.put("phone", countryCodePicker.getFullNumberWithPlus());
        parameter.put("gender", gen);
        parameter.put("username", et_username.getText().toString().trim());
        parameter.put("email", et_email.getText().toString().trim());
        if (!password.equals("")) {
            parameter.put("password", password);
        }
        parameter.put("country", countryPicker.getSelectedCountryNameCode());
        parameter.put("city", et_city.getText().toString().trim());
        parameter.put("address", et_address.getText().toString().trim());
        // With a new upload, its URL is sent. With no upload, an existing avatar that was removed
        // is sent as "". In every other case the key is left out. For example, with a saved avatar
        // "a.png", tapping remove sends avatarUrl "", while making no change omits it.
        if (!avatarUrl.equals("")) {
            parameter.put("avatarUrl", avatarUrl);
        } else if (dependentModel.getDependent().getAvatarurl() != null) {
            if (!dependentModel.getDependent().getAvatarurl().equals("")) {
                if (isImageRemoved) {
                    parameter.put("avatarUrl", "");
                }
            }
        }
        // The logged copy has the password removed, so it never appears in the log.
        HashMap<String, String> loggedParameter = new HashMap<>(parameter);
        loggedParameter.remove("password");
        Log.e("para", loggedParameter.toString());

        userCalls.updateDependent(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> responseModelResponse) {
                        // The dialog is dismissed before the result is checked, so any response
                        // closes it.
                        alertDialog.dismiss();
                        if (responseModelResponse.isSuccessful()) {
                            Log.e("UPDATE_DEPENDENT", new Gson().toJson(responseModelResponse.body()));
                            // The server message is toasted for any successful HTTP response. A
                            // body status other than 200 leaves the screen open for another try.
                            Toast.makeText(EditDependentProfileActivity.this, responseModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            if (responseModelResponse.body().getStatusCode() == 200) {

                                dependentModel.getDependent().setFullName(et_fullname.getText().toString().trim());
                                dependentModel.getDependent().setPhone(countryCodePicker.getFullNumberWithPlus());
                                dependentModel.getDependent().setGender(gen);
                                dependentModel.getDependent().setUserName(et_username.getText().toString().trim());
                                dependentModel.getDependent().setCountry(countryPicker.getSelectedCountryNameCode());
                                dependentModel.getDependent().setCity(et_city.getText().toString().trim());
                                dependentModel.getDependent().setAddress(et_address.getText().toString().trim());
                                // This stores the argument only when a new image was uploaded or
                                // the avatar was removed. Otherwise the model keeps its current
                                // avatar, as the server does.
                                if (!avatarUrl.equals("") || isImageRemoved)
                                    dependentModel.getDependent().setAvatarurl(avatarUrl);
                                // Returns the updated model under the same key it was received
                                // with, so the caller can replace its copy.
                                Intent intent = new Intent();
                                intent.putExtra("DEPENDENT_MODEL",dependentModel);
                                setResult(RESULT_OK,intent);
                                finish();

                            }

                        } else {
                            Toast.makeText(EditDependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException)
                            Toast.makeText(EditDependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
