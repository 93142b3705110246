/*
 * Shows one dependent's minutes balance and a list of their call logs, and lets the user edit the
 * profile or delete a session. The dependent arrives as Gson JSON under "DEPENDENT_MODEL" and is
 * parsed into the view model, which then feeds the minutes display and the edit screen. Each
 * resume asks the view model for call logs and builds a fresh adapter; the observers append
 * delivered items and toggle the empty view. A delete stores the row position in the view model
 * before the request, and the row is removed when the reply reports 200. A successful edit
 * replaces the model and makes back navigation return RESULT_OK.
 */
package com.fenravo.fenravo.view.dependents;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.base.BaseMVVMActivity;
import com.fenravo.common.callBacks.SessionListeners;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.Adapters.CallLogAdapter;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.DependentsViewModel;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

import java.util.HashMap;

/**
 * SessionListeners supplies onDeleteSessionClicked, the entry point for the delete flow below.
 */
public class DependentProfileActivity extends BaseMVVMActivity<DependentsViewModel> implements SessionListeners {

    private CallLogAdapter callLogAdapter;
    private RecyclerView rvCallLog;
    private TextViewCalibriBold tvMinutes, tvMinutesRemaining;
    private CircularProgressBar minutesProgressBar;
    ButtonCalibriBold btnEditProfile;
    private TextViewUniqueLight emptyView;
    ImageView backImg;
    /**
     * The player now playing in the list, or null before any row has played; onPlay uses it to
     * pause the previous row.
     */
    AndExoPlayerView currentAndExoPlayerView;

    /**
     * setViewsData finishes the screen when "DEPENDENT_MODEL" is missing, so callers should come
     * through here or put the same extra.
     */
    public static void start(Context mContext, Dependent dependent) {
        Intent intent = new Intent(mContext, DependentProfileActivity.class);
        intent.putExtra("DEPENDENT_MODEL", new Gson().toJson(dependent));
        mContext.startActivity(intent);
    }

    /**
     * Assigned in registerActivityResults and used by the edit button to open the editor.
     */
    ActivityResultLauncher<Intent> dependentsActivityResultLauncher;
    /**
     * editProfileResult starts at 0 (RESULT_CANCELED) and becomes RESULT_OK only after an edit
     * returns data; a position of -1 means no row has played yet.
     */
    int editProfileResult = 0, currentAndExoPlayerViewPos = -1;
    String childId = "", childAge = "";

    @Override
    protected Class<DependentsViewModel> getViewModelClass() {
        return DependentsViewModel.class;
    }

    @Override
    protected int getContentResourceID() {
        return R.layout.activity_dependent_profile;
    }

    @Override
    protected void initViews() {
        Logger.logEvent(this, EnumsStudentLogger.LoggerNames.dependentProfile.toString());
        CleverTapAPI.getDefaultInstance(getApplicationContext()).pushEvent(EnumsStudentLogger.LoggerNames.dependentProfile.toString());
        rvCallLog = findViewById(R.id.rv_call_log);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvMinutesRemaining = findViewById(R.id.tv_minutes_remaining);
        minutesProgressBar = findViewById(R.id.minutesProgressBar);
        btnEditProfile = findViewById(R.id.btn_edit_profile);
        emptyView = findViewById(R.id.empty_view);
        backImg = findViewById(R.id.backImg);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Sends the view model's current model, so a second edit starts from the result of the
        // first.
        btnEditProfile.setOnClickListener(view -> {
            Intent intent = new Intent(this, EditDependentAdultOrChildProfileActivity.class);
            intent.putExtra("DEPENDENT_MODEL", new Gson().toJson((viewModel).getDependentModel()));
            dependentsActivityResultLauncher.launch(intent);
        });
    }

    @Override
    protected void setViewsData() {
        // Without the JSON extra there is nothing to show, so the screen closes at once.
        if (getIntent() != null && getIntent().getStringExtra("DEPENDENT_MODEL") != null) {
            // These extras are read separately from the model and are null when the launching
            // intent lacks them; they are only handed on to the adapter.
            childId = getIntent().getStringExtra("childID");
            childAge = getIntent().getStringExtra("childAge");
            viewModel.setDependentModel(new Gson().fromJson(getIntent().getStringExtra("DEPENDENT_MODEL"), Dependent.class));
            // Must run after setDependentModel, because setConsumed reads every value from the
            // view model's model.
            setConsumed();
        } else {
            finish();
        }
    }

