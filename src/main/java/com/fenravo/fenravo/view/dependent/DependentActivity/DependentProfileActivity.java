/*
 * Shows one dependent's minutes balance and a paged list of their call logs, with playable
 * recordings. The Dependent arrives as a serializable "DEPENDENT_MODEL" extra. onCreate fills the
 * minutes summary, sets up the list, and loads page 0. Scrolling near the end raises pagenum and
 * appends the next page to callLogList. The edit button opens EditDependentProfileActivity for
 * result, and a returned model replaces dependentModel, which later edit clicks and page loads
 * read.
 */
package com.fenravo.fenravo.view.dependent.DependentActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Model.ResponseSessionModel;
import com.fenravo.common.Model.Session;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.ButtonCalibriBold;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.CallLogAdapter;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class DependentProfileActivity extends BaseActivity {

    private RecyclerView rvCallLog;
    private CallLogAdapter callLogAdapter;
    /**
     * Accumulates call log items across all loaded pages. It is handed to the adapter and grows
     * only through addAll in getCallLogs.
     */
    private ArrayList<Session> callLogList = new ArrayList<>();
    /**
     * Zero-based page index sent as "pageIndex". Page 0 is also the only page that decides whether
     * the empty-list message shows.
     */
    private int pagenum = 0;
    private Toolbar toolbar;
    private TextViewCalibriBold tvMinutes, tvMinutesRemaining;
    private CircularProgressBar minutesProgressBar;
    private ButtonCalibriBold btnEditProfile;
    private AlertDialog alertDialog;
    private Dependent dependentModel;
    /**
     * The player that most recently started and its list position. -1 means nothing has played
     * yet.
     */
    AndExoPlayerView currentAndExoPlayerView;
    int currentAndExoPlayerViewPos = -1;
    private TextViewUniqueLight no_rv_call_log;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dependent_profile);

        super.onCreate(savedInstanceState);
        Helper.logEvent(this, "DependentProfileScreen");
        rvCallLog = findViewById(R.id.rv_call_log);
        toolbar = findViewById(R.id.toolbar);
        tvMinutes = findViewById(R.id.tv_minutes);
        tvMinutesRemaining = findViewById(R.id.tv_minutes_remaining);
        minutesProgressBar = findViewById(R.id.minutesProgressBar);
        btnEditProfile = findViewById(R.id.btn_edit_profile);
        no_rv_call_log =findViewById(R.id.no_rv_call_log);
        alertDialog = Perference.ShowProgress(DependentProfileActivity.this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.dependent_profile);

        // Both setConsumed and getCallLogs read this model without a null check, so any launcher
        // must supply it under this key, as start() does.
        dependentModel = (Dependent) getIntent().getSerializableExtra("DEPENDENT_MODEL");

        btnEditProfile.setOnClickListener(view -> {
            Intent intent = new Intent(DependentProfileActivity.this, EditDependentProfileActivity.class);
            intent.putExtra("DEPENDENT_MODEL", dependentModel);
            // Request code 1 is the value onActivityResult checks before taking the returned
            // model.
            startActivityForResult(intent, 1);
        });

        setConsumed();
        setupCallLogRV();
        getCallLogs();

    }

    /**
     * Fills the minutes text and the circular progress from dependentModel. For the "ar" language
     * option the word "remaining" comes first and the bar runs to the right. Otherwise the
     * available value leads and the bar runs to the left.
     */
    public void setConsumed() {

        tvMinutes.setText(dependentModel.getAvailableDurationFormate());
        if(Perference.GetLangOption(this).equals("ar")) {
            tvMinutesRemaining.setText(getResources().getString(R.string.remaining) + " " + dependentModel.getAvailableDurationFormate() + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.from) + " " + dependentModel.getTotalDurationFormate());
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
        }else{
            tvMinutesRemaining.setText(dependentModel.getAvailableDurationFormate() + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.remaining) + " " + getResources().getString(R.string.from) + " " + dependentModel.getTotalDurationFormate());
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
        }
        // Progress and maximum use the raw durations, while the texts above use the formatted
        // ones.
        minutesProgressBar.setProgress(dependentModel.getAvailableDuration());
        minutesProgressBar.setProgressMax(dependentModel.getTotalDuration());
    }

    private void setupCallLogRV() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCallLog.setLayoutManager(mLayoutManager);
        callLogAdapter = new CallLogAdapter(this, callLogList, new ExoPlayerCallBack() {
            @Override
            public void onPlay() {

            }

            // When a different position starts playing, the previous player is paused, so at most
            // one recording plays at a time. Replaying the same position pauses nothing, and the
            // new player and position are then recorded.
            @Override
            public void onPlay(AndExoPlayerView andExoPlayerView, int position) {
                // pause the previously playing item when another one starts
                if (currentAndExoPlayerView == null) {

                } else {
                    if (position == currentAndExoPlayerViewPos) {

                    } else {
                        currentAndExoPlayerView.pausePlayer();

                    }

                }

                currentAndExoPlayerView = andExoPlayerView;
                currentAndExoPlayerViewPos = position;

            }

            @Override
            public void onError() {

            }
        });
        rvCallLog.setAdapter(callLogAdapter);
        rvCallLog.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // pagenum is raised before the request, so the first scroll-triggered load asks
                // for pageIndex 1. The listener's own page argument is not used.
                pagenum++;
                getCallLogs();
            }
        });

    }

    private void getCallLogs() {
        // The blocking dialog appears for every page load, including the ones triggered by
        // scrolling.
        alertDialog.show();
        HashMap<String, Object> paramsCallLogs = new HashMap<>();
        // The dependent's id is sent as "studentId", read from the current dependentModel on each
        // call.
        paramsCallLogs.put("studentId", dependentModel.getDependent().getId());
        paramsCallLogs.put("pageIndex", pagenum);
        Log.e("GetCallLogs", "GetCallLogs: " + paramsCallLogs.toString());
        UserCalls userCallsCallLog = new ApiManager().getUserCalls(true);
        userCallsCallLog.getCallsLogs(paramsCallLogs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(getCallLogsResponseRequest -> getCallLogsResponseRequest)
                .subscribe(new DisposableSingleObserver<Response<ResponseSessionModel>>() {
                    @Override
                    public void onSuccess(Response<ResponseSessionModel> responseModelResponse) {
                        alertDialog.dismiss();
                        Log.e("Code", responseModelResponse.code() + "");
                        if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                            Log.e("call_logs_response", new Gson().toJson(responseModelResponse.body()));
                            Log.e("Code", responseModelResponse.body().getStatusCode() + "");

                            // New items are appended to what is already loaded. A null item list
                            // leaves the list and the empty-state view unchanged.
                            if (responseModelResponse.body().getItems() != null) {
                                callLogList.addAll(responseModelResponse.body().getItems());
                                callLogAdapter.notifyDataSetChanged();
                                // Only the first page toggles the empty-list message, so later
                                // empty pages never show it.
                                if (pagenum == 0) {
                                    if (callLogList.size() > 0) {
                                        no_rv_call_log.setVisibility(View.GONE);
                                    } else {
                                        no_rv_call_log.setVisibility(View.VISIBLE);
                                    }
                                }


                            }

                        } else {
                            // A non-2xx response, or one with no body, shows a server-error toast
                            // but leaves pagenum already advanced.
                            Toast.makeText(DependentProfileActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                            Toast.makeText(DependentProfileActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Packs the dependent under the same "DEPENDENT_MODEL" key that onCreate reads back.
     */
    public static void start(Context context, Dependent dependent) {
        Intent starter = new Intent(context, DependentProfileActivity.class);
        starter.putExtra("DEPENDENT_MODEL", dependent);
        context.startActivity(starter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // The edited model replaces the one used by later edit clicks and page requests.
                // The minutes views are not refreshed here.
                dependentModel = (Dependent) data.getSerializableExtra("DEPENDENT_MODEL");
            }

        }
    }
}
