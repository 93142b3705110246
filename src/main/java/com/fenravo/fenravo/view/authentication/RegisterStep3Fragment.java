/*
 * Final registration step: collects an email, a password and a type choice from a radio group,
 * checks all three together, and sends them with the username and phone from the fragment
 * arguments to the activity-scoped AutViewModel's completeSignUp. The result comes back through
 * the view model's observer. Loading toggles the host BaseActivity's dialog. A 200 response with a
 * student records analytics, stores the user and prepares a Main2Activity intent. Other responses
 * and errors appear as toasts. The prepared intent is kept in a field so moveToNext can wrap it
 * later, whether it is called directly or from the biometric authenticator's hook.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.textfield.TextInputLayout;
import com.fenravo.common.Constants;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.ValidationClicked;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.CleverTap.CleverTapManager;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.socket.SocketClientListener;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.AutViewModel;
import com.fenravo.fenravo.worker.WorkerHelper;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import java.util.HashMap;

import timber.log.Timber;

public class RegisterStep3Fragment extends BaseMVVMFragment<AutViewModel> {

    /**
     * Built in initViews through initFingerBiometricAuthenticator; the SUCCESS handler needs it to
     * be non-null when it asks whether biometric login is available.
     */
    FingerBiometricAuthenticator fingerBiometricAuthenticator;
    TextViewUniqueLight genderErrorTv;
    /**
     * Main2Activity intent assigned in the sign-up SUCCESS handler before either navigation path
     * runs; moveToNext reads it, so calling moveToNext earlier would pass null to the deep-link
     * helper.
     */
    Intent intent;
    RadioGroup typeRG;
    private TextInputLayout passwordTil;
    private TextInputLayout emailLayout;

    @Override
    public void initViews() {

        // Records that this step was reached, in both the app logger and CleverTap, each time the
        // views are set up.
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.registerSecondStep.toString());
        CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.registerSecondStep.toString());

        ButtonCalibriBold btnNext = fragmentView.findViewById(R.id.btn_next);
        ButtonCalibriBold btnPrev = fragmentView.findViewById(R.id.btn_prev);
        passwordTil = fragmentView.findViewById(R.id.password_til);
        genderErrorTv = fragmentView.findViewById(R.id.type_error_tv);
        typeRG = fragmentView.findViewById(R.id.type_rg);
        emailLayout = fragmentView.findViewById(R.id.email_til);

        btnPrev.setOnClickListener(view -> requireActivity().onBackPressed());

        btnNext.setOnClickListener(view -> {

            // Fields are read and the request is sent only when all three checks pass; on failure
            // validateInputs has already put the messages on the fields.
            if (validateInputs()) {

                String email = emailLayout.getEditText().getText().toString().trim();
                String gender = AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId());
                // requireArguments throws when the fragment was created without arguments; missing
                // keys fall back to empty strings rather than null.
                String username = requireArguments().getString("username", "");
                String userPhone = requireArguments().getString("userphone", "");

                viewModel.completeSignUp(username, userPhone, AutViewModel.getGenderType(typeRG.getCheckedRadioButtonId()), passwordTil.getEditText().getText().toString(), emailLayout.getEditText().getText().toString().trim(), getActivity());

                // Registration is reported to CleverTap right after the request is issued, before
                // any server response arrives.
                CleverTapManager manager = new CleverTapManager();
                manager.cleverTabRegister(getContext(), username, userPhone, email, gender);

            }

            // Runs after every click, whether or not validation passed, with validationClicked as
            // the callback.
            Utils.removeValidation(emailLayout.getEditText(), validationClicked);
            Utils.removeValidation(passwordTil.getEditText(), validationClicked);
        });

        initFingerBiometricAuthenticator();
        // Any change of selection clears the type error that validateInputs set.
        typeRG.setOnCheckedChangeListener((radioGroup, i) -> genderErrorTv.setText(""));
    }

    /**
     * Callback passed to Utils.removeValidation; only action 1 re-runs validateInputs, which
     * refreshes all three field errors, and any other value does nothing.
     */
    ValidationClicked validationClicked = (action) -> {
        if (action == 1) {
            validateInputs();
        }
    };

    /**
     * Supplies the hooks the authenticator needs. Context and activity are resolved through the
     * require calls when asked for, so they throw if the fragment is detached by then. Account
     * data is ignored, and moveToNext routes to this fragment's navigation.
     */
    private void initFingerBiometricAuthenticator() {

        fingerBiometricAuthenticator = new FingerBiometricAuthenticator() {
            @Override
            void setAccountData(String userName, String userPassword) {
            }

            @Override
            void moveToNext() {
                RegisterStep3Fragment.this.moveToNext();
            }

            @Override
            Context getContext() {
                return RegisterStep3Fragment.this.requireContext();
            }

            @Override
            FragmentActivity getHostActivity() {
                return RegisterStep3Fragment.this.requireActivity();
            }
        };

        fingerBiometricAuthenticator.initFingerAuth();
    }

    /**
     * Computes all three checks before touching the UI, then clears old errors and sets one
     * message per failing field, so every problem shows at once. The password is measured after
     * trimming: " abcdefg " is 9 typed characters but 7 after the trim, so it fails the
     * 8-character minimum.
     */
    private boolean validateInputs() {
        boolean valid;

        // RadioGroup reports -1 when no button is checked.
        boolean selected = typeRG.getCheckedRadioButtonId() != -1;
        boolean passwordValid = passwordTil.getEditText().getText().toString().trim().length() >= 8;
        boolean emailValid = ValidationUtils.isEmailValid(emailLayout.getEditText().getText().toString());

        passwordTil.setError(null);
        genderErrorTv.setText("");
        emailLayout.setError(null);

        if (!selected) {
            genderErrorTv.setText(R.string.type_required);
        }
        if (!passwordValid) {
            passwordTil.setError(getResources().getString(R.string.password_restrictions));
            passwordTil.setErrorEnabled(true);
        } else {
            passwordTil.setErrorEnabled(false);
        }
        if (!emailValid) {
            emailLayout.setError(getResources().getString(R.string.email_invalid));
            emailLayout.setErrorEnabled(true);
        } else {
            emailLayout.setErrorEnabled(false);
        }

        valid = selected && emailValid && passwordValid;
        return valid;
    }

    @Override
    public void initViewsData() {

        // Only logs the isFromAccounts argument, defaulting to false; no views are filled here.
        Timber.i("initViewsDataDone: %s", requireArguments().getBoolean("isFromAccounts", false));
    }

    @Override
    public void initViewModelListeners() {
        viewModel.getCompleteSignUpObserver().observe(getViewLifecycleOwner(), responseIViewState -> {

            switch (responseIViewState.whichState()) {

                case LOADING:

                    // The cast requires the host activity to extend BaseActivity; any other host
                    // throws ClassCastException.
                    if (responseIViewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }

                    break;

                case SUCCESS:

                    if (responseIViewState.fetchData() != null) {

                        // A body with any other status code goes to the else branch, which toasts
                        // the server message only when it is non-empty.
                        if (responseIViewState.fetchData().getStatusCode() == 200) {

                            HashMap<String, Object> eventHashMap;

                            // The shared invitation code and inviting id are cleared for every 200
                            // response, even one without a student.
                            Constants.invitationCode = null;
                            Constants.invitingID = null;
                            // Without a student object there is no analytics, no login handling
                            // and no navigation.
                            if (responseIViewState.fetchData().getStudent() != null) {
                                eventHashMap = new HashMap<>();
                                eventHashMap.put("type", EnumsStudentLogger.LoggerNames.emailRegister.toString());

                                Logger.logEvent(getActivity(), EnumsStudentLogger.LoggerNames.emailRegister.toString());
                                CleverTapAPI.getDefaultInstance(getActivity()).pushEvent(EnumsStudentLogger.LoggerNames.successRegistration.toString(), eventHashMap);
                                new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                                        .setDescription("User completed registration")
                                        .addCustomDataProperty("id", responseIViewState.fetchData().getStudent().getId())
                                        .addCustomDataProperty("type", EnumsStudentLogger.LoggerNames.emailRegister.toString())
                                        .logEvent(getActivity());
                                viewModel.handleLoggedUser(responseIViewState.fetchData());

                                // Built before the biometric check so both branches below find it
                                // ready, whether moveToNext is called directly or through the
                                // authenticator hook.
                                intent = new Intent(requireContext(), Main2Activity.class);
                                intent.putExtra("isNew", responseIViewState.fetchData().isNewUser());
                                intent.putExtra("freeMin", responseIViewState.fetchData().getFreeMinutes());
                                Log.d("sampleuser", String.valueOf(viewModel.user));

                                // offer biometric login setup when the device supports it
                                if (fingerBiometricAuthenticator.canAuthenticate()) {
                                    // In this branch navigation is left to the authenticator,
                                    // which reaches this fragment only through its moveToNext
                                    // override; it receives the trimmed email and the password as
                                    // typed.
                                    fingerBiometricAuthenticator.showDialogForApproveRegisterAccount(emailLayout.getEditText().getText().toString().trim(), passwordTil.getEditText().getText().toString());
                                } else {
                                    moveToNext();
                                }
                            }
                        } else {
                            if (responseIViewState.fetchData().getMessage() != null && !responseIViewState.fetchData().getMessage().isEmpty()) {
                                Toast.makeText(requireContext(), responseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }

                    }

                    break;

                case ERROR:

                    // The error carries a string resource id, which is resolved against this
                    // fragment's resources.
                    Toast.makeText(requireContext(), getResources().getString(responseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;

            }
        });
        // Observed with the fragment itself as lifecycle owner; only a 200 status logs the logout
        // event, and every other state is ignored.
        viewModel.getLogoutResponse().observe(this, state -> {

            switch (state.whichState()) {

                case LOADING:

                    break;

                case SUCCESS:

                    if (state.fetchData().getStatusCode() == 200) {
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.logout.toString());
                    }
                    break;

                case ERROR:

                    break;
            }
        });
    }

    @Override
    public AutViewModel getViewModel() {
        // Scoped to the host activity, so this fragment shares one AutViewModel instance with the
        // activity and its other fragments.
        return new ViewModelProvider(requireActivity()).get(AutViewModel.class);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.activity_register3;
    }

    /**
     * Cancels all background work first, then lets Helper wrap the stored Main2Activity intent.
     * When Helper returns null, nothing is started and the socket stays open; otherwise the socket
     * is closed before launching.
     */
    void moveToNext() {

        WorkerHelper.cancelAllWorks(requireContext().getApplicationContext());

        Intent intent = Helper.getDeepLinkIntent(requireContext(), this.intent);

        if (intent != null) {
            SocketClientListener.closeSocket();
            startActivity(intent);
        }

    }

    private void logout() {
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.logout.toString());
        SharedPrefUtil.getSharedPref(requireContext()).clear();
        viewModel.requestLogout();
    }
}
