/*
 * Runs the second step of a balance transfer, where the user either gives the balance to a
 * scholarship or builds a list of friends to send minutes to. In friend mode, a radio pair picks
 * email or mobile search. The typed value is validated, fetched through the view model, and on
 * success added to the view model's transferee list, which the RecyclerView shows. The Next button
 * is enabled only when that list is non-empty or scholarship mode is chosen. Next either opens a
 * confirmation dialog that starts the transfer, or navigates to step 3. The view model is scoped
 * to the activity, so the list and searchType are shared with the other steps hosted there.
 */
package com.fenravo.fenravo.view.transferBalance;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.AutoCompleteTextViewUniqueLight;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.RadioButtonLight;
import com.fenravo.fenravo.Adapters.TransfereeListAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.ValidationUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.TransferBalanceViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class TransferBalanceStep2fragment extends BaseMVVMFragment<TransferBalanceViewModel> implements TransfereeListAdapter.onItemRemovedListener {

    private ButtonCalibriBold btn_next, btn_previous;
    private RecyclerView rvTransfereeList;
    private TransfereeListAdapter transfereeListAdapter;
    private EditTextUniqueLight etMobilenumber;
    private AutoCompleteTextViewUniqueLight etEmail, etUsername;
    private CountryCodePicker countryCodePicker;
    private RadioButtonLight rdbtnEmail, rdbtnMobilenumber;
    /**
     * Logged-in account loaded by initViewsData; addNewUser compares the entered phone or email
     * against it, so it must be loaded before the add button is used.
     */
    User user;
    ButtonCalibriBold butAddUser;
    /**
     * Input controls that stay hidden until one of the two search-type radios is checked.
     */
    Group addingGroup;
    AppCompatTextView scholarShipTv, sendToFriendTv;
    /**
     * send_minutes_views holds the friend-transfer inputs and list, and is hidden while
     * scholarship mode is active.
     */
    ConstraintLayout mobileLayout, scholar_ship_container_layout, send_To_Friend_container_layout, send_minutes_views;
    /**
     * Decides what Next does: true shows the scholarship confirmation dialog, false navigates to
     * step 3.
     */
    Boolean isScholarShip = false;
    /**
     * Only cancelled in onDestroy if it has been set.
     */
    TapTargetSequence sequence;

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_transfer_balance_step2;
    }

    @Override
    public void initViews() {

        ((AppCompatActivity) requireActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.send_minutes));

        rdbtnEmail = fragmentView.findViewById(R.id.rdbtn_email);

        scholar_ship_container_layout = fragmentView.findViewById(R.id.scholar_ship_container_layout);
        send_To_Friend_container_layout = fragmentView.findViewById(R.id.send_To_Friend_container_layout);
        send_minutes_views = fragmentView.findViewById(R.id.send_minutes_views);

        scholarShipTv = fragmentView.findViewById(R.id.scholarShipTv);
        sendToFriendTv = fragmentView.findViewById(R.id.sendToFriendTv);

        addingGroup = fragmentView.findViewById(R.id.adding_group);
        mobileLayout = fragmentView.findViewById(R.id.mobileLayout);
        // Hidden so that neither the email nor the mobile field shows until a search type is
        // picked.
        addingGroup.setVisibility(View.GONE);
        rdbtnMobilenumber = fragmentView.findViewById(R.id.rdbtn_mobile_number);
        countryCodePicker = fragmentView.findViewById(R.id.countryCodePicker);
        etEmail = fragmentView.findViewById(R.id.et_email);
        etMobilenumber = fragmentView.findViewById(R.id.et_mobile_number);
        btn_next = fragmentView.findViewById(R.id.btn_next);
        btn_previous = fragmentView.findViewById(R.id.btn_previous);
        rvTransfereeList = fragmentView.findViewById(R.id.rv_transferee_list);
        // Binds the picker to the mobile field, so isValidFullNumber and getFullNumberWithPlus
        // read the digits typed there together with the selected country code.
        countryCodePicker.registerCarrierNumberEditText(etMobilenumber);
        butAddUser = fragmentView.findViewById(R.id.btn_add_user);

        scholarShipLayoutClicked();
        sendMinutesToFriendLayoutClicked();
        // Only the email field gets live suggestions; autoCompleteObserver also fills suggestions
        // only in Email mode.
        searchWithAutoComplete(etEmail, "email");
        emailRadioButtonChecked();
        mobileRadioButtonChecked();
        addButtonClicked();
        setupTransfereeListRV();
        // Sets the initial Next state from the shared list, which can already hold recipients when
        // coming back from a later step.
        checkUsersList();
        nextButtonClicked();
        perviousButtonClicked();
    }

    private void perviousButtonClicked() {
        btn_previous.setOnClickListener(v -> NavHostFragment.findNavController(this).popBackStack());
    }

    /**
     * Next is disabled on every resume, overriding the state set during initViews. It becomes
     * enabled again only through a mode click, an added user or a removed item.
     */
    @Override
    public void onResume() {
        super.onResume();
        nextBtnDisabled();

    }

    /**
     * Friend mode clears the scholarship flag, shows the inputs, and lets the recipient list
     * decide whether Next is enabled.
     */
    private void sendMinutesToFriendLayoutClicked() {
        send_To_Friend_container_layout.setOnClickListener(v -> {
            sendMinutesToFriendSelected();
            scholarShipUnSelected();
            isScholarShip = false;
            send_minutes_views.setVisibility(View.VISIBLE);
            checkUsersList();
        });
    }

    /**
     * Scholarship mode needs no recipients, so Next is enabled unconditionally here and the friend
     * inputs are hidden.
     */
    private void scholarShipLayoutClicked() {
        scholar_ship_container_layout.setOnClickListener(v -> {
            scholarShipSelected();
            sendMinutesToFriendUnSelected();
            send_minutes_views.setVisibility(View.GONE);
            isScholarShip = true;
            nextBtnEnabled();

        });
    }

    /**
     * Yes starts the transfer with transferBalance(true); the outcome comes back through
     * transferBalanceObserver. No resets the mode flag, disables Next and restores the unselected
     * style. The close icon only restores the style, leaving isScholarShip and the Next state as
     * they were.
     */
    private void showTransferMinutesConfirmationDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_send_minutes);
        TextView yesButton = dialog.findViewById(R.id.btn_yes);
        TextView noButton = dialog.findViewById(R.id.btn_no);
        ImageView closeIcon = dialog.findViewById(R.id.ic_close);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.transferBalance(true);
                dialog.dismiss();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isScholarShip = false;
                nextBtnDisabled();
                scholarShipUnSelected();

            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                scholarShipUnSelected();
            }
        });
        dialog.show();
    }

    /**
     * Selected style is a filled purple background with white text; the UnSelected counterparts
     * switch back to the stroked background with purple text.
     */
    private void scholarShipSelected() {
        scholar_ship_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_small);
        scholarShipTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void scholarShipUnSelected() {
        scholar_ship_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
        scholarShipTv.setTextColor(getResources().getColor(R.color.purple));
    }

    private void sendMinutesToFriendSelected() {
        send_To_Friend_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_small);
        sendToFriendTv.setTextColor(getResources().getColor(R.color.white));
    }

    private void sendMinutesToFriendUnSelected() {
        send_To_Friend_container_layout.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
        sendToFriendTv.setTextColor(getResources().getColor(R.color.purple));
    }

    /**
     * Recomputes Next from the shared transferee list: empty disables it, one or more entries
     * enable it.
     */
    private void checkUsersList() {
        if (viewModel.transfereeList.isEmpty()) {
            nextBtnDisabled();
        } else {
            nextBtnEnabled();
        }
    }

    private void nextBtnEnabled() {
        btn_next.setEnabled(true);
        btn_next.setBackgroundResource(R.drawable.custom_primary_active_button);
    }

    private void nextBtnDisabled() {
        btn_next.setEnabled(false);
        btn_next.setBackgroundResource(R.drawable.custom_primary_not_active_button);
    }

    /**
     * The branch depends on isScholarShip, which the two mode containers and the dialog's No
     * button set.
     */
    private void nextButtonClicked() {
        btn_next.setOnClickListener(v -> {
            if (isScholarShip) {
                showTransferMinutesConfirmationDialog();
            } else {
                navigateToStep3PresentsFragment();
            }

        });
    }

    private void navigateToStep3PresentsFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.action_transferStep2_to_transferStep3);
    }

    private void navigateToStep4SuccessfullFragment() {
        NavHostFragment.findNavController(this).navigate(R.id.action_transferStep2_to_transferStep4);
    }

    /**
     * searchType is set only by the radio listeners. If neither radio has been checked, both
     * branches fail and a generic toast is shown instead of validating anything.
     */
    private void addButtonClicked() {
        butAddUser.setOnClickListener(v -> {
            if (viewModel.searchType == TransferBalanceViewModel.SearchType.MobileNumber) {

                if (isValidPhone()) {

                    addNewUser();
                }
            } else if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
                if (isValidEmail()) {
                    addNewUser();
                }
            } else {
                Toast.makeText(requireContext(), getResources().getString(R.string.enter_valid_data), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The empty check runs before the validity check, so a blank field shows the required message
     * rather than the invalid-number one, even though isvalid is computed first.
     */
    private boolean isValidPhone() {

        boolean isvalid = countryCodePicker.isValidFullNumber();
        if (etMobilenumber.getText().toString().trim().isEmpty()) {
            etMobilenumber.setError(getResources().getString(R.string.requierd));
            etMobilenumber.requestFocus();
            return false;
        } else if (!isvalid) {
            etMobilenumber.setError(getResources().getString(R.string.mobile_number_required));
            etMobilenumber.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Same order as isValidPhone. A blank field reports required, and only non-blank text that
     * ValidationUtils rejects reports invalid email.
     */
    private boolean isValidEmail() {
        boolean isvalid = ValidationUtils.isEmailValid(etEmail.getText().toString());
        if (etEmail.getText().toString().trim().isEmpty()) {
            etEmail.setError(getResources().getString(R.string.requierd));
            etEmail.requestFocus();
            return false;
        } else if (!isvalid) {
            etEmail.setError(getResources().getString(R.string.email_invalid));
            etEmail.requestFocus();
            return false;
        }
        return true;
    }


    /**
     * Checking this radio explicitly unchecks the email radio. That fires the email listener's
     * else branch, which restyles it and hides the email field, so each switch restyles both
     * buttons.
     */
    private void mobileRadioButtonChecked() {
        rdbtnMobilenumber.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                viewModel.searchType = TransferBalanceViewModel.SearchType.MobileNumber;
                rdbtnEmail.setChecked(false);
                addingGroup.setVisibility(View.VISIBLE);
                mobileLayout.setVisibility(View.VISIBLE);
                etEmail.setVisibility(View.GONE);
                rdbtnMobilenumber.setTextColor(getResources().getColor(R.color.white));
                rdbtnMobilenumber.setBackgroundResource(R.drawable.bg_rounded_purple_small);
                rdbtnEmail.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);

            } else {
                rdbtnMobilenumber.setTextColor(getResources().getColor(R.color.purple));
                mobileLayout.setVisibility(View.GONE);
                rdbtnMobilenumber.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
            }


        });
    }

    /**
     * Mirror of mobileRadioButtonChecked. Unchecking the mobile radio here triggers its else
     * branch, which hides the mobile layout and restores its stroked style.
     */
    private void emailRadioButtonChecked() {

        rdbtnEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewModel.searchType = TransferBalanceViewModel.SearchType.Email;
                rdbtnMobilenumber.setChecked(false);
                addingGroup.setVisibility(View.VISIBLE);
                etEmail.setVisibility(View.VISIBLE);
                mobileLayout.setVisibility(View.GONE);

                rdbtnEmail.setTextColor(getResources().getColor(R.color.white));
                rdbtnEmail.setBackgroundResource(R.drawable.bg_rounded_purple_small);
                rdbtnMobilenumber.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);


            } else {

                rdbtnEmail.setTextColor(getResources().getColor(R.color.purple));
                rdbtnEmail.setBackgroundResource(R.drawable.bg_rounded_purple_stroke);
                etEmail.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The LOADING state toggles the host activity's progress dialog, so the host must be a
     * BaseActivity. SUCCESS moves on to step 4 and records the scholarship event only for status
     * 200. Any other status shows a generic server error.
     */
    private void transferBalanceObserver() {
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
                    if (state.fetchData().getStatusCode() == 200) {
                        navigateToStep4SuccessfullFragment();
                        // The same event name is sent both to the app logger and to CleverTap.
                        Logger.logEvent(getActivity(), EnumsStudentLogger.LoggerNames.transferBalanceToScholarship.toString());

                        CleverTapAPI cleverTapInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                        cleverTapInstance.pushEvent(EnumsStudentLogger.LoggerNames.transferBalanceToScholarship.toString());


                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }

                    break;
                case ERROR:
                    // The error carries a string resource id, which is resolved here for the
                    // toast.
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();


            }

        });

    }

    /**
     * Runs only after isValidPhone or isValidEmail passes, then blocks sending to oneself. For
     * mobile, country code 1 with digits 5550100 gives "+15550100", which is compared exactly with
     * user.getPhone(). The email is compared exactly as typed, without trimming or case folding.
     * The request result arrives in fitchedUsersObserver.
     */
    private void addNewUser() {

        if (viewModel.searchType == TransferBalanceViewModel.SearchType.MobileNumber) {
            if (etMobilenumber.getText().toString().isEmpty()) {
                Toast.makeText(requireContext(), getResources().getString(R.string.mobile_number_required), Toast.LENGTH_LONG).show();
            } else if (countryCodePicker.getFullNumberWithPlus().equals(user.getPhone())) {
                Toast.makeText(requireContext(), getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            } else {
                // setValue stores the entered value on the view model before the fetch;
                // fetchTransferStudent is given the same string.
                viewModel.setValue(countryCodePicker.getFullNumberWithPlus());
                viewModel.fetchTransferStudent(countryCodePicker.getFullNumberWithPlus());

            }
        } else if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
            if (etEmail.getText().toString().isEmpty()) {
                Toast.makeText(requireContext(), getResources().getString(R.string.email_required), Toast.LENGTH_LONG).show();
            } else if (etEmail.getText().toString().equals(user.getEmail())) {
                Toast.makeText(requireContext(), getResources().getString(R.string.cannot_transfer_balance_to_yourself), Toast.LENGTH_LONG).show();
            } else {
                viewModel.setValue(etEmail.getText().toString());
                viewModel.fetchTransferStudent(etEmail.getText().toString());
            }
        }
    }


    @Override
    public void initViewsData() {
        user = AccountPreference.getUser();
    }


    /**
     * Waits for 300 ms of quiet typing before emitting, so typing "ab" quickly produces a single
     * lookup for "ab". skip(1) drops the first debounced value, which is normally the field's
     * current text emitted on subscription. Empty strings, including those caused by clearfields,
     * never reach the view model. Results are delivered on the main thread and handled by
     * autoCompleteObserver.
     */
    private void searchWithAutoComplete(AutoCompleteTextViewUniqueLight etSearch, String type) {

        RxTextView.textChanges(etSearch)
                .debounce(300, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .skip(1)
                .map(new Function<CharSequence, String>() {
                    @Override
                    public String apply(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        if (s.length() != 0) {
                            // type is passed through unchanged; initViews only ever passes
                            // "email".
                            viewModel.getStudentsResult(s, type);

                        }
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
     * A new adapter is built for each response, so the previous suggestions are fully replaced
     * rather than merged.
     */
    private void setupAutoComplete(ArrayList<String> data, AutoCompleteTextViewUniqueLight autoCompleteTextViewLatoRegular) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                R.layout.daystext, data);

        autoCompleteTextViewLatoRegular.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void setupTransfereeListRV() {

        // The adapter holds the view model's own list, so entries added by addFtchedUser show up
        // once notifyDataSetChanged runs, and removals call back into ItemRemoved.
        transfereeListAdapter = new TransfereeListAdapter(requireContext(), viewModel.transfereeList, this);
        rvTransfereeList.setNestedScrollingEnabled(false);
        rvTransfereeList.setAdapter(transfereeListAdapter);

    }


    /**
     * Registers all three LiveData observers against the view lifecycle, so they stop delivering
     * when the view is destroyed.
     */
    @Override
    public void initViewModelListeners() {
        fitchedUsersObserver();
        autoCompleteObserver();
        transferBalanceObserver();
    }

    /**
     * Both 200 and 201 count as a found student. addFtchedUser returns -1 when the student was
     * added, or a string resource id explaining why it was not, which is shown as a toast. The
     * adapter refresh and field clearing happen only on a successful add. Any other status shows
     * the server's own message text.
     */
    private void fitchedUsersObserver() {

        viewModel.getFitchedUserObserver().observe(getViewLifecycleOwner(), userResultViewState -> {
            switch (userResultViewState.whichState()) {
                case LOADING:
                    if (userResultViewState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (userResultViewState.fetchData().getStatusCode() == 200|| userResultViewState.fetchData().getStatusCode() == 201) {

                        int errorId = viewModel.addFtchedUser();
                        if (errorId != -1) {
                            Toast.makeText(requireContext(), getString(errorId), Toast.LENGTH_LONG).show();
                        } else {
                            String x = new Gson().toJson(viewModel.transfereeList);
                            Log.d("llllllllllllllllist", x);
                            transfereeListAdapter.notifyDataSetChanged();
                            clearfields();
                        }

                        // Runs whether or not the add succeeded, so the Next state always matches
                        // the list after each lookup.
                        checkUsersList();
                        User data = userResultViewState.fetchData().getStudent();
                        Log.d("lllllllllllllllistuser", new Gson().toJson(data));
                        Log.d("lllllllllllistafteredit", new Gson().toJson(viewModel.transfereeList));
                        Timber.v("item count " + transfereeListAdapter.getItemCount() + viewModel.transfereeList.size());

                    } else {
                        Toast.makeText(requireActivity(), userResultViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(userResultViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
            }

        });

    }

    /**
     * Clearing both fields lets the next recipient be typed from scratch; the email clear also
     * emits an empty text change, which searchWithAutoComplete ignores.
     */
    private void clearfields() {
        etEmail.setText("");
        etMobilenumber.setText("");
    }

    /**
     * Suggestions are collected only while searchType is Email; in mobile mode a successful
     * response is dropped without changing any view. Each email is trimmed before being offered.
     */
    private void autoCompleteObserver() {
        viewModel.getStudentsResponse().observe(getViewLifecycleOwner(), respons -> {
            switch (respons.whichState()) {
                case SUCCESS:
                    if (respons.fetchData().getStatusCode() == 200) {
                        ArrayList<String> emails = new ArrayList<>();
                        for (User m : respons.fetchData().getStudents()) {
                            if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
                                emails.add(m.getEmail().trim());
                            }
                        }

                        if (viewModel.searchType == TransferBalanceViewModel.SearchType.Email) {
                            setupAutoComplete(emails, etEmail);
                        }


                    } else {
                        // Any status other than 200 is reported as no results, with no further
                        // distinction.
                        Toast.makeText(requireContext(), getResources().getString(R.string.no_results_found), Toast.LENGTH_LONG).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(respons.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }


    @Override
    public TransferBalanceViewModel getViewModel() {
        // Scoping to the activity gives every fragment in that activity the same instance, which
        // is how the transferee list and searchType persist across the transfer steps.
        return new ViewModelProvider(requireActivity()).get(TransferBalanceViewModel.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sequence != null) {
            sequence.cancel();
        }
    }

    /**
     * Called by the adapter after it removes a recipient; only the Next state is recomputed here,
     * because the list itself is shared with the adapter.
     */
    @Override
    public void ItemRemoved(int position, User item) {
        checkUsersList();
    }


}
