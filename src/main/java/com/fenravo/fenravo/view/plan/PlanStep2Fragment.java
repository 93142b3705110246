/*
 * Drives the second step of creating a plan. The user picks how the plan is organized (surah, part
 * or page), picks education paths and optional objectives, fills each path's range through bottom
 * sheets, and submits. All state lives in an AddPlanViewModel scoped to the hosting activity, so
 * values such as the plan type are shared with the other screens of that activity. onCreateView
 * runs initViews, initViewsData and initViewModelListeners in that order. Each change of plan type
 * or path calls prePareNextStep on the view model and then planAdded, which rebuilds the
 * path-range list from viewModel.getPlanPaths(). Submitting validates through the view model and,
 * on a 200 response, logs analytics and finishes the activity with RESULT_OK.
 */
package com.fenravo.fenravo.view.plan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.utils.Constants;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.Adapters.AddPlanPathsAdapter;
import com.fenravo.fenravo.Adapters.ObjectivesAdapter;
import com.fenravo.fenravo.Adapters.PathAdapter;
import com.fenravo.fenravo.Model.Plan.ObjectivesModel;
import com.fenravo.fenravo.Model.Plan.PathItem;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.databinding.PlanStep2Binding;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanStep2Fragment extends BaseMVVMFragment<AddPlanViewModel> implements View.OnClickListener {
    /**
     * Parallel selections from the objectives list hold the models and their ids, and only the id
     * list is pushed to the view model. Neither list is cleared when another path is selected, so
     * selections accumulate across objective adapters.
     */
    List<ObjectivesModel> SelectedObjectives = new ArrayList<>();
    List<String> SelectedObjectivesList = new ArrayList<>();
    AddPlanPathsAdapter planPathsAdapter;
    PlanStep2Binding binding;
    /**
     * Null until a plan-type radio button is checked, and passed unchanged to prePareNextStep from
     * the path callback.
     */
    Constants.PlanType selectedPlanType;
    /**
     * Fixed set of five top-level education paths, rebuilt in initViews and handed to pathAdapter.
     */
    private final ArrayList<PathItem> paths = new ArrayList<>();
    PathAdapter pathAdapter;
    ObjectivesAdapter objectivesAdapter;
    boolean pathSelected = false;
    SurahBottomSheet surahBottomSheet;
    PartsBottomSheet partsBottomSheet;
    PageBottomSheet pageBottomSheet;
    AddPlanPathsAdapter.PlanSelectionListener planSelectionListener;
    /**
     * Objective lists per path, filled only by a 200 objectives response; until then they are
     * null.
     */
    ArrayList<ObjectivesModel> initiationList, recitationCorrectionList, revisionOrMemorizingAndAffirmingList, readAndEjazaList ;
    PagesBottomSheet pagesBottomSheet;

    @Override
    public int getFragmentResourceID() {
        return R.layout.plan_step2;
    }

    @Override
    public void initViews() {
        // Starts the objectives request; its result arrives through getObjectivesObserver, which
        // is registered later in onCreateView.
        viewModel.getObjectives();
        paths.clear();
        paths.add(new PathItem(getString(R.string.recitation_correction) , Constants.EducationPath.recitationCorrection, true,false));
        paths.add(new PathItem(getString(R.string.indoctrination) , Constants.EducationPath.initiation, true,false));
        paths.add(new PathItem(getString(R.string.revision), Constants.EducationPath.review, true,false));
        paths.add(new PathItem(getString(R.string.read_and_license) , Constants.EducationPath.readAndEjaza, true,false));
        paths.add(new PathItem(getString(R.string.save_and_install), Constants.EducationPath.saveInstalling, true, false));

        // The checked button gets the solid background with white text, and the other two get the
        // outlined background with primary-colored text. Each branch stores the type in the view
        // model, prepares the next step for it and rebuilds the path-range list.
        binding.planRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.surah_rb) {
                binding.surahRb.setBackgroundResource(R.drawable.custom_rounded_primary_sold);
                binding.pagesRb.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
                binding.partRb.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
                binding.surahRb.setTextColor(Color.parseColor("#FFFFFF"));
                binding.pagesRb.setTextColor(Color.parseColor("#008577"));
                binding.partRb.setTextColor(Color.parseColor("#008577"));
                viewModel.setPlanType(Constants.PlanType.surah);
                viewModel.prePareNextStep(Constants.PlanType.surah);
                selectedPlanType = Constants.PlanType.surah;
                planAdded();
            } else if (checkedId == R.id.part_rb) {
                binding.surahRb.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
                binding.pagesRb.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
                binding.partRb.setBackgroundResource(R.drawable.custom_rounded_primary_sold);
                binding.surahRb.setTextColor(Color.parseColor("#008577"));
                binding.pagesRb.setTextColor(Color.parseColor("#008577"));
                binding.partRb.setTextColor(Color.parseColor("#FFFFFF"));
                viewModel.setPlanType(Constants.PlanType.part);
                viewModel.prePareNextStep(Constants.PlanType.part);
                selectedPlanType = Constants.PlanType.part;
                planAdded();

            } else if (checkedId == R.id.pages_rb) {
                binding.surahRb.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
                binding.pagesRb.setBackgroundResource(R.drawable.custom_rounded_primary_sold);
                binding.partRb.setBackgroundResource(R.drawable.custom_rounded_white_primary_strock);
                binding.surahRb.setTextColor(Color.parseColor("#008577"));
                binding.pagesRb.setTextColor(Color.parseColor("#FFFFFF"));
                binding.partRb.setTextColor(Color.parseColor("#008577"));
                viewModel.setPlanType(Constants.PlanType.page);
                selectedPlanType = Constants.PlanType.page;
                viewModel.prePareNextStep(Constants.PlanType.page);
                planAdded();

            }
        });
        binding.btnSubmit.setOnClickListener(this);
        // Runs last so that restoring the checked button fires the listener above and builds the
        // path-range list. The bottom sheets used by that list's callbacks are only created in
        // initViewsData, but the callbacks read those fields when tapped, by which time they are
        // set.
        setData();

    }

    private void setData() {
        // Restores only part and surah; a stored page type leaves no button checked.
        if (viewModel.getPlanType() == Constants.PlanType.part) {
            ((RadioButton) binding.planRg.findViewById(R.id.part_rb)).setChecked(true);
        } else if (viewModel.getPlanType() == Constants.PlanType.surah) {
            ((RadioButton) binding.planRg.findViewById(R.id.surah_rb)).setChecked(true);
        }
    }

    @Override
    public void initViewsData() {
        surahBottomSheet = new SurahBottomSheet();
        partsBottomSheet = new PartsBottomSheet();
        pageBottomSheet = new PageBottomSheet();
        binding.btnAddObjectives.setOnClickListener(view -> {
            // Expands only when the tag is "hide" and the view model has at least one selected
            // item. Every other click collapses the section and resets the tag to "hide",
            // including a "hide" tag with nothing selected. The tag must be set before the first
            // click, since equals is called on it.
            if (binding.btnAddObjectives.getTag().equals("hide") && viewModel.getSelectedItems().size()!=0) {
                binding.objectivesTitle.setVisibility(View.VISIBLE);
                binding.rvPlanObjectives.setVisibility(View.VISIBLE);
                binding.btnAddObjectives.setTag("show");
                binding.btnAddObjectives.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.minus_w,0);
            } else {
                binding.objectivesTitle.setVisibility(View.GONE);
                binding.rvPlanObjectives.setVisibility(View.GONE);
                binding.btnAddObjectives.setTag("hide");
                binding.btnAddObjectives.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.plus_w,0);
            }
        });
        // Surahs are read only when the view model has none, so a list already loaded in the
        // activity-scoped view model is reused.
        if (viewModel.getQuranSurhas() == null || viewModel.getQuranSurhas().isEmpty()) {
            viewModel.readQuranFromFile(requireActivity(), Perference.getLang(requireContext()));
        }
        pagesBottomSheet = new PagesBottomSheet();
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.addPlan2.toString());
        // Analytics failures are swallowed so they cannot stop the screen from loading.
        try {
            CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.addPlan2.toString());
        } catch (Exception ignored) {
        }
        binding.rvPaths.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvPlanObjectives.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Selecting a path first shows its objectives. Save-and-install then selects its two sub
        // paths, memorize or affirmation is added with addItem, and any other path drops the
        // save-and-install sub paths and is set with setSelectedItem. Deselecting removes the
        // path, and for save-and-install also removes its sub paths. Either way, the next step is
        // re-prepared and the range list is rebuilt.
        pathAdapter = new PathAdapter((item, isSelected) -> {
            if(isSelected){
                showObjectives(item);
                if (item.getId().equals(Constants.EducationPath.saveInstalling)) {
                    handleSaveAndInstallingClick(true);
                } else if(item.getId().equals(Constants.EducationPath.memorize) || item.getId().equals(Constants.EducationPath.affirmation)) {
                    viewModel.addItem(item.getId());
                } else {
                    handleSaveAndInstallingClick(false);
                    viewModel.setSelectedItem(item.getId());
                }
            }else {
                viewModel.removeItem(item.getId());
                if (item.getId().equals(Constants.EducationPath.saveInstalling)) {
                    handleSaveAndInstallingClick(false);
                }
            }
            viewModel.prePareNextStep(selectedPlanType);
            planAdded();
        }, paths, getContext());
        binding.rvPaths.setAdapter(pathAdapter);
    }

    private void showObjectives(PathItem item) {
        binding.btnAddObjectives.setVisibility(View.VISIBLE);
        // Picks the list by path id. Every id other than initiation, recitation correction and
        // read-and-ejaza, including review and save-and-install, falls back to the
        // revision/memorizing/affirming list.
        ArrayList<ObjectivesModel> list = item.getId().equals(Constants.EducationPath.initiation) ? initiationList :
                item.getId().equals(Constants.EducationPath.recitationCorrection) ? recitationCorrectionList :
                        item.getId().equals(Constants.EducationPath.readAndEjaza) ? readAndEjazaList :
                                revisionOrMemorizingAndAffirmingList;
        // A new adapter is made for each selected path. Its callback keeps both selection lists in
        // step and pushes the full id list to the view model on every toggle.
        objectivesAdapter = new ObjectivesAdapter((model, isSelected) -> {
            if (isSelected) {
                SelectedObjectives.add(model);
                SelectedObjectivesList.add(model.getId());
            } else {
                SelectedObjectives.remove(model);
                SelectedObjectivesList.remove(model.getId());
            }
            viewModel.setSelectedObjectivesList(SelectedObjectivesList);
        },list);
        binding.rvPlanObjectives.setAdapter(objectivesAdapter);
    }

    @Override
    public void initViewModelListeners() {
        // planPathsAdapter is created by planAdded. The position comes from
        // setLastSelectedPathPosition, which is called before a bottom sheet opens, so only the
        // row the sheet was opened for is redrawn.
        viewModel.getUpdatePositionObserver().observe(this, shouldUpdate -> {
            if (shouldUpdate) {
                planPathsAdapter.notifyItemChanged(viewModel.getLastSelectedPathPosition());
            }
        });
        viewModel.getCreatePlanResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:

                    // The server message is shown for every success response, before the status
                    // code is checked.
                    Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();

                    // Only a 200 status logs the plan and closes the activity; any other code
                    // leaves the user on this step.
                    if (state.fetchData().getStatusCode() == 200) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("Plan Name", viewModel.getPlanModel().getPlanTitle());
                        hashMap.put("Start Date", viewModel.getPlanModel().getSelectedDate());
                        hashMap.put("Session Times", viewModel.getPlanModel().getDaysSessionSlotsObject());
                        hashMap.put("sessionsPerDay", viewModel.getPlanModel().getSessionCount());

                        hashMap.put("Path", viewModel.getPlanModel().getPaths());
                        hashMap.put("Organize Plan", viewModel.getPlanType());
                        try {
                            CleverTapAPI.getDefaultInstance(getActivity())
                                    .pushEvent(EnumsStudentLogger.LoggerNames.planAdded.toString(), hashMap);
                        } catch (Exception e) {
                        }
                        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.planAdded.toString());
                        // RESULT_OK tells the launching screen that a plan was created.
                        requireActivity().setResult(Activity.RESULT_OK);
                        requireActivity().finish();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
        viewModel.getObjectivesObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // A non-200 success leaves the four lists unchanged, which means they stay
                    // null if they were never loaded.
                    if (state.fetchData().getStatusCode() == 200){
                        initiationList = state.fetchData().getInitiation();
                        recitationCorrectionList = state.fetchData().getRecitationCorrection();
                        revisionOrMemorizingAndAffirmingList = state.fetchData().getRevisionOrMemorizingAndAffirming();
                        readAndEjazaList = state.fetchData().getReadAndEjaza();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }

        });

    }

    @Override
    public AddPlanViewModel getViewModel() {
        // Scoped to the activity, so every fragment of that activity gets the same
        // AddPlanViewModel.
        return new ViewModelProvider(requireActivity()).get(AddPlanViewModel.class);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.btnSubmit.getId()) {

            // -1 means the plan passed validation; any other value is a string resource id
            // describing the problem.
            int id = viewModel.getUnvalidMessageId();
            if (id == -1) {
                viewModel.submitData(viewModel.getPlanType());
            } else {
                Toast.makeText(requireContext(), getString(id), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.plan_step2, container, false);
        // Called by hand before the view is returned, so the base class setup runs before
        // initViews.
        super.onViewCreated(binding.getRoot(), savedInstanceState);
        viewModel = getViewModel();
        initViews();
        initViewsData();
        initViewModelListeners();
        return binding.getRoot();
    }

    // Selecting "save and install" selects both its sub paths (memorize and affirmation); deselecting clears them.
    private void handleSaveAndInstallingClick(Boolean isSelected) {
        // Sub categories are shown before the sub paths are selected, and are hidden only after
        // both sub paths are removed.
        if (isSelected) {
            pathAdapter.showSubCategories(true);
            viewModel.setSelectedItem(Constants.EducationPath.memorize);
            viewModel.addItem(Constants.EducationPath.affirmation);
        } else {
            viewModel.removeItem(Constants.EducationPath.memorize);
            viewModel.removeItem(Constants.EducationPath.affirmation);
            pathAdapter.showSubCategories(false);
        }
    }

    private void planAdded() {
        // Each range callback writes the tapped row's position into the view model before opening
        // a bottom sheet, so that the update-position observer can redraw that row.
        planSelectionListener = new AddPlanPathsAdapter.PlanSelectionListener() {
            @Override
            public void onDirectionChanged(int position, boolean isReverse) {
                viewModel.setDirectionChanged(position,isReverse);
            }

            @Override
            public void onReadingType(int position, String type) {
                viewModel.setReadingType(position,type);
            }

            @Override
            public void onPagesClicked(int position) {
                viewModel.setLastSelectedPathPosition(position);
                pagesBottomSheet.show(getChildFragmentManager(), pagesBottomSheet.getTag());
            }

            @Override
            public void onSurahClicked(int position) {
                // Opens the surah sheet only when surahs are loaded; otherwise the tap does
                // nothing.
                if (viewModel.getQuranSurhas() != null && !viewModel.getQuranSurhas().isEmpty()) {
                    viewModel.setLastSelectedPathPosition(position);
                    surahBottomSheet.show(getChildFragmentManager(), surahBottomSheet.getTag());
                    planPathsAdapter.setSurah(viewModel.getQuranSurhas());
                }
            }

            @Override
            public void onPartsClicked(int position) {
                viewModel.setLastSelectedPathPosition(position);
                partsBottomSheet.show(getChildFragmentManager(), pagesBottomSheet.getTag());
            }

            @Override
            public void onFromToClicked() {
                planPathsAdapter.setSurah(viewModel.getQuranSurhas());
            }

            @Override
            public void onPageClicked(int position) {
                viewModel.setLastSelectedPathPosition(position);
                pageBottomSheet.show(getChildFragmentManager(), pageBottomSheet.getTag());
            }
        };

        binding.pathRec.setVisibility(View.VISIBLE);
        // A new adapter replaces the old one on every call, built from the current plan type, the
        // app language and viewModel.getPlanPaths().
        planPathsAdapter = new AddPlanPathsAdapter(getChildFragmentManager(), viewModel.getPlanType(), Perference.getLang(requireContext()), viewModel.getPlanPaths(), planSelectionListener);
        binding.pathRec.setAdapter(planPathsAdapter);
    }


}
