/*
 * Runs the profile editing screen, filling a form from the cached User in AccountPreference and
 * saving it back through EditProfileViewModel. On confirm the form is validated, then either the
 * update is sent at once or, when a new picture was picked, the view model first fetches a signed
 * upload URL, uploads the file and only then sends the update. Several LiveData observers drive
 * each step and show or hide the progress dialog. They share the view model's pending image file
 * and image URL, the chosen spinner ids and the image-removed flag. When the save succeeds, the
 * refreshed user is stored and the screen either restarts Main2Activity or finishes with
 * RESULT_OK.
 */
package com.fenravo.fenravo.view.studentProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.callBacks.ValidationClicked;
import com.fenravo.common.utils.ChooseImageController;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.MySpinnerProfileAdapter;
import com.fenravo.fenravo.CleverTap.CleverTapManager;
import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.view.ZoomImageActivity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.viewModel.EditProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The generic argument ties this screen to EditProfileViewModel, whose instance is reached through
 * the inherited viewModel field; the base class's content, view, listener and data hooks are
 * overridden below.
 */
public class EditProfileActivity extends BaseMVVMActivity<EditProfileViewModel> {

    /**
     * Opens the screen with no extras, which matches initOnCreate ignoring its Bundle.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EditProfileActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each list index matches a spinner position, so a selection is turned into an id by indexing
     * this list; both lists are filled from resource arrays in the setup methods.
     */
    private final ArrayList<FilterModel> universityDegList = new ArrayList<>();
    private final ArrayList<FilterModel> professionalStatusDegList = new ArrayList<>();
    private CircleImageView civProfileImage;
    private AppCompatSpinner spUniversityDegree;
    private AppCompatSpinner professionalStatus;
    private CircleImageView civRemoveImage;
    /**
     * Hold FilterModel ids, not display names; requestUpdate sends them under the "certificate"
     * and "profession" keys when they are non-empty.
     */
    private String selected_university_degree;
    private String selectedProfessionalStatus;

    private ChooseImageController chooseImageController;
    TextInputLayout phoneLayout;
    TextInputLayout emailLayout;
    TextViewUniqueLight tvTypeError;
    RadioGroup typeRG;
    private EditTextUniqueLight et_email;
    /**
     * Only the remove button sets this to true; requestUpdate uses it to send an empty avatarUrl
     * when the cached user had a picture.
     */
    private Boolean isImageRemoved = false;
    private TextInputLayout fullnamelayout;
    private TextInputLayout citylayout;
    private EditTextUniqueLight et_fullname;
    private EditTextUniqueLight et_address;
    private EditTextUniqueLight et_city;
    /**
     * Used only to choose a country, which requestUpdate sends as a name code; the phone number
     * comes from countryCodePicker instead.
     */
    private CountryCodePicker et_country;
    private CountryCodePicker countryCodePicker;
    private ButtonCalibriBold btnUpgradeToStudent;
    private TextViewUniqueLight tvUpgradeDate;
    /**
     * Snapshot read from AccountPreference in setViewsData; Validate and requestUpdate read its
     * parent to decide whether email and phone are required and sent.
     */
    private User user;
    String deviceLanguageOrSaved = "";

