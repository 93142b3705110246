/*
 * Shows the signed-in student's profile and lets them edit it, change study and session
 * preferences, or delete the account. Personal fields come from the user stored in
 * AccountPreference, while education and call preferences come from two network sources: the view
 * model's profile request, observed in initViewModelListeners, and a direct RxJava preference call
 * in getData. setViewsData builds id-to-name lookup lists from string resources before requesting
 * the profile, so the observer can turn returned ids into display names. Deleting the account goes
 * from a confirm dialog to a password check, then to DeleteAccountCall, and on success logOut
 * wipes local storage and starts the splash screen.
 */
package com.fenravo.fenravo.view.studentProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.networking.RetrofitExceptionHandler;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.ExtensionsKt;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.FilterModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Model.getStudentPreferance;
import com.fenravo.fenravo.Model.profile.StudentCallPreference;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.QuranInstance;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.view.SplashActivity;
import com.fenravo.fenravo.view.ZoomImageActivity;
import com.fenravo.fenravo.view.authentication.VerificationActivity;
import com.fenravo.fenravo.view.plan.MyPreferenceFragment;
import com.fenravo.fenravo.view.plan.while_call.StudentPlansDialogFragment;
import com.fenravo.fenravo.viewModel.DeleteAccountCall;
import com.fenravo.fenravo.viewModel.EditProfileViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import timber.log.Timber;

/**
 * Profile screen whose profile request runs through EditProfileViewModel, while the preference
 * fetch goes through ApiManager directly.
 */
public class ProfileActivity extends BaseMVVMActivity<EditProfileViewModel> {
    /**
     * Read-only labels, filled by setData from the stored user, by the profile observer from the
     * server response, or by data() from the preference response.
     */
    private TextViewUniqueLight tv_language, tv_education, tv_professional, tv_session, tv_reading_type, tv_how_to_reply, tv_address, tv_city,
            tv_saved_amount, tv_use_fenravo, tv_age_group1, tv_path, tv_email, tv_gender, tv_name,
            tv_country, tvMobile;
    /**
     * The two panels are swapped by btDeleteAccount, which shows lvDeleteAccount and hides
     * lvProfile.
     */
    private LinearLayout lvDeleteAccount, lvProfile;

    private Button btDeleteAccount;
    private CountryCodePicker countryCodePicker;
    private CircleImageView civProfileImage;

    private EditTextUniqueLight et_password;
    /**
     * Pairs of ids and names built by getUniversityDegrees from parallel string arrays. The
     * profile observer uses them to turn the certificate id into a display name. They are filled
     * only by appending.
     */
    private final ArrayList<FilterModel> universityDegList = new ArrayList<>();
    /**
     * Same id-to-name lookup as above, for the profession id, filled by getProfessionalStatus.
     */
    private final ArrayList<FilterModel> professionalStatusDegList = new ArrayList<>();
    /**
     * Holds the subscription from the most recent getData call; each call overwrites it.
     */
    private Disposable disposable;
    ConstraintLayout sessionPreference, myEducationPreferences, accountDetails;
    /**
     * Assigned in registerActivityResults. Launching EditProfileActivity through it refreshes this
     * screen when the result is RESULT_OK.
     */
    ActivityResultLauncher<Intent> editProfileActivityResultLauncher;
    ButtonCalibriBold confirmBtn;

    /**
     * Arrow icons on the three tappable sections; hidden for child-dependent users, shown
     * otherwise.
     */
    AppCompatImageView image3, image31, image32;

    private TextInputLayout passwordLayout;

