/*
 * Edits a dependent's profile. The activity reads a Dependent sent as JSON in its launching
 * intent, fills in the name, username, avatar and gender fields, and on confirm validates them and
 * sends a map of changes to the view model. When a new image has been picked, the save runs as a
 * chain: first a signed upload URL is requested, then the file is uploaded, and only then is the
 * update sent. A successful update writes the edited values back into the model and returns it as
 * JSON in the result.
 */
package com.fenravo.fenravo.view.dependents;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.ChooseImageController;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.ZoomImageActivity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.viewModel.DependentProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class EditDependentProfileActivity extends BaseMVVMActivity<DependentProfileViewModel> {
    private CircleImageView civProfileImage;
    private CircleImageView civRemoveImage;
    private Dependent dependentModel;
    private TextInputLayout fullNameLayout;
    private TextInputLayout userNameLayout;
    TextViewUniqueLight genderTypeErrorTv;
    RadioGroup typeRG;
    /**
     * Set when the remove button is tapped. It makes updateDependent send an empty avatar, and
     * makes the success handler copy the view model's image URL into the model.
     */
    private Boolean isImageRemoved = false;
    /**
     * An empty string means the password is unchanged; only a non-empty value is added to the
     * update map.
     */
    private String password = "";
    private ChooseImageController chooseImageController;
    /**
     * Registered in registerActivityResults. Every return from the change-password screen starts a
     * save attempt, whether or not a password came back.
     */
    ActivityResultLauncher<Intent> changePasswordActivityResult;

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_edit_dependent_profile;
    }

    @Override
    protected Class<DependentProfileViewModel> getViewModelClass() {
        return DependentProfileViewModel.class;
    }

    @Override
    protected void initViews() {
        Logger.logEvent(this,"editDependent");;

        civProfileImage = findViewById(R.id.civ_profile_image);
        ImageView ivBack = findViewById(R.id.iv_back);
        civRemoveImage = findViewById(R.id.civ_remove_image);
        ImageView ivConfirm = findViewById(R.id.iv_confirm);
        typeRG = findViewById(R.id.type_rg);
        genderTypeErrorTv = findViewById(R.id.type_error_tv);
        ButtonCalibriBold changePasswordButton = findViewById(R.id.btn_change_password);

        fullNameLayout = findViewById(R.id.fullnamelayout);
        userNameLayout = findViewById(R.id.textInputLayout);

        // The caller must pass the model under this key; fillDependentProfile and the update steps
        // all read getDependent() from it.
        dependentModel = new Gson().fromJson(getIntent().getStringExtra("DEPENDENT_MODEL"), Dependent.class);

        // Must run after the view lookups above, because it writes into the layouts, the radio
        // group and the remove button.
        fillDependentProfile();
        chooseImageController = new ChooseImageController(this);

        findViewById(R.id.iv_edit_image).setOnClickListener(v -> chooseImageController.showChooseDialog());

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        ivConfirm.setOnClickListener(v -> updateDependentData());

        // Removal drops any pending file, so the next save skips the upload; it also shows the
        // default avatar and hides this button.
        civRemoveImage.setOnClickListener(v -> {
            viewModel.setProfileImage(null);
            Utils.loadAvatar(this, "", civProfileImage);
            civRemoveImage.setVisibility(View.GONE);
            isImageRemoved = true;
        });

        // The outcome is handled by the callback registered in registerActivityResults.
        changePasswordButton.setOnClickListener(v -> changePasswordActivityResult.launch(new Intent(this, ChangePasswordDialog.class)));

    }

    @Override
    protected void setViewsData() {

    }

    @Override
    protected void initViewModelListeners() {
        // First step of an image save: on a 200 status the returned file URL is kept for the
        // update map, and the upload URL is used to send the file.
        viewModel.getGetFileURLObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();

                    break;
                case SUCCESS:
                    // Any status other than 200 ends the chain here with a toast, so no update is
                    // sent.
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
            }
        });
        // Second step: only a non-null upload result goes on to updateDependent, so the update is
        // sent only after the upload step reports back.
        viewModel.getUploadFileURLObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();

                    break;
                case SUCCESS:
                    if (state.fetchData() != null) {
                        updateDependent();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
            }
        });

        // Final step of a save, whether or not it went through the upload chain.
        viewModel.getDependentObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) showAlertDialog();
                    else hideAlertDialog();

                    break;
                case SUCCESS:
                    Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    // The server message is shown for any status, but only a 200 updates the local
                    // model and closes with RESULT_OK.
                    if (state.fetchData().getStatusCode() == 200) {
                        dependentModel.getDependent().setFullName(fullNameLayout.getEditText().getText().toString().trim());
                        dependentModel.getDependent().setGender(AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId()));
                        dependentModel.getDependent().setUserName(userNameLayout.getEditText().getText().toString().trim());
                        // A new upload or a removal replaces the avatar; otherwise the old one stays.
                        if (!viewModel.getImageUrl().equals("") || isImageRemoved)
                            dependentModel.getDependent().setAvatarurl(viewModel.getImageUrl());

                        Intent intent = new Intent();
                        // The caller gets the edited model back under the same key it used to send
                        // it.
                        intent.putExtra("DEPENDENT_MODEL", new Gson().toJson(dependentModel));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
            }
        });
    }

    private void fillDependentProfile() {
        userNameLayout.getEditText().setText(dependentModel.getDependent().getUserName());
        fullNameLayout.getEditText().setText(dependentModel.getDependent().getFullName());
        Utils.loadAvatar(this, dependentModel.getDependent().getAvatarurl(), civProfileImage);
        // The zoom view always opens the stored avatar URL, not a newly picked file.
        civProfileImage.setOnClickListener(view -> {
            ZoomImageActivity.start(this, dependentModel.getDependent().getAvatarurl());

        });

        // The remove button is shown only when a non-empty avatar URL exists; otherwise its
        // visibility stays as the layout sets it.
        if ((dependentModel.getDependent().getAvatarurl() != null) && (!dependentModel.getDependent().getAvatarurl().equals("")))
            civRemoveImage.setVisibility(View.VISIBLE);

        // Gender may be stored in English or Arabic
        if (dependentModel.getDependent().getGender() != null && !dependentModel.getDependent().getGender().isEmpty()) {
            // A value matching none of these cases leaves no button checked, so Validate reports
            // the type as required until the user picks one.
            switch (dependentModel.getDependent().getGender()) {

                case "أنثى":
                case "إمراه":
                case "female":
                case "إمراة":
                    typeRG.check(R.id.female_rb);
                    break;
                case "طفلة":
                case "girl":
                case "طفله":
                    typeRG.check(R.id.girl_rb);
                    break;
                case "ذكر":
                case "male":
                case "رجل":
                    typeRG.check(R.id.male_rb);
                    break;
                case "طفل":
                case "boy":
                    typeRG.check(R.id.boy_rb);
                    break;
            }


        }

    }

    /**
     * Clears earlier errors, then checks in order: the full name must not be empty after trimming,
     * the untrimmed username must pass ValidationUtils.validusername, and a type must be checked.
     * It returns at the first failure, so only one error shows at a time.
     */
    public boolean Validate() {
            boolean valid = true;
            fullNameLayout.setError(null);
            userNameLayout.setError(null);
            genderTypeErrorTv.setText("");

            if (fullNameLayout.getEditText().getText().toString().trim().isEmpty()) {
                fullNameLayout.setError(getResources().getString(R.string.typeDepFullname));
                fullNameLayout.setErrorEnabled(true);
                valid = false;
                return valid;
            } else
                fullNameLayout.setErrorEnabled(false);
            if (!ValidationUtils.validusername(userNameLayout.getEditText().getText().toString())) {
                userNameLayout.setError(getResources().getString(R.string.depUsernameNotValid));
                userNameLayout.setErrorEnabled(true);
                valid = false;
                return valid;
            } else
                userNameLayout.setErrorEnabled(false);

            // RadioGroup returns -1 when no button is checked.
            if (typeRG.getCheckedRadioButtonId() == -1) {
                genderTypeErrorTv.setText(R.string.type_required);
                return false;
            }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 789 reads the image from the returned data URI, and 456 from the URI held by
            // the controller. Both set the pending file and show a preview; the upload waits until
            // save.
            if ((requestCode == 789) && (data != null && data.getData() != null)) {
                viewModel.setProfileImage(chooseImageController.getImageFile(data.getData()));
                Utils.loadStaticImageFile(this, viewModel.getProfileImage(), civProfileImage);
            } else if ((requestCode == 456) && (chooseImageController.uri != null)) {
                viewModel.setProfileImage(chooseImageController.getImageFile(chooseImageController.uri));
                Utils.loadStaticImageFile(this, viewModel.getProfileImage(), civProfileImage);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After request 122, the chooser reopens only if the controller now reports the permission
        // as granted.
        if (requestCode == 122) {
            if (chooseImageController.checkMediaStorePermission()) chooseImageController.showChooseDialog();
        }
    }

    /**
     * Always sends the id, the trimmed name, the gender derived from the checked button and the
     * trimmed username. The password is added only when one was set.
     */
    private void updateDependent() {
        HashMap<String, String> dependentUpdate = new HashMap<>();
        dependentUpdate.put("id", dependentModel.getDependent().getId());
        dependentUpdate.put("fullName", fullNameLayout.getEditText().getText().toString().trim());
        dependentUpdate.put("gender", AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId()));
        dependentUpdate.put("username", userNameLayout.getEditText().getText().toString().trim());
        if (!password.equals("")) {
            dependentUpdate.put("password", password);
        }
        // A freshly uploaded URL takes priority. Without one, an empty avatarUrl is sent only if
        // the dependent had an avatar and it was removed; otherwise the key is left out.
        if (!viewModel.getImageUrl().equals("")) {
            dependentUpdate.put("avatarUrl", viewModel.getImageUrl());
        } else if ((dependentModel.getDependent().getAvatarurl()!=null) && (!dependentModel.getDependent().getAvatarurl().equals("")) && isImageRemoved)
            dependentUpdate.put("avatarUrl", "");

        viewModel.updateDependent(dependentUpdate);
    }

    /**
     * With no pending image the update is sent at once; otherwise the signed-URL, upload and
     * update chain starts.
     */
    private void updateDependentData() {
        if (Validate())
            if (viewModel.getProfileImage() == null) updateDependent();
            else viewModel.getSignedUploadURLRequest();
    }

    @Override
    public void registerActivityResults() {
        // The password is stored only for RESULT_OK with data, but a save is attempted in both
        // cases.
        changePasswordActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                password = result.getData().getStringExtra("PASSWORD");
            }
            updateDependentData();
        });
    }
}
