/*
 * Shows the current user's plans in a paged list and lets them add plans, delete whole plans and
 * swipe away single plan paths. Loading starts in initViewsData, which asks the view model to read
 * the Quran text for the app language. Once that read reports true, the first page is requested
 * and the list is built over the loaded surahs. Three view-model observers drive the UI: the plans
 * response fills the adapter or shows the empty view, and the two delete responses remove rows
 * only after a 200 status. An OK result from AddPlanActivity resets paging and reloads from page
 * zero.
 */
package com.fenravo.fenravo.view.plan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.DialogUtils;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.Adapters.PlansAdapter;
import com.fenravo.fenravo.Model.PlanAdapterItem;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.PlansViewModel;

/**
 * Serves as the adapter's listener for plan deletion and path opening, and as the swipe listener
 * handed to DeletePlanTouchListener.
 */
public class StudentPlansFragment extends BaseMVVMFragment<PlansViewModel>
        implements PlansAdapter.PlanClicks, DeletePlanTouchListener.RecyclerItemTouchHelperListener {
    RecyclerView plansRv;
    PlansAdapter plansAdapter;
    ButtonCalibriBold addPlanBut;
    ItemTouchHelper.SimpleCallback itemTouchHelperCallback;
    /**
     * Read from AccountPreference when the list is built; when it is null, swipe deletion is not
     * attached and the add button stays visible.
     */
    User user;
    /**
     * Opens AddPlanActivity from the add button; its result handling is set up in
     * registerActivityResults.
     */
    ActivityResultLauncher<Intent> plansActivityResultLauncher;
    TextView tvEmptyView;

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_student_plans;
    }

    @Override
    public void initViews() {
        plansRv = fragmentView.findViewById(R.id.plans_rv);
        addPlanBut = fragmentView.findViewById(R.id.btn_add_plan);
        // Relies on registerActivityResults having assigned plansActivityResultLauncher before the
        // button is tapped.
        addPlanBut.setOnClickListener(view -> plansActivityResultLauncher.launch(new Intent(requireContext(), AddPlanActivity.class)));

        tvEmptyView = fragmentView.findViewById(R.id.empty_plans_view);
    }

    @Override
    public void initViewsData() {
        // Starts the load chain; the list is built later in the read observer, because the adapter
        // needs the surah list this read produces.
        viewModel.readQuranFromFile(requireActivity(), Perference.getLang(requireContext()));
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.planList.toString());
        // Analytics failures are swallowed, including a null activity at this point, so they
        // cannot break the screen.
        try {
            CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.planList.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs from the read observer once the surahs exist; creates the adapter over
     * viewModel.getQuranSurhas() and wires paging and swipe deletion.
     */
    private void initPlansRV() {
        this.user = AccountPreference.getUser();
        plansAdapter = new PlansAdapter(viewModel.getQuranSurhas(), this);
        plansRv.setAdapter(plansAdapter);
        // The cast assumes the layout gives the RecyclerView a LinearLayoutManager; each load-more
        // call advances the shared pageIndex before fetching, and the response observer appends
        // the new page.
        plansRv.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) plansRv.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.pageIndex++;
                viewModel.getStudentPlans();
            }
        });
        // Only a user who is not a dependent child may swipe-delete paths; for a dependent child
        // the add button is disabled and removed instead.
        if (this.user != null) {
            if (!user.isChildDependent()) {
                // Swipe direction depends on the language setting: left for "en", right for any
                // other language code.
                if (Perference.getLang(requireContext()).equals("en"))
                    itemTouchHelperCallback = new DeletePlanTouchListener(0, ItemTouchHelper.LEFT, this);
                else
                    itemTouchHelperCallback = new DeletePlanTouchListener(0, ItemTouchHelper.RIGHT, this);
                new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(plansRv);
            } else {
                addPlanBut.setEnabled(false);
                addPlanBut.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initViewModelListeners() {
        // Fetching and building the list happen only on a true result; a false result leaves the
        // screen without an adapter.
        viewModel.getReadFromQuranObserver().observe(this, isReadded -> {
            if (isReadded) {
                viewModel.getStudentPlans();
                initPlansRV();
            }
        });
        viewModel.getPlansResponseObserver().observe(this, plansResponseIViewState -> {
            // LOADING toggles BaseActivity's blocking progress dialog, so the host activity must
            // be a BaseActivity.
            switch (plansResponseIViewState.whichState()) {
                case LOADING:
                    if (plansResponseIViewState.isLoading())
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    else
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    break;
                case SUCCESS:
                    // A SUCCESS state can still carry a failing status code, which is shown as a
                    // toast with the server's message.
                    if (plansResponseIViewState.fetchData().getStatusCode() == 200) {
                        // The empty view appears only for an empty first page; an empty later page
                        // falls into the else branch, hides the view and still calls addNewData.
                        if (viewModel.pageIndex == 0 &&
                                (plansResponseIViewState.fetchData().getPlans() == null || plansResponseIViewState.fetchData().getPlans().isEmpty()))
                            tvEmptyView.setVisibility(View.VISIBLE);
                        else {
                            tvEmptyView.setVisibility(View.GONE);
                            // Items built by viewModel.addStudentPlan are appended to the
                            // adapter's current rows, not swapped in.
                            plansAdapter.addNewData(viewModel.addStudentPlan(requireContext()));
                        }
                    } else {
                        Toast.makeText(requireContext(), plansResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    // Errors carry a string resource id rather than text.
                    Toast.makeText(requireContext(), getString(plansResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
        viewModel.getDeletePlanPathObserver().observe(this, generalResponseIViewState -> {
            switch (generalResponseIViewState.whichState()) {
                case LOADING:
                    if (generalResponseIViewState.isLoading())
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    else
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    break;
                case SUCCESS:
                    if (generalResponseIViewState.fetchData().getStatusCode() == 200) {
                        // Removes the row at the position stored by onSwiped; -1 means no position
                        // was recorded, so nothing is removed but the event is still logged.
                        if (viewModel.lastSelectedPatPosition != -1)
                            plansAdapter.deletePosition(viewModel.lastSelectedPatPosition);
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.deletePath.toString());
                        try {
                            CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.deletePath.toString());
                        } catch (Exception ignored) {
                        }
                    } else {
                        Toast.makeText(requireContext(), generalResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getString(generalResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
        viewModel.getDeletePlanObserver().observe(this, generalResponseIViewState -> {
            switch (generalResponseIViewState.whichState()) {
                case LOADING:
                    if (generalResponseIViewState.isLoading())
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    else
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    break;
                case SUCCESS:
                    if (generalResponseIViewState.fetchData().getStatusCode() == 200) {
                        // The plan row is removed by viewModel.lastSelectedPlanID, which this
                        // fragment never assigns; with a null id neither removal nor logging
                        // happens.
                        if (viewModel.lastSelectedPlanID != null) {
                            plansAdapter.deletePlan(viewModel.lastSelectedPlanID);
                            Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.deletePlan.toString());
                            try {
                                CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.deletePlan.toString());
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), generalResponseIViewState.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getString(generalResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public PlansViewModel getViewModel() {
        // Scoped to this fragment, so paging state and selections live as long as the fragment,
        // not its activity.
        return new ViewModelProvider(this).get(PlansViewModel.class);
    }

    @Override
    public void onDeletePlanClicked(String planId) {
        // Nothing is deleted until the user confirms; cancelling leaves everything as it was.
        showSweetAlert(getString(R.string.delete_plan), new SweetAlertClickListeners() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onOKClicked() {
                viewModel.deletePlan(planId);
            }
        });
    }

    @Override
    public void onPlanPathClicked(PlanPath planPath) {
        PlanDetailsActivity.start(requireContext(), planPath);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Header rows are skipped, so only path rows can be deleted by swipe.
        if (plansAdapter.getData().get(position).getItemType() == PlanAdapterItem.ItemType.HEADER)
            return;
        showSweetAlert(getString(R.string.delete_plan_path), new SweetAlertClickListeners() {
            @Override
            public void onCancelClicked() {
                // Rebinding the row brings back the view that ItemTouchHelper moved off screen.
                plansAdapter.notifyItemChanged(position);
            }

            @Override
            public void onOKClicked() {
                // The row is restored even on confirm; it disappears only when the delete-path
                // response succeeds, using the position stored next.
                plansAdapter.notifyItemChanged(position);
                viewModel.setLastSelectedPathPosition(position);
                viewModel.deletePath(plansAdapter.getData().get(position).getPlanPath().getId());
            }
        });
    }

    private void showSweetAlert(String title, SweetAlertClickListeners listeners) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setConfirmText(getString(R.string.ok));
        sweetAlertDialog.setCancelText(getString(R.string.cancel));
        // Not cancelable, so back presses and outside taps cannot close it; a button must be
        // chosen.
        sweetAlertDialog.setCancelable(false);

        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismissWithAnimation();
            listeners.onOKClicked();

        });

        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismissWithAnimation();
            listeners.onCancelClicked();

        });

        sweetAlertDialog.show();

        // The buttons are looked up after show(), when the dialog's layout has been inflated, so
        // their backgrounds can be restyled.
        Button okBtn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
        Button cancelBtn = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
        DialogUtils.setButtonBackground(requireContext(), cancelBtn, R.color.red_btn_bg_color,
                R.drawable.custom_red_rounded_background);
        DialogUtils.setButtonBackground(requireContext(), okBtn, R.color.colorPrimary,
                R.drawable.custom_primary_bac);

    }

    private interface SweetAlertClickListeners {
        void onCancelClicked();

        void onOKClicked();
    }

    @Override
    protected void registerActivityResults() {
        // registerForActivityResult has to run before the fragment is started, which is why it
        // sits in this hook rather than in the click handler.
        plansActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result reloads: paging restarts at zero and the adapter is emptied first,
            // so the new first page is not appended after old rows and the empty-view check
            // applies again.
            if (result.getResultCode() == Activity.RESULT_OK) {
                viewModel.pageIndex = 0;
                plansAdapter.getData().clear();
                plansAdapter.notifyDataSetChanged();
                viewModel.getStudentPlans();
            }
        });
    }
}
