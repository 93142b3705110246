/*
 * Runs the second step of a balance transfer. The user picks a search mode (username, email or
 * mobile number), types a recipient, and adds matches to a transferee list kept in the
 * activity-scoped TransferBalanceViewModel, then confirms the transfer. The username and email
 * fields send debounced text to the view model to get autocomplete suggestions, and the add button
 * asks the view model to fetch the typed recipient. Three LiveData streams drive the screen:
 * fetched users extend the list and refresh the RecyclerView, a transfer result with status 200
 * restarts Main2Activity, and student search results fill the autocomplete adapters. Tap-target
 * tours are gated by stored preference flags.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.RadioButtonLight;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.Utils;
import com.fenravo.fenravo.Adapters.TransfereeListAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.Utils.TapTargetUtils;
import com.fenravo.fenravo.view.Main2Activity;
import com.fenravo.fenravo.viewModel.TransferBalanceViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Gets its view model from the activity, so the transferee list, search type and selected package
 * outlive this fragment's view and are seen by anything else sharing that activity's instance.
 */
public class TransferBalanceStep2 extends BaseMVVMFragment<TransferBalanceViewModel> {

    /**
     * The signed-in account, loaded in initViewsData. addNewUser compares its phone, email or
     * username with the typed value to stop transfers to oneself.
     */
    User user;
    /**
     * The mobile radio button shows and hides this whole group, where the other two modes toggle a
     * single field.
     */
    Group mobileGroup;

    private RadioButtonLight rdbtnUsername, rdbtnEmail, rdbtnMobilenumber;
    private AutoCompleteTextViewUniqueLight etUsername, etEmail;

    private EditTextUniqueLight etMobilenumber;
    private CountryCodePicker countryCodePicker;
    private RecyclerView rvTransfereeList;
    private ButtonCalibriBold btnCompleteTransfer;

    private TransfereeListAdapter transfereeListAdapter;
    /**
     * Holds the one tour on screen. Each new tour cancels the previous one first, and onDestroy
     * cancels whatever is left.
     */
    TapTargetSequence sequence;
    /**
     * Read once in initViews. showUserPreview checks this cached copy, so saving the preference
     * does not change it until initViews runs again.
     */
    private boolean isUserItemPreviewDisplayed;

