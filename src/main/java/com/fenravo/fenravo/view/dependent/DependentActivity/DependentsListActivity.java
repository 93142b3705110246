/*
 * Lists dependents page by page in a RecyclerView, above a circular gauge of remaining and total
 * minutes. Rows are selected through the adapter's OnSelect callback or the select-all button, and
 * both write to selectDependent and toggle the options icon. The options popup leads to delete,
 * add-balance or recover-balance actions. Delete and recover call the server and then
 * RefreshActivity, which resets paging and selection and reloads both the list and the balance.
 * One shared progress dialog is shown while each request runs and is dismissed when it ends.
 */
package com.fenravo.fenravo.view.dependent.DependentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Utils;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.DependentsAdapter;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.Model.DependentModelResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Paging state (pagenum, loadMore), the row list and the selection map are shared by the UI
 * callbacks and the request observers, all of which run on the main thread.
 */
public class DependentsListActivity extends BaseActivity {
    /**
     * Progress dialog shared by every request here; each request shows it before subscribing and
     * dismisses it on both success and error.
     */
    AlertDialog alertDialog;
    private TextViewCalibriBold tvMinutes, tvMinutesRemaining;
    private CircularProgressBar minutesProgressBar;
    RecyclerView dependentsRecyclerView;
    DependentsAdapter dependentsAdapter;
    TextViewCalibriBold add_new_dependent, selectall;
    TextViewUniqueLight emptyview;
    ImageView options;
    /**
     * Backing list handed to the adapter; RefreshActivity replaces it with a new instance, so
     * setupRV must rebuild the adapter for it to see the new list.
     */
    ArrayList<Dependent> dependentArrayList;
    /**
     * Keyed by the dependent's id, so selecting the same dependent twice keeps one entry. The
     * adapter's OnSelect callback and the select-all button fill it; popupAction reads it.
     */
    HashMap<String, Dependent> selectDependent;
    /**
     * loadMore turns false once a page comes back empty and stays false until RefreshActivity sets
     * it again, which stops the scroll listener from requesting pages; allSelected holds the
     * select-all toggle.
     */
    private boolean allSelected = false, isListLoaded = false, loadMore = true;
    /**
     * Zero-based page index sent as pageIndex; 0 means the list is being rebuilt from scratch
     * rather than appended to.
     */
    private int pagenum;
    /**
     * Recomputed each time the popup opens; true when any selected row still has duration left.
     */
    boolean getBalanceWithDependentHaveBalance = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dependent_list);
        super.onCreate(savedInstanceState);
        loadMore = true;
        Helper.logEvent(DependentsListActivity.this, "ManageDependentsScreen");
        pagenum = 0;
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.dependent_list);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        tvMinutes = findViewById(R.id.tv_minutes);
        tvMinutesRemaining = findViewById(R.id.tv_minutes_remaining);
        minutesProgressBar = findViewById(R.id.minutesProgressBar);
        options = (ImageView) findViewById(R.id.options);
        add_new_dependent = findViewById(R.id.add_new_dependent);
        selectall = findViewById(R.id.selectall);
        emptyview = findViewById(R.id.emptyview);
        alertDialog = Perference.ShowProgress(this);
        dependentsRecyclerView = findViewById(R.id.dependents);
        dependentArrayList = new ArrayList<>();
        selectDependent = new HashMap<>();
        // Starts the balance and page-0 requests; their results are delivered later on the main
        // thread, after setupRV below has already attached an adapter to the empty list.
        RefreshActivity();
        selectall.setOnClickListener(v -> {
            // Toggles every loaded row's isSelect flag and the button label, and keeps
            // selectDependent in step with those flags.
            allSelected = !allSelected;
            // The label is reset to select-all, then switched to unselect-all when the toggle is
            // on.
            selectall.setText(getResources().getString(R.string.select_all));
            if (allSelected)
                selectall.setText(getResources().getString(R.string.unselect_all));
            for (Dependent dependent : dependentArrayList) {
                dependent.setSelect(allSelected);
                if (allSelected)
                    selectDependent.put(dependent.getDependent().getId(), dependent);
                else selectDependent.remove(dependent.getDependent().getId());
            }
            // The options icon shows only while the map holds at least one id; for example,
            // toggling off with three loaded rows removes all three ids and hides it.
            boolean anySelected = selectDependent.size() > 0;
            options.setVisibility(anySelected ? View.VISIBLE : View.INVISIBLE);
            options.setEnabled(anySelected);
            options.setClickable(anySelected);
            dependentsAdapter.notifyDataSetChanged();
        });
        add_new_dependent.setOnClickListener(v -> {
            // Request code 11 is matched in onActivityResult, which reloads only if the add screen
            // returns RESULT_OK.
            startActivityForResult(new Intent(DependentsListActivity.this, AddDependentProfileActivity.class), 11);
        });
        options.setOnClickListener(v -> showPopup(v));
        setupRV();
        getBalanceDependentManager();
    }

    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.dependent_menue_options, popup.getMenu());
        // The check starts from false and scans rows by their isSelect flag rather than by
        // selectDependent. The get item stays visible when any selected row has availableDuration
        // above zero: selected durations 0 and 5 show it, while 0 and 0 hide it.
        getBalanceWithDependentHaveBalance = false;
        if (dependentArrayList != null)
            for (int i = 0; i < dependentArrayList.size(); i++) {
                if (dependentArrayList.get(i).isSelect()) {
                    if (dependentArrayList.get(i).getAvailableDuration() > 0) {
                        getBalanceWithDependentHaveBalance = true;
                        break;
                    }
                }
            }
        MenuItem item = popup.getMenu().findItem(R.id.get);
        if (getBalanceWithDependentHaveBalance)
            item.setVisible(true);
        else item.setVisible(false);
        popup.show();
    }

    /**
     * Handles a chosen options item; with an empty selection it only shows a toast and runs no
     * action.
     */
    public void popupAction(MenuItem item) {
        if (selectDependent == null || selectDependent.size() == 0) {
            Toast.makeText(this, getResources().getString(R.string.nodependentselected), Toast.LENGTH_LONG).show();
            return;
        }
        switch (item.getItemId()) {
            case R.id.delete:
                ShowAlertDelete();
                break;
            case R.id.add:
                // Collects the selected ids from the map keys and passes them as the "ids" extra;
                // it is started without a request code, so returning from it does not reload this
                // screen.
                ArrayList<String> ids = new ArrayList<>();
                for (String key : selectDependent.keySet())
                    ids.add(key);
                Intent intent = new Intent(DependentsListActivity.this, AddBalanceToDependentActivity.class);
                intent.putExtra("ids", ids);
                startActivity(intent);
                break;
            case R.id.get:
                ShowAlertRecoveryBalance();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "onActivityResult");
        Log.e("onActivityResult", requestCode + "");
        Log.e("onActivityResult", resultCode + "");
        // Because && binds tighter than ||, this reads (11 and RESULT_OK) or 22. Request 22
        // reloads whatever the result code, while request 11 reloads only on RESULT_OK; for
        // example, 11 with RESULT_CANCELED does nothing.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK ||
                requestCode == 22) {
            RefreshActivity();
        }
    }

    /**
     * Later pages only notify the existing adapter, because their rows are appended to the same
     * list instance. Page 0, or a missing adapter, rebuilds the layout manager, adapter and scroll
     * listener around the current dependentArrayList, which RefreshActivity may have swapped for a
     * new list.
     */
    private void setupRV() {
        if (dependentsAdapter != null && pagenum != 0)
            dependentsAdapter.notifyDataSetChanged();
        else {
            LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            dependentsRecyclerView.setLayoutManager(llm);
            // OnSelect keeps selectDependent keyed by id and shows the options icon while the map
            // is non-empty; OnDelete reloads the whole screen.
            dependentsAdapter = new DependentsAdapter(this, dependentArrayList, new OnSelectDependent() {
                @Override
                public void OnSelect(Dependent dependent, boolean check) {
                    if (check) {
                        selectDependent.put(dependent.getDependent().getId(), dependent);
                    } else selectDependent.remove(dependent.getDependent().getId());
                    Log.e("SelectedMap", selectDependent.size() + "");
                    if (selectDependent.size() > 0) {
                        options.setVisibility(View.VISIBLE);
                        options.setEnabled(true);
                        options.setClickable(true);
                    } else {
                        options.setVisibility(View.INVISIBLE);
                        options.setEnabled(false);
                        options.setClickable(false);
                    }
                }

                @Override
                public void OnDelete() {
                    RefreshActivity();
                }
            });
            dependentsRecyclerView.setAdapter(dependentsAdapter);
            // Each rebuild replaces the scroll listener. Page requests are gated by loadMore.
            dependentsRecyclerView.clearOnScrollListeners();
            dependentsRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(llm) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // Example: after page 0 loads, scrolling near the end raises pagenum to 1 and
                    // requests pageIndex 1. Once a page arrives empty, loadMore is false and
                    // further scrolls request nothing.
                    if (loadMore) {
                        pagenum = pagenum + 1;
                        getDependents();
                    }
                }
            });
        }
    }


    /**
     * Shows the remaining minutes and a sentence of remaining out of total, with word order and
     * gauge direction chosen by language. "ar" puts the remaining label first and fills TO_RIGHT;
     * any other language puts the number first and fills TO_LEFT.
     */
    public void setConsumed(float remaining, float total) {
        tvMinutes.setText(Utils.parseMinutesToMMss(remaining));

        if (Perference.GetLangOption(this).equals("ar")) {
            tvMinutesRemaining.setText(getResources().getString(R.string.remaining) + " " + Utils.parseMinutesToMMss(remaining) + " "
                    + getResources().getString(R.string.minutes) + " "
                    + getResources().getString(R.string.from) + " " + Utils.parseMinutesToMMss(total));
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);
        } else {
            tvMinutesRemaining.setText(Utils.parseMinutesToMMss(remaining) + " "
                    + getResources().getString(R.string.minutes) + " "
                    + getResources().getString(R.string.remaining) + " "
                    + getResources().getString(R.string.from)
                    + " " + Utils.parseMinutesToMMss(total));
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);
        }
        // The gauge fill is remaining over total, so 30 of 120 minutes fills a quarter.
        minutesProgressBar.setProgress(remaining);
        minutesProgressBar.setProgressMax(total);

    }

    /**
     * Requests page pagenum and merges the result into dependentArrayList on the main thread.
     */
    private void getDependents() {
        alertDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pagenum + "");

        Log.e("map", map.toString());
        Single<Response<DependentModelResponse>> single =
                new ApiManager().getUserCalls(true).
                        getDependents(map).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        map(response -> response);
        single.subscribe(new DisposableSingleObserver<Response<DependentModelResponse>>() {
            @Override
            public void onSuccess(Response<DependentModelResponse> response) {

                if (response.isSuccessful() && response.body() != null) {
                    Log.e("code1", response.code() + "");

                    // A successful response whose items are null leaves the list and loadMore
                    // unchanged; the dialog is still dismissed below.
                    if (response.body() != null)

                        if (response.body().getItems() != null) {
                            // An empty page ends paging. Page 0 clears the list first so a reload
                            // does not append to earlier rows, and setupRV then rebuilds the
                            // adapter or notifies it.
                            if (response.body().getItems().size() == 0)
                                loadMore = false;
                            if (pagenum == 0)
                                dependentArrayList.clear();
                            dependentArrayList.addAll(response.body().getItems());
                            // With no rows at all, the empty view shows and the options icon
                            // hides.
                            if (dependentArrayList.size() == 0) {

                                emptyview.setVisibility(View.VISIBLE);
                                options.setVisibility(View.INVISIBLE);
                            } else emptyview.setVisibility(View.GONE);
                            setupRV();
                        }

                } else {
                    Log.e("code2", response.code() + "");

                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                alertDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Only connection and unknown-host failures get a toast; any other error is only
                // logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Launcher that starts this screen without a request code.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DependentsListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Resets the selection, the toggle, paging and the button label, then reloads the balance and
     * page 0. The adapter keeps the old list until page 0 arrives and setupRV rebuilds it around
     * the new one.
     */
    private void RefreshActivity() {
        dependentArrayList = new ArrayList<>();
        selectDependent = new HashMap<>();
        allSelected = false;
        pagenum = 0;
        loadMore = true;
        selectall.setText(getResources().getString(R.string.select_all));
        getBalanceDependentManager();
        getDependents();
    }

    /**
     * Sends the keys of selectDependent as a body of the form {"ids": [...]}, which is also logged
     * through Gson.
     */
    private void DeleteDependent() {
        ArrayList<String> ids = new ArrayList<>();
        for (String key : selectDependent.keySet())
            ids.add(key);


        HashMap<String, ArrayList<String>> map = new HashMap<>();
        map.put("ids", ids);
        Log.e("DeleteDependent_request", new Gson().toJson(map));
        alertDialog.show();
        Single<Response<ResponseModel>> single =
                new ApiManager().getUserCalls(true).
                        DeleteDependents(map).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        map(response -> response);
        single.subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
            @Override
            public void onSuccess(Response<ResponseModel> response) {

                if (response.isSuccessful() && response.body() != null) {
                    Log.e("DeleteDependent_respon", new Gson().toJson(response.body()));
                    // The server's message is toasted whenever a body is present, even when its
                    // statusCode is not 200; only a 200 logs the RemoveDependent event.
                    Toast.makeText(DependentsListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    Log.e("code1", response.code() + "");
                    if (response.body().getStatusCode() == 200) {
                        Helper.logEvent(DependentsListActivity.this, "RemoveDependent");
                    } else Log.e("code3", response.code() + "");


                } else {
                    Log.e("code2", response.code() + "");

                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                alertDialog.dismiss();
                // The screen reloads on success and on failure alike, which also clears the
                // selection that was just sent.
                RefreshActivity();

            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                RefreshActivity();

                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Builds ids from rows whose isSelect flag is set, not from selectDependent, and sends them as
     * {"ids": [...]} to the balance-recovery call.
     */
    private void getBalanceDependent() {
        ArrayList<String> ids = new ArrayList<>();
        for (Dependent dependent : dependentArrayList)
            if (dependent.isSelect())
                ids.add(dependent.getDependent().getId());

        HashMap<String, ArrayList<String>> map = new HashMap<>();
        map.put("ids", ids);

        Log.e("map", map.toString());
        alertDialog.show();
        Single<Response<ConsumedPakageResponseModel>> single =
                new ApiManager().getUserCalls(true).
                        getBalanceDependents(map).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        map(response -> response);
        single.subscribe(new DisposableSingleObserver<Response<ConsumedPakageResponseModel>>() {
            @Override
            public void onSuccess(Response<ConsumedPakageResponseModel> response) {

                if (response.isSuccessful() && response.body() != null) {
                    Log.e("code1", response.code() + "");
                    if (response.body().getStatusCode() == 200) {
                        Helper.logEvent(DependentsListActivity.this, "GetBalanceFromDependent");
                    } else Log.e("code3", response.code() + "");
                } else {
                    Log.e("code2", response.code() + "");

                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                alertDialog.dismiss();
                // Reloads on every outcome, so the gauge and each row's duration reflect what the
                // server holds after the attempt.
                RefreshActivity();

            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                RefreshActivity();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Confirmation before deletion. The local dialog shadows the progress-dialog field, so the
     * confirm handler dismisses this dialog while DeleteDependent shows the shared one.
     */
    public void ShowAlertDelete() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(getResources().getString(R.string.delete_dependent_warinning));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(getResources().getString(R.string.delete));
        alertDialog.setCancelText(getResources().getString(R.string.cancel));
        alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismissWithAnimation());
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            DeleteDependent();
            alertDialog.dismiss();
        });
        alertDialog.show();

    }

    /**
     * The same confirm flow for recovering balance: Yes runs getBalanceDependent, and No only
     * closes the dialog.
     */
    public void ShowAlertRecoveryBalance() {
        SweetAlertDialog alertDialog = new SweetAlertDialog(DependentsListActivity.this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText(getResources().getString(R.string.get_balance_warn));
        alertDialog.setCancelable(true);
        alertDialog.setConfirmText(getResources().getString(R.string.yes));
        alertDialog.setCancelText(getResources().getString(R.string.no));
        alertDialog.setCancelClickListener(sweetAlertDialog -> alertDialog.dismissWithAnimation());
        alertDialog.setConfirmClickListener(sweetAlertDialog -> {
            getBalanceDependent();
            alertDialog.dismiss();
        });
        alertDialog.show();

    }

    /**
     * Fetches remaining and total minutes and passes them to setConsumed only when statusCode is
     * 200; unlike the list actions, it triggers no reload.
     */
    private void getBalanceDependentManager() {
        ArrayList<String> ids = new ArrayList<>();
        alertDialog.show();
        Single<Response<ConsumedPakageResponseModel>> single =
                new ApiManager().getUserCalls(true).
                        getBalanceDependentManager().
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        map(response -> response);
        single.subscribe(new DisposableSingleObserver<Response<ConsumedPakageResponseModel>>() {
            @Override
            public void onSuccess(Response<ConsumedPakageResponseModel> response) {

                if (response.isSuccessful() && response.body() != null) {
                    Log.e("code1", response.code() + "");
                    if (response.body().getStatusCode() == 200) {

                        // Both values are in minutes; setConsumed formats them through
                        // Utils.parseMinutesToMMss for display.
                        setConsumed(response.body().getRemainingMinitues(), response.body().getTotalMinitues());
                    } else Log.e("code3", response.code() + "");
                } else {
                    Log.e("code2", response.code() + "");

                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
                alertDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException)
                    Toast.makeText(DependentsListActivity.this, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
            }

        });
    }


}