    @Override
    protected Class<EditProfileViewModel> getViewModelClass() {
        return EditProfileViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initOnCreate(Bundle extras) {
    }

    /**
     * Handed to Utils.removeValidation for each field; a callback with option 1 reruns Validate,
     * and any other option is ignored.
     */
    ValidationClicked validationClicked = option -> {
        if(option == 1){
            Validate();
        }
    };

    /**
     * Binds the views and wires the spinner, image, back, confirm, remove and upgrade listeners;
     * no data is loaded here.
     */
    @Override
    protected void initViews() {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.editMyProfile.toString());
        et_fullname = findViewById(R.id.et_fullname);
        civProfileImage = findViewById(R.id.civ_profile_image);
        ImageView ivBack = findViewById(R.id.iv_back);
        spUniversityDegree = findViewById(R.id.sp_university_degree);
        professionalStatus = findViewById(R.id.ProfessionalStatus);
        civRemoveImage = findViewById(R.id.civ_remove_image);
        emailLayout = findViewById(R.id.emaillayout);

        ImageView ivConfirm = findViewById(R.id.iv_confirm);

        et_email = findViewById(R.id.et_email);
        phoneLayout = findViewById(R.id.phone_tile);
        typeRG = findViewById(R.id.type_rg);
        tvTypeError = findViewById(R.id.type_error_tv);
        fullnamelayout = findViewById(R.id.fullnamelayout);
        citylayout = findViewById(R.id.citylayout);
        et_address = findViewById(R.id.et_address);
        et_city = findViewById(R.id.et_city);
        et_country = findViewById(R.id.et_country);
        btnUpgradeToStudent = findViewById(R.id.btn_upgrade_to_student);
        tvUpgradeDate = findViewById(R.id.tv_upgrade_date);
        ImageView ivEditImage = findViewById(R.id.iv_edit_image);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        // Links the phone EditText to the picker, so isValidFullNumber and getFullNumberWithPlus
        // read the typed number together with the chosen dial code.
        countryCodePicker.registerCarrierNumberEditText(phoneLayout.getEditText());
        spUniversityDegree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position back to an id; selecting position 2, for example,
                // stores universityDegList.get(2).getId().
                selected_university_degree = universityDegList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        professionalStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedProfessionalStatus = professionalStatusDegList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The controller is built on the first tap and reused; the permission and activity result
        // callbacks call into the same instance.
        ivEditImage.setOnClickListener(clickedView -> {
            if (chooseImageController == null)
                chooseImageController = new ChooseImageController(this);
            chooseImageController.showChooseDialog();
        });

        ivBack.setOnClickListener(clickedView -> onBackPressed());

        // Each field's validation hook is passed to Utils.removeValidation before the full check
        // runs.
        ivConfirm.setOnClickListener(clickedView -> {
            Utils.removeValidation(emailLayout.getEditText(), validationClicked);
            Utils.removeValidation(fullnamelayout.getEditText(), validationClicked);
            Utils.removeValidation(citylayout.getEditText(), validationClicked);
            Utils.removeValidation(phoneLayout.getEditText(), validationClicked);

            if (Validate()) {
                // A null pending file means no new picture, so the update goes out straight away;
                // otherwise the image URL is reset first, and the signed URL observer fills it in
                // before the upload.
                if (viewModel.getProfileImage() == null) {
                    requestUpdate();
                } else {
                    viewModel.setImageUrl("");
                    viewModel.getSignedUploadURLRequest();
                }
            }
        });

        // Drops any picked but unsaved file, reloads the avatar view with an empty URL and hides
        // this button, so requestUpdate sees no new image and the removed flag set.
        civRemoveImage.setOnClickListener(clickedView -> {
            viewModel.setProfileImage(null);
            Utils.loadAvatar(this, "", civProfileImage);
            civRemoveImage.setVisibility(View.GONE);
            isImageRemoved = true;
        });


        // The dialog opens in every case, but the CleverTap profile update is sent only when a
        // cached user exists, together with the saved language option.
        btnUpgradeToStudent.setOnClickListener(clickedView -> {
            UpgradeToStudentDialog.start(this);
            if (user != null) {
                deviceLanguageOrSaved = Perference.GetLangOption(this);
                CleverTapManager cleverTapManager = new CleverTapManager();
                cleverTapManager.cleverTabUpdateProfile(getApplicationContext(), user, deviceLanguageOrSaved);
            }
        });
    }

