/*
 * Shows a balance report: a two-tab pager (total packages and a history tab) under a toolbar, plus
 * a line giving the minutes consumed since the account began. onCreate binds the views, shows a
 * progress dialog, builds the pager and then starts one request for the stored user's consumed
 * duration. The result is handled on the main thread, where it updates the minutes line and is
 * handed to the total-packages fragment. The progress dialog is dismissed on success and on error.
 * The request's Disposable is kept so onDestroy can cancel it.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.common.ViewPagerAdapter;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class BalanceReportActivity extends BaseActivity {



    private TabLayout tabLayout;
    private ViewPager viewPager;

    private Toolbar toolbar;
    /**
     * Shown as the first tab, and the only fragment that receives the consumed-minutes result.
     */
    TotalPackagesFragment totalPackagesFragment;
    private TextViewUniqueLight tvMinutesConsumed;
    AlertDialog alertDialog;
    /**
     * Last accepted response body; it stays null until a response with body status code 200
     * arrives.
     */
    ConsumedPakageResponseModel consumedMinitues;
    /**
     * Handle of the duration request, disposed in onDestroy so a late response does not reach this
     * screen's views after it is gone.
     */
    private Disposable durationDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_balance_report);
        super.onCreate(savedInstanceState);
        Helper.logEvent(this,"BalanceReportScreen");
        // Kept in a field because the network result is pushed into this same instance later; a
        // fresh instance here would not receive setConsumed. After recreation the pager shows the
        // restored instance, so that one is reused.
        totalPackagesFragment = new TotalPackagesFragment();
        // If several restored TotalPackagesFragment instances exist, the loop leaves the last one
        // in the field.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TotalPackagesFragment) {
                totalPackagesFragment = (TotalPackagesFragment) fragment;
            }
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tvMinutesConsumed = (TextViewUniqueLight) findViewById(R.id.tv_minutes_consumed);
        alertDialog = Perference.ShowProgress(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.balance_report);
        // Placeholder shown while the request runs; it is replaced only by a response with body
        // status code 200, so on any failure 00:00 stays.
        tvMinutesConsumed.setText(getResources().getString(R.string.consumed_since_beginning_account)+" 00:00 "+getResources().getString(R.string.minutes));
        alertDialog.show();

        // Runs before getConsumedMin, so the field already holds the fragment the pager shows when
        // the result is delivered.
        setupViewPager(viewPager);
        getConsumedMin();
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(totalPackagesFragment, getString(R.string.total_packages));
        // The history tab gets a new instance each time and receives no data from this activity.
        adapter.addFragment(new HistoryTotalPackagesFragment(), getString(R.string.month_package));
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceReportActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps onSuccess and onError from touching the text view, the fragment and the
        // dialog once the activity is being destroyed.
        if (durationDisposable != null) {
            durationDisposable.dispose();
        }
        super.onDestroy();
    }


    private void getConsumedMin() {
        Map<String, String> params = new HashMap<>();
        params.put("studentId", Perference.GetUser(this).getId());

        ApiManager manager = new ApiManager();
        // The call runs on the io scheduler and its callbacks on the main thread, which the
        // TextView update and the fragment call both need.
        durationDisposable = manager.getUserCalls(true).getDuration(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response)
                .subscribeWith(new DisposableSingleObserver<Response<ConsumedPakageResponseModel>>() {

                    @Override
                    public void onSuccess(Response<ConsumedPakageResponseModel> response) {
                        // Success is checked on two levels: the HTTP response must be 2xx with a
                        // body, then the body's own status code must be 200. Example: HTTP 200
                        // with a body status of 404 only logs code3, with no toast.
                        if (response.isSuccessful() && response.body() != null) {
                            Log.e("code1", response.code() + "");
                            if (response.body().getStatusCode() == 200) {
                                Log.e("getConsumedMin", new Gson().toJson(response.body()));
                                consumedMinitues = response.body();
                                if (consumedMinitues != null) {
                                    tvMinutesConsumed.setText(getResources().getString(R.string.consumed_since_beginning_account) +" "+ consumedMinitues.getConsumedFormateMinitues() + " "+ getResources().getString(R.string.minutes));
                                    totalPackagesFragment.setConsumed(consumedMinitues);
                                }

                            } else {
                                Log.e("code3", response.code() + "");
                            }

                        } else {
                            Log.e("code2", response.code() + "");
                            Toast.makeText(BalanceReportActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                        // Reached after every branch above, so the dialog closes whatever the
                        // response was.
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and host-lookup failures get a toast; any other error is
                        // just logged and the 00:00 placeholder remains.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(BalanceReportActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }
}