    /**
     * Starts the screen with no extras; all displayed data comes from AccountPreference and the
     * network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ProfileActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.myProfile.toString());

        // Relies on the views assigned in initViews. If no user is stored, this whole block is
        // skipped and only the preference fetch at the end runs.
        User user = AccountPreference.getUser();
        if (user != null) {

            Utils.loadAvatar(this, user.getAvatarurl(), civProfileImage);

            // Reads the stored user again at click time, so the zoomed image uses the avatar URL
            // current at that moment.
            civProfileImage.setOnClickListener(v -> {
                ZoomImageActivity.start(this, AccountPreference.getUser().getAvatarurl());
            });


            MaterialRatingBar ratingBar = (MaterialRatingBar) findViewById(R.id.ratingBar);
            TextViewUniqueLight assign = (TextViewUniqueLight) findViewById(R.id.assign);
            assign.setText(String.valueOf(user.getAssignmentValue()));
            ratingBar.setRating(user.getRate());

            //show or hide button
            if (user.getParent() == null) {
                // The delete button is visible only for a user with no parent; users with a parent
                // never see it.
                ExtensionsKt.show(btDeleteAccount);
            } else
                ExtensionsKt.hide(btDeleteAccount);

            // Fills the personal fields from the stored user; this may also set the country to a
            // default (see setData).
            setData();

            // A child-dependent user gets a read-only screen: the arrows are hidden and the three
            // sections and both delete buttons are disabled. The else branch sets every one of
            // them back explicitly, so the state always matches the current user.
            if (user.isChildDependent()) {

                image3.setVisibility(View.GONE);
                image31.setVisibility(View.GONE);
                image32.setVisibility(View.GONE);


                confirmBtn.setEnabled(false);
                btDeleteAccount.setEnabled(false);
                accountDetails.setEnabled(false);
                myEducationPreferences.setEnabled(false);
                sessionPreference.setEnabled(false);

            } else {

                image3.setVisibility(View.VISIBLE);
                image31.setVisibility(View.VISIBLE);
                image32.setVisibility(View.VISIBLE);

                confirmBtn.setEnabled(true);
                btDeleteAccount.setEnabled(true);
                accountDetails.setEnabled(true);
                myEducationPreferences.setEnabled(true);
                sessionPreference.setEnabled(true);
            }
        }

        // Fetches preferences only to fill the labels; false means no dialog is opened.
        getData(false);

    }

    @Override
    protected Class<EditProfileViewModel> getViewModelClass() {
        return EditProfileViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initViews() {
        // Every view field used by initOnCreate, setData and the observers is assigned here, so
        // these lookups must happen before those methods touch the views.
        passwordLayout = findViewById(R.id.passwordLayout);
        lvProfile = findViewById(R.id.lvProfile);
        lvDeleteAccount = findViewById(R.id.lvDeleteAccount);

        tv_language = findViewById(R.id.tv_language);
        tv_education = findViewById(R.id.tv_education);
        tv_professional = findViewById(R.id.tv_professional);
        tv_session = findViewById(R.id.tv_session);
        tv_reading_type = findViewById(R.id.tv_reading_type);
        tv_how_to_reply = findViewById(R.id.tv_how_to_reply);
        civProfileImage = findViewById(R.id.civ_profile_image);
        tv_email = findViewById(R.id.tv_email);
        countryCodePicker = findViewById(R.id.et_country);
        tv_gender = findViewById(R.id.tv_gender);
        tv_name = findViewById(R.id.tv_name);
        tv_country = findViewById(R.id.tv_country);
        tv_city = findViewById(R.id.tv_city);
        tvMobile = findViewById(R.id.tv_phone);
        tv_address = findViewById(R.id.tv_address);
        tv_age_group1 = findViewById(R.id.tv_age_group1);
        tv_path = findViewById(R.id.tv_path);
        tv_use_fenravo = findViewById(R.id.tv_use_fenravo);
        tv_saved_amount = findViewById(R.id.tv_saved_amount);

        btDeleteAccount = findViewById(R.id.btDeleteAccount);
        confirmBtn = findViewById(R.id.confirmationIB);
        accountDetails = findViewById(R.id.account_details);
        myEducationPreferences = findViewById(R.id.myEducationPreferences);
        sessionPreference = findViewById(R.id.sessionPreference);

        image3 = findViewById(R.id.imageView3);
        image31 = findViewById(R.id.imageView31);
        image32 = findViewById(R.id.imageView32);


        // The confirm button on the delete panel only opens the confirmation dialog; the password
        // is checked after the user taps yes.
        confirmBtn.setOnClickListener(v -> {
            showDeleteAccountDialog();
        });

        // Only swaps panels; no request is made until the delete is confirmed.
        btDeleteAccount.setOnClickListener(v -> {
            ExtensionsKt.show(lvDeleteAccount);
            ExtensionsKt.hide(lvProfile);
        });
        accountDetails.setOnClickListener(v -> {
            editProfileActivityResultLauncher.launch(new Intent(ProfileActivity.this, EditProfileActivity.class));
        });
        // Fetches fresh preferences with isShow true, so getData opens MyPreferenceFragment once
        // the response arrives.
        myEducationPreferences.setOnClickListener(v -> {
            getData(true);
        });
        sessionPreference.setOnClickListener(v -> {
            // The dialog's callback asks for the profile again, so the session, reading-type and
            // reply labels update through the profile observer.
            StudentPlansDialogFragment dialogFragment = new StudentPlansDialogFragment("", () -> {
                this.viewModel.requestProfile();
            });
            // FragmentManager throws IllegalStateException when state has already been saved; the
            // exception is caught and the dialog is simply not shown.
            try {
                dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
            } catch (IllegalStateException e) {
                //nothing
            }
        });

        // The label follows the stored app language: "ar" shows the arabic string resource, and
        // any other value shows the english one.
        if (Perference.getLang(this).equals("ar"))
            tv_language.setText(getString(R.string.arabic));
        else
            tv_language.setText(getString(R.string.english));
    }

    /**
     * Shows the progress dialog first and hides it in both callbacks. On success the returned
     * message is toasted and the session is cleared via logOut; on failure only the error is
     * toasted and the user stays on this screen. Each lambda returns Unit.INSTANCE because the
     * callbacks are Kotlin function types.
     */
    private void deleteAccountCall() {
        showAlertDialog();
        Map<String, String> input = new HashMap<>();
        // Trimmed the same way as in isValidInputs, so what is sent is the same text that passed
        // the empty check.
        input.put("password", passwordLayout.getEditText().getText().toString().trim());
        DeleteAccountCall.INSTANCE.deleteAccount(input, message -> {
            hideAlertDialog();
            ExtensionsKt.toast(getApplicationContext(), message);
            logOut();
            return Unit.INSTANCE;
        }, errorMessage -> {
            hideAlertDialog();
            ExtensionsKt.toast(getApplicationContext(), errorMessage);
            return Unit.INSTANCE;
        });

    }

