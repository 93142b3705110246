/*
 * Shows the user's active packages and account freeze state, all fed by an activity-scoped
 * BalanceReportViewModel. initViews wires three buttons and starts two loads (active packages and
 * consumed minutes), whose results arrive through the LiveData observers registered in
 * initViewModelListeners, each branching on LOADING, SUCCESS or ERROR. A package result rebuilds
 * the RecyclerView adapter, may record an unlimited flag in shared preferences and may raise a
 * reminder dialog. Consumed-minutes, freeze and unfreeze results all funnel into
 * handleFreezeAccount, which decides which of the freeze button, unfreeze button and expiry
 * message are visible, while item clicks flip a package's renewable status through the view model.
 */
package com.fenravo.fenravo.view.packages;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.SharedPrefUtil;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.ActivePackagesBalanceAdapter;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.viewModel.BalanceReportViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class TotalPackagesFragment extends BaseMVVMFragment<BalanceReportViewModel> implements ActivePackageInterface {
    /**
     * Static, so it is shared by every instance of this fragment in the process; it is private and
     * only ever set to true, so the no-packages reminder it guards can appear at most once per
     * process.
     */
    private static boolean isPackagesDialogAppears;
    private ButtonCalibriBold btn_add_package;
    private TextViewCalibriBold tvMinutesRemaining;
    private TextViewCalibriBold tvMinutes;
    private TextViewUniqueLight tv_minutesWords;
    /**
     * Replaced by a fresh copy on each successful package load rather than mutated in place.
     */
    private ArrayList<CurrentPackage> currentPackagesList = new ArrayList<>();
    private CircularProgressBar minutesProgressBar;
    private TextViewCalibriBold freezeMessage;
    private ButtonCalibriBold freezeBut;
    private ButtonCalibriBold unFreezeAccountBut;
    RecyclerView activePackagesRv;
    ActivePackagesBalanceAdapter activePackagesBalanceAdapter;
    LinearLayoutManager layoutManager;


    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_total_packages;
    }
    /**
     * Created in initViews, shown and hidden by the freeze and unfreeze observers, and dismissed
     * in onDestroy, so initViews must have run before the fragment is destroyed.
     */
    AlertDialog progress;


    @Override
    public void initViews() {
        freezeMessage = fragmentView.findViewById(R.id.freeze_expiry_date_tv);
        unFreezeAccountBut = fragmentView.findViewById(R.id.unFreeze_account_but);
        freezeBut = fragmentView.findViewById(R.id.freeze_account_but);
        btn_add_package=fragmentView.findViewById(R.id.btn_add_package);
        activePackagesRv = fragmentView.findViewById(R.id.activePackagesRv);
        freezeBut.setOnClickListener(view -> showFreezeAccountConfirmation());
        unFreezeAccountBut.setOnClickListener(view -> showUnFreezeAccountConfirmation());
        btn_add_package.setOnClickListener(view -> openAllPackagesScreen());
        progress = Perference.ShowProgress(requireContext());
        // Both requests only start work; their results reach the UI through the observers
        // registered in initViewModelListeners.
        viewModel.getActivePackage();
        viewModel.getConsumedMin();


    }

    private void openAllPackagesScreen() {
        Intent intent=new Intent(getActivity().getApplicationContext(), AllPackagesActivity.class);
        startActivity(intent);
    }


    /**
     * Builds a new adapter and layout manager on every call, replacing the previous ones; passing
     * this as the ActivePackageInterface routes item clicks back to OnActivePackageItemClicked.
     */
    private void setupActivePackages(ArrayList<CurrentPackage> currentPackagesList) {
        activePackagesBalanceAdapter = new ActivePackagesBalanceAdapter(requireContext(), currentPackagesList,this);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        activePackagesRv.setLayoutManager(layoutManager);
        activePackagesRv.setAdapter(activePackagesBalanceAdapter);
    }

    @Override
    public void initViewsData() {

    }


    private void showFreezeAccountConfirmation() {
        String message = getResources().getString(R.string.confirm_freeze_account);
        // Falls back to the localized confirmation text unless a consumed-minutes response has
        // already arrived and carries a non-empty freeze message; the null checks cover the case
        // where that response has not come back yet.
        if (viewModel.getConsumedMinutesResponse().getValue() != null && viewModel.getConsumedMinutesResponse().getValue().fetchData() != null)
            if (viewModel.getConsumedMinutesResponse().getValue().fetchData().getFreezeMessage() != null && !viewModel.getConsumedMinutesResponse().getValue().fetchData().getFreezeMessage().isEmpty())
                message = viewModel.getConsumedMinutesResponse().getValue().fetchData().getFreezeMessage();
        SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(message);
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setCancelText(getResources().getString(R.string.cancel));
        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            // The outcome is not handled here but arrives through observeFreezeAccount.
            viewModel.freezeAccount();
            pDialog.dismissWithAnimation();
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, requireContext());

    }

    private void showUnFreezeAccountConfirmation() {
        SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.confirm_unfreeze_account));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getResources().getString(R.string.ok));
        pDialog.setCancelText(getResources().getString(R.string.cancel));
        pDialog.setCancelClickListener(sweetAlertDialog -> pDialog.dismissWithAnimation());
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            // The outcome arrives through observeUnFreezeAccount, which resets the buttons on
            // status 200.
            viewModel.unFrezeeAccount();
            pDialog.dismissWithAnimation();
        });
        pDialog.show();
        Utils.changeSweetAlertDialogStyle(pDialog, requireContext());
    }

    @Override
    public void initViewModelListeners() {
        observeConsumedMinutes();
        observeFreezeAccount();
        observeUnFreezeAccount();
        observeActivePackages();
        observeActiveStatus();
    }

    private void observeActiveStatus() {
        // Bound to the fragment's view lifecycle, like the freeze observers.
        this.viewModel.getChangePackageRenewableStatusObserver().observe(getViewLifecycleOwner(), state -> {
            // LOADING toggles the host's shared alert dialog, which requires the hosting activity
            // to be a BaseActivity or the cast throws.
            switch (state.whichState()) {
                case LOADING: if (state.isLoading()) {
                    ((BaseActivity) requireActivity()).showAlertDialog();
                } else {
                    ((BaseActivity) requireActivity()).hideAlertDialog();

                }
                    break;
                case SUCCESS:
                  Toast.makeText(getActivity(),
                          state.fetchData().getMessage(),
                          Toast.LENGTH_LONG).show();
                    int statusCode = state.fetchData().getStatusCode();

                    break;
                case ERROR:
                    // Errors carry a string resource id, not text, so the message is resolved from
                    // this fragment's resources.
                    Toast.makeText(getActivity(),
                            this.getResources().getString(state.fetchError().getMessageResourceId()),
                            Toast.LENGTH_LONG
                    ).show();
                    break;
            }
        });

    }



    private void observeActivePackages() {
        this.viewModel.getActivePackagesObserver().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING: if (state.isLoading()) {
                    ((BaseActivity) requireActivity()).showAlertDialog();
                } else {
                    ((BaseActivity) requireActivity()).hideAlertDialog();
                }
                    break;
                case SUCCESS:
                    // A null item list skips the adapter rebuild but still lets a reminder message
                    // be considered.
                    if(state.fetchData().getItems() != null){
                        currentPackagesList = new ArrayList<>(state.fetchData().getItems());
                        setupActivePackages(currentPackagesList);
                        // Remember whether any active package is unlimited
                        if (!currentPackagesList.isEmpty()){
                            // Writes true on the first unlimited package and stops; nothing here
                            // ever writes false, so a true value from an earlier load stays even
                            // if no current package is unlimited.
                            for(int i = 0 ; i < currentPackagesList.size(); i++){
                                if(currentPackagesList.get(i).isUnlimited()){
                                    SharedPrefUtil.getSharedPref(requireContext()).write("isUnlimited", true);
                                    break;
                                }
                            }
                        }
                        if (state.fetchData() != null){
                            handleMessageDialog(state.fetchData());
                        }
                    }
                    else {
                        handleMessageDialog(state.fetchData());

                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(),
                            this.getResources().getString(state.fetchError().getMessageResourceId()),
                            Toast.LENGTH_LONG
                    ).show();
                    break;
            }
        });

    }



    /**
     * Shows the reminder only when its message is non-empty. With packages present it is shown on
     * every load; with no packages it is shown once per process via isPackagesDialogAppears. For
     * example, two loads with empty items and a reminder give one dialog, while two loads with
     * items give two.
     */
    private void handleMessageDialog(CurrentPakageResponseModel fetchData){
        if (fetchData == null) {
            return;
        }

        if (fetchData.getReminderMessage() != null && !fetchData.getReminderMessage().isEmpty()) {
            if (fetchData.getItems()!=null && !fetchData.getItems().isEmpty()) {
                    DialogUtils.showTitleMessageDialog(requireContext(), fetchData.getReminderTitle(), fetchData.getReminderMessage());

            } else if (!isPackagesDialogAppears){
                DialogUtils.showTitleMessageDialog(requireContext(), fetchData.getReminderTitle(), fetchData.getReminderMessage());
                isPackagesDialogAppears = true;
            }
        }
    }

    private void observeConsumedMinutes() {
        this.viewModel.getConsumedMinutesResponse().observe(getViewLifecycleOwner(), state -> {
            // Only SUCCESS is acted on, so loading or a failed request leaves the buttons as they
            // were.
            if (state.whichState() == CommonStatus.SUCCESS) {
                handleFreezeAccount(state.fetchData().getFreezeEndDate(),state.fetchData().isFreezed());
            }
        });
    }

    private void observeUnFreezeAccount() {
        this.viewModel.getUnFreezeAccountResponse().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING:
                    Timber.v("loading " + state.isLoading());
                    if (state.isLoading()) {
                        progress.show();
                    } else {
                        progress.hide();
                    }
                    break;
                case SUCCESS:
                    // A 200 status code inside a successful response means the unfreeze took
                    // effect, so the UI is reset to the unfrozen layout with no end date; any
                    // other code only shows the server's message.
                    if (state.fetchData().getStatusCode() == 200) {
                        handleFreezeAccount("",false);
                    } else {
                        Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), this.getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();

                    break;
            }
        });
    }

    private void observeFreezeAccount() {
        this.viewModel.getFreezeAccountResponse().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        progress.show();
                    } else {
                        progress.hide();
                    }
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        // The freeze end date from the server is fed straight into the same layout
                        // logic used for consumed-minutes results.
                        handleFreezeAccount(state.fetchData().getFreezeEndDate(),true);
                    } else {
                        Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), this.getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    /**
     * Picks the visible controls from the frozen flag and end date. Not frozen, or frozen with an
     * empty or null date, shows only the freeze button. Frozen with a date shows the unfreeze
     * button, and the expiry message appears only if the end date is still ahead. For example, an
     * end date one day ahead gives the unfreeze button plus a message with that date as
     * yyyy-MM-dd, while an end date already passed gives the freeze button again with the message
     * left hidden.
     */
    private void handleFreezeAccount(String freezeEndDate, boolean freezed) {
        Timber.v("Frezzed "+ freezed);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        try {
            if (freezed){
                freezeBut.setVisibility(View.GONE);
                if (freezeEndDate != null && !freezeEndDate.isEmpty()){
                    unFreezeAccountBut.setVisibility(View.VISIBLE);
                    freezeMessage.setVisibility(View.GONE);
                    // Formatting and then re-parsing the current time in the seconds-only pattern
                    // drops milliseconds, so the comparison below works at one-second precision in
                    // the default time zone.
                    Date currentDate =  sdf.parse(sdf.format(new Date()));
                    // If either date comes back null the method returns early, leaving the
                    // unfreeze button shown and the message hidden, as set just above.
                    Date expiryDate = Utils.convertFromUTCtoCurrent(freezeEndDate);
                    Timber.v("expiry date" + expiryDate + " " + currentDate);
                    if (expiryDate == null || currentDate == null){
                        return;
                    }
                    // before is strict, so an end date equal to the current second counts as
                    // expired and brings back the freeze button.
                    if (currentDate.before(expiryDate)){
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                        sdf2.setTimeZone(TimeZone.getDefault());
                        freezeMessage.setVisibility(View.VISIBLE);
                        freezeMessage.setText(getString(R.string.freeze_message,sdf2.format(expiryDate)));
                    }else {
                        freezeBut.setVisibility(View.VISIBLE);
                        unFreezeAccountBut.setVisibility(View.GONE);
                    }
                }else {
                    freezeMessage.setVisibility(View.GONE);
                    freezeBut.setVisibility(View.VISIBLE);
                    unFreezeAccountBut.setVisibility(View.GONE);
                }
            }else {
                freezeBut.setVisibility(View.VISIBLE);
                freezeMessage.setVisibility(View.GONE);
                unFreezeAccountBut.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            Timber.v("expiry date exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public BalanceReportViewModel getViewModel() {
        // Scoped to the activity, so every call returns the same instance for that activity,
        // shared with any other fragment there that asks for it, and it outlives this fragment's
        // view.
        return new ViewModelProvider(requireActivity()).get(BalanceReportViewModel.class);
    }
    @Override
    public void onDestroy() {
        // Dismissed before the base teardown so the dialog does not outlive the fragment.
        progress.dismiss();
        super.onDestroy();
    }

    @Override
    public void OnActivePackageItemClicked(CurrentPackage cp) {
        // Requests the opposite of the item's current renewable flag without changing the item
        // locally; the server's answer is reported through observeActiveStatus.
        viewModel.changePackageRenewableStatus(cp.getId(),!cp.isRenewable());

    }


}