    @Override
    public void initViews() {
        rdbtnUsername = fragmentView.findViewById(R.id.rdbtn_username);
        rdbtnEmail = fragmentView.findViewById(R.id.rdbtn_email);
        mobileGroup = fragmentView.findViewById(R.id.mobile_group);
        rdbtnMobilenumber = fragmentView.findViewById(R.id.rdbtn_mobile_number);
        etUsername = fragmentView.findViewById(R.id.et_username);
        countryCodePicker = fragmentView.findViewById(R.id.countryCodePicker);
        etEmail = fragmentView.findViewById(R.id.et_email);
        etMobilenumber = fragmentView.findViewById(R.id.et_mobile_number);
        btnCompleteTransfer = fragmentView.findViewById(R.id.btn_complete_transfer);
        rvTransfereeList = fragmentView.findViewById(R.id.rv_transferee_list);
        // Binding the number field to the picker lets getFullNumberWithPlus join the chosen
        // country code with the typed digits, which addNewUser sends and compares.
        countryCodePicker.registerCarrierNumberEditText(etMobilenumber);

        rvTransfereeList = fragmentView.findViewById(R.id.rv_transferee_list);
        ButtonCalibriBold btnAddUser = fragmentView.findViewById(R.id.btn_add_user);

        // The adapter wraps viewModel.transfereeList itself, so notifyDataSetChanged after the
        // view model adds a user is enough to show it.
        setupTransfereeListRV();


        // The key string is passed unchanged to getStudentsResult with every debounced query from
        // that field.
        searchWithAutoComplete(etUsername, "username");
        searchWithAutoComplete(etEmail, "email");

        // The three radio buttons form a hand-made group. Checking one sets viewModel.searchType
        // and unchecks the other two, which fires their listeners and hides their inputs. It then
        // shows its own input.
        rdbtnEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.searchType = TransferBalanceViewModel.SearchType.Email;
                rdbtnMobilenumber.setChecked(false);
                rdbtnUsername.setChecked(false);
                etEmail.setVisibility(View.VISIBLE);

            } else {
                etEmail.setVisibility(View.GONE);
            }
        });
        rdbtnUsername.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.searchType = TransferBalanceViewModel.SearchType.UserName;
                rdbtnMobilenumber.setChecked(false);
                rdbtnEmail.setChecked(false);
                etUsername.setVisibility(View.VISIBLE);

            } else {
                etUsername.setVisibility(View.GONE);
            }
        });


        rdbtnMobilenumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.searchType = TransferBalanceViewModel.SearchType.MobileNumber;
                rdbtnUsername.setChecked(false);
                rdbtnEmail.setChecked(false);
                mobileGroup.setVisibility(View.VISIBLE);

            } else {
                mobileGroup.setVisibility(View.GONE);

            }
        });

        // The keyboard is closed before validation so any toast or loading dialog that follows is
        // not hidden behind it.
        btnAddUser.setOnClickListener(v -> {
            ((BaseActivity) requireActivity()).closeKeyboard();
            addNewUser();
        });

        // A transfer needs a selected package and at least one transferee. The dialog title turns
        // into the unregistered-user warning as soon as any transferee has a null id. For example,
        // a list holding one user with an id and one without gives
        // confirm_transfer_unregsiter_user.
        btnCompleteTransfer.setOnClickListener(view -> {
            if (viewModel.selectedPackage != null) {
                if (!viewModel.transfereeList.isEmpty()) {
                    int titleId = R.string.confirm_transfer;
                    for (User user :
                            viewModel.transfereeList) {
                        if (user.getId() == null) {
                            titleId = R.string.confirm_transfer_unregsiter_user;
                            break;
                        }
                    }
                    confirmTransfer(titleId);

                } else {
                    Toast.makeText(requireContext(), getResources().getString(R.string.choose_transferee_first), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(requireContext(), getResources().getString(R.string.select_package), Toast.LENGTH_LONG).show();
            }
        });
        isUserItemPreviewDisplayed = ShowPreviewPreferences.isTransferSecondStepUserDisplayed();
        showPreview();
    }

    /**
     * Asks for confirmation with the given title. Yes dismisses the dialog and calls
     * transferBalance(false), whose result comes back through getTransferObserver. No only
     * dismisses.
     */
    private void confirmTransfer(int titleId) {
        SweetAlertDialog alertDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE);
        alertDialog.setTitleText(getResources().getString(titleId));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(getResources().getString(R.string.yes));
        alertDialog.setCancelText(getResources().getString(R.string.no));

        alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismissWithAnimation());
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            alertDialog.dismissWithAnimation();
            viewModel.transferBalance(false);
        });
        alertDialog.show();
        Utils.changeSweetAlertDialogStyle(alertDialog, requireContext());

    }

    /**
     * Checks the input for the current searchType. An empty value shows a required toast, and a
     * value equal to the user's own phone, email or username shows the cannot-transfer-to-yourself
     * toast. Any other value goes to fetchTransferStudent. If searchType is none of the three
     * modes, nothing happens.
     */
    private void addNewUser() {

        if (viewModel.searchType == TransferBalanceViewModel.SearchType.MobileNumber) {
            if (etMobilenumber.getText().toString().isEmpty()) {
                Toast.makeText(requireContext(), getResources().getString(R.string.mobile_number_required), Toast.LENGTH_LONG).show();
            }
            else if (countryCodePicker.getFullNumberWithPlus().equals(user.getPhone())) {
                Toast.makeText(requireContext(), getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            } else {
                viewModel.fetchTransferStudent(countryCodePicker.getFullNumberWithPlus());
            }

        } else if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
            if (etEmail.getText().toString().isEmpty()) {
                Toast.makeText(requireContext(), getResources().getString(R.string.email_required), Toast.LENGTH_LONG).show();
            }
            else if (etEmail.getText().toString().equals(user.getEmail())) {
                Toast.makeText(requireContext(), getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            } else {
                viewModel.fetchTransferStudent(etEmail.getText().toString());
            }
        } else if (viewModel.searchType == TransferBalanceViewModel.SearchType.UserName) {
            // Sends the raw text with no trimming. A name with extra spaces neither matches the
            // user's own name nor gets cleaned before fetchTransferStudent.
            if (etUsername.getText().toString().equals("")) {
                Toast.makeText(requireContext(), getResources().getString(R.string.user_name_required), Toast.LENGTH_LONG).show();
            }
            else if (etUsername.getText().toString().equals(user.getUserName())) {
                Toast.makeText(requireContext(), getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            } else {
                viewModel.fetchTransferStudent(etUsername.getText().toString());
            }
        }
    }


    @Override
    public void initViewsData() {
        // The account is read from preferences here. addNewUser dereferences it, so it must be set
        // before the add button is used.
        user = AccountPreference.getUser();
    }

    /**
     * Each keystroke burst produces one query: debounce waits 300 ms of quiet and emits only the
     * last text. skip(1) then drops the first debounced value, which is the field's starting text
     * that RxTextView emits on subscribe.
     */
    private void searchWithAutoComplete(AutoCompleteTextViewUniqueLight autoCompleteTextView, String key) {

        // the text-change source must be subscribed on the main thread
        RxTextView.textChanges(autoCompleteTextView).debounce(300, TimeUnit.MILLISECONDS).skip(1).map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<String>() {
            @Override
            public void onNext(String value) {
                // An empty field sends no request, so clearing the text leaves the previous
                // suggestions in place.
                if (value.length() != 0) {
                    viewModel.getStudentsResult(value,key
                            );
                }
            }


            @Override
            public void onError(Throwable e) {
                // After onError the stream ends, and that field gets no more suggestions until the
                // view is set up again.
                Log.e("exception", e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A new adapter is built for every response and replaces the earlier suggestions rather than
     * adding to them. Rows use the daystext layout.
     */
    private void setupAutoComplete(ArrayList<String> autoCompleteTextList, AutoCompleteTextViewUniqueLight autoCompleteTextView) {
        ArrayAdapter<String> adapterUserName = new ArrayAdapter<String>(requireContext(),
                R.layout.daystext, autoCompleteTextList);
        autoCompleteTextView.setAdapter(adapterUserName);
        adapterUserName.notifyDataSetChanged();
    }

    private void setupTransfereeListRV() {
        // The item-click callback is empty, so tapping a transferee row does nothing here.
        transfereeListAdapter = new TransfereeListAdapter(requireContext(), viewModel.transfereeList, (position, model) -> { });
        // With nested scrolling off, the list moves with its enclosing scrolling parent instead of
        // scrolling on its own.
        rvTransfereeList.setNestedScrollingEnabled(false);
        rvTransfereeList.setAdapter(transfereeListAdapter);
    }

    @Override
    public void initViewModelListeners() {
        // LOADING shows or hides the activity's progress dialog depending on the flag the state
        // carries.
        viewModel.getFitchedUserObserver().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;


                case SUCCESS:
                    // A non-200 status, or a 200 with no student, shows the server's message.
                    // addFtchedUser is still called afterwards in every SUCCESS case.
                    if (state.fetchData().getStatusCode() != 200 || (state.fetchData().getStatusCode() == 200 && state.fetchData().getStudent() == null)) {

                        Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    }
                    // A result of -1 means the user was added, and the list is refreshed and the
                    // list tour may run. Any other value is a string resource explaining the
                    // refusal and is shown as a toast.
                    int addUserResult = viewModel.addFtchedUser();
                    if (addUserResult != -1) {
                        Toast.makeText(requireContext(), getString(addUserResult), Toast.LENGTH_LONG).show();
                    } else {
                        transfereeListAdapter.notifyDataSetChanged();
                        showUserPreview();
                    }
                    Timber.v("item count " + transfereeListAdapter.getItemCount() + viewModel.transfereeList.size());
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


        viewModel.getTransferObserver().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;


                case SUCCESS:
                    // The server message is always shown. Only status 200 then clears the task and
                    // starts Main2Activity, and finishing this activity keeps Back from returning
                    // to the transfer flow. Other codes add a server_error toast.
                    Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    if (state.fetchData().getStatusCode() == 200) {
                        Intent i = new Intent(requireContext(), Main2Activity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        requireActivity().finish();
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


        // Suggestions come from email or username according to the search type at the moment the
        // response arrives. In mobile mode the list stays empty and no adapter is set. This stream
        // has no LOADING case, so searches show no progress dialog.
        viewModel.getStudentsResponse().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        ArrayList<String> studentsList = new ArrayList<>();
                        for (User student :
                                state.fetchData().getStudents()) {
                            if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
                                // trim() removes stray spaces so a chosen suggestion can equal the
                                // stored email or username in addNewUser's self-check.
                                studentsList.add(student.getEmail().trim());
                            } else if (viewModel.searchType == TransferBalanceViewModel.SearchType.UserName) {
                                studentsList.add(student.getUserName().trim());
                            }
                        }
                        if (viewModel.searchType == TransferBalanceViewModel.SearchType.UserName) {
                            setupAutoComplete(studentsList, etUsername);
                        } else if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
                            setupAutoComplete(studentsList, etEmail);
                        }

                    }else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.no_results_found), Toast.LENGTH_LONG).show();

                    }
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

    }

    @Override
    public TransferBalanceViewModel getViewModel() {
        // Scoping to requireActivity() returns the same instance on each call for as long as the
        // activity lives, which keeps the transfer data shared.
        return new ViewModelProvider(requireActivity()).get(TransferBalanceViewModel.class);
    }

    /**
     * Runs the two-target intro tour (search area, then add button) only while its preference flag
     * is unset. The flag is saved right after start, so leaving mid-tour does not bring it back.
     */
    private void showPreview() {
        if (!ShowPreviewPreferences.isTransferSecondStepDisplayed()) {
            if (sequence != null) {
                sequence.cancel();
            }
            sequence = new TapTargetSequence(requireActivity())
                    .targets(
                            TapTargetUtils.getTabTarget(fragmentView.findViewById(R.id.search_throw_view),
                                    getString(R.string.balance_transfer_target), getString(R.string.balance_transfer_search), 100, true),
                            TapTargetUtils.getTabTarget(fragmentView.findViewById(R.id.btn_add_user),
                                    getString(R.string.balance_transfer_target), getString(R.string.balance_transfer_beneficiary), 40, true)
                            );

            sequence.start();
            ShowPreviewPreferences.setTransferSecondStepDisplayed();
        }
    }
    /**
     * Points at the transferee list after a successful add. Because it checks the cached field, it
     * can run again on later adds until the view is set up again.
     */
    private void showUserPreview() {
        if (!isUserItemPreviewDisplayed) {
            if (sequence != null) {
                sequence.cancel();
            }
            sequence = new TapTargetSequence(requireActivity())
                    .targets(TapTargetUtils.getTabTarget(rvTransfereeList,
                            getString(R.string.balance_transfer_target), getString(R.string.balance_transfer_lst_guide), 80, true)
                    );
            sequence.start();
            ShowPreviewPreferences.setTransferSecondStepUserDisplayed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a tour that is still running from outliving the fragment it highlights.
        if (sequence != null)
            sequence.cancel();
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_transfer_balance_step2;
    }
}
