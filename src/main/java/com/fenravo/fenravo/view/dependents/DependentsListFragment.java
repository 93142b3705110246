/*
 * Shows the user's dependents in a paged list where they can be selected one by one or all at
 * once, deleted, given balance or have their balance taken back, above a minutes summary drawn as
 * text and a circular progress bar. initViews binds the views, wires the buttons and builds the
 * adapter and endless-scroll listener, and initViewsData then calls resetData, which clears the
 * selection and requests the balance summary and the first page. Results come back through the
 * view model's observed states, and each success handler updates the adapter, the "selected/total"
 * counter and the empty view. State that lives across these paths sits on the view model: the set
 * of selected ids, the select-all flag, the server's total count, the page number and whether more
 * pages may load. resetData uses dependentsAdapter, so setupRV must have run before it.
 */
package com.fenravo.fenravo.view.dependents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.utils.Utils;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.DependentsAdapter;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.Utils.TapTargetUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.DependentsViewModel;

import java.util.ArrayList;
import java.util.HashSet;

import timber.log.Timber;

public class DependentsListFragment extends BaseMVVMFragment<DependentsViewModel> {
    RecyclerView dependentsRecyclerView;
    LinearLayout add_new_dependent;
    TextViewCalibriBold dependentCount;
    DependentsAdapter dependentsAdapter;
    /**
     * Registered in registerActivityResults and used for both the add-dependent and the profile
     * screens, so a RESULT_OK from either one reloads the whole list.
     */
    ActivityResultLauncher<Intent> dependentsActivityResultLauncher;
    private TextViewCalibriBold tvMinutes;
    TextView tvMinutesTotal, tv_minutes_used_total, tv_minutes_transfered_total, tvMinutesRemainingTotal;
    TextViewUniqueLight emptyView;
    private CircularProgressBar minutesProgressBar;
    ImageView delete_icon, options;
    CheckBox select_icon;
    /**
     * Held so that a running tutorial can be cancelled when it is restarted or when the fragment
     * is destroyed.
     */
    TapTargetSequence previewSequence;

    /**
     * Set on every showPopup call; it decides whether the get-balance item is visible and which
     * click handler runs, either popupActionForItem or popupAction.
     */
    boolean getBalanceWithDependentHaveBalance = true;

