/*
 * Screen for adding a dependent. The user fills in a full name, a username (prefilled with a
 * server-generated name), a password, an age from a spinner, a type from one of two radio groups
 * (sent as gender) and an optional picture. The spinner position picks the flow: position 0 clears
 * the age, positions 1 to 3 switch to the child flow with a Continue button, and higher positions
 * switch to the adult flow with a Save button; isChild records which flow is active. Save
 * validates the form, builds a request map and calls createDependent, then finishes with RESULT_OK
 * on a 200 or 201 reply. Continue validates the form, fills AddDependentChildOrAdultModel and
 * opens ChildEducationPrefencesActivity instead. Both flows upload a chosen picture first through
 * UploadImageViewModel, which holds the picked file and the resulting URL between the picker
 * callbacks and the upload.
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

import androidx.lifecycle.ViewModelProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.ProgressDialog;
import com.fenravo.common.utils.ChooseImageController;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.Model.Child.AddDependentChildOrAdultModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.dependents.child.ChildEducationPrefencesActivity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.viewModel.DependentProfileViewModel;
import com.fenravo.fenravo.viewModel.UploadImageViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * The activity registers itself as the age spinner's item listener in initViews, so onItemSelected
 * below drives which form variant is shown.
 */
public class AddDependentAdultOrChildActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    CircleImageView civProfileImage;
    CircleImageView civRemoveImage;
    TextInputLayout fullNameLayout;
    TextInputLayout userNameLayout;
    TextInputLayout passwordLayout;
    EditTextUniqueLight et_fullname;
    EditTextUniqueLight et_username;
    EditTextUniqueLight et_password;
    ImageView ivEditImage;
    Spinner agespinner;
    RadioGroup adult_type_rg;
    RadioGroup child_type_rg;
    UploadImageViewModel viewModel;
    DependentProfileViewModel dependentProfileViewModel;
    Button back_btn,continue_btn,save_btn;
    LinearLayout type_layout;
    TextView gendertext,ageErrorText;
    ChooseImageController chooseImageController;
    /**
     * True while a child age position (1 to 3) is selected. It decides which radio group
     * validation checks and which group the gender value is read from. It is reset on every
     * spinner selection.
     */
    Boolean isChild = false;
    /**
     * Text of the selected age item, or empty while position 0 is selected; validateInputs rejects
     * the empty value.
     */
    String selectesAgeStr="";
    /**
     * Loaded in setupAgeDropDownList; onItemSelected ignores selections while it is still null.
     */
    String[] agesList;
    /**
     * Request body for createDependent, filled by createRequestBody. Its keys are overwritten on
     * each save, and avatarUrl is overwritten again after a picture upload.
     */
    HashMap<String , String > map = new HashMap<>();
    /**
     * Created in initViews and filled by getData only in the child flow, then passed on as an
     * Intent extra.
     */
    AddDependentChildOrAdultModel addDependentChildOrAdultModel;
    /**
     * Event properties pushed with the Add_Dependent event after a successful adult save.
     */
    HashMap<String, Object> CleverTapMap = new HashMap<String, Object>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dependent_adult_or_child);
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.addDependent.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.addDependent.toString());
        // initViews must run first, because every later step uses the views and view models it
        // assigns.
        initViews();
        // Asks the server for a generated username. The result fills the field only when the reply
        // is 200 or 201 with a non-empty item.
        getUserNameRandomly();
        setupAgeDropDownList();
        chooseImage();
        savedButtonClicked();
        continueButtonClicked();
        backButtonClicked();
        removeValidation();
    }

    /**
     * Starts the request, then observes its result holder. SUCCESS toasts the server message
     * whatever the status, LOADING toggles the shared progress dialog, and ERROR toasts the string
     * resource carried by the error.
     */
    private void getUserNameRandomly() {

        dependentProfileViewModel.getDependentManagerUserNameRandomly();

        dependentProfileViewModel.getUserNameDependentObserver().observe(this, listState -> {
            switch (listState.whichState()) {
                case SUCCESS:
                    Toast.makeText(this,listState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if(listState.fetchData().getStatusCode() == 200 || listState.fetchData().getStatusCode() == 201)
                    {
                        // An empty generated name leaves the field as it is.
                        if (!listState.fetchData().getItem().isEmpty()) {
                            et_username.setText(listState.fetchData().getItem());
                        }
                    }
                    break;
                case LOADING:
                    if (listState.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this,getString(listState.fetchError().getMessageResourceId()),Toast.LENGTH_LONG ).show();
            }
        });



    }

    /**
     * Each field's error is cleared as soon as its text changes, so a message set by
     * validateInputs disappears once the user edits that field. The type and age messages are
     * cleared elsewhere.
     */
    private void removeValidation() {
        et_fullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                fullNameLayout.setError(null);
                fullNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                fullNameLayout.setError(null);
                fullNameLayout.setErrorEnabled(false);

            }
        });

        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userNameLayout.setError(null);
                userNameLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                userNameLayout.setError(null);
                userNameLayout.setErrorEnabled(false);

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordLayout.setError(null);
                passwordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                passwordLayout.setError(null);
                passwordLayout.setErrorEnabled(false);
            }
        });
    }

    private void backButtonClicked() {
        back_btn.setOnClickListener(v->{
            onBackPressed();
        });
    }

    /**
     * Child flow, shown for spinner positions 1 to 3. Unlike Save, it builds no request map; the
     * form values go into the model instead.
     */
    private void continueButtonClicked() {
        continue_btn.setOnClickListener(v->{
            if (validateInputs())
            {
                createChildDependent();
            }
        });
    }

    /**
     * Copies the current form into map for the adult request and into CleverTapMap for analytics,
     * trimming the name, username and password. The gender comes from whichever radio group
     * matches isChild.
     */
    private void createRequestBody() {

        CleverTapMap.put("Dependent Name",fullNameLayout.getEditText().getText().toString().trim());
        CleverTapMap.put("Dependent Age",selectesAgeStr);
        CleverTapMap.put("Dependent Email","");
        map.put("fullName" , fullNameLayout.getEditText().getText().toString().trim());
        map.put("username" , userNameLayout.getEditText().getText().toString().trim());
        map.put("password" , passwordLayout.getEditText().getText().toString().trim());
        map.put("agePreferance" , selectesAgeStr);
        // avatarUrl takes the URL the upload view model already holds, or empty; when a picture is
        // still to be uploaded, createAdultDependent replaces it afterwards.
        if(!viewModel.getImageUrl().equals(""))
        {
            map.put("avatarUrl" , viewModel.getImageUrl());

        }
        else
        {
            map.put("avatarUrl" , "");
        }
        if (isChild) {
            map.put("gender" , AutViewModel.getGenderType(child_type_rg.getCheckedRadioButtonId()));
        } else {
            map.put("gender" , AutViewModel.getGenderType(adult_type_rg.getCheckedRadioButtonId()));
        }

    }

    /**
     * The child flow does not create anything here. It packs the form into the model and hands it
     * to the preferences screen, which receives "add" as comeFrom. A chosen picture is uploaded
     * first (signed URL, then the file), so the model carries the uploaded file's URL.
     */
    private void createChildDependent() {
        if (viewModel.getProfileImage() != null) {
            viewModel.getSignedUploadURLRequest();
            // Step one: on a 200 reply, the returned file URL is kept as the avatar URL before the
            // upload to the signed URL starts, so getData can read it later. Any other status only
            // shows the server error toast, and the flow stops there.
            viewModel.getGetFileURLObserver().observe(this, listState -> {
                switch (listState.whichState()) {
                    case SUCCESS:
                        if (listState.fetchData().getStatusCode() == 200) {
                            viewModel.setImageUrl(listState.fetchData().getFileUrl());
                            viewModel.uploadImageFileRequest(listState.fetchData().getUploadURL());
                        } else
                            Toast.makeText(this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        break;
                    case LOADING:
                        if (listState.isLoading()) {
                            showAlertDialog();
                        } else {
                            hideAlertDialog();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(this, getString(listState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                }
            });
            // Step two: only a successful upload goes on to fill the model and open the
            // preferences screen. An upload error keeps the user on this screen.
            viewModel.getUploadFileURLObserver().observe(this, listState -> {
                switch (listState.whichState()) {
                    case SUCCESS:
                        getData();
                        openChildPreferncesActivity();
                        break;
                    case ERROR:
                        Toast.makeText(this, getString(listState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                }
            });
            // Returning here keeps the no-picture path below from also running while the upload is
            // pending.
            return;
        }
        // Without a picture, the avatar URL is whatever the upload view model already holds.
        getData();
        openChildPreferncesActivity();
    }

    /**
     * This activity is not finished here, so going back from the preferences screen returns to the
     * filled form.
     */
    private void openChildPreferncesActivity() {

        Intent in = new Intent(this, ChildEducationPrefencesActivity.class);
        in.putExtra(Constants.childData, addDependentChildOrAdultModel);
        in.putExtra("comeFrom", "add");
        startActivity(in);

    }

    /**
     * Fills the shared model from the form with the same trimming and gender rule as
     * createRequestBody, so both flows read the form the same way.
     */
    private void getData() {

        addDependentChildOrAdultModel.setFullName(fullNameLayout.getEditText().getText().toString().trim());
        addDependentChildOrAdultModel.setUsername(userNameLayout.getEditText().getText().toString().trim());
        addDependentChildOrAdultModel.setPassword(passwordLayout.getEditText().getText().toString().trim());
        addDependentChildOrAdultModel.setAge(selectesAgeStr);
        addDependentChildOrAdultModel.setAvatarUrl(viewModel.getImageUrl());
        if (isChild){
            addDependentChildOrAdultModel.setGender(AutViewModel.getGenderType(child_type_rg.getCheckedRadioButtonId()));
        }else {
            addDependentChildOrAdultModel.setGender(AutViewModel.getGenderType(adult_type_rg.getCheckedRadioButtonId()));
        }



    }

    /**
     * With a chosen picture, uploads it first (signed URL, then the file) and sends createDependent
     * once the upload is done, with the uploaded file's URL; without one, sends it right away.
     */
    private void createAdultDependent() {
        if(viewModel.getProfileImage() != null)
        {
            viewModel.getSignedUploadURLRequest();

            viewModel.getGetFileURLObserver().observe(this, listState -> {
                switch (listState.whichState()) {
                    case SUCCESS:
                        if(listState.fetchData().getStatusCode() == 200)
                        {
                            viewModel.setImageUrl(listState.fetchData().getFileUrl());
                            viewModel.uploadImageFileRequest(listState.fetchData().getUploadURL());
                        }
                        else
                        {
                            Toast.makeText(this,getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }

                        break;
                    case LOADING:
                        if (listState.isLoading()) {
                            showAlertDialog();
                        } else {
                            hideAlertDialog();
                        }
                        break;
                    case ERROR:
                        Toast.makeText(this,getString(listState.fetchError().getMessageResourceId()),Toast.LENGTH_LONG ).show();
                }
            });

            viewModel.getUploadFileURLObserver().observe(this,listState -> {
                switch (listState.whichState()) {
                    case SUCCESS:
                        // map was built before the upload, so avatarUrl is overwritten here with
                        // the URL stored when the signed URL came back.
                        map.put("avatarUrl" , viewModel.getImageUrl());
                        dependentProfileViewModel.createDependent(map);
                        break;
                    case ERROR:
                        Toast.makeText(this,getString(listState.fetchError().getMessageResourceId()),Toast.LENGTH_LONG ).show();
                }
            });
        }
        else
        {
            // No picture: the map from createRequestBody is sent as it stands.
            dependentProfileViewModel.createDependent(map);
        }



        // Observes the create result for both branches. On 200 or 201 it pushes Add_Dependent with
        // CleverTapMap, returns RESULT_OK to the caller and closes; other statuses only toast the
        // server message.
        dependentProfileViewModel.getDependentObserver().observe(this, listState -> {
            switch (listState.whichState()) {
                case SUCCESS:
                    Toast.makeText(this,listState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if(listState.fetchData().getStatusCode() == 200 || listState.fetchData().getStatusCode() == 201)
                    {
                        CleverTapAPI.getDefaultInstance(this).pushEvent(EnumsStudentLogger.LoggerNames.Add_Dependent.toString(), CleverTapMap);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    break;
                case LOADING:
                    if (listState.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this,getString(listState.fetchError().getMessageResourceId()),Toast.LENGTH_LONG ).show();
            }
        });

    }


    @Override
    public void showAlertDialog() {
        // Both progress methods use one shared ProgressDialog instance, so every request's LOADING
        // state shows and hides the same dialog.
        ProgressDialog.getInstance().show(this);
    }


    @Override
    public void hideAlertDialog() {
        ProgressDialog.getInstance().dismiss();
    }

    /**
     * Checks the fields from top to bottom and stops at the first failure, so only one error shows
     * at a time. For example, with an empty name and a 5-character password, only the name error
     * appears. The three text fields show errors on their TextInputLayouts; the type and age
     * errors appear as label text.
     */
    public boolean validateInputs() {

        fullNameLayout.setError(null);
        userNameLayout.setError(null);
        passwordLayout.setError(null);

        if (fullNameLayout.getEditText().getText().toString().trim().isEmpty()) {

            fullNameLayout.setError(getResources().getString(R.string.typeDepFullname));
            fullNameLayout.setErrorEnabled(true);
            return false;
        }
        else
        {
            fullNameLayout.setErrorEnabled(false);
        }


        // ValidationUtils.validusername receives the text as typed, without trimming.
        if (!ValidationUtils.validusername(userNameLayout.getEditText().getText().toString())) {
            userNameLayout.setError(getResources().getString(R.string.depUsernameNotValid));
            userNameLayout.setErrorEnabled(true);

            return false;
        }
        else
        {
            userNameLayout.setErrorEnabled(false);
        }


        // Only the length is checked here: at least 8 characters of the text as typed.
        if (passwordLayout.getEditText().getText().toString().length() < 8) {
            passwordLayout.setError(getResources().getString(R.string.password_restrictions));
            passwordLayout.setErrorEnabled(true);
            return false;
        }
        else
        {
            passwordLayout.setErrorEnabled(false);
        }

        // RadioGroup returns -1 when no button is checked. Only the group matching the current
        // flow is checked, and its label text doubles as the error message.
        if (!isChild) {
            if (adult_type_rg.getCheckedRadioButtonId() == -1) {
                gendertext.setText(getResources().getString(R.string.type_required));
                return false;
            } else {
                gendertext.setText(getResources().getString(R.string.type));
            }
        }else
        { if (child_type_rg.getCheckedRadioButtonId() == -1) {
            gendertext.setText(getResources().getString(R.string.type_required));
            return false;
        } else {
            gendertext.setText(getResources().getString(R.string.type));
        }
        }

        // Empty here means spinner position 0, which setSelectedAge maps to an empty string.
        if (selectesAgeStr.equals("")||selectesAgeStr == null)
        {
            ageErrorText.setText(getResources().getString(R.string.agerequired));
            ageErrorText.setVisibility(View.VISIBLE);
            return false;
        }
        // Reached only when every check has passed, which clears any age error left from an
        // earlier attempt.
        removeSpinnervalidation();
        return true;
    }

    public void removeSpinnervalidation() {
        ageErrorText.setText("");
        ageErrorText.setVisibility(View.GONE);
    }

    /**
     * Adult flow: createRequestBody must run before createAdultDependent, because without a
     * picture the map is sent at once.
     */
    private void savedButtonClicked()
    {
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateInputs())
                {
                    createRequestBody();
                    createAdultDependent();
                }
            }
        });

    }

    /**
     * agesList and the adapter read the same array resource, so spinner positions and agesList
     * indexes line up. agesList is assigned before the adapter is set, so onItemSelected sees it
     * as non-null.
     */
    private void setupAgeDropDownList() {
        agesList =  getResources().getStringArray(R.array.agesArray);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.agesArray, R.layout.custom_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        agespinner.setAdapter(adapter);

    }


    private void initViews() {
        getSupportActionBar().hide();
        // Both view models are scoped to this activity through ViewModelProvider, so the picked
        // image and request results survive configuration changes.
        viewModel = new ViewModelProvider(this).get(UploadImageViewModel.class);
        dependentProfileViewModel = new ViewModelProvider(this).get(DependentProfileViewModel.class);
        addDependentChildOrAdultModel = new AddDependentChildOrAdultModel();
        chooseImageController = new ChooseImageController(this);
        civProfileImage = findViewById(R.id.civ_profile_image);
        civRemoveImage= findViewById(R.id.civ_remove_image);
        fullNameLayout= findViewById(R.id.fullnamelayout);
        userNameLayout= findViewById(R.id.usernameLayout);
        passwordLayout= findViewById(R.id.passwordLayout);
        et_fullname= findViewById(R.id.et_fullname);
        et_username= findViewById(R.id.et_username);
        et_password= findViewById(R.id.et_password);
        agespinner= findViewById(R.id.ageSpinner);
        type_layout= findViewById(R.id.type_layout);
        gendertext= findViewById(R.id.gendertext);
        ageErrorText = findViewById(R.id.errtext);
        child_type_rg = findViewById(R.id.child_type_rg);
        adult_type_rg = findViewById(R.id.adult_type_rg);
        save_btn = findViewById(R.id.save_btn);
        continue_btn = findViewById(R.id.continue_btn);
        back_btn = findViewById(R.id.back_btn);
        ivEditImage = findViewById(R.id.iv_edit_image);
        // Registered last, after every view the listener toggles has been found.
        agespinner.setOnItemSelectedListener(this);

    }


    private void chooseImage() {
        // Shows the controller's picker dialog; the picked image comes back through
        // onActivityResult below.
        ivEditImage.setOnClickListener(v -> chooseImageController.showChooseDialog());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image is stored as a file on the upload view model, where both flows check it
        // to decide whether to upload first. Camera results are read from the uri the controller
        // kept, not from the result Intent.
        if (resultCode == RESULT_OK) {
            // 789: picked from gallery, 456: taken with the camera
            if (requestCode == 789 && data != null && data.getData() != null) {
                viewModel.setProfileImage(chooseImageController.getImageFile(data.getData()));
            } else if (requestCode == 456 && chooseImageController.uri != null) {
                viewModel.setProfileImage(chooseImageController.getImageFile(chooseImageController.uri));
            }
            // Runs for any OK result and shows whatever file the view model now holds.
            Utils.loadStaticImageFile(this, viewModel.getProfileImage(), civProfileImage);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the permission result for request 122, reopens the picker when the controller's
        // check now passes; otherwise nothing happens.
        if (requestCode == 122) {
            if (chooseImageController.checkMediaStorePermission()) {
                chooseImageController.showChooseDialog();
            }
        }

    }

    /**
     * The position decides the flow: 0 hides both type groups and shows Save with no age; 1 to 3
     * set the child flow (child types, Continue); 4 and above set the adult flow (adult types,
     * Save). For example, selecting position 2 sets isChild to true, so validateInputs and the
     * gender value both read child_type_rg. Every case clears the age error.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        if (agesList != null) {
            switch (position) {

                case 0:
                    isChild = false;
                    // The hide methods leave type_layout visible if an earlier selection showed
                    // it.
                    hideAdultTypes();
                    hideCildTypes();
                    showSaveButton();
                    hideContinueButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView,position);
                    break;
                case 1:
                    isChild = true;
                    showCildTypes();
                    hideAdultTypes();
                    showContinueButton();
                    hideSaveButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView,position);

                    break;
                case 2:
                    isChild = true;
                    showCildTypes();
                    hideAdultTypes();
                    showContinueButton();
                    hideSaveButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView,position);
                    break;
                case 3:
                    isChild = true;
                    showCildTypes();
                    hideAdultTypes();
                    showContinueButton();
                    hideSaveButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView,position);
                    break;
                default:
                    isChild = false;
                    showAdultTypes();
                    hideCildTypes();
                    showSaveButton();
                    hideContinueButton();
                    removeSpinnervalidation();
                    setSelectedAge(adapterView,position);
            }


        }
    }

    /**
     * Position 0 yields an empty string, so validateInputs reports the age as required. Any other
     * position stores the spinner's current item text, which is sent as agePreferance or set as
     * the model's age.
     */
    public void setSelectedAge(AdapterView<?> parent,int position)
    {
        if (position==0)
        {
            // No selected age
            selectesAgeStr = "";
        }
        else {
            // We have selected age
            selectesAgeStr = agespinner.getSelectedItem().toString();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * The show methods make type_layout visible along with one group; the hide methods change only
     * their group.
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
    @Override
    protected void onDestroy() {
        // The controller is dropped before super.onDestroy, so this activity no longer holds it.
        chooseImageController = null;
        super.onDestroy();
    }

}