    @Override
    protected void initViewModelListeners() {
        // Requested only for users with a parent; see setViewsData.
        viewModel.getUpgradeRequestResponse().observe(this, state -> {
            switch (state.whichState()) {
                case SUCCESS:

                    if (state.fetchData() != null) {
                        if (state.fetchData().getStatusCode() == 200) {
                            if (state.fetchData().getRequestToUpgradeDate() != null) {
                                // With status 200 and a stored request date, type "ToStudent"
                                // shows the formatted request date. Any other type, or no date,
                                // shows the upgrade button instead. A non-200 status only toasts
                                // the server's message.
                                if (state.fetchData().getRequestToUpgradeType().equals("ToStudent")) {
                                    tvUpgradeDate.setText(getResources().getString(R.string.upgrade_requested_on) + " " + Utils.getDateTimeFormat(this, state.fetchData().getRequestToUpgradeDate()));
                                    tvUpgradeDate.setVisibility(View.VISIBLE);
                                } else {
                                    btnUpgradeToStudent.setVisibility(View.VISIBLE);
                                }
                            } else {
                                btnUpgradeToStudent.setVisibility(View.VISIBLE);
                            }
                        } else
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }

                    break;
                case ERROR:

                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case IDLE:
                case LOADING:
                case EMPTY:
                default:
                    break;
            }
        });

        // First step of the image save. On status 200 the returned file URL is kept for
        // requestUpdate, and the file is then sent to the returned upload URL.
        viewModel.getGetFileURLObserver().observe(this, state -> {
            switch (state.whichState()) {
                case IDLE:
                    break;
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        viewModel.setImageUrl(state.fetchData().getFileUrl());
                        viewModel.uploadImageFileRequest(state.fetchData().getUploadURL());
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case EMPTY:
                default:
                    break;
            }
        });
        // Second step: once the upload returns data, requestUpdate runs and finds a non-empty
        // image URL, so avatarUrl is included.
        viewModel.getUploadFileURLObserver().observe(this, state -> {
            switch (state.whichState()) {
                case IDLE:
                    break;
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData() != null) {
                        requestUpdate();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
                case EMPTY:
                default:
                    break;
            }
        });
        // Result of the profile save; the server message is toasted whatever the status code.
        viewModel.getEditProfileObserver().observe(this, state -> {
            switch (state.whichState()) {
                case IDLE:
                    break;
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (state.fetchData().getStatusCode() == 200) {
                        // Nothing is stored and the screen stays open when no user is cached, even
                        // on status 200.
                        User oldUser = AccountPreference.getUser();
                        if (oldUser != null) {
                            User user = state.fetchData().getStudent();
                            // The stored user is rebuilt from the response plus the new access
                            // token, since the following activation flags are decided on the
                            // client.
                            user.setAccessToken(state.fetchData().getaccessToken());
                            // Phone activation is kept only when the cached phone exactly equals
                            // the picker's full number with plus; any change, including a first
                            // phone, resets it to false.
                            if (oldUser.getPhone() != null && oldUser.getPhone().equals(countryCodePicker.getFullNumberWithPlus())) {
                                user.setMobileActivated(oldUser.isMobileActivated());
                            } else {
                                user.setMobileActivated(false);
                            }
                            // The same rule applies to email: an exact, case-sensitive
                            // String.equals match with the typed text keeps mailActivated, and
                            // anything else clears it.
                            if (oldUser.getEmail() != null && oldUser.getEmail().equals(et_email.getText().toString())) {
                                user.setMailActivated(oldUser.isMailActivated());
                            } else {
                                user.setMailActivated(false);
                            }
                            AccountPreference.registerData(user);
                            // When the gender changed, Main2Activity is launched with CLEAR_TOP
                            // and NEW_TASK instead of returning a result. When it is unchanged, or
                            // no gender was cached, the screen finishes with RESULT_OK.
                            if (oldUser.getGender() != null && !oldUser.getGender().equals(AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId()))) {
                                Intent intent = new Intent(this, Main2Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case EMPTY:
                default:
                    break;
            }
        });
        // Preselects the spinners from the server profile by matching ids; this works only because
        // setViewsData fills both lists before calling requestProfile.
        viewModel.getGetProfileObserver().observe(this, state -> {
            switch (state.whichState()) {
                case IDLE:
                    break;
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        // The first matching id wins. If no id matches, the spinner keeps its
                        // current position and the selected field is left as the listener set it.
                        if (!state.fetchData().getStudent().getProfession().isEmpty()) {
                            for (int i = 0; i < professionalStatusDegList.size(); i++) {
                                if (state.fetchData().getStudent().getProfession().equals(professionalStatusDegList.get(i).getId())) {
                                    selectedProfessionalStatus = professionalStatusDegList.get(i).getId();
                                    professionalStatus.setSelection(i);
                                    break;
                                }
                            }
                        }
                        if (!state.fetchData().getStudent().getCertificate().isEmpty()) {
                            for (int i = 0; i < universityDegList.size(); i++) {
                                if (state.fetchData().getStudent().getCertificate().equals(universityDegList.get(i).getId())) {
                                    selected_university_degree =universityDegList.get(i).getId();
                                    spUniversityDegree.setSelection(i);
                                    break;
                                }
                            }
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case EMPTY:
                default:
                    break;
            }
        });
    }

    @Override
    protected void setViewsData() {
        // The spinner lists must be filled before requestProfile below, or the profile observer
        // would find nothing to match.
        setupUniversityDegreeSpinner();
        setupProfessionalStatusSpinner();
        TextViewUniqueLight tvName = findViewById(R.id.tv_name);
        MaterialRatingBar ratingBar = findViewById(R.id.ratingBar);

        user = AccountPreference.getUser();
        if (user != null) {
            // Only users with a parent ask for the upgrade request status, which decides whether
            // the upgrade button or the request date appears.
            if (user.getParent() != null ) {
                viewModel.getUpgradeRequest();
            }
            et_fullname.setText(user.getFullName());
            tvName.setText(user.GetCalleeName());
            // An email containing this marker is left out of the field, so the user sees it empty.
            if (!user.getEmail().contains("a_dependent_")) {
                et_email.setText(user.getEmail());
            }
            Utils.loadAvatar(this, user.getAvatarurl(), civProfileImage);
            // The zoom view gets the avatar URL of the cached user, not a newly picked file.
            civProfileImage.setOnClickListener(clickedView -> ZoomImageActivity.start(this, user.getAvatarurl()));
            // The remove button appears only when the cached avatar URL is non-null and non-empty.
            if ((user.getAvatarurl() != null && !user.getAvatarurl().equals("")))
                civRemoveImage.setVisibility(View.VISIBLE);

            // Several stored spellings map to each radio button. An unrecognised value checks
            // nothing, so Validate fails with type_required until the user picks one.
            if (user.getGender() != null && !user.getGender().isEmpty()) {
                switch (user.getGender()) {
                    case "ذكر":
                    case "رجل":
                    case "male":
                        typeRG.check(R.id.male_rb);
                        break;
                    case "female":
                    case "أنثى":
                    case "إمراه":
                    case "إمراة":
                        typeRG.check(R.id.female_rb);
                        break;
                    case "boy":
                    case "طفل":
                        typeRG.check(R.id.boy_rb);
                        break;
                    case "طفله":
                    case "طفلة":
                    case "girl":
                        typeRG.check(R.id.girl_rb);
                        break;
                }
            }

            if (user.getPhone() != null && !user.getPhone().isEmpty()) {
                // Hands the stored number to the picker, which splits it into dial code and local
                // number for the linked EditText.
                countryCodePicker.setFullNumber(user.getPhone());
            }
            if (user.getCountry() != null && !user.getCountry().trim().isEmpty()) {
                // The country is expected as a name code, the same form requestUpdate sends
                // through getSelectedCountryNameCode.
                et_country.setCountryForNameCode(user.getCountry());
            }
            et_city.setText(user.getCity());

            et_address.setText(user.getAddress());

            ratingBar.setRating(user.getRate());
        }
        // The profile request is sent even when no user is cached.
        viewModel.requestProfile();
    }

    /**
     * Clears all old errors, then checks the fields in order and stops at the first failure, so
     * only one error shows at a time. Email and phone are checked only for users without a parent,
     * and the city only when it is not blank.
     */
    private boolean Validate() {

        emailLayout.setError(null);
        fullnamelayout.setError(null);
        citylayout.setError(null);
        phoneLayout.setError(null);
        tvTypeError.setText("");

        if (et_fullname.getText().toString().trim().isEmpty()) {
            fullnamelayout.setError(getResources().getString(R.string.full_name_required));
            fullnamelayout.setErrorEnabled(true);
            return false;
        } else {
            fullnamelayout.setErrorEnabled(false);
        }
        if (user.getParent() == null && !ValidationUtils.isEmailValid(et_email.getText().toString())) {
            emailLayout.setError(getResources().getString(R.string.email_invalid));
            emailLayout.setErrorEnabled(true);
            return false;
        } else {
            emailLayout.setErrorEnabled(false);
        }


        if (user.getParent() == null && !countryCodePicker.isValidFullNumber()) {
            phoneLayout.setError(getResources().getString(R.string.mobile_number_required));
            phoneLayout.setErrorEnabled(true);
            return false;
        } else {
            phoneLayout.setErrorEnabled(false);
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
        // -1 is the RadioGroup value for no checked button, so a gender choice is required.
        if (typeRG.getCheckedRadioButtonId() == -1) {
            tvTypeError.setText(R.string.type_required);
            return false;
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the permission result for request 122, the chooser is shown again only if the
        // controller's media store check now passes.
        if (requestCode == 122 && chooseImageController.checkMediaStorePermission()) {
            chooseImageController.showChooseDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled. For 789 the file comes from the returned Intent's
        // data Uri, and for 456 from the Uri the controller stored before launching.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 789)
                if (data != null && data.getData() != null) {
                    viewModel.setProfileImage(chooseImageController.getImageFile(data.getData()));
                }
            if (requestCode == 456)
                if (chooseImageController.uri != null) {
                    viewModel.setProfileImage(chooseImageController.getImageFile(chooseImageController.uri));
                }

            // The preview is reloaded from the view model's pending file after any successful
            // result, so the chosen picture shows before it is uploaded.
            Utils.loadStaticImageFile(this,viewModel.getProfileImage(), civProfileImage);
        }
    }

    /**
     * Builds the update request from the form. It returns without sending anything when no user
     * was cached, and it is reached either directly from confirm or after a successful upload.
     */
    private void requestUpdate() {
        if (user == null) return;

        HashMap<String, String> map = new HashMap<>();
        // The country is always sent as the picker's name code, even when the user never changed
        // it.
        map.put("country", et_country.getSelectedCountryNameCode());

        // A non-empty id is both sent and written to SharedPrefUtil under the same key, so the
        // local copy follows what was submitted.
        if (!selectedProfessionalStatus.isEmpty()) {
            map.put("profession", selectedProfessionalStatus);

            SharedPrefUtil sharedPref = SharedPrefUtil.getSharedPref(getApplicationContext());
            sharedPref.write("profession", selectedProfessionalStatus);
        }
        if (!selected_university_degree.isEmpty()) {
            map.put("certificate", selected_university_degree);

            SharedPrefUtil sharedPref = SharedPrefUtil.getSharedPref(getApplicationContext());
            sharedPref.write("certificate", selected_university_degree);
        }

        map.put("email", et_email.getText().toString().trim());

        // A freshly uploaded URL is sent first. Otherwise an empty avatarUrl is sent only when the
        // cached user had a picture and the remove button was tapped, and in every other case the
        // key is left out. For example, tapping remove and then picking a new image sends the new
        // URL.
        if (!(viewModel.getImageUrl().equals(""))) {
            map.put("avatarUrl", viewModel.getImageUrl());

        } else {
            User user = AccountPreference.getUser();
            if (user != null) {
                if (user.getAvatarurl() != null && !user.getAvatarurl().equals("")) {
                    if (isImageRemoved) {
                        map.put("avatarUrl", "");
                    }
                }
            }
        }
        map.put("address", et_address.getText().toString().trim());
        map.put("city", et_city.getText().toString().trim());
        map.put("fullName", et_fullname.getText().toString().trim());
        // The gender string is derived from the checked radio id; Validate has already ensured one
        // is checked.
        map.put("gender", AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId()));
        // The phone is sent only for users without a parent and only when the field is not empty,
        // in the picker's full form with plus.
        if (user.getParent() == null && !phoneLayout.getEditText().getText().toString().isEmpty()) {
            map.put("phone", countryCodePicker.getFullNumberWithPlus());

        }
        // The app language is sent with every update, along with the fields above.
        map.put("lang", Perference.getLang(this));

        viewModel.requestUpdate(map);
    }

    @Override
    protected void onDestroy() {
        // The controller reference is dropped before the base class tears down the activity.
        chooseImageController = null;
        super.onDestroy();
    }

    /**
     * Pairs the id and name resource arrays by index, so the names array needs at least as many
     * entries as the ids array. Each call appends to the list, then sets the spinner adapter.
     */
    private void setupUniversityDegreeSpinner() {
        String[] university_degree_ids = getResources().getStringArray(R.array.university_degrees_ids_s);
        String[] university_degree_names = getResources().getStringArray(R.array.university_degrees_s);
        FilterModel model;
        for (int i = 0; i < university_degree_ids.length; i++) {
            model = new FilterModel();
            model.setId(university_degree_ids[i]);
            model.setName(university_degree_names[i]);
            universityDegList.add(model);
        }
        MySpinnerProfileAdapter adapter1 = new MySpinnerProfileAdapter(this, R.layout.daystext, universityDegList);
        spUniversityDegree.setAdapter(adapter1);
    }

    /**
     * Same pairing as the degree spinner, this time for the professional status ids and names.
     */
    private void setupProfessionalStatusSpinner() {
        String[] professional_status_ids = getResources().getStringArray(R.array.professional_statusDegList_ids_s);
        String[] professional_status_names = getResources().getStringArray(R.array.professional_statusDegList_s);
        FilterModel model;
        for (int i = 0; i < professional_status_ids.length; i++) {
            model = new FilterModel();
            model.setId(professional_status_ids[i]);
            model.setName(professional_status_names[i]);
            professionalStatusDegList.add(model);
        }
        MySpinnerProfileAdapter adapter1 = new MySpinnerProfileAdapter(this, R.layout.daystext, professionalStatusDegList);
        professionalStatus.setAdapter(adapter1);
    }
}