    /**
     * Clears local state in a fixed order: event log, Realm data, socket, shared preferences,
     * stored accounts and the Quran instance, and then it opens the splash screen.
     */
    private void logOut() {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.logout.toString());

        Realm realm = Realm.getDefaultInstance();
        // deleteAll must run inside a transaction; it removes every object from the default Realm,
        // and close releases the instance obtained just above.
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();

        SocketClientListener.closeSocket();
        SharedPrefUtil.getSharedPref(getApplicationContext()).clear();
        // Preferences are cleared entirely, then isSelectLang is written back as true, so it is
        // the one key left after logout.
        SharedPrefUtil.getSharedPref(getApplicationContext()).write("isSelectLang", true);
        AccountPreference.removeCurrentLoggedUser();
        AccountPreference.removeCurrentAccount();
        QuranInstance.INSTANCE.logout();
        SplashActivity.start(this.getApplicationContext());

    }

    /**
     * The dialog cannot be cancelled by back or outside taps; only its two buttons close it.
     */
    private void showDeleteAccountDialog() {
        SweetAlertDialog pDialog = new SweetAlertDialog(ProfileActivity.this, SweetAlertDialog.WARNING_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.are_you_sure_to_delete_the_account));
        pDialog.setCancelable(false);
        pDialog.setConfirmText(getResources().getString(R.string.yes1));
        pDialog.setCancelText(getResources().getString(R.string.no1));
        pDialog.setCancelClickListener((SweetAlertDialog.OnSweetClickListener) sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener((SweetAlertDialog.OnSweetClickListener) sweetAlertDialog -> {
            // The dialog closes whether or not validation passed. With an empty password, the
            // error stays on passwordLayout and no request is sent.
            if (isValidInputs())
                deleteAccountCall();
            pDialog.dismissWithAnimation();
        });
        // Shown only while the activity is not finishing; the custom styling is applied after
        // show().
        if (!isFinishing()) {
            pDialog.show();
            Utils.changeSweetAlertDialogStyle(pDialog, this);

        }

    }

    /**
     * Clears any earlier error first, so a corrected field does not keep the old message. Example:
     * input "   " trims to "", which sets the required error, moves focus to the field and returns
     * false; "abc" returns true.
     */
    private boolean isValidInputs() {

        passwordLayout.setError(null);
        passwordLayout.setErrorEnabled(false);
        if (passwordLayout.getEditText().getText().toString().trim().isEmpty()) {
            passwordLayout.setError(getResources().getString(R.string.requierd));
            passwordLayout.setErrorEnabled(true);
            passwordLayout.requestFocus();
            return false;
        }

        return true;
    }

    @Override
    protected void setViewsData() {
        // Both lookup lists are built before requestProfile, so they are ready when the SUCCESS
        // branch maps ids to names.
        getProfessionalStatus();
        getUniversityDegrees();
        viewModel.requestProfile();
    }

    @Override
    protected void initViewModelListeners() {
        // LOADING shows or hides the progress dialog according to isLoading, and ERROR toasts the
        // message resource from the error. SUCCESS is handled only when the status code is 200;
        // any other code leaves the labels untouched.
        viewModel.getGetProfileObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading())
                        showAlertDialog();
                    else
                        hideAlertDialog();
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {

                        // Linear search where the first matching id wins. Example: if the
                        // profession equals the id at index 2 of the list, the name at index 2 is
                        // shown and the loop stops. An id with no match leaves the label
                        // unchanged.
                        if (!state.fetchData().getStudent().getProfession().isEmpty()) {
                            for (int i = 0; i < professionalStatusDegList.size(); i++) {
                                if (state.fetchData().getStudent().getProfession().equals(professionalStatusDegList.get(i).getId())) {
                                    tv_professional.setText(professionalStatusDegList.get(i).getName());
                                    break;
                                }
                            }
                        }

                        // Same lookup for the certificate id against universityDegList, writing to
                        // tv_education.
                        if (!state.fetchData().getStudent().getCertificate().isEmpty()) {
                            for (int i = 0; i < universityDegList.size(); i++) {
                                if (state.fetchData().getStudent().getCertificate().equals(universityDegList.get(i).getId())) {
                                    tv_education.setText(universityDegList.get(i).getName());
                                    break;
                                }
                            }
                        }
                        // Call preferences are applied only when the response includes them;
                        // otherwise the session, reading and reply labels keep their previous
                        // text.
                        if (state.fetchData().getStudentCallPreference() != null)
                            getCallPreferenceData(state.fetchData().getStudentCallPreference());
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    //no need to do any thing yet
                    break;
            }
        });
    }

    /**
     * Fills the personal fields from the stored user. It runs at creation and again when
     * EditProfileActivity returns RESULT_OK.
     */
    private void setData() {
        User currentStudent = AccountPreference.getUser();
        if (currentStudent != null) {
            TextViewUniqueLight tv_email_activate = findViewById(R.id.tv_email_activate);
            TextViewUniqueLight tv_mobile_activate = findViewById(R.id.tv_mobile_activate);
            // getGenderMapping depends on the stored app language.
            tv_gender.setText(getGenderMapping(currentStudent));
            if (currentStudent.getFullName() != null)
                tv_name.setText(currentStudent.getFullName());

            tv_address.setText(currentStudent.getAddress());
            tv_city.setText(currentStudent.getCity());
            // --------------------phone verification--------------------
            if (currentStudent.getPhone() != null && !currentStudent.getPhone().isEmpty()) {
                // A phone is shown only when it is non-null and non-empty. If it is not activated,
                // it turns red and the activate link opens VerificationActivity for PHONE with
                // source VERIFY.
                tvMobile.setText(currentStudent.getPhone());
                if (!currentStudent.isMobileActivated()) {
                    tv_mobile_activate.setVisibility(View.VISIBLE);
                    tvMobile.setTextColor(getResources().getColor(R.color.red));
                    tv_mobile_activate.setOnClickListener(v ->
                            VerificationActivity.start(this, currentStudent.getPhone(),
                                    VerificationActivity.VerificationType.PHONE, VerificationActivity.VerificationSource.VERIFY));
                }
            }
            // --------------------mail verification--------------------
            if (currentStudent.getEmail() != null && !currentStudent.getEmail().isEmpty()) {

                // An email containing "a_dependent_" is not written to tv_email, but the
                // activation check below still runs for it.
                if (!currentStudent.getEmail().contains("a_dependent_"))
                    tv_email.setText(currentStudent.getEmail());
                if (!currentStudent.isMailActivated()) {
                    tv_email_activate.setVisibility(View.VISIBLE);
                    tv_email.setTextColor(getResources().getColor(R.color.red));
                    tv_email_activate.setOnClickListener(v ->
                            VerificationActivity.start(this, currentStudent.getEmail(),
                                    VerificationActivity.VerificationType.EMAIL, VerificationActivity.VerificationSource.VERIFY));
                }
            }
            // --------------------Load Image--------------------
            Utils.loadAvatar(this, currentStudent.getAvatarurl(), civProfileImage);

            // The stored country is an ISO name code passed to the picker, and the picker's
            // country name becomes the label. When the country is missing or empty, "SA" is set on
            // the User object returned by getUser before the lookup.
            if (currentStudent.getCountry() != null && !currentStudent.getCountry().isEmpty()) {
                countryCodePicker.setCountryForNameCode(currentStudent.getCountry());
                tv_country.setText(countryCodePicker.getSelectedCountryName());
            } else {
                currentStudent.setCountry("SA");
                countryCodePicker.setCountryForNameCode(currentStudent.getCountry());
                tv_country.setText(countryCodePicker.getSelectedCountryName());
            }
        }
    }

    /**
     * When the language is "ar", four known gender values ("male", "female", "boy", "girl") map to
     * fixed escaped strings. Any other value, and every value in other languages, is shown as
     * stored. Example: language "en" with gender "girl" gives "girl".
     */
    private String getGenderMapping(User currentStudent) {
        String studentGender = "";
        if (Perference.getLang(this).equals("ar")) {
            if (currentStudent.getGender().equals("male"))
                studentGender = "\u0631\u062c\u0644";
            else if (currentStudent.getGender().equals("female"))
                studentGender = "\u0625\u0645\u0631\u0627\u0647";
            else if (currentStudent.getGender().equals("boy"))
                studentGender = "\u0637\u0641\u0644";
            else if (currentStudent.getGender().equals("girl"))
                studentGender = "\u0637\u0641\u0644\u0647";
            else
                studentGender = currentStudent.getGender();
        } else
            studentGender = currentStudent.getGender();
        return studentGender;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the edit_profile menu, whose edit_menu item is handled below.
        this.getMenuInflater().inflate(R.menu.edit_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Editing opens only for a missing user or one who is not a child dependent. The item is
        // reported as handled (true) either way.
        if (item.getItemId() == R.id.edit_menu) {
            User user = AccountPreference.getUser();
            if (user == null || !user.isChildDependent())
                editProfileActivityResultLauncher.launch(new Intent(ProfileActivity.this, EditProfileActivity.class));
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * registerForActivityResult must be called before the activity is started, which is why the
     * launcher is created here and not on click. On RESULT_OK it requests the profile again and
     * re-reads the stored user through setData; other result codes are ignored.
     */
    @Override
    public void registerActivityResults() {
        super.registerActivityResults();
        editProfileActivityResultLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        viewModel.requestProfile();
                        setData();
                    }
                });
    }


    /**
     * Each of the three labels is set only when its value is non-null and non-empty. PlanEnums
     * turns the stored code into display text, and absent values leave the earlier text in place.
     */
    private void getCallPreferenceData(StudentCallPreference studentCallPreference) {
        if (studentCallPreference.getTeacherResponseType() != null && !studentCallPreference.getTeacherResponseType().isEmpty())
            tv_how_to_reply.setText(PlanEnums.ReplyTeacher(getApplicationContext(), studentCallPreference.getTeacherResponseType()));
        if (studentCallPreference.getReadingType() != null && !studentCallPreference.getReadingType().isEmpty()) {
            Timber.i("getCallPreferenceData: " + studentCallPreference.getReadingType());
            tv_reading_type.setText(PlanEnums.getReadingType1(getApplicationContext(), studentCallPreference.getReadingType()));
        }

        if (studentCallPreference.getType() != null && !studentCallPreference.getType().isEmpty())
            tv_session.setText(PlanEnums.getSessionType(getApplicationContext(), studentCallPreference.getType()));
    }

    /**
     * Runs the request on the io scheduler and delivers results on the main thread. Status 200 and
     * 204 both count as success. With isShow true, MyPreferenceFragment opens with the data, and
     * its callback calls getData(false) to refresh the labels without opening the dialog again.
     * Failures are turned into a message resource by RetrofitExceptionHandler and toasted.
     */
    private void getData(boolean isShow) {
        disposable = new ApiManager().getPlansCalls(true)
                .getStudentPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        getStudentPreferance -> {
                            if (getStudentPreferance.getStatusCode() == 200 || getStudentPreferance.getStatusCode() == 204) {
                                if (isShow) {
                                    MyPreferenceFragment dialogFragment = new MyPreferenceFragment(getStudentPreferance.getStudentPreferance(), () -> {
                                        getData(false);
                                    });
                                    try {
                                        // If show throws, the return skips the label update below
                                        // for this response.
                                        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
                                    } catch (IllegalStateException e) {
                                        //nothing
                                        return;
                                    }
                                }
                                // Labels are updated whether or not a dialog was opened; data()
                                // does nothing when the preference object is null.
                                data(getStudentPreferance.getStudentPreferance());
                            }
                        },
                        throwable -> {
                            Toast.makeText(getApplicationContext(), getString(RetrofitExceptionHandler.handleError(throwable).fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                        });
    }

    /**
     * Each field is applied only when present and recognized; otherwise its label keeps the
     * earlier text.
     */
    private void data(getStudentPreferance.StudentPreferance studentPreferance) {
        if (studentPreferance != null) {


            // Path text is built only from a non-null, non-empty list.
            if (studentPreferance.getPathPreferance() != null && studentPreferance.getPathPreferance().size() != 0)
                tv_path.setText(PlanEnums.getReadingPathModels1(getApplicationContext(), studentPreferance.getPathPreferance()));

            studentPreferance.getEducationLevelPreferance();

            // Shown only when positive. Example: 3 becomes "3", two spaces, and the part string.
            // Zero leaves the label unchanged.
            if (studentPreferance.getPartsMemorized() > 0) {
                tv_saved_amount.setText(studentPreferance.getPartsMemorized() + "  " + getResources().getString(R.string.part));
            }
            if (studentPreferance.getAgePreferance() != null && !studentPreferance.getAgePreferance().isEmpty()) {

                // The stored age value is displayed as is, but only if it equals one of the five
                // StudentAge values; any other string leaves the label unchanged.
                if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_5_12.value)) {
                    tv_age_group1.setText(PlanEnums.StudentAge.age_5_12.value);

                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_13_19.value)) {
                    tv_age_group1.setText(PlanEnums.StudentAge.age_13_19.value);

                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_20_39.value)) {

                    tv_age_group1.setText(PlanEnums.StudentAge.age_20_39.value);

                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_40_59.value)) {
                    tv_age_group1.setText(PlanEnums.StudentAge.age_40_59.value);

                } else if (studentPreferance.getAgePreferance().equals(PlanEnums.StudentAge.age_60.value)) {
                    tv_age_group1.setText(PlanEnums.StudentAge.age_60.value);

                }

            }

            if (studentPreferance.getUseAppFor() != null && !studentPreferance.getUseAppFor().isEmpty()) {
                // Each of the three known UseAppFor values maps to its own string resource; an
                // unknown value leaves the label unchanged.
                if (studentPreferance.getUseAppFor().equals(PlanEnums.UseAppFor.Myself.value))
                    tv_use_fenravo.setText(getString(R.string.AppUsage_myself));
                else if (studentPreferance.getUseAppFor().equals(PlanEnums.UseAppFor.MyChild.value))
                    tv_use_fenravo.setText(getString(R.string.AppUsage_myChild));
                else if (studentPreferance.getUseAppFor().equals(PlanEnums.UseAppFor.Both.value))
                    tv_use_fenravo.setText(getString(R.string.AppUsage_both));
            }


        }
    }

    private void getUniversityDegrees() {
        // Parallel arrays: the id at index i pairs with the title at the same index. The loop is
        // bounded by the ids array, so the titles array must be at least as long.
        final String[] universityDegIds = getResources().getStringArray(R.array.university_degrees_ids_s);
        final String[] universityDegTitles = getResources().getStringArray(R.array.university_degrees_s);
        for (int i = 0; i < universityDegIds.length; i++) {
            FilterModel filterModel = new FilterModel();
            filterModel.setId(universityDegIds[i]);
            filterModel.setName(universityDegTitles[i]);
            universityDegList.add(filterModel);
        }
    }

    private void getProfessionalStatus() {
        // Same parallel-array pairing as getUniversityDegrees, for professional status ids and
        // titles.
        final String[] professionalStatusDegIds = getResources().getStringArray(R.array.professional_statusDegList_ids_s);
        final String[] professionalStatusDegTitles = getResources().getStringArray(R.array.professional_statusDegList_s);
        for (int i = 0; i < professionalStatusDegIds.length; i++) {
            FilterModel filterModel = new FilterModel();
            filterModel.setId(professionalStatusDegIds[i]);
            filterModel.setName(professionalStatusDegTitles[i]);
            professionalStatusDegList.add(filterModel);
        }

    }
}
