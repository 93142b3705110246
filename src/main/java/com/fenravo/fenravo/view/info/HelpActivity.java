/*
 * Displays a list of help entries fetched through HelpViewModel, and opens a tapped entry's URL
 * and title in WebViewActivity. initViews records the help event, sets up the toolbar, attaches a
 * HelpAdapter that reports clicks back to this activity, and then asks the view model to load. The
 * observer registered in initViewModelListeners turns each resulting state into a progress dialog,
 * adapter data or an error toast.
 */
package com.fenravo.fenravo.view.info;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.Adapters.HelpAdapter;
import com.fenravo.fenravo.Model.HelpModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.WebViewActivity;
import com.fenravo.fenravo.viewModel.HelpViewModel;

public class HelpActivity extends BaseMVVMActivity<HelpViewModel> implements HelpAdapter.HelpClicksListener {
    HelpAdapter helpAdapter;

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.help.toString());
        try {
            // Any exception from the analytics push is caught and dropped, so setup still goes on
            // to the toolbar and the list.
            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getApplicationContext());
            clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.help.toString());
        }catch (Exception e){}
        setSupportActionBar(toolbar);
        // Up and home are enabled but the title is hidden, so the toolbar shows only the back
        // control.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        RecyclerView helpRV = findViewById(R.id.rec_help);
        // The field is assigned inline because the observer's SUCCESS branch reads it. The adapter
        // gets this activity as its click listener.
        helpRV.setAdapter(helpAdapter = new HelpAdapter(this));

        viewModel.loadHelps();
    }

    @Override
    protected void initViewModelListeners() {
        viewModel.getHelpResponse().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // A success state with no data leaves the adapter's current items as they are.
                    if (state.fetchData() != null)
                        helpAdapter.swapData(state.fetchData().getItems());
                    break;
                case ERROR:
                    Toast.makeText(this, getResources().getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_help;
    }

    @Override
    protected Class<HelpViewModel> getViewModelClass() {
        return HelpViewModel.class;
    }

    @Override
    public void onItemClicked(HelpModel helpModel) {
        // Each tap hands the entry's URL and title to the web view screen.
        WebViewActivity.start(this , helpModel.getUrl() , helpModel.getTitle());
    }

    @Override
    protected void setViewsData() {

    }

}
