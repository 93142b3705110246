/*
 * Shows the normal-call path choices as a list and, for the recitation and recite paths, a pair of
 * reading-type options (calm or speed). It writes every choice into the shared PlansViewModel
 * through its normalPaths, isPlan and readingType fields. onViewCreated first restores the
 * student's last saved normal-call preference by marking entries in normalPathModels and possibly
 * applying the saved reading type. Only then does readingPathSetting build the list adapter from
 * those models. Clicks on the two reading options go to calmReadingSetting or speedReadingSetting,
 * which mirror each other.
 */
package com.fenravo.fenravo.view.plan.while_call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import com.fenravo.common.Model.NormalPathModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.PlanEnums;
import com.fenravo.fenravo.Adapters.NormalPlanAdapter;
import com.fenravo.fenravo.Model.GetprefrencePlansResponse;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NormalCallFragment extends Fragment {
    /**
     * Hidden on creation and shown only when the recitation or recite path (model index 1 or 2) is
     * selected.
     */
    private Group typeOfReadingGroup;
    private ImageView checkSpeedReading, checkCalmReading;
    private TextView speedReading, calmReading;
    private RecyclerView rvReadingPath;
    /**
     * Replaced in onViewCreated by the list from PlanEnums; the code treats indices 0 to 3 as
     * initiation, recitation, recite and readAndEjaza.
     */
    private List<NormalPathModel> normalPathModels = new ArrayList<>();
    private PlansViewModel plansViewModel;
    /**
     * Three states: "" until a reading option is picked, then "true" for speed (Hadr) or "false"
     * for calm (Tajweed), so the adapter callback can tell "nothing chosen yet" apart.
     */
    private String isSpeed = "";
    /**
     * Set during restore from the last matched saved path, so with saved paths [recitation,
     * initiation] it ends false and the saved reading type is not applied.
     */
    private Boolean isReadingType = false;

    /**
     * The view model comes in through the constructor rather than arguments; a fragment recreated
     * by the system through the no-argument constructor takes it from its dialog in onViewCreated.
     */
    public NormalCallFragment() {
    }

    public NormalCallFragment(PlansViewModel plansViewModel) {
        this.plansViewModel = plansViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_normal_call, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system, the fragment takes the view model of the dialog holding it.
        if (plansViewModel == null)
            plansViewModel = new ViewModelProvider(requireParentFragment()).get(PlansViewModel.class);
        typeOfReadingGroup = view.findViewById(R.id.typeOfReadingGroup);
        // Hidden before the restore loop, which shows it again only for a saved recitation or
        // recite path.
        typeOfReadingGroup.setVisibility(View.GONE);
        speedReading = view.findViewById(R.id.speedReading);
        calmReading = view.findViewById(R.id.calmReading);
        checkSpeedReading = view.findViewById(R.id.checkSpeedReading);
        checkCalmReading = view.findViewById(R.id.checkCalmReading);
        rvReadingPath = view.findViewById(R.id.rvReadingPath);
        normalPathModels = PlanEnums.getNormalPath(requireContext());
        try {
            // Each getValue and fetchData step can be null. Any resulting exception is swallowed
            // by the catch below, and the list is still built after it.
            if (plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference()!=null) {
                // An empty saved path list skips the loop, so no model is marked and the reading
                // type is not restored.
                if (plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference()!=null
                        && !plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getNormalPaths().isEmpty()) {
                    List<String> paths = plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getNormalPaths();
                Timber.i("onViewCreated: %s", plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getNormalPaths().get(0));
                // Each saved string is compared with the four PlanTypeStatus values and unmatched
                // strings are ignored; isPlan and isReadingType keep the value set by the last
                // match.
                for (int i = 0; i < paths.size(); i++) {
                    Timber.i("onViewCreated: %s", plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getNormalPaths().get(i));

                    // Initiation and readAndEjaza mark a plan path (isPlan true) with no reading
                    // type, while recitation and recite need one.
                    if (paths.get(i).equals(PlanEnums.PlanTypeStatus.initiation.value)) {
                        plansViewModel.normalPaths.add(PlanEnums.PlanTypeStatus.initiation.value);
                        normalPathModels.get(0).setSelected(true);
                        plansViewModel.isPlan = true;
                        isReadingType = false;
                    } else if (paths.get(i).equals(PlanEnums.PlanTypeStatus.recitation.value)) {
                        plansViewModel.normalPaths.add(PlanEnums.PlanTypeStatus.recitation.value);
                        normalPathModels.get(1).setSelected(true);
                        typeOfReadingGroup.setVisibility(View.VISIBLE);
                        plansViewModel.isPlan = false;
                        isReadingType = true;
                    } else if (paths.get(i).equals(PlanEnums.PlanTypeStatus.recite.value)) {
                        plansViewModel.normalPaths.add(PlanEnums.PlanTypeStatus.recite.value);
                        normalPathModels.get(2).setSelected(true);
                        typeOfReadingGroup.setVisibility(View.VISIBLE);
                        plansViewModel.isPlan = false;
                        isReadingType = true;
                    } else if (paths.get(i).equals(PlanEnums.PlanTypeStatus.readAndEjaza.value)) {
                        isReadingType = false;
                        plansViewModel.normalPaths.add(PlanEnums.PlanTypeStatus.readAndEjaza.value);
                        normalPathModels.get(3).setSelected(true);
                        plansViewModel.isPlan = true;
                    }
                }
                    // The saved reading type is applied only if it is non-empty and the last
                    // matched path needs one; Tajweed maps to calm and Hadr to speed, and any
                    // other value leaves both checks hidden.
                    if (!plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getReadingType().isEmpty() && isReadingType){
                        if ((plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getReadingType()).equals(PlanEnums.PlanReadingType.Tajweed.value)){
                            calmReadingSetting();
                        }else if ((plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getReadingType()).equals(PlanEnums.PlanReadingType.Hadr.value)){
                            speedReadingSetting();
                        }
                    }
                }

            }

        }catch (Exception e){

        }
        // Runs after saved selections are marked on normalPathModels, so the adapter is built
        // with the restored state, and also when no saved preference could be read.
        readingPathSetting();

        // Wired after the restore, so each tap overwrites the readingType that may have been
        // restored above.
        calmReading.setOnClickListener(view1 -> {
            calmReadingSetting();

        });

        speedReading.setOnClickListener(view1 -> {
            speedReadingSetting();
        });

    }


    /**
     * The callback gets the tapped position and keeps isPlan, readingType and the reading-type
     * group in step with it; cases 1 and 2 read the models' selection flags to decide whether the
     * group stays visible.
     */
    private void readingPathSetting() {
        NormalPlanAdapter normalPlanAdapter = new NormalPlanAdapter(requireContext(),normalPathModels,plansViewModel,position -> {
            switch (position) {
                case 0:
                    // Positions 0 and 3 clear readingType but leave the group's visibility as it
                    // was.
                    plansViewModel.isPlan = true;
                    plansViewModel.readingType = "";
                    break;
                case 1:
                case 2:
                    plansViewModel.isPlan = false;
                    // If either recitation path is still selected, the group shows with the check
                    // matching isSpeed: with isSpeed "false", checkCalmReading appears. Otherwise
                    // both checks hide, while isSpeed and readingType keep their values.
                    if (normalPathModels.get(1).isSelected() || normalPathModels.get(2).isSelected()) {
                        typeOfReadingGroup.setVisibility(View.VISIBLE);
                        if (!isSpeed.isEmpty()) {
                            if (isSpeed.equals("true")) {
                                checkSpeedReading.setVisibility(View.VISIBLE);
                            } else if (isSpeed.equals("false")) {
                                checkCalmReading.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        typeOfReadingGroup.setVisibility(View.GONE);
                        checkCalmReading.setVisibility(View.INVISIBLE);
                        checkSpeedReading.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 3:
                    plansViewModel.isPlan = true;
                    plansViewModel.readingType = "";

                    break;
            }
        });

        rvReadingPath.setAdapter(normalPlanAdapter);
    }

    /**
     * Selects calm reading: the calm check shows, the speed check hides, Tajweed goes into the
     * view model, and the two options swap the selected and unselected backgrounds and text
     * colors.
     */
    private void calmReadingSetting() {
        isSpeed = "false";
        checkSpeedReading.setVisibility(View.INVISIBLE);
        checkCalmReading.setVisibility(View.VISIBLE);
        plansViewModel.readingType = PlanEnums.PlanReadingType.Tajweed.value;
        calmReading.setBackgroundResource(R.drawable.selected_shape_rectangle);
        calmReading.setTextColor(requireContext().getResources().getColor(R.color.colorWhite));

        speedReading.setBackgroundResource(R.drawable.un_selected_shape_rectangle);
        speedReading.setTextColor(requireContext().getResources().getColor(R.color.colorBlack));

    }

    /**
     * Mirror of calmReadingSetting for speed reading, writing the Hadr value; after either call
     * exactly one check is visible.
     */
    private void speedReadingSetting() {
        isSpeed = "true";
        checkSpeedReading.setVisibility(View.VISIBLE);
        checkCalmReading.setVisibility(View.INVISIBLE);
        plansViewModel.readingType = PlanEnums.PlanReadingType.Hadr.value;
        speedReading.setBackgroundResource(R.drawable.selected_shape_rectangle);
        speedReading.setTextColor(requireContext().getResources().getColor(R.color.colorWhite));

        calmReading.setBackgroundResource(R.drawable.un_selected_shape_rectangle);
        calmReading.setTextColor(requireContext().getResources().getColor(R.color.colorBlack));

    }

}
