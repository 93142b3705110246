/*
 * Hosts the plan screen. The base class inflates activity_plan and supplies an AddPlanViewModel,
 * and this activity only makes the layout's toolbar its action bar with an up arrow.
 */
package com.fenravo.fenravo.view.plan;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.AddPlanViewModel;

public class AddPlanActivity extends BaseMVVMActivity<AddPlanViewModel> {


    @Override
    protected void initOnCreate(Bundle savedInstanceState) {
        // The next two calls configure the bar installed here, so this line has to run before
        // them.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected Class<AddPlanViewModel> getViewModelClass() {
        return AddPlanViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_plan;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initViewModelListeners() {

    }

    @Override
    protected void setViewsData() {

    }
}
