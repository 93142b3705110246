/*
 * Lets the student pick a plan from a spinner and lists that plan's paths, marking the paths saved
 * in their last normal-call preference. setupSpinner fills the spinner from the plans in the view
 * model's preference response. onViewCreated then selects the plan that holds a saved path, and
 * the selection reaches onItemSelected. Each selection resets the previous adapter, rebuilds
 * plansViewModel.planPaths as a new set, marks matching paths selected and installs a new
 * PlanAdapter. onPause resets the selection of the adapter currently shown.
 */
package com.fenravo.fenravo.view.plan.while_call;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.fenravo.common.Model.plan.PlanModelPreference;
import com.fenravo.common.Model.plan.PlanPathPreference;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.Adapters.MySpinnerPlanAdapter;
import com.fenravo.fenravo.Adapters.PlanAdapter;
import com.fenravo.fenravo.Model.GetprefrencePlansResponse;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.viewModel.PlansViewModel;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

public class PlanFragment extends Fragment{
    private AppCompatSpinner spPackages;
    private RecyclerView rvReadingPath;
    /**
     * The adapter for the plan now shown; it is replaced on every spinner selection after the old
     * one is reset.
     */
    private PlanAdapter planAdapter;
    private PlansViewModel plansViewModel;
    /**
     * Stays -1 until a saved path is found in one of the plans.
     */
    private int positionItem = -1 ;

    /**
     * Title of the plan in which a saved path was matched, set in onItemSelected.
     */
    private String planTitle = "";
    public PlanFragment() {
    }

    /**
     * Keeps the given view model; onViewCreated looks one up only when this field is still null.
     */
    public PlanFragment(PlansViewModel plansViewModel) {
        this.plansViewModel = plansViewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_plan, container, false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system, the fragment takes the view model of the dialog holding it.
        if (plansViewModel == null)
            plansViewModel = new ViewModelProvider(requireParentFragment()).get(PlansViewModel.class);
        spPackages = view.findViewById(R.id.sp_packages);
        rvReadingPath = view.findViewById(R.id.rvReadingPath);
        // Runs before the listener is attached and the selection is set, so the spinner has its
        // plans when setSelection is called.
        setupSpinner();
        spPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (planAdapter!=null) { planAdapter.resetSelection();}

                // The spinner adapter is built from the same getPlans list, so the spinner
                // position indexes that list directly.
                ArrayList<PlanPathPreference> pathModels = plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans().get(position).getPaths();
                // A new set on each selection drops path ids from the plan shown before; ArraySet
                // also keeps a repeated id only once.
                plansViewModel.planPaths = new ArraySet<>();


                if (plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference()!= null ) {

                    Log.i("TAG", "onItemSelected: " + new Gson().toJson(pathModels.get(0)));
                    // Compares every path id with every saved id using Objects.equals, which also
                    // accepts nulls. For example, paths a, b, c with saved [b] mark only b, giving
                    // planPaths {b} and positionItem set to this position.
                    for (int i = 0; i < pathModels.size(); i++) {
                        Timber.i("onItemSelected: " + pathModels.get(i).getId());


                    for (int j = 0; j < plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getPlanPaths().size(); j++){
                        Timber.i("onItemSelected: " + plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getPlanPaths().get(j));

                        String planId = plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getPlanPaths().get(j);
                            if (Objects.equals(pathModels.get(i).getId(), planId)) {
                                positionItem = position;
                                Timber.i("setupSpinner: " + positionItem);
                                planTitle = plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans().get(position).getPlanTitle();
                                pathModels.get(i).setSelected(true);
                                plansViewModel.planPaths.add(pathModels.get(i).getId());

                            }
                        }
                    }

                }
                // The adapter receives the paths with their selection flags already set, plus the
                // surahs from the view model and the current language.
                planAdapter = new PlanAdapter(pathModels, plansViewModel.getQuranSurhas(), Perference.getLang(requireContext()),  plansViewModel);

                rvReadingPath.setAdapter(planAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Looks up the plan holding a saved path before any selection, so it is preselected.
        positionItem = findSavedPlanPosition();
        // Preselects the found plan, and that selection runs the listener above.
        spPackages.setSelection(positionItem);



    }


    /**
     * Scans the plans in order and returns the index of the first one containing any saved path
     * id. With plans [P0 {x}, P1 {y, z}] and saved [z] it returns 1. If data is missing or nothing
     * matches, it returns the current positionItem.
     */
    private int findSavedPlanPosition() {
        if (plansViewModel.getPlansPrefrencesResponseObserver().getValue() == null
                || plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData() == null
                || plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans() == null
                || plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference() == null) {
            return positionItem;
        }
        for (int p = 0; p < plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans().size(); p++) {
            ArrayList<PlanPathPreference> paths = plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans().get(p).getPaths();
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getPlanPaths().size(); j++) {
                    if (Objects.equals(paths.get(i).getId(), plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getStudentLastNormalCallPreference().getPlanPaths().get(j))) {
                        return p;
                    }
                }
            }
        }
        return positionItem;
    }

    /**
     * Sets the adapter only when a response exists and it has at least one plan; any exception
     * while reading it is caught, leaving the spinner without an adapter.
     */
    private void setupSpinner() {
        try {
            if (plansViewModel.getPlansPrefrencesResponseObserver().getValue()!=null && !plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans().isEmpty()){
            MySpinnerPlanAdapter mySpinnerPlanAdapter = new MySpinnerPlanAdapter(requireContext(),R.layout.daystext, plansViewModel.getPlansPrefrencesResponseObserver().getValue().fetchData().getPlans());
            spPackages.setAdapter(mySpinnerPlanAdapter);

        }

        } catch (Exception e){

        }

    }

    /**
     * Clears the current adapter's selection whenever the fragment leaves the foreground.
     */
    @Override
     public void onPause(){
        if (planAdapter !=null) {
            Timber.i("onPause: ");
            planAdapter.resetSelection();
        }
        super.onPause();
    }


    private static int getIndex(Spinner spinner, String myString){
        int index = 0;
        for (int i=0;i<spinner.getCount();i++){
            if (spinner.getItemAtPosition(i).equals(myString)){
                index = i;
            }
        }
        return index;
    }
}
