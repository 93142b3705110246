/*
 * Lets the user edit an existing dependent, read as JSON from the launching intent, and then
 * either save it directly or pass it on to the education-preferences screen. onCreate finds the
 * views, prefills the form, builds the age spinner and attaches the button handlers. The spinner
 * position sets isChild, which decides the gender radio group shown and validated and whether Save
 * or Continue is visible. Save, and the return from the change-password dialog when isChild is
 * false, validate the form, fill the shared map and send it through DependentProfileViewModel; on
 * status 200 the updated Dependent goes back as JSON with RESULT_OK. Continue copies the form into
 * AddDependentChildOrAdultModel for ChildEducationPrefencesActivity. A newly picked picture is
 * held by UploadImageViewModel and uploaded first in both flows, so its URL goes out with the
 * data.
 */
package com.fenravo.fenravo.view.dependents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.ProgressDialog;
import com.fenravo.common.utils.ChooseImageController;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Model.Child.AddDependentChildOrAdultModel;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.ZoomImageActivity;
import com.fenravo.fenravo.view.dependents.child.ChildEducationPrefencesActivity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.viewModel.DependentProfileViewModel;
import com.fenravo.fenravo.viewModel.UploadImageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements OnItemSelectedListener so the age spinner, whose listener is set in initViews,
 * reports selections to this activity.
 */
public class EditDependentAdultOrChildProfileActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    CircleImageView civProfileImage, civRemoveImage;
    UploadImageViewModel viewModel;
    DependentProfileViewModel dependentProfileViewModel;
    Dependent dependentModel;
    EditTextUniqueLight et_fullname, et_username, et_password;
    LinearLayout type_layout;
    Spinner agespinner;
    /**
     * Raw list of the agesArray strings in adapter order, used to find the index of the stored age
     * preference; while it is still null, onItemSelected does nothing.
     */
    ArrayList agesList;
    TextView gendertext, ageErrorText;
    RadioGroup child_type_rg, adult_type_rg;
    Button save_btn, continue_btn, back_btn;
    AddDependentChildOrAdultModel addDependentChildOrAdultModel;
    /**
     * Set only by onItemSelected; chooses which radio group validateInputs checks and which one
     * the gender value is read from.
     */
    Boolean isChild = false;
    /**
     * Empty means no age is chosen, which is what the placeholder at spinner position 0 gives, and
     * validateInputs rejects it.
     */
    String selectesAgeStr = "";
    ImageView ivEditImage;
    ChooseImageController chooseImageController;
    /**
     * Request body for the adult update; createRequestBody overwrites the same keys on each save,
     * so the map is reused rather than rebuilt.
     */
    HashMap<String, String> map = new HashMap();
    ButtonCalibriBold btnChangePassword;
    ActivityResultLauncher<Intent> changePasswordActivityResult;
    /**
     * Starts empty and is replaced only by an OK result from the change-password dialog; both
     * flows send whatever value it holds.
     */
    String password = "";
    /**
     * Filled by fillDependentProfile and read by setupAgeDropDownList, so those two must run in
     * that order.
     */
    private String agePrefernces = "";
    private TextInputLayout userNameLayout, passwordLayout, fullNameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dependent_adult_or_child_profile);
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.editDependent.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.editDependent.toString());
        // Must run first: every later step uses the views and the dependentModel it sets up.
        initViews();
        fillDependentProfile();
        // Runs after fillDependentProfile so the stored age preference is already known when the
        // spinner is built.
        setupAgeDropDownList();
        chooseImage();
        savedButtonClicked();
        continueButtonClicked();
        backButtonClicked();
        changePasswordBtnClicked();
        removeValidation();

    }


    /**
     * Opens ChangePasswordDialog through the launcher created in registerActivityResults, whose
     * callback handles the returned password.
     */
    private void changePasswordBtnClicked() {
        btnChangePassword.setOnClickListener(view -> {
            Intent intent = new Intent(EditDependentAdultOrChildProfileActivity.this, ChangePasswordDialog.class);
            changePasswordActivityResult.launch(intent);
        });

    }

    /**
     * Clears a shown error on the full-name and username fields as soon as the user types in them;
     * only these two fields get watchers.
     */
    private void removeValidation() {

        et_fullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                fullNameLayout.setError(null);
                fullNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                fullNameLayout.setError(null);
                fullNameLayout.setErrorEnabled(false);
            }
        });


        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                userNameLayout.setError(null);
                userNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                userNameLayout.setError(null);
                userNameLayout.setErrorEnabled(false);
            }
        });

    }

    /**
     * Back does what the system back action does, so no result is set and the caller gets no
     * changes.
     */
    private void backButtonClicked() {

        back_btn.setOnClickListener(view -> {
            onBackPressed();
        });
    }


    /**
     * Continue is shown only for child ages; it goes on to the preferences screen rather than
     * saving here.
     */
    private void continueButtonClicked() {
        continue_btn.setOnClickListener(view -> {
            if (validateInputs()) {
                updateChildDependent();
            }
        });
    }

    /**
     * Reads the trimmed form text, the spinner age, the held password and the current image URL
     * into the map. The gender comes from the radio group of the current flow; validateInputs runs
     * first, so a group with nothing checked is not read here.
     */
    private void createRequestBody() {
        map.put("id", dependentModel.getDependent().getId());
        map.put("fullName", fullNameLayout.getEditText().getText().toString().trim());
        map.put("username", userNameLayout.getEditText().getText().toString().trim());
        map.put("agePreferance", selectesAgeStr);
        map.put("password", password);
        if (!viewModel.getImageUrl().equals("")) {
            map.put("avatarUrl", viewModel.getImageUrl());
        } else {
            map.put("avatarUrl", "");
        }
        if (isChild) {
            map.put("gender", AutViewModel.getGenderType(child_type_rg.getCheckedRadioButtonId()));
        } else {
            map.put("gender", AutViewModel.getGenderType(adult_type_rg.getCheckedRadioButtonId()));

        }
    }

    private void updateChildDependent() {
        // A newly chosen picture is uploaded first (signed URL, then the file), so the model
        // carries the uploaded file's URL.
        if (viewModel.getProfileImage() != null) {
            // Asks for a signed upload URL; its SUCCESS with status 200 stores the final file URL
            // and starts the file upload, and that upload's SUCCESS copies the form and opens the
            // next screen. An ERROR only shows a toast, so the flow stops there.
            viewModel.getSignedUploadURLRequest();
            viewModel.getGetFileURLObserver().observe(this, getFileUrlViewState -> {
                switch (getFileUrlViewState.whichState()) {
                    case LOADING:
                        if (getFileUrlViewState.isLoading())
                            this.showAlertDialog();
                        else
                            this.hideAlertDialog();
                        break;
                    case ERROR:
                        Toast.makeText(this, getString(getFileUrlViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                        break;
                    case SUCCESS:
                        // Any status but 200 shows the server error text and starts no upload.
                        if (getFileUrlViewState.fetchData().getStatusCode() == 200) {
                            viewModel.setImageUrl(getFileUrlViewState.fetchData().getFileUrl());
                            viewModel.uploadImageFileRequest(getFileUrlViewState.fetchData().getUploadURL());
                        } else
                            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }
            });
            viewModel.getUploadFileURLObserver().observe(this, uploadFileViewState -> {
                switch (uploadFileViewState.whichState()) {
                    case ERROR:
                        Toast.makeText(this, getString(uploadFileViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                        break;
                    case SUCCESS:
                        getFieldsData();
                        openChildPreferncesActivity();
                        break;
                }
            });
            // Returns so the direct path below does not open the next screen before the upload
            // ends.
            return;
        }
        getFieldsData();
        openChildPreferncesActivity();
    }

    /**
     * This activity is not finished, so backing out of the preferences screen returns to this
     * form. The "comeFrom" value of "update" and the dependent id go along with the model.
     */
    private void openChildPreferncesActivity() {
        Intent intent = new Intent(this, ChildEducationPrefencesActivity.class);
        intent.putExtra(Constants.childData, addDependentChildOrAdultModel);
        intent.putExtra("comeFrom", "update");
        intent.putExtra("id", dependentModel.getDependent().getId());
        startActivity(intent);

    }

    /**
     * Besides the form fields, it copies the dependent's stored path, plan, sessions-per-week and
     * lines-per-session values, so these go on to the next screen as loaded. The lines count is
     * turned into a String with String.valueOf.
     */
    private void getFieldsData() {
        addDependentChildOrAdultModel.setId(dependentModel.getDependent().getId());
        addDependentChildOrAdultModel.setFullName(fullNameLayout.getEditText().getText().toString().trim());
        addDependentChildOrAdultModel.setUsername(userNameLayout.getEditText().getText().toString().trim());
        addDependentChildOrAdultModel.setPassword(password);
        addDependentChildOrAdultModel.setAge(selectesAgeStr);
        addDependentChildOrAdultModel.setAvatarUrl(viewModel.getImageUrl());
        if (isChild) {
            addDependentChildOrAdultModel.setGender(AutViewModel.getGenderType(child_type_rg.getCheckedRadioButtonId()));
        } else {
            addDependentChildOrAdultModel.setGender(AutViewModel.getGenderType(adult_type_rg.getCheckedRadioButtonId()));
        }
        addDependentChildOrAdultModel.setPathPreferanceId(dependentModel.getDependent().getChildPathId());
        addDependentChildOrAdultModel.setEducationPlanId(dependentModel.getDependent().getChildEducationPlanId());
        addDependentChildOrAdultModel.setSessionsPerWeekId(dependentModel.getDependent().getChildSessionsPerWeekId());
        addDependentChildOrAdultModel.setLinesPerSession(String.valueOf(dependentModel.getDependent().getChildLinesPerSession()));
    }

    /**
     * With a newly chosen picture, the picture is uploaded first (signed URL, then the file) and
     * the update is sent once the upload is done, with the uploaded file's URL; without one, the
     * update is sent at once.
     */
    private void updateAdultDependent() {
        //Observables
        if (viewModel.getProfileImage() != null) {
            viewModel.getSignedUploadURLRequest();
            map.put("avatarUrl", viewModel.getImageUrl());
            viewModel.getGetFileURLObserver().observe(this, getFileUrlViewState -> {
                switch (getFileUrlViewState.whichState()) {
                    case LOADING:

                        if (getFileUrlViewState.isLoading())
                            this.showAlertDialog();
                        else
                            this.hideAlertDialog();
                        break;
                    case ERROR:
                        Toast.makeText(this, getString(getFileUrlViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                        break;
                    case SUCCESS:
                        if (getFileUrlViewState.fetchData().getStatusCode() == 200) {
                            viewModel.setImageUrl(getFileUrlViewState.fetchData().getFileUrl());
                            viewModel.uploadImageFileRequest(getFileUrlViewState.fetchData().getUploadURL());
                        } else
                            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                }
            });

            // The update is sent only after the file upload succeeds, with avatarUrl set again to
            // the file URL that the signed-URL step stored.
            viewModel.getUploadFileURLObserver().observe(this, uploadFileViewState -> {
                switch (uploadFileViewState.whichState()) {
                    case ERROR:
                        Toast.makeText(this, getString(uploadFileViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                        break;
                    case LOADING:

                        break;
                    case SUCCESS:
                        map.put("avatarUrl", viewModel.getImageUrl());
                        dependentProfileViewModel.updateDependent(map);
                        break;
                }
            });
        } else {
            // No picture chosen, so the map built by createRequestBody is sent as it is.
            dependentProfileViewModel.updateDependent(map);
        }

        // The server message is shown whatever the status. Only status 200 copies the edited name,
        // gender, username and, when the image URL is non-empty, the avatar into dependentModel.
        // It then returns that model under the same "DEPENDENT_MODEL" key it was read from and
        // closes.
        dependentProfileViewModel.getDependentObserver().observe(this, addDependentViewState -> {
            switch (addDependentViewState.whichState()) {
                case LOADING:
                    if (addDependentViewState.isLoading())
                        this.showAlertDialog();
                    else
                        this.hideAlertDialog();
                    break;
                case ERROR:
                    Toast.makeText(EditDependentAdultOrChildProfileActivity.this, getString(addDependentViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                case SUCCESS:
                    Toast.makeText(EditDependentAdultOrChildProfileActivity.this, addDependentViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (addDependentViewState.fetchData().getStatusCode() == 200) {
                        dependentModel.getDependent().setFullName(fullNameLayout.getEditText().getText().toString().trim());
                        if (isChild) {
                            dependentModel.getDependent().setGender(AutViewModel.getGenderType(child_type_rg.getCheckedRadioButtonId()));
                        } else {
                            dependentModel.getDependent().setGender(AutViewModel.getGenderType(adult_type_rg.getCheckedRadioButtonId()));
                        }
                        dependentModel.getDependent().setUserName(userNameLayout.getEditText().getText().toString().trim());
                        if (!viewModel.getImageUrl().equals(""))
                            dependentModel.getDependent().setAvatarurl(viewModel.getImageUrl());
                        Intent intent = new Intent();
                        intent.putExtra("DEPENDENT_MODEL", new Gson().toJson(dependentModel));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
            }
        });
    }

    /**
     * Uses the shared ProgressDialog instance; hideAlertDialog dismisses that same instance.
     */
    @Override
    public void showAlertDialog() {
        ProgressDialog.getInstance().show(this);
    }

    @Override
    public void hideAlertDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    /**
     * Checks in order and stops at the first failure, so at most one error is shown at a time.
     * Full name must not be empty after trimming: "  " trims to "" and fails. The username is
     * checked by ValidationUtils.validusername on the untrimmed text. A checked id of -1 means no
     * radio button in the current flow's group is chosen. Finally the age string must be
     * non-empty.
     */
    public boolean validateInputs() {
        fullNameLayout.setError(null);
        userNameLayout.setError(null);
        if (fullNameLayout.getEditText().getText().toString().trim().isEmpty()) {
            fullNameLayout.setError(getResources().getString(R.string.typeDepFullname));
            fullNameLayout.setErrorEnabled(true);
            return false;
        } else {
            fullNameLayout.setErrorEnabled(false);
        }
        if (!ValidationUtils.validusername(userNameLayout.getEditText().getText().toString())) {
            userNameLayout.setError(getResources().getString(R.string.depUsernameNotValid));
            userNameLayout.setErrorEnabled(true);
            return false;
        } else {
            userNameLayout.setErrorEnabled(false);
        }
        if (!isChild && adult_type_rg.getCheckedRadioButtonId() == -1) {
            gendertext.setText(getResources().getString(R.string.type_required));
            return false;
        } else {
            gendertext.setText(getResources().getString(R.string.type));
        }

        if (isChild && child_type_rg.getCheckedRadioButtonId() == -1) {
            gendertext.setText(getResources().getString(R.string.type_required));
            return false;
        } else {
            gendertext.setText(getResources().getString(R.string.type));
        }

        if (selectesAgeStr.equals("") || selectesAgeStr == null) {
            ageErrorText.setText(getResources().getString(R.string.agerequired));
            ageErrorText.setVisibility(View.VISIBLE);
            return false;
        } else {
            removeSpinnervalidation();
        }

        return true;
    }

    /**
     * Hides the age error. It is also called on every spinner selection, so picking any age clears
     * a shown error.
     */
    public void removeSpinnervalidation() {
        ageErrorText.setText("");
        ageErrorText.setVisibility(View.GONE);
    }

    private void savedButtonClicked() {
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInputs()) {
                    createRequestBody();
                    updateAdultDependent();
                }
            }
        });
    }

    /**
     * The adapter is built from the same agesArray resource as agesList, so list indices match
     * spinner positions. A non-empty stored preference is put straight into selectesAgeStr, and
     * the matching position is selected so onItemSelected can set the flow. If no entry matches,
     * the spinner stays at its default position while selectesAgeStr still holds the stored value.
     */
    private void setupAgeDropDownList() {
        String[] ages = getResources().getStringArray(R.array.agesArray);
        agesList = new ArrayList<>();
        agesList.addAll(Arrays.asList(ages));

        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.agesArray, R.layout.custom_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        agespinner.setAdapter(adapter);
        if (!agePrefernces.equals("")) {
            selectesAgeStr = agePrefernces;
            for (int i = 0; i < agesList.size(); i++) {
                if (agesList.get(i).equals(agePrefernces)) {
                    agespinner.setSelection(i);
                }
            }
        }

    }


    /**
     * The two view models come from ViewModelProvider scoped to this activity. The dependent is
     * decoded with Gson from the "DEPENDENT_MODEL" string extra.
     */
    private void initViews() {

        viewModel = new ViewModelProvider(this).get(UploadImageViewModel.class);
        Intent intent = getIntent();
        dependentModel = new Gson().fromJson(intent.getStringExtra("DEPENDENT_MODEL"), Dependent.class);
        dependentProfileViewModel = new ViewModelProvider(this).get(DependentProfileViewModel.class);
        addDependentChildOrAdultModel = new AddDependentChildOrAdultModel();
        chooseImageController = new ChooseImageController(this);

        civProfileImage = findViewById(R.id.civ_profile_image);
        civRemoveImage = findViewById(R.id.civ_remove_image);
        fullNameLayout = findViewById(R.id.fullnamelayout);
        userNameLayout = findViewById(R.id.usernameLayout);
        passwordLayout = findViewById(R.id.passwordLayout);
        et_fullname = findViewById(R.id.et_fullname);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        agespinner = findViewById(R.id.ageSpinner);
        type_layout = findViewById(R.id.type_layout);
        gendertext = findViewById(R.id.gendertext);
        ageErrorText = findViewById(R.id.errtext);
        child_type_rg = findViewById(R.id.child_type_rg);
        adult_type_rg = findViewById(R.id.adult_type_rg);
        save_btn = findViewById(R.id.save_btn);
        continue_btn = findViewById(R.id.continue_btn);
        back_btn = findViewById(R.id.back_btn);
        ivEditImage = findViewById(R.id.iv_edit_image);
        btnChangePassword = findViewById(R.id.btn_change_password);
        agespinner.setOnItemSelectedListener(this);
    }

    /**
     * Prefills the form from the stored dependent. Tapping the avatar opens the zoom screen with
     * the stored URL, not a newly picked file. The remove icon is shown only when the stored URL
     * is neither null nor empty.
     */
    private void fillDependentProfile() {
        userNameLayout.getEditText().setText(dependentModel.getDependent().getUserName());
        fullNameLayout.getEditText().setText(dependentModel.getDependent().getFullName());
        Utils.loadAvatar(this, dependentModel.getDependent().getAvatarurl(), civProfileImage);
        civProfileImage.setOnClickListener(v -> {
            ZoomImageActivity.start(this, dependentModel.getDependent().getAvatarurl());
        });

        if (dependentModel.getDependent().getAvatarurl() != null && !dependentModel.getDependent().getAvatarurl().equals(""))
            civRemoveImage.setVisibility(View.VISIBLE);
        // Each radio button is matched by several labels: an English word plus escaped string
        // values. Only one group is checked, and a value that matches no case checks nothing,
        // leaving validateInputs to ask for the type.
        if (dependentModel.getDependent().getGender() != null && !dependentModel.getDependent().getGender().isEmpty())
            switch (dependentModel.getDependent().getGender()) {
                // The two escaped labels here and "girl" all check the girl button.
                case "\u0637\u0641\u0644\u0629":
                case "\u0637\u0641\u0644\u0647":
                case "girl":
                    child_type_rg.check(R.id.girl_rb);
                    break;
                case "\u0637\u0641\u0644":
                case "boy":
                    child_type_rg.check(R.id.boy_rb);
                    break;
                case "\u0630\u0643\u0631":
                case "male":
                case "\u0631\u062c\u0644":
                    adult_type_rg.check(R.id.male_rb);
                    break;
                case "\u0625\u0645\u0631\u0627\u0647":
                case "\u0625\u0645\u0631\u0627\u0629":
                case "female":
                case "\u0623\u0646\u062b\u0649":
                    adult_type_rg.check(R.id.female_rb);
                    break;
            }
        // Read last, and then used by setupAgeDropDownList to preselect the spinner.
        agePrefernces = dependentModel.getDependent().getChildAgePreferanceForEdit();
    }

    /**
     * The edit icon opens the controller's picker dialog; the chosen file comes back through
     * onActivityResult.
     */
    private void chooseImage() {
        ivEditImage.setOnClickListener(v -> {
            chooseImageController.showChooseDialog();
        });
    }

    /**
     * For request code 789, the file comes from the URI in the returned data. For 456, it comes
     * from the URI the controller stored itself. The preview refreshes on every OK result and
     * shows whichever file the view model now holds.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 789 && data != null && data.getData() != null) {
                viewModel.setProfileImage(chooseImageController.getImageFile(data.getData()));
            } else if (requestCode == 456 && chooseImageController.uri != null) {
                viewModel.setProfileImage(chooseImageController.getImageFile(chooseImageController.uri));
            }
            Utils.loadStaticImageFile(this, viewModel.getProfileImage(), civProfileImage);
        }

    }

    /**
     * After the permission request with code 122, the picker reopens only if the controller now
     * reports the media permission as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 122) {
            if (chooseImageController.checkMediaStorePermission()) {
                chooseImageController.showChooseDialog();
            }
        }

    }

    /**
     * Position 0 is the placeholder, so it clears the age. Any other position takes the selected
     * item's text, which is the value sent as the age.
     */
    public void setSelectedAge(AdapterView<?> adapterView, int position) {
        if (position == 0) {
            selectesAgeStr = "";
        } else {
            selectesAgeStr = agespinner.getSelectedItem().toString();
        }
    }

    /**
     * Example: position 2 sets isChild to true, shows the child group and Continue, and hides the
     * adult group and Save. Position 0 hides both groups and shows Save. Position 4 or higher
     * shows the adult group and Save.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (agesList != null) {
            // positions 1-3 are child ages, later ones adult ages
            switch (position) {
                case 0:
                    isChild = false;
                    hideAdultTypes();
                    hideCildTypes();
                    showSaveButton();
                    hideContinueButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView, position);
                    break;
                case 1:
                case 2:
                case 3:
                    isChild = true;
                    showCildTypes();
                    hideAdultTypes();
                    showContinueButton();
                    hideSaveButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView, position);
                    break;
                default:
                    isChild = false;
                    showAdultTypes();
                    hideCildTypes();
                    showSaveButton();
                    hideContinueButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView, position);
                    break;
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The show methods also make type_layout visible, but the hide methods leave it as it is, so
     * after a group is shown the container stays visible.
     */
    public void showAdultTypes() {
        type_layout.setVisibility(View.VISIBLE);
        adult_type_rg.setVisibility(View.VISIBLE);
    }

    public void showCildTypes() {
        type_layout.setVisibility(View.VISIBLE);
        child_type_rg.setVisibility(View.VISIBLE);

    }


    public void hideCildTypes() {
        child_type_rg.setVisibility(View.GONE);
    }

    public void hideAdultTypes() {

        adult_type_rg.setVisibility(View.GONE);
    }

    public void showSaveButton() {
        save_btn.setVisibility(View.VISIBLE);
    }

    public void hideSaveButton() {
        save_btn.setVisibility(View.GONE);
    }

    public void showContinueButton() {
        continue_btn.setVisibility(View.VISIBLE);
    }

    public void hideContinueButton() {
        continue_btn.setVisibility(View.GONE);
    }

    /**
     * Drops the controller reference before the base class runs its own teardown.
     */
    @Override
    protected void onDestroy() {
        chooseImageController = null;
        super.onDestroy();
    }



    @Override
    public void registerActivityResults() {
        // Whatever the result, in the adult flow the profile is saved as soon as the dialog
        // returns, if the fields are valid. Only an OK
        // result with data replaces the password, so a cancelled dialog still saves with the last
        // password held, which starts empty.
        changePasswordActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The new password is read from the "PASSWORD" extra.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null) {
                password = result.getData().getStringExtra("PASSWORD");
            }
            // When isChild is true, the returned password is only stored, and it is sent later by
            // the Continue flow.
            if (!isChild && validateInputs()) {
                createRequestBody();
                updateAdultDependent();
            }
        });


    }
}
