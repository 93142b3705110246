/*
 * First registration step: collects a full name and a phone number, checks both on the device,
 * then asks the server whether the phone can be used. Next clears the validation hooks on both
 * fields, validates them, and only calls signUpCheckPhoneIfExists when both inputs are valid. On a
 * 200 reply the observer stores the trimmed name and number in the view model, starts the
 * registration workers and navigates to step three with the name, the number and the
 * isFromAccounts flag.
 */
package com.fenravo.fenravo.view.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.ValidationClicked;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewLateefRegOT;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.AutViewModel;

public class RegisterStep2Fragment extends BaseMVVMFragment<AutViewModel> {

    private TextInputLayout fullNameLayout;
    private TextInputLayout phoneTil;
    private CountryCodePicker countryCodePicker;
    /**
     * Re-runs the field checks when the validation callback reports type 1; any other type is
     * ignored.
     */
    ValidationClicked validationClicked = type -> {
        if (type == 1) {
            isValidInputs();
        }
    };

    @Override
    public void initViewsData() {
    }

    @Override
    public void initViews() {


        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.registerFirstStep.toString());
        // Any failure from the CleverTap lookup or event push is swallowed, so the view setup
        // below still runs.
        try {
            CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
            cleverTapAPI.pushEvent(EnumsStudentLogger.LoggerNames.registerFirstStep.toString());
        } catch (Exception ignored) {

        }

        ButtonCalibriBold btn_next = fragmentView.findViewById(R.id.btn_next);
        TextViewLateefRegOT tv_login = fragmentView.findViewById(R.id.tv_login);

        fullNameLayout = fragmentView.findViewById(R.id.full_name_til);
        countryCodePicker = fragmentView.findViewById(R.id.countryCodePicker);
        phoneTil = fragmentView.findViewById(R.id.phone_tile);
        // The picker reads and validates the digits typed into the phone field, so isValidInputs
        // works only after this link is made.
        countryCodePicker.registerCarrierNumberEditText(phoneTil.getEditText());

        tv_login.setOnClickListener(view -> startActivity(new Intent(requireContext(), LoginActivity.class)));
        btn_next.setOnClickListener(view -> {
            Utils.removeValidation(phoneTil.getEditText(), validationClicked);
            Utils.removeValidation(fullNameLayout.getEditText(), validationClicked);

            if (isValidInputs()) {
                viewModel.signUpCheckPhoneIfExists(countryCodePicker.getFullNumberWithPlus());
            }
        });

    }

    /**
     * Both checks run before any error is set, so the user sees the phone and name errors together
     * rather than one at a time; a name made only of spaces counts as empty because of the trim.
     */
    public boolean isValidInputs() {
        // check phone number validity
        boolean isValidPhoneNumber = countryCodePicker.isValidFullNumber();
        boolean isValidName = !fullNameLayout.getEditText().getText().toString().trim().isEmpty();

        // Old errors are cleared first so a field that is now valid does not keep a stale message.
        phoneTil.setError(null);
        fullNameLayout.setError(null);

        if (!isValidPhoneNumber) {
            phoneTil.setError(getResources().getString(R.string.mobile_number_required));
            phoneTil.setErrorEnabled(true);
        } else {
            phoneTil.setErrorEnabled(false);
        }
        if (!isValidName) {
            fullNameLayout.setError(getResources().getString(R.string.full_name_required));
            fullNameLayout.setErrorEnabled(true);
        } else {
            fullNameLayout.setErrorEnabled(false);
        }

        return isValidPhoneNumber && isValidName;

    }

    @Override
    public void initViewModelListeners() {
        viewModel.getSignUpPhoneStatus().observe(getViewLifecycleOwner(), checkPhoneStatusState -> {
            switch (checkPhoneStatusState.whichState()) {
                case LOADING:
                    // The dialog calls cast the host to BaseActivity, so this fragment must live
                    // in one.
                    if (checkPhoneStatusState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (checkPhoneStatusState.fetchData() != null) {

                        // Any status other than 200 shows the server's message; a null body does
                        // nothing at all.
                        if (checkPhoneStatusState.fetchData().getStatusCode() == 200) {

                            viewModel.setFirstStepData(countryCodePicker.getFullNumberWithPlus(), fullNameLayout.getEditText().getText().toString().trim());
                            viewModel.setupRegistrationWorkers(requireContext().getApplicationContext());
                            // The bundle's username is the untrimmed text, unlike the trimmed name
                            // passed to setFirstStepData.
                            String userName = fullNameLayout.getEditText().getText().toString();
                            String fullPhone = countryCodePicker.getFullNumberWithPlus().toString();
                            Bundle bundle = new Bundle();
                            // requireArguments throws if the fragment was opened without
                            // arguments; the flag itself defaults to false.
                            bundle.putBoolean("isFromAccounts", requireArguments().getBoolean("isFromAccounts", false));
                            bundle.putString("username", userName);
                            bundle.putString("userphone", fullPhone);
                            NavHostFragment.findNavController(this).navigate(R.id.action_registerStep2Fragment_to_registrationsStep3Fragment, bundle);

                        } else {
                            Toast.makeText(requireContext(), checkPhoneStatusState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(checkPhoneStatusState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

    }

    @Override
    public AutViewModel getViewModel() {
        // Scoping to requireActivity gives every fragment of this activity the same view model
        // instance, so the step data set here survives navigation to the next step.
        return new ViewModelProvider(requireActivity()).get(AutViewModel.class);
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.activity_register2;
    }


}