    @Override
    public void initViews() {

        // Sends the same screen-open event to both the app logger and the analytics SDK.
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.manageDependents.toString());
        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
        clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.manageDependents.toString());

        tvMinutes = fragmentView.findViewById(R.id.tv_minutes);
        tvMinutesTotal = fragmentView.findViewById(R.id.tvMinutesTotal);
        delete_icon = fragmentView.findViewById(R.id.delete_icon);
        options = fragmentView.findViewById(R.id.options);
        select_icon = fragmentView.findViewById(R.id.select_icon);
        tvMinutesRemainingTotal = fragmentView.findViewById(R.id.tv_minutes_remaining_total);
        tv_minutes_transfered_total = fragmentView.findViewById(R.id.tv_minutes_transfered_total);
        tv_minutes_used_total = fragmentView.findViewById(R.id.tv_minutes_used_total);
        minutesProgressBar = fragmentView.findViewById(R.id.minutesProgressBar);
        add_new_dependent = fragmentView.findViewById(R.id.add_new_dependent);
        dependentCount = fragmentView.findViewById(R.id.selected_count_tv);
        emptyView = fragmentView.findViewById(R.id.emptyview);
        dependentsRecyclerView = fragmentView.findViewById(R.id.dependents);

        delete_icon.setOnClickListener(view -> deleteAllSelectedDependents());

        select_icon.setOnClickListener(view -> selectAllDependents());

        // The view model comes from ViewModelProvider, so it outlives a view rebuild, and the
        // checkbox is reset from its flag rather than left at the layout default.
        select_icon.setChecked(viewModel.isAllSelected);

        add_new_dependent.setOnClickListener(view ->
                dependentsActivityResultLauncher.launch(new Intent(requireContext(), AddDependentAdultOrChildActivity.class))
        );

        // The bulk options menu is only useful with a selection, so an empty or null selection
        // gets a toast instead of the popup.
        options.setOnClickListener(view -> {
            if (viewModel.selectedDependent == null || viewModel.selectedDependent.size() == 0) {
                Toast.makeText(requireContext(), getResources().getString(R.string.nodependentselected), Toast.LENGTH_LONG).show();
            } else {
                showPopup(view, false);

            }
        });

        // Must come before showPreview, whose finish and cancel callbacks read dependentsAdapter.
        setupRV();

        showPreview();
    }


    /**
     * Flips select-all and applies it only to the rows loaded so far. Pages that arrive later are
     * marked selected by the dependents observer. The counter shows the server total on both
     * sides, for example "12/12", even if only 10 rows are loaded. Turning it off empties the
     * selection set, and turning it on adds ids without clearing first, which is harmless because
     * the set drops duplicates.
     */
    private void selectAllDependents() {
        viewModel.isAllSelected = !viewModel.isAllSelected;
        if (viewModel.isAllSelected) {
            dependentCount.setText(viewModel.totalDependents + "/" + viewModel.totalDependents);

        } else {
            dependentCount.setText("");
            viewModel.selectedDependent.clear();

        }
        for (Dependent d : dependentsAdapter.getDate()) {
            d.setSelect(viewModel.isAllSelected);

            if (viewModel.isAllSelected) {
                viewModel.selectedDependent.add(d.getDependent().getId());

            }
        }
        // The whole list is redrawn because every loaded row's check state may have changed.
        dependentsAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation first; the delete request is only sent from the dialog's yes button.
     */
    private void deleteAllSelectedDependents() {
        if (viewModel.selectedDependent == null || viewModel.selectedDependent.size() == 0) {
            Toast.makeText(requireContext(), getResources().getString(R.string.nodependentselected), Toast.LENGTH_LONG).show();
        } else {
            ShowAlertDelete();
        }
    }

    @Override
    public void initViewsData() {

        resetData();

    }

    /**
     * For example, 3 selected out of 12 shows "3/12", and an empty selection blanks the label
     * instead of showing "0/12".
     */
    private void setDependentCount() {
        dependentCount.setText(viewModel.selectedDependent.size() > 0 ? viewModel.selectedDependent.size() + "/" + viewModel.totalDependents : "");
    }


    @Override
    public void initViewModelListeners() {

        // LOADING toggles the host's blocking dialog, which assumes the host activity is a
        // BaseActivity, because the cast fails otherwise.
        viewModel.getDependentResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if (state.fetchData().getItems() != null) {
                        // The total is only taken from the first page, so a later page cannot
                        // overwrite the count that the delete handlers have adjusted.
                        if (viewModel.pageNum == 0) {
                            viewModel.totalDependents = state.fetchData().getTotalDependents();
                            setDependentCount();

                        }

                        // An empty page means the list is exhausted, and this stops the scroll
                        // listener from asking for more.
                        if (state.fetchData().getItems().size() == 0) {
                            viewModel.loadMore = false;
                        }
                        // When select-all is on, new pages arrive already marked selected and
                        // their ids are added to selectedDependent, so the check state stays
                        // consistent.
                        if (state.fetchData().getItems().size() > 0 && viewModel.isAllSelected) {
                            for (int i = 0; i < state.fetchData().getItems().size(); i++) {

                                state.fetchData().getItems().get(i).setSelect(viewModel.isAllSelected);
                                viewModel.selectedDependent.add(state.fetchData().getItems().get(i).getDependent().getId());
                            }
                        }
                        // Appends to the existing rows; resetData is what clears them when
                        // starting over from page 0.
                        dependentsAdapter.addData(state.fetchData().getItems());
                        // Only an empty first page counts as an empty list, so an empty later page
                        // leaves the loaded rows visible.
                        showEmptyView(viewModel.pageNum == 0 && state.fetchData().getItems().size() == 0);

                    }

                    break;
                case ERROR:

                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });

        // Bulk delete result. The toast shows the server message even when the status code is not
        // 200.
        viewModel.getDeleteDependentsResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    if (state.fetchData().getStatusCode() == 200) {
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.removeDependent.toString());
                        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                        clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.removeDependent.toString());

                        // Drops the rows whose items are marked selected, which matches the id set
                        // as long as both were updated together.
                        dependentsAdapter.removeSelectedItems();

                        // Must run before the clear below because it uses the selection size; for
                        // example, 5 total with 3 deleted leaves 2, and the result never goes
                        // below zero.
                        viewModel.totalDependents = Math.max(0, viewModel.totalDependents - viewModel.selectedDependent.size());

                        viewModel.selectedDependent.clear();

                        setDependentCount();

                        showEmptyView(dependentsAdapter.getDate() == null || dependentsAdapter.getDate().isEmpty());
                        // Deleting dependents changes the minutes summary, so it is requested
                        // again.
                        viewModel.getBalanceDependentManager();


                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


        // Single-row delete result, reached from a row's own delete action rather than from the
        // selection.
        viewModel.getSingleDeleteDependentsResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    if (state.fetchData().getStatusCode() == 200) {
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.removeDependent.toString());
                        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                        clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.removeDependent.toString());
                        // -1 means no row index is recorded, and in that case the adapter is left
                        // unchanged.
                        if (viewModel.selectedDependentToDelete != -1) {
                            // The id is read through the index before the row is removed, because
                            // afterwards the same index points at the next row or past the end.
                            viewModel.selectedDependent.remove(dependentsAdapter.getDate().get(viewModel.selectedDependentToDelete).getDependent().getId());
                            dependentsAdapter.removeItem(viewModel.selectedDependentToDelete);

                        }
                        showEmptyView(dependentsAdapter.getDate() == null || dependentsAdapter.getDate().isEmpty());

                        // Lowers the server total by exactly one, never below zero, so the counter
                        // stays in line without reloading.
                        viewModel.totalDependents = Math.max(0, viewModel.totalDependents - 1);

                        setDependentCount();
                        viewModel.getBalanceDependentManager();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


        // Minutes summary. The first value passed on is the remaining minutes, which setConsumed
        // treats as the figure to highlight.
        viewModel.getConsumedPackagesObserver().observe(this, state -> {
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
                        setConsumed(state.fetchData().getRemainingMinitues(), state.fetchData().getTotalMinitues());
                    } else {
                        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
        // Balance recovery result. Analytics only fire on status 200, but resetData runs on every
        // SUCCESS, clearing the selection and reloading both the list and the summary.
        viewModel.getBalanceDependents().observe(this, state -> {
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
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.getBalanceFromDependent.toString());
                        CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                        clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.getBalanceFromDependent.toString());

                    }
                    resetData();
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


    }


    /**
     * Compares the selection with the server total, not the loaded rows, so the box stays
     * unchecked while unloaded pages exist, even if every visible row is selected.
     */
    private void setCheckBoxChecked() {
        if (viewModel.selectedDependent.size() == viewModel.totalDependents) {
            select_icon.setChecked(true);
        } else {
            select_icon.setChecked(false);
        }
    }

    /**
     * Hides the action icons with INVISIBLE so they keep their place in the header layout, and
     * clears the counter so no stale "n/m" stays over an empty list.
     */
    void showEmptyView(boolean showEmptyView) {
        if (showEmptyView) {
            emptyView.setVisibility(View.VISIBLE);
            options.setVisibility(View.INVISIBLE);
            delete_icon.setVisibility(View.INVISIBLE);
            select_icon.setVisibility(View.INVISIBLE);
            dependentCount.setText("");
        } else {
            emptyView.setVisibility(View.GONE);
            options.setVisibility(View.VISIBLE);
            delete_icon.setVisibility(View.VISIBLE);
            select_icon.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public DependentsViewModel getViewModel() {
        // Scoped to this fragment, so the selection state survives configuration changes but is
        // not shared with the host activity.
        return new ViewModelProvider(this).get(DependentsViewModel.class);
    }


    /**
     * The balance flag starts as the caller's value and becomes true as soon as any selected
     * loaded row has available duration above zero. So the get-balance item appears if either the
     * tapped row or any selected row still holds minutes.
     */
    public void showPopup(View v, Boolean dependentHaveBalance) {
        final ContextThemeWrapper wrapper = new ContextThemeWrapper(requireContext(), R.style.popupTheme);
        PopupMenu popup = new PopupMenu(wrapper, v);
        popup.getMenuInflater().inflate(R.menu.dependent_menue_options, popup.getMenu());
        getBalanceWithDependentHaveBalance = dependentHaveBalance;

        // Offer getting balance back as soon as any selected dependent still has balance
        if (dependentsAdapter.getDate() != null && dependentsAdapter.getDate().size() > 0) {
            for (int i = 0; i < dependentsAdapter.getDate().size(); i++) {
                if (dependentsAdapter.getDate().get(i).isSelect()) {
                    if (dependentsAdapter.getDate().get(i).getAvailableDuration() > 0) {
                        getBalanceWithDependentHaveBalance = true;
                        break;
                    }
                }
            }


        }


        // A true flag routes clicks to popupActionForItem, which skips the empty-selection check,
        // and a false flag routes them to popupAction, which keeps it.
        popup.setOnMenuItemClickListener(item -> {
            if (getBalanceWithDependentHaveBalance)
                popupActionForItem(item);
            else
                popupAction(item);

            return true;
        });

        popup.getMenu().findItem(R.id.get_balance).setVisible(getBalanceWithDependentHaveBalance);

        popup.show();
    }

    /**
     * Both actions refuse to run with an empty selection and show the same toast as the options
     * button.
     */
    public void popupAction(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.add_balance) {
            if (viewModel.selectedDependent == null || viewModel.selectedDependent.size() == 0) {

                Toast.makeText(requireContext(), getResources().getString(R.string.nodependentselected), Toast.LENGTH_LONG).show();
            } else {
                // Passes a list copy of the selected ids along with the select-all flag, the
                // server total and the selection size, so the next screen can tell a partial
                // selection from a full one.
                AddBalanceToDependentActivity.start(requireContext(), new ArrayList<>(viewModel.selectedDependent), viewModel.isAllSelected, viewModel.totalDependents, viewModel.selectedDependent.size());
            }
        } else if (itemId == R.id.get_balance) {
            if (viewModel.selectedDependent == null || viewModel.selectedDependent.size() == 0) {

                Toast.makeText(requireContext(), getResources().getString(R.string.nodependentselected), Toast.LENGTH_LONG).show();
            } else {
                ShowAlertRecoveryBalance();
            }
        }
    }

    /**
     * No empty check here; both showPopup calls in this class happen after the selection has at
     * least one id, because the options button checks it and OnOptions adds one.
     */
    public void popupActionForItem(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.add_balance) {
            AddBalanceToDependentActivity.start(requireContext(), new ArrayList<>(viewModel.selectedDependent), viewModel.isAllSelected, viewModel.totalDependents, viewModel.selectedDependent.size());
        } else if (itemId == R.id.get_balance) {

            ShowAlertRecoveryBalance();
        }
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_dependent_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.v("map onresumr");

    }

    /**
     * Tablets get a two-column grid and phones a single vertical list, chosen from a boolean
     * resource.
     */
    private void setupRV() {
        RecyclerView.LayoutManager layoutManager;
        //Detect screen size here and pass the layout manager
        if (getResources().getBoolean(R.bool.isTablet)) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        }
        dependentsRecyclerView.setLayoutManager(layoutManager);
        // The callbacks keep the view model's id set and select-all flag in step with the rows the
        // adapter marks.
        dependentsAdapter = new DependentsAdapter(requireContext(), new OnSelectDependent() {
            @Override
            public void OnSelect(Dependent dependent, boolean isSelected) {
                // Select-all turns on once the selection covers every loaded row, for example 10
                // of 10 loaded. Any deselection always turns it off.
                if (isSelected) {
                    viewModel.selectedDependent.add(dependent.getDependent().getId());
                    if (viewModel.selectedDependent.size() < dependentsAdapter.getDate().size()) {
                        viewModel.isAllSelected = false;
                    } else {
                        viewModel.isAllSelected = true;

                    }
                } else {

                    viewModel.selectedDependent.remove(dependent.getDependent().getId());
                    viewModel.isAllSelected = false;

                }


                setDependentCount();
                // The checkbox uses the server total, while the flag above uses the loaded count,
                // so after 10 of 12 are selected the flag is true but the box stays unchecked.
                setCheckBoxChecked();

                Timber.e("SelectedMap  " + viewModel.selectedDependent.size() + viewModel.isAllSelected);
            }

            @Override
            public void OnDelete(int index) {
                Timber.v("map OnDelete");
                viewModel.deleteSingleDependent(dependentsAdapter.getDate().get(index).getDependent().getId(), index);

            }

            // Tapping a row's options selects that row and adds its id to any existing selection,
            // so the popup acts on all selected rows together.
            @Override
            public void OnOptions(Dependent dependent, View v) {
                viewModel.selectedDependent.add(dependent.getDependent().getId());
                dependent.setSelect(true);
                dependentsAdapter.notifyDataSetChanged();
                setDependentCount();
                setCheckBoxChecked();
                // A formatted duration of "00:00" is treated as no balance, so only rows with time
                // left pass true to showPopup.
                if (!dependent.getAvailableDurationFormate().equals("00:00"))
                    showPopup(v, true);
                else
                    showPopup(v, false);
            }

            @Override
            public void onItemClicked(Dependent dependent) {
                Intent intent = new Intent(requireContext(), DependentProfileActivity.class);
                // The full row is sent to the profile screen as JSON, with its id and gender also
                // sent as separate extras; the result comes back through the shared launcher.
                intent.putExtra("DEPENDENT_MODEL", new Gson().toJson(dependent));
                intent.putExtra("childID", dependent.getDependent().getId());
                intent.putExtra("childAge", dependent.getDependent().getGender());
                dependentsActivityResultLauncher.launch(intent);
            }
        });
        dependentsRecyclerView.setAdapter(dependentsAdapter);

        // The cast also holds on tablets because GridLayoutManager extends LinearLayoutManager.
        dependentsRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page number only moves forward while loadMore is true, so scrolling after an
                // empty page sends no further requests.
                if (viewModel.loadMore) {
                    viewModel.pageNum++;
                    Timber.v("map loadMore");
                    viewModel.loadDependents();
                }
            }
        });


    }

    /**
     * consumedVal receives the remaining minutes from the observer. For example, total 120 and
     * remaining 45 shows 45 as remaining and 75 (120 - 45) as used, with the transferred total
     * shown as 120.
     */
    public void setConsumed(float consumedVal, float total) {
        tvMinutes.setText(Utils.parseMinutesToMMss(consumedVal));
        tvMinutesTotal.setText(Utils.parseMinutesToMMss(total));
        tv_minutes_transfered_total.setText(Utils.parseMinutesToMMss(total));
        tv_minutes_used_total.setText(Utils.parseMinutesToMMss(total - consumedVal));
        tvMinutesRemainingTotal.setText(Utils.parseMinutesToMMss(consumedVal));

        // For Arabic the ring fills in the other direction, to match right-to-left reading.
        if (Perference.getLang(requireContext()).equals("ar")) {
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
        } else {
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);

        }

        // A zero total would give a zero maximum, so the ring is drawn as 0 out of 100 instead.
        if (total == 0) {
            minutesProgressBar.setProgress(0);
            minutesProgressBar.setProgressMax(100);
        } else {
            minutesProgressBar.setProgress(consumedVal);
            minutesProgressBar.setProgressMax(total);
        }

    }

    /**
     * Starts over from page 0 with a fresh empty set and more pages allowed, then asks for the
     * summary and the first page. The adapter is cleared so the first page replaces the old rows
     * instead of being appended to them.
     */
    private void resetData() {

        viewModel.selectedDependent = new HashSet<>();
        viewModel.isAllSelected = false;
        viewModel.pageNum = 0;
        viewModel.loadMore = true;
        viewModel.getBalanceDependentManager();
        viewModel.loadDependents();
        dependentsAdapter.resetData();

    }


    /**
     * Custom confirm dialog that shows how many dependents are selected; only the yes button sends
     * the bulk delete for the current selection.
     */
    public void ShowAlertDelete() {

        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_delete_dependent);
        TextView selectedDependentNumTv = dialog.findViewById(R.id.selectedDependentNumTv);
        selectedDependentNumTv.setText(viewModel.selectedDependent.size() + "");
        TextView dialogButtonYes = dialog.findViewById(R.id.btn_yes);
        TextView dialogButtonNo = dialog.findViewById(R.id.btn_no);

        dialogButtonYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                viewModel.deleteDependents();
                dialog.dismiss();
            }

        });
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirm dialog for taking balance back from the selected dependents. Confirming closes it
     * and sends the request, whose result goes to the balance-dependents observer.
     */
    public void ShowAlertRecoveryBalance() {
        SweetAlertDialog pDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.ERROR_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.get_balance_warn));
        pDialog.setCancelable(true);
        pDialog.setConfirmText(getResources().getString(R.string.yes));
        pDialog.setCancelText(getResources().getString(R.string.no));


        pDialog.setCancelClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
        });
        pDialog.setConfirmClickListener(sweetAlertDialog -> {
            pDialog.dismissWithAnimation();
            viewModel.getBalanceDependent();

        });
        pDialog.show();

        // The library dialog is restyled after show.
        Utils.changeSweetAlertDialogStyle(pDialog, requireContext());

    }

    /**
     * The tutorial runs only while the stored flag is unset. The flag is saved right after start,
     * so a cancelled tutorial is not shown again either.
     */
    private void showPreview() {
        if (!ShowPreviewPreferences.isDependentPreviewDisplayed()) {
            if (previewSequence != null)
                previewSequence.cancel();

            // The three targets in order are the add button, the options icon and the
            // total-minutes card; the last uses a larger radius because the card is bigger than
            // the icons.
            previewSequence = new TapTargetSequence(requireActivity())
                    .targets(
                            TapTargetUtils.getTabTarget(fragmentView.findViewById(R.id.add_new_dependent), getString(R.string.manage_dependent_target_title), getString(R.string.add_dependent_target), 40, true),
                            TapTargetUtils.getTabTarget(fragmentView.findViewById(R.id.options), getString(R.string.manage_dependent_target_title), getString(R.string.dependent_options_target), 40, true),
                            TapTargetUtils.getTabTarget(fragmentView.findViewById(R.id.total_minutes_container), getString(R.string.manage_dependent_target_title), getString(R.string.all_dependent_balance_target), 90, true)

                    ).listener(new TapTargetSequence.Listener() {

                        // This listener will tell us when interesting events happen in regards
                        // to the sequence
                        @Override
                        public void onSequenceFinish() {
                            showOptionsAfterPreview();

                        }

                        // After the tutorial, the options icon is only kept visible when the
                        // adapter holds rows, matching the empty-list state.
                        private void showOptionsAfterPreview() {
                            if (dependentsAdapter != null && dependentsAdapter.getDate() != null && dependentsAdapter.getItemCount() != 0)
                                options.setVisibility(View.VISIBLE);
                            else
                                options.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                            // The options icon may be hidden by the empty view, so it is forced
                            // visible while the tutorial points at it.
                            options.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onSequenceCanceled(TapTarget lastTarget) {
                            showOptionsAfterPreview();

                        }
                    });

            previewSequence.start();

            ShowPreviewPreferences.setDependentPreviewDisplayed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a still-running tutorial so its overlay does not outlive the fragment.
        if (previewSequence != null) previewSequence.cancel();
    }

    @Override
    protected void registerActivityResults() {
        // Registered through the base class hook; any other result code leaves the list and
        // selection as they were.
        dependentsActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // There are no request codes
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        resetData();
                    }
                });
    }


}