    @Override
    protected void initOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume replaces the adapter with an empty one, so rows from earlier loads are
        // dropped and only items delivered after this point appear.
        viewModel.getDependentCallLogs((viewModel).pageNum);
        setupCallLogRV();
    }

    @Override
    protected void initViewModelListeners() {
        (viewModel).getCallLogsObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    // One loading dialog serves both the call-log request and the delete request.
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;

                case SUCCESS:

                    // A null item list is ignored; otherwise items are appended to the adapter's
                    // existing rows rather than replacing them.
                    if (state.fetchData().getItems() != null) {
                        callLogAdapter.addNewData(state.fetchData().getItems());
                        callLogAdapter.notifyDataSetChanged();
                        // The empty view is decided only for page 0: page 0 with 0 items shows it,
                        // and later pages never change it.
                        if (viewModel.pageNum == 0) {
                            if (state.fetchData().getItems().size() > 0) {
                                emptyView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(DependentProfileActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
        (viewModel).getDeleteSessionObserver().observe(this, state -> {
            switch (state.whichState()) {
                case LOADING:
                    if (state.isLoading()) {
                        showAlertDialog();
                    } else {
                        hideAlertDialog();
                    }
                    break;
                case SUCCESS:
                    // The row removed is the position saved before the request; any status other
                    // than 200 leaves the list unchanged.
                    if (state.fetchData().getStatusCode() == 200) {
                        callLogAdapter.removeItem(viewModel.getDeletedSessionPosition());
                    }
                    break;
                case ERROR:
                    Toast.makeText(DependentProfileActivity.this, getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public void registerActivityResults() {
        dependentsActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> {
            // A cancelled editor, or one that returns no data, leaves both the model and
            // editProfileResult as they were.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                (viewModel).setDependentModel(new Gson().fromJson(result.getData().getStringExtra("DEPENDENT_MODEL"), Dependent.class));
                editProfileResult = Activity.RESULT_OK;
            }
        });
    }

    /**
     * Fills the minutes text and the circular progress from the view model's dependent model.
     */
    public void setConsumed() {
        tvMinutes.setText(viewModel.getDependentModel().getAvailableDurationFormate());
        // In Arabic the "remaining" label comes first and the bar fills TO_RIGHT; every other
        // language puts the amount first and fills TO_LEFT.
        if (Perference.getLang(this).equals("ar")) {
            tvMinutesRemaining.setText(getResources().getString(R.string.remaining) + " " + viewModel.getDependentModel().getAvailableDurationFormate() + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.from) + " " + viewModel.getDependentModel().getTotalDurationFormate());
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
        } else {
            tvMinutesRemaining.setText(viewModel.getDependentModel().getAvailableDurationFormate() + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.remaining) + " " + getResources().getString(R.string.from) + " " + viewModel.getDependentModel().getTotalDurationFormate());
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
        }

        // A total of 0 would give a progress maximum of 0, so the bar is shown as 0 of 100.
        // Otherwise, for example, 30 available of 60 total draws the bar half full.
        if (viewModel.getDependentModel().getTotalDuration() == 0) {
            minutesProgressBar.setProgress(0);
            minutesProgressBar.setProgressMax(100);
        } else {
            minutesProgressBar.setProgress((float) viewModel.getDependentModel().getAvailableDuration());
            minutesProgressBar.setProgressMax((float) viewModel.getDependentModel().getTotalDuration());
        }
    }

    private void setupCallLogRV() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCallLog.setLayoutManager(mLayoutManager);
        (callLogAdapter = new CallLogAdapter(new ExoPlayerCallBack() {
            @Override
            public void onPlay(AndExoPlayerView currentAndExoPlayerView, int currentAndExoPlayerViewPos) {
                // A different row starting playback pauses the one that was playing. The same
                // position starting again is not paused; the references are then overwritten.
                if (DependentProfileActivity.this.currentAndExoPlayerView != null) {
                    if (currentAndExoPlayerViewPos != DependentProfileActivity.this.currentAndExoPlayerViewPos) {
                        DependentProfileActivity.this.currentAndExoPlayerView.pausePlayer();
                    }
                }
                DependentProfileActivity.this.currentAndExoPlayerView = currentAndExoPlayerView;
                DependentProfileActivity.this.currentAndExoPlayerViewPos = currentAndExoPlayerViewPos;
            }

            @Override
            public void onPlay() {
            }

            @Override
            public void onError() {
            }
        }, this)).setChildId(childId, childAge);
        rvCallLog.setAdapter(callLogAdapter);
    }

    @Override
    public void onBackPressed() {
        // After a successful edit, back reports RESULT_OK so the caller can reload; otherwise the
        // default back behaviour runs.
        if (editProfileResult == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDeleteSessionClicked(int position) {
        (viewModel).setDeletedSessionPosition(position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("sessionId", callLogAdapter.getCallLogList().get(position).getId());
        (viewModel).deleteSession(params);
    }
}
