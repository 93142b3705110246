/*
 * Lets the signed-in user edit their profile. It fills the form from the stored User and validates
 * it when the user confirms. If no new image was picked, confirm calls requestUpdate directly.
 * Otherwise it first asks for a signed upload URL, uploads the file there, and then calls
 * requestUpdate with the returned file URL. Each network call runs on the io scheduler and reports
 * back on the main thread, and the shared progress dialog is dismissed on every failure path. A
 * successful update replaces the stored user and token, then finishes with RESULT_OK.
 */
package com.fenravo.fenravo.view;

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
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.UpgradeRequestModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.ZoomImageActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class EditProfileActivity extends AppCompatActivity {

    private ImageView ivEditImage, iv_back, iv_confirm;
    private CircleImageView civProfileImage, civRemoveImage;
    private EditTextUniqueLight et_fullname, et_email, et_address, et_city;
    private CountryCodePicker et_country;
    private TextInputLayout fullnamelayout, emaillayout, addresslayout, citylayout;
    private User user;
    private AlertDialog alertDialog;
    private UserCalls userCalls;
    private MaterialRatingBar ratingBar;
    private RadioButton male, female;
    private String gen;
    private UploadFile uploadImage;
    /**
     * Non-null only after a picker returned a file and before the remove button cleared it; the
     * confirm handler uses it to decide whether to upload first.
     */
    private File profile_image;
    private ButtonCalibriBold btnUpgradeToStudent;
    private TextViewUniqueLight tvUpgradeDate;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set by the remove button and read by requestUpdate to decide whether to send an empty
     * avatarUrl that clears the stored avatar.
     */
    private Boolean isImageRemoved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        Helper.logEvent(this, "StudentEditMyProfile");

        et_fullname = findViewById(R.id.et_fullname);
        TextViewUniqueLight tv_name = findViewById(R.id.tv_name);

        civProfileImage = findViewById(R.id.civ_profile_image);
        ratingBar = (MaterialRatingBar) findViewById(R.id.ratingBar);
        iv_back = findViewById(R.id.iv_back);
        civRemoveImage = findViewById(R.id.civ_remove_image);
        iv_confirm = findViewById(R.id.iv_confirm);

        et_email = findViewById(R.id.et_email);

        female = findViewById(R.id.female);
        male = findViewById(R.id.male);

        fullnamelayout = findViewById(R.id.fullnamelayout);
        emaillayout = findViewById(R.id.emaillayout);
        citylayout = findViewById(R.id.citylayout);
        et_address = findViewById(R.id.et_address);
        et_city = findViewById(R.id.et_city);
        et_country = findViewById(R.id.et_country);
        addresslayout = findViewById(R.id.addresslayout);
        btnUpgradeToStudent = findViewById(R.id.btn_upgrade_to_student);
        tvUpgradeDate = findViewById(R.id.tv_upgrade_date);
        // The asset font is applied only to the two gender radio buttons; the other widgets keep
        // their own typefaces.
        Typeface typefaceBold = Typeface.createFromAsset(getAssets(), "font/LateefRegOT.ttf");
        male.setTypeface(typefaceBold);
        female.setTypeface(typefaceBold);

        // One progress dialog is shared by every request in this screen. It is shown before a
        // chain starts and dismissed by whichever callback ends it.
        alertDialog = Perference.ShowProgress(this);
        userCalls = new ApiManager().getUserCalls(true);
        uploadImage = new UploadFile();

        ivEditImage = findViewById(R.id.iv_edit_image);
        ivEditImage.setOnClickListener(view -> {
            // On M and above, the picker opens only when PermissionsController reports all
            // permissions granted; otherwise the tap has no visible effect here. Older versions
            // open it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (PermissionsController.isAllPermissionsGranted(EditProfileActivity.this)) {
                    uploadImage.selectImage(this);
                }
            } else {
                uploadImage.selectImage(this);
            }
        });
        iv_back.setOnClickListener(view -> onBackPressed());

        // Nothing is sent unless Validate passes. With no picked file the update goes out with an
        // empty image URL, which requestUpdate treats as "no new avatar".
        iv_confirm.setOnClickListener(view -> {
            if (Validate()) {
                alertDialog.show();
                if (profile_image == null)
                    requestUpdate("");
                else {
                    getSignedUploadURLRequest();
                }
            }
        });

        // If no user is stored, the form stays empty and requestUpdate later returns before
        // sending anything.
        user = Perference.GetUser(this);
        if (user != null) {
            // The upgrade status is fetched only for users that have a parent; for the others both
            // the upgrade button and the date keep their layout visibility.
            if (user.getParent() != null)
                getUpgradeRequest();

            et_fullname.setText(user.getFullName());
            tv_name.setText(user.GetCalleeName());
            // The email row is always hidden, but its text is still filled and sent as "email".
            // Emails containing the "a_dependent_" marker are left out, so for those accounts an
            // empty email is sent.
            et_email.setVisibility(View.GONE);
            emaillayout.setVisibility(View.GONE);
            if (!user.getEmail().contains("a_dependent_")) {
                et_email.setText(user.getEmail());
            }

            Utils.loadAvatar(this, user.getAvatarurl(), civProfileImage);
            civProfileImage.setOnClickListener(view -> ZoomImageActivity.start(EditProfileActivity.this, user.getAvatarurl()));


            // The remove button appears only when there is a non-empty avatar URL to remove.
            if (user.getAvatarurl() != null && !user.getAvatarurl().equals(""))
                civRemoveImage.setVisibility(View.VISIBLE);

            // Either "female" or the second escaped literal selects female. Any other non-null
            // value selects male. A null gender leaves both unchecked, so Validate fails until the
            // user picks one.
            if (user.getGender() != null && (user.getGender().equals("female") || user.getGender().equals("\u0623\u0646\u062b\u0649"))
            ) {
                female.setChecked(true);
                gen = "female";
            } else if (user.getGender() != null) {
                male.setChecked(true);
                gen = "male";
            }

            // A blank or null country leaves the picker on its default country, and that default
            // is what requestUpdate sends.
            if (user.getCountry() != null && !user.getCountry().trim().isEmpty())
                et_country.setCountryForNameCode(user.getCountry());
            et_city.setText(user.getCity());
            et_address.setText(user.getAddress());
            ratingBar.setRating(user.getRate());
        }

        male.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                gen = "male";
            }
        });
        female.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                gen = "female";
            }
        });

        // Clears both the shared static bitmap and the picked file, shows the default avatar by
        // loading an empty URL, and flags the removal. Picking a new image afterwards still takes
        // the upload path, because profile_image is checked first.
        civRemoveImage.setOnClickListener(view -> {
            UploadFile.bitmap = null;
            profile_image = null;
            Utils.loadAvatar(this, "", civProfileImage);
            civRemoveImage.setVisibility(View.GONE);
            isImageRemoved = true;
        });

        btnUpgradeToStudent.setOnClickListener(view -> UpgradeToStudentDialog.start(EditProfileActivity.this));
    }

    /**
     * Stops at the first failing field, so errors on later fields are not refreshed in that pass.
     * The full name and the city are checked only when they are non-blank. For example, an empty
     * name, an empty city and a checked gender return true. The only required input is a gender
     * choice.
     */
    public boolean Validate() {
        if (et_fullname.getText().toString().trim() != null && !et_fullname.getText().toString().trim().isEmpty()) {
            boolean valid = ValidationUtils.isNotEmpty(et_fullname.getText().toString().trim()) && ValidationUtils.validname(et_fullname.getText().toString().trim()) && ValidationUtils.isValidaName(et_fullname.getText().toString().trim());
            if (!valid) {
                fullnamelayout.setError(getResources().getString(R.string.full_name_required));
                fullnamelayout.setErrorEnabled(true);
                return false;
            } else {
                fullnamelayout.setErrorEnabled(false);

            }
        }
        if (!et_city.getText().toString().trim().isEmpty()) {
            if (!ValidationUtils.isValidaName(et_city.getText().toString().trim())) {
                citylayout.setError(getResources().getString(R.string.specialchar));
                citylayout.setErrorEnabled(true);
                return false;
            } else {
                citylayout.setErrorEnabled(false);
            }
        }
        // The error text is set on both radio buttons, but a later valid pass does not clear it
        // here.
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

        // A cancelled pick leaves the previous profile_image and preview as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == UploadFile.SELECT_IMAGE) {

                // The file returned by the picker becomes profile_image, which switches the
                // confirm handler to the upload path.
                if (uploadImage.onSelectFromGalleryResult(data) != null)
                    profile_image = uploadImage.onSelectFromGalleryResult(data);
                else
                    Toast.makeText(this, "no ImageFound", Toast.LENGTH_LONG).show();
            } else if (requestCode == UploadFile.REQUEST_CAMERA) {
                if (uploadImage.onCaptureImageResult(data) != null)
                    profile_image = uploadImage.onCaptureImageResult(data);
                else
                    Toast.makeText(this, "no ImageFound", Toast.LENGTH_LONG).show();
            }
            // This runs for any RESULT_OK return, including one with neither request code. It
            // previews whatever UploadFile.bitmap currently holds.
            Utils.loadStaticImage(this, UploadFile.bitmap, civProfileImage);
        }
    }

    /**
     * This launches with startActivity, so the RESULT_OK set after a successful update reaches
     * only callers that start the screen for a result themselves.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EditProfileActivity.class);
        context.startActivity(starter);
    }

    /**
     * First step of the image path. It asks for a signed URL for a profile avatar, always
     * declaring the content type "image/png". On status 200 it passes the upload URL and the final
     * file URL to uploadImageFileRequest.
     */
    private void getSignedUploadURLRequest() {
        Map<String, String> param = new HashMap<>();
        param.put("uploadAction", "profileAvatar");
        param.put("contentType", "image/png");
        userCalls.getSignedUploadURL(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Only status 200 moves on to the upload. Any other status in a
                            // successful body dismisses the progress dialog and shows its message.
                            if (response.body().getStatusCode() == 200) {
                                response.body().getUploadURL();
                                uploadImageFileRequest(response.body().getUploadURL(), response.body().getFileUrl());
                                Log.e("FILE URL", response.body().getFileUrl());
                            } else {
                                alertDialog.dismiss();
                                Toast.makeText(EditProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Other errors only dismiss the dialog and are logged, without a toast.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }

    /**
     * The type comes from the file extension through Android's MimeTypeMap. For example,
     * "/x/photo.jpg" gives "jpg" and then "image/jpeg". It returns null when there is no extension
     * mapping.
     */
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Second step of the image path. It sends the picked file's bytes to the signed URL, and only
     * a successful, non-empty response continues to requestUpdate with fileUrl.
     */
    private void uploadImageFileRequest(String uploadURL, String fileUrl) {
        // The media type is derived from the picked file's own extension, not from the "image/png"
        // declared when the URL was requested.
        RequestBody reqFile = RequestBody.create(MediaType.parse(getMimeType(profile_image.getAbsolutePath())), profile_image);
        new ApiManager().getUserCalls(false).uploadFile(uploadURL, reqFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseBody>>() {
                    @Override
                    public void onSuccess(Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            requestUpdate(fileUrl);
                        } else {
                            alertDialog.dismiss();
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }

    /**
     * Builds the full profile map from the form and sends it. A non-empty image_url becomes
     * avatarUrl.
     */
    private void requestUpdate(String image_url) {
        if (user == null) return;
        Map<String, String> param = new HashMap<>();
        param.put("country", et_country.getSelectedCountryNameCode());
        param.put("email", et_email.getText().toString().trim());
        // With no new image, avatarUrl is sent as "" only when the stored user had an avatar and
        // the remove button was used. Otherwise the key is left out. For example, a stored avatar
        // plus a tap on remove sends avatarUrl "", while an untouched avatar sends no avatarUrl
        // key.
        if (!image_url.equals("")) {
            param.put("avatarUrl", image_url);
        } else {
            User oldUser = Perference.GetUser(this);
            if (oldUser.getAvatarurl() != null && !oldUser.getAvatarurl().equals("") && isImageRemoved)
                param.put("avatarUrl", "");
        }
        param.put("address", et_address.getText().toString().trim());
        param.put("city", et_city.getText().toString().trim());
        param.put("fullName", et_fullname.getText().toString().trim());
        // Validate guarantees one button is checked, so an unchecked male means female.
        if (male.isChecked())
            param.put("gender", "male");
        else
            param.put("gender", "female");
        param.put("lang", Perference.lang);
        Log.e("param", param.toString());
        userCalls.EditProfile(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        alertDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            // Statuses 409, 410 and 404 only show the server message and keep the
                            // screen open. A successful body with any other status apart from 200
                            // does nothing beyond dismissing the dialog.
                            if (response.body().getStatusCode() == 409 || response.body().getStatusCode() == 410 || response.body().getStatusCode() == 404) {
                                Toast.makeText(EditProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else if (response.body().getStatusCode() == 200) {
                                Toast.makeText(EditProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                User user = Perference.GetUser(EditProfileActivity.this);
                                // The dependent-manager flag is read from the stored user before
                                // that user is replaced, then copied onto the returned student so
                                // the flag survives the overwrite.
                                Boolean isManager = user.isDependentManager();
                                if (user != null) {
                                    // Perference.user is updated only when it is already non-null,
                                    // in addition to the stored token.
                                    if (Perference.user != null) {
                                        Perference.user.setAccessToken(response.body().getaccessToken());
                                        Perference.user.setDependentManager(isManager);
                                    }
                                    Perference.SetToken(EditProfileActivity.this, response.body().getaccessToken());
                                    User userModel = response.body().getStudent();
                                    userModel.setDependentManager(isManager);

                                    Perference.RegisterData(EditProfileActivity.this, userModel);

                                    // Reads back the user just saved, marks it logged in and saves
                                    // it again with the same token, so the stored record keeps the
                                    // logged-in state.
                                    User user2 = Perference.GetUser(EditProfileActivity.this);
                                    if (user2 != null) {
                                        user2.setLogged_in(true);
                                        if (Perference.user != null) {
                                            Perference.user.setAccessToken(response.body().getaccessToken());
                                            Perference.user.setDependentManager(isManager);
                                        }
                                        Perference.SetToken(EditProfileActivity.this, response.body().getaccessToken());
                                        Perference.RegisterData(EditProfileActivity.this, user2);
                                    }
                                    setResult(RESULT_OK);
                                    finish();

                                }

                            }
                        } else
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }

    /**
     * Decides how the upgrade controls look. A status of 200 with a request date and type
     * "ToStudent" shows the formatted request date. Any other 200 response reveals the upgrade
     * button instead. Other statuses only show the server message.
     */
    private void getUpgradeRequest() {
        alertDialog.show();
        new ApiManager().getUserCalls(true).getRequestStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribe(new DisposableSingleObserver<Response<UpgradeRequestModel>>() {
                    @Override
                    public void onSuccess(Response<UpgradeRequestModel> response) {
                        alertDialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getStatusCode() == 200) {
                                if (response.body().getRequestToUpgradeDate() != null) {
                                    if (response.body().getRequestToUpgradeType().equals("ToStudent")) {
                                        tvUpgradeDate.setText(getResources().getString(R.string.upgrade_requested_on) + " " + Utils.getDateTimeFormat(EditProfileActivity.this, response.body().getRequestToUpgradeDate()));
                                        tvUpgradeDate.setVisibility(View.VISIBLE);
                                    } else {
                                        btnUpgradeToStudent.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    btnUpgradeToStudent.setVisibility(View.VISIBLE);
                                }
                            } else
                                Toast.makeText(EditProfileActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(EditProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }
}
