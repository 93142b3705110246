/*
 * Dialog-styled screen where a call is marked either as a normal call or as tied to paths from the
 * student's plans. Plans load page by page through the view model as the list scrolls, and each
 * successful page is appended to the adapter. Save sends the call id from the launching intent
 * together with the adapter's selected paths, and a 200 reply closes the screen. Launch it with
 * start so the call id extra is set.
 */
package com.fenravo.fenravo.view.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.fenravo.Adapters.StudentPlansDialogAdapter;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.StudentPlansDialogViewModel;

public class StudentPlansDialogActivity extends BaseMVVMActivity<StudentPlansDialogViewModel> {
    RadioGroup sessionSelectionRG;
    ButtonCalibriBold cancelBut;
    ButtonCalibriBold saveBut;
    RecyclerView plansRV;
    StudentPlansDialogAdapter studentPlansDialogAdapter;

    @Override
    protected Class<StudentPlansDialogViewModel> getViewModelClass() {
        return StudentPlansDialogViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_student_plans_dialog;
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        sessionSelectionRG = findViewById(R.id.session_type_rg);
        cancelBut = findViewById(R.id.cancel_but);
        saveBut = findViewById(R.id.save_but);
        plansRV = findViewById(R.id.plans_rv);
    }

    @Override
    protected void setViewsData() {
        studentPlansDialogAdapter = new StudentPlansDialogAdapter();
        // Requests the first page; results arrive through getPlansResponseObserver.
        viewModel.loadStudentPlans();
        plansRV.setAdapter(studentPlansDialogAdapter);
        saveBut.setOnClickListener(view -> {
            // Blocks saving only when the plan option is checked with no path selected. With the
            // normal-call option, the paths are submitted as the adapter holds them after
            // resetSelection.
            if(studentPlansDialogAdapter.getSelectedPathsPositions().isEmpty() && sessionSelectionRG.getCheckedRadioButtonId() == R.id.plan_rb){
                Toast.makeText(this,getString(R.string.select_plan_paht), Toast.LENGTH_LONG).show();
            }else {
                viewModel.submitSessionSelection(getIntent().getStringExtra("callId"), studentPlansDialogAdapter.getSelectedPaths());
            }
        });
        // The cast requires the layout to give plansRV a LinearLayoutManager. Each load-more bumps
        // the view model's page index before requesting, so the next request asks for the
        // following page.
        plansRV.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) plansRV.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.pageIndex++;
                viewModel.loadStudentPlans();
            }
        });
        cancelBut.setOnClickListener(view ->{
            finish();
        });

        // Switching to normal call clears the selection and hides the list. Any other button shows
        // the list again without restoring the selection.
        sessionSelectionRG.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.normal_call_rb){
                studentPlansDialogAdapter.resetSelection();
                plansRV.setVisibility(View.GONE);
            }else {
                plansRV.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getPlansResponseObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if(state.fetchData().getStatusCode() == 200){
                        // An empty or null page adds nothing; otherwise the adapter gets the
                        // result of viewModel.addStudentPlan(), not the raw plans.
                        if (state.fetchData().getPlans() != null && !state.fetchData().getPlans().isEmpty())
                            studentPlansDialogAdapter.addNewData(viewModel.addStudentPlan());
                    }else {
                        if(state.fetchData().getMessage() != null)
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }

                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        // Only a 200 reply closes the screen; other replies show the server message if there is
        // one.
        viewModel.getUpdateCallPlanPathObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    if(state.fetchData().getStatusCode() == 200){
                       finish();
                    }else {
                        if(state.fetchData().getMessage() != null)
                            Toast.makeText(this, state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


    }


    /**
     * Stores callId under the "callId" extra, which the save button reads back.
     */
    public static void start(String callId, Context context) {
        Intent intent = new Intent(context, StudentPlansDialogActivity.class);
        intent.putExtra("callId", callId);
        context.startActivity(intent);
    }
}
