/*
 * Screen that collects a new dependent's full name, username, password, gender and optional
 * avatar, then asks the view model to create the dependent. On confirm, validateInputs gates the
 * submit. With no picked image, createDependent runs at once. Otherwise the view model first
 * requests a signed upload URL; its success stores the file URL and starts the upload, and the
 * upload's success calls createDependent, so the avatar URL is stored before the post body is
 * built. Each text field is also re-checked shortly after typing stops, and the three observers
 * share one progress dialog and report errors as toasts.
 */
package com.fenravo.fenravo.view.dependents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.callBacks.ValidationClicked;
import com.fenravo.common.utils.ChooseImageController;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.viewModel.DependentProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AddDependentProfileActivity extends BaseMVVMActivity<DependentProfileViewModel> {

    /**
     * Shows the image chooser and turns a picked Uri into a file; created in initViews and
     * released in onDestroy.
     */
    private ChooseImageController chooseImageController;
    private CircleImageView civProfileImage, civRemoveImage;
    private TextInputLayout fullNameLayout, userNameLayout, passwordLayout;
    private TextViewUniqueLight typeErrorTv;
    private RadioGroup typeRG;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddDependentProfileActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_add_dependent_profile;
    }

    @Override
    protected Class<DependentProfileViewModel> getViewModelClass() {
        return DependentProfileViewModel.class;
    }

    @Override
    protected void initOnCreate(Bundle savedInstance) {

    }

    @Override
    protected void initViews() {

        getSupportActionBar().hide();
        chooseImageController = new ChooseImageController(this);

        Logger.logEvent(this, "addDependent");
        civProfileImage = findViewById(R.id.civ_profile_image);
        ImageView ivBack = findViewById(R.id.iv_back);
        civRemoveImage = findViewById(R.id.civ_remove_image);
        ImageView ivConfirm = findViewById(R.id.iv_confirm);
        typeErrorTv = findViewById(R.id.type_error_tv);
        fullNameLayout = findViewById(R.id.fullnamelayout);
        userNameLayout = findViewById(R.id.textInputLayout);
        passwordLayout = findViewById(R.id.textInputLayout2);
        typeRG = findViewById(R.id.type_rg);
        // Picking any gender clears the "type required" message that validateInputs writes into
        // typeErrorTv.
        typeRG.setOnCheckedChangeListener((group, checkedId) -> typeErrorTv.setText(""));
        ivBack.setOnClickListener(v -> onBackPressed());
        ivConfirm.setOnClickListener(v -> {
            // A file in the view model means the avatar must be uploaded first; createDependent
            // then runs from the upload observer in initViewModelListeners instead of here.
            if (validateInputs()) {
                if (viewModel.getProfileImage() == null) {
                    createDependent();
                } else {
                    viewModel.getSignedUploadURLRequest();
                }
            }
        });
        civRemoveImage.setOnClickListener(view -> {
            // With the file cleared, the next confirm goes straight to createDependent without the
            // upload steps.
            viewModel.setProfileImage(null);
            Utils.loadAvatar(this, "", civProfileImage);
            civRemoveImage.setVisibility(View.GONE);
        });
        ImageView ivEditImage = findViewById(R.id.iv_edit_image);
        ivEditImage.setOnClickListener(view -> chooseImageController.showChooseDialog());

        // Per-field check run by the debounced text watchers: index 1 is full name, 2 username, 3
        // password, matching the three calls below. It repeats the rules in validateInputs field
        // by field, so a rule changed in one place must be changed in the other too.
        ValidationClicked validationClicked = index -> {

            switch (index) {
                case 1:
                    if (fullNameLayout.getEditText().getText().toString().trim().isEmpty()) {
                        fullNameLayout.setError(getResources().getString(R.string.typeDepFullname));
                        fullNameLayout.setErrorEnabled(true);
                    } else {
                        fullNameLayout.setErrorEnabled(false);
                    }
                    break;

                case 2:
                    if (!ValidationUtils.validusername(userNameLayout.getEditText().getText().toString())) {
                        userNameLayout.setError(getResources().getString(R.string.depUsernameNotValid));
                        userNameLayout.setErrorEnabled(true);
                    } else {
                        userNameLayout.setErrorEnabled(false);
                    }
                    break;

                case 3:
                    // Length counts raw characters including spaces, so "abc 1234" (8 characters)
                    // passes.
                    if (passwordLayout.getEditText().getText().toString().length() < 8) {
                        passwordLayout.setError(getResources().getString(R.string.password_restrictions));
                        passwordLayout.setErrorEnabled(true);
                    } else {
                        passwordLayout.setErrorEnabled(false);
                    }
                    break;
            }
        };

        removeValidation(fullNameLayout.getEditText(), validationClicked, 1);
        removeValidation(userNameLayout.getEditText(), validationClicked, 2);
        removeValidation(passwordLayout.getEditText(), validationClicked, 3);

    }

    /**
     * debounce waits until 300 ms pass with no new edit, so typing "anna" quickly yields one
     * check. skip(1) drops the first debounced event, which comes from the current text emitted on
     * subscribe, so an untouched field shows no error when the screen opens. observeOn(mainThread)
     * is needed because debounce emits on a background scheduler while doResult touches views.
     */
    private void removeValidation(EditText editText, ValidationClicked validationClicked, int index) {
        RxTextView.afterTextChangeEvents(editText)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(TextViewAfterTextChangeEvent::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String value) {
                validationClicked.doResult(index);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("exception", e.toString());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Each observer follows one request of the create flow. isLoading true shows the shared
     * progress dialog and false hides it. Errors arrive as string resource ids.
     */
    @Override
    protected void initViewModelListeners() {
        // First step of the upload chain: a 200 response carries both the file URL, kept for
        // createDependent, and the signed URL the file is sent to.
        viewModel.getGetFileURLObserver().observe(this, getFileURLResponseIViewState -> {

            switch (getFileURLResponseIViewState.whichState()) {
                case LOADING:
                    if (getFileURLResponseIViewState.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (getFileURLResponseIViewState.fetchData().getStatusCode() == 200) {
                        viewModel.setImageUrl(getFileURLResponseIViewState.fetchData().getFileUrl());
                        viewModel.uploadImageFileRequest(getFileURLResponseIViewState.fetchData().getUploadURL());
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(getFileURLResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        // Second step: any non-null upload response counts as success and triggers the create
        // request.
        viewModel.getUploadFileURLObserver().observe(this, uploadFileURLResponseIViewState -> {
            switch (uploadFileURLResponseIViewState.whichState()) {
                case LOADING:
                    if (uploadFileURLResponseIViewState.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (uploadFileURLResponseIViewState.fetchData() != null) {

                        createDependent();
                    } else Toast.makeText(this,
                            getResources().getString(R.string.server_error),
                            Toast.LENGTH_LONG).show();
                    break;
                case ERROR:
                    Toast.makeText(this, getString(uploadFileURLResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
        // Final step: the server message is shown for any status, but only 200 or 201 sets
        // RESULT_OK and closes the screen; other codes keep the form open for edits.
        viewModel.getDependentObserver().observe(this, dependentResponseIViewState -> {
            switch (dependentResponseIViewState.whichState()) {
                case LOADING:
                    if (dependentResponseIViewState.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    Toast.makeText(this, dependentResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (dependentResponseIViewState.fetchData().getStatusCode() == 200 ||
                            dependentResponseIViewState.fetchData().getStatusCode() == 201) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(dependentResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    protected void setViewsData() {

    }

    /**
     * Checks full name, username, password, then gender, and stops at the first failure, so only
     * one error shows at a time. For example, with an empty name and a 5-character password, only
     * the name error appears. Earlier errors are cleared first so messages from the text watchers
     * don't linger.
     */
    public boolean validateInputs() {


        fullNameLayout.setError(null);
        userNameLayout.setError(null);
        passwordLayout.setError(null);


        if (fullNameLayout.getEditText().getText().toString().trim().isEmpty()) {
            fullNameLayout.setError(getResources().getString(R.string.typeDepFullname));
            fullNameLayout.setErrorEnabled(true);
            return false;
        } else fullNameLayout.setErrorEnabled(false);


        if (!ValidationUtils.validusername(userNameLayout.getEditText().getText().toString())) {
            userNameLayout.setError(getResources().getString(R.string.depUsernameNotValid));
            userNameLayout.setErrorEnabled(true);
            return false;
        } else
            userNameLayout.setErrorEnabled(false);



        if (passwordLayout.getEditText().getText().toString().length() < 8) {

            passwordLayout.setError(getResources().getString(R.string.password_restrictions));
            passwordLayout.setErrorEnabled(true);
            return false;
        } else
            passwordLayout.setErrorEnabled(false);



        // -1 is RadioGroup's value when no button is checked; this message is cleared again by the
        // group listener set in initViews.
        if (typeRG.getCheckedRadioButtonId() == -1) {
            typeErrorTv.setText(getResources().getString(R.string.type_required));
            return false;
        }
        return true;


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the permission prompt for request code 122, the chooser is reopened only if the
        // permission check now passes.
        if (requestCode == 122) {
            if (chooseImageController.checkMediaStorePermission()) {
                chooseImageController.showChooseDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            // For request code 789 the image Uri comes from the returned Intent, so both it and
            // its data are null-checked. For 456 the image is read from chooseImageController.uri
            // instead.
            if (requestCode == 789 && data != null && data.getData() != null) {
                viewModel.setProfileImage(chooseImageController.getImageFile(data.getData()));
            } else if (requestCode == 456 && chooseImageController.uri != null) {
                viewModel.setProfileImage(chooseImageController.getImageFile(chooseImageController.uri));
            }

            // Runs on any RESULT_OK, so an unmatched request code just redraws whatever file the
            // view model already holds.
            Utils.loadStaticImageFile(this, viewModel.getProfileImage(), civProfileImage);

        }
    }

    /**
     * Builds the form body from trimmed text, with the checked radio id mapped to a gender string
     * by AutViewModel. Both avatar branches end with avatarUrl equal to the stored image URL, so
     * the key is always sent. getImageUrl must not return null here.
     */
    private void createDependent() {
        HashMap<String, String> postBody = new HashMap<>();
        postBody.put("fullName", fullNameLayout.getEditText().getText().toString().trim());
        postBody.put("gender", AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId()));
        postBody.put("username", userNameLayout.getEditText().getText().toString().trim());
        postBody.put("password", passwordLayout.getEditText().getText().toString().trim());

        if (!viewModel.getImageUrl().equals("")) {
            postBody.put("avatarUrl", viewModel.getImageUrl());
        } else
            postBody.put("avatarUrl", "");
        viewModel.createDependent(postBody);
    }

    @Override
    protected void onDestroy() {
        // Releases the controller created in initViews before the base teardown.
        chooseImageController = null;
        super.onDestroy();
    }
}
