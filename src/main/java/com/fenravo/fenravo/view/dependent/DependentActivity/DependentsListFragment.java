/*
 * Shows a paged list of dependents fetched from the server, lets the user select some of them, and
 * from a popup menu delete them, take back their balance, or open a screen to add balance to them,
 * beside a ring showing remaining against total minutes. RefreshActivity resets paging and
 * selection, then starts both the balance request and the page-0 list request. Each list response
 * merges into dependentArrayList and calls setupRV, which rebuilds the adapter on page 0 and only
 * notifies it on later pages. Selection is kept twice: the isSelect flag on each Dependent and the
 * selectDependent map keyed by dependent id. Delete and balance recovery call RefreshActivity when
 * they finish, whether they succeed or fail.
 */
package com.fenravo.fenravo.view.dependent.DependentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.Utils;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

public class DependentsListFragment extends Fragment {


    /**
     * Backing list handed to the adapter; RefreshActivity replaces it with a new instance, so the
     * adapter only sees that new list once setupRV builds a fresh adapter on page 0.
     */
    ArrayList<Dependent> dependentArrayList;
    TextViewCalibriBold add_new_dependent;
    TextViewCalibriBold selectall;
    AlertDialog alertDialog;

    RecyclerView dependentsRecyclerView;
    DependentsAdapter dependentsAdapter;

    private CircularProgressBar minutesProgressBar;
    private TextViewCalibriBold tvMinutes;

    TextViewUniqueLight emptyview;
    private TextViewCalibriBold tvMinutesRemaining;
    private boolean allSelected = false;
    ImageView options;
    /**
     * Selected dependents keyed by dependent id; selecting the same id twice keeps one entry, so
     * its size is the number of distinct selected dependents.
     */
    HashMap<String,Dependent> selectDependent;
    /**
     * Recomputed each time the popup opens; true when at least one selected dependent has an
     * available duration above zero.
     */
    boolean getBalanceWithDependentHaveBalance=true;
    private Context context;
    private boolean isListLoaded = false;

    /**
     * Zero-based page index sent as pageIndex; 0 means the list is cleared and the adapter rebuilt
     * when the response arrives.
     */
    private int pagenum;
    /**
     * Cleared when a page comes back with no items, which stops the scroll listener from asking
     * for more pages until RefreshActivity sets it again.
     */
    private boolean loadMore=true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dependent_list, container, false);


        loadMore=true;
        Helper.logEvent(context,"ManageDependentsScreen");
        pagenum = 0;
        tvMinutes = view.findViewById(R.id.tv_minutes);
        tvMinutesRemaining = view.findViewById(R.id.tv_minutes_remaining);
        minutesProgressBar = view.findViewById(R.id.minutesProgressBar);


        options = view.findViewById(R.id.options);
        add_new_dependent = view.findViewById(R.id.add_new_dependent);
        selectall = view.findViewById(R.id.selectall);

        emptyview = view.findViewById(R.id.emptyview);


        // One progress dialog shared by every request here, so whichever request finishes first
        // hides it even if another is still running.
        alertDialog = Perference.ShowProgress(context);

        dependentsRecyclerView = view.findViewById(R.id.dependents);

        dependentArrayList = new ArrayList<>();

        selectDependent=new HashMap<>();


        // Must run after selectall and alertDialog are assigned, since it sets the button text and
        // shows the dialog; emptyview and options are found earlier because the list response
        // writes to them.
        RefreshActivity();


        selectall.setOnClickListener(v -> {

            // Toggles between selecting and clearing every loaded item; the label is reset to
            // select_all and swapped to unselect_all only when the new state is all selected.
            allSelected=!allSelected;

            selectall.setText(getResources().getString(R.string.select_all));

            if (allSelected) {
                selectall.setText(getResources().getString(R.string.unselect_all));
            }
            // Sets the per-item flags and keeps selectDependent in step with them.
            for (Dependent dependent : dependentArrayList) {
                dependent.setSelect(allSelected);
                if (allSelected) selectDependent.put(dependent.getDependent().getId(), dependent);
                else selectDependent.remove(dependent.getDependent().getId());
            }
            // The adapter already exists here because setupRV runs in onCreateView before any
            // click can happen.
            dependentsAdapter.notifyDataSetChanged();
        });


        add_new_dependent.setOnClickListener(view1 -> {

                // Request code 11 is matched in onActivityResult, where only a RESULT_OK reply
                // reloads the list.
                startActivityForResult(new Intent(context, AddDependentProfileActivity.class), 11);


        });


        options.setOnClickListener(view1 -> {

            showPopup(view1);

        });


        // Builds the first adapter over the empty list RefreshActivity just created; the page-0
        // response later rebuilds it with data.
        setupRV();
        // RefreshActivity has already asked for the balance, so this sends a second request for
        // the same header values.
        getBalanceDependentManager();







        return view;
    }

    public void showPopup(View view) {

        PopupMenu popup = new PopupMenu(context, view);
        popup.getMenuInflater().inflate(R.menu.dependent_menue_options, popup.getMenu());


        // Reset before scanning so the result reflects only the current selection. For example,
        // selected items with durations 0 and 5 make it true, while a selection where every
        // duration is 0 hides the get item.
        getBalanceWithDependentHaveBalance=false;


        if(dependentArrayList!=null) {
            for (int i = 0; i < dependentArrayList.size(); i++) {
                // Reads the per-item isSelect flags rather than selectDependent, so it depends on
                // the adapter and select-all keeping those flags set.
                if (dependentArrayList.get(i).isSelect() && dependentArrayList.get(i).getAvailableDuration()>0) {
                    getBalanceWithDependentHaveBalance = true;
                    break;
                }
            }
        }

        popup.setOnMenuItemClickListener(menuItem -> {


            popupAction(menuItem);


            return true;
        });


        MenuItem Get=popup.getMenu().findItem(R.id.get);
        if(getBalanceWithDependentHaveBalance)
        {
            Get.setVisible(true);
        }
        else{
            Get.setVisible(false);

        }


        popup.show();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("onActivityResult","onActivityResult");
        Log.e("onActivityResult",""+requestCode);
        Log.e("onActivityResult",""+resultCode);

        // Because && binds tighter than ||, this reads as (11 and RESULT_OK) or 22: code 22
        // reloads whatever the result code is, while code 11 reloads only on success.
        if(requestCode==11 && resultCode==Activity.RESULT_OK || requestCode==22){
            RefreshActivity();
        }

    }

    public void  popupAction(MenuItem menuItem){



        // Every action needs a selection, so an empty map stops here with a toast and no dialog or
        // screen opens.
        if(selectDependent==null || selectDependent.size() ==0){
            Toast.makeText(context,getResources().getString(R.string.nodependentselected), Toast.LENGTH_LONG).show();
            return;
        }
        switch (menuItem.getItemId()) {
            case R.id.delete:
                ShowAlertDelete();
                return;
            case R.id.get:
                ShowAlertRecoveryBalance();
                return;
            case R.id.add:


                // Ids come from the map's keys, so their order follows HashMap iteration, not the
                // order shown in the list.
                ArrayList<String> ids_=new ArrayList<>();
                for (String id_ : selectDependent.keySet()) {
                    ids_.add(id_);
                }

                Intent intent=new Intent(context, AddBalanceToDependentActivity.class);
                // Passed as an ArrayList of String, which the Intent stores as a serializable
                // extra.
                intent.putExtra("ids", ids_);
                startActivity(intent);

                return;
        }


    }






    @Override
    public void onResume() {
        super.onResume();
    }


    private void setupRV()
    {

        // Later pages only notify the existing adapter because they append to the list it already
        // holds; page 0, or a missing adapter, rebuilds everything because RefreshActivity may
        // have swapped the list instance.
        if (dependentsAdapter != null && pagenum!=0) {

            dependentsAdapter.notifyDataSetChanged();

        } else {


            LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            dependentsRecyclerView.setLayoutManager(layoutManager);
            dependentsAdapter = new DependentsAdapter(context, dependentArrayList,new OnSelectDependent() {
                @Override
                public void OnSelect(Dependent dependent,boolean isSelected) {


                    if(isSelected){
                        // Keyed by dependent id so that deselecting removes exactly the entry that
                        // selecting added.
                        selectDependent.put(dependent.getDependent().getId(),dependent);
                    }else{
                        selectDependent.remove(dependent.getDependent().getId());
                    }

                    Log.e("SelectedMap",""+selectDependent.size());

                    // The options button is shown and usable only while at least one dependent is
                    // selected.
                    if(selectDependent.size()>0){
                        options.setVisibility(View.VISIBLE);
                        options.setEnabled(true);
                        options.setClickable(true);
                    }else{
                        options.setVisibility(View.INVISIBLE);
                        options.setEnabled(false);
                        options.setClickable(false);
                    }

                }

                @Override
                public void OnDelete() {
                    // Deleting from inside a row reloads from page 0 and clears every selection.
                    RefreshActivity();
                }
            });
            dependentsRecyclerView.setAdapter(dependentsAdapter);
            // Drops the listener from any earlier adapter build so each scroll triggers one page
            // load rather than one per rebuild.
            dependentsRecyclerView.clearOnScrollListeners();
            dependentsRecyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {

                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // pagenum is bumped before the request so getDependents asks for the next
                    // page; once loadMore is false, scrolling does nothing.
                    if(loadMore) {
                        pagenum++;
                        getDependents();
                    }
                }
            });

        }



    }


    /**
     * Called with remaining minutes as consumed and total minutes as balance. The ring shows
     * consumed out of balance, so 30 and 120 fill a quarter of it.
     */
    public void setConsumed(float consumed, float balance) {
        tvMinutes.setText(Utils.parseMinutesToMMss(consumed));
        // Arabic puts the remaining label first and turns the ring the other way; other languages
        // put the minutes first.
        if (Perference.GetLangOption(context).equals("ar")) {
            tvMinutesRemaining.setText(getResources().getString(R.string.remaining) + " " + Utils.parseMinutesToMMss(consumed) + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.from) + " " + Utils.parseMinutesToMMss(balance));
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_RIGHT);

        } else {
            tvMinutesRemaining.setText(Utils.parseMinutesToMMss(consumed) + " " + getResources().getString(R.string.minutes) + " " + getResources().getString(R.string.remaining) + " " + getResources().getString(R.string.from) + " " + Utils.parseMinutesToMMss(balance));
            minutesProgressBar.setProgressDirection(CircularProgressBar.ProgressDirection.TO_LEFT);

        }

        minutesProgressBar.setProgress(consumed);
        minutesProgressBar.setProgressMax(balance);


    }

    private void getDependents() {
        // Shows the shared dialog; both callbacks hide it, including when the body carries no
        // items list.
        alertDialog.show();


        HashMap<String, String> map = new HashMap<>();
        // Page index goes as a string value, starting at 0.
        map.put("pageIndex", ""+pagenum);

        Log.e("map", map.toString());
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true).getDependents(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(x -> x).subscribe(new DisposableSingleObserver<Response<DependentModelResponse>>() {
            @Override
            public void onSuccess(@NonNull Response<DependentModelResponse> dependentModelResponseResponse) {

                if (dependentModelResponseResponse.isSuccessful() && dependentModelResponseResponse.body() != null) {

                    Log.e("code1", "" + dependentModelResponseResponse.code());

                    if (dependentModelResponseResponse.body() != null) {

                        if (null != dependentModelResponseResponse.body().getItems()) {

                            // An empty page ends paging, but its zero items are still merged
                            // below, so an empty page 0 shows the empty view.
                            if(dependentModelResponseResponse.body().getItems().size()==0){
                                loadMore=false;
                            }

                            // Page 0 replaces what is shown; later pages append to it.
                            if(pagenum==0)
                            {
                                dependentArrayList.clear();
                            }

                            dependentArrayList.addAll(dependentModelResponseResponse.body().getItems());
                            // The empty view depends on the whole merged list, not on the last
                            // page alone; with no items, the options button is hidden too.
                            if(dependentArrayList.size()==0){
                                emptyview.setVisibility(View.VISIBLE);
                                options.setVisibility(View.INVISIBLE);
                            }else{
                                emptyview.setVisibility(View.GONE);
                            }
                            // Rebuilds the adapter on page 0 and only notifies it on later pages.
                            setupRV();

                        }


                    }
                } else {

                    Log.e("code2", "" + dependentModelResponseResponse.code());
                    // HTTP failures or an empty body only toast a generic server error; the list
                    // keeps its current contents.
                    Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                }

                alertDialog.dismiss();

            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Only connection failures get a toast; other errors are just logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }





    /**
     * A fragment cannot be started on its own; this opens the activity that lists the dependents.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DependentsListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Resets paging and selection, then reloads both the balance header and page 0. The adapter
     * picks up the new list instance only once the page-0 response calls setupRV.
     */
    private void RefreshActivity() {

        dependentArrayList=new ArrayList<>();
        selectDependent=new HashMap<>();
        allSelected = false;



        pagenum =0;
        loadMore=true;

        selectall.setText(getResources().getString(R.string.select_all));

        getBalanceDependentManager();
        getDependents();
    }


    private void DeleteDependent(){

        // Ids come from selectDependent, the same map popupAction checks, so at least one id is
        // sent.
        ArrayList<String> ids_=new ArrayList<>();
        for (String id_ : selectDependent.keySet()) {
            ids_.add(id_);
        }

        HashMap<String, Object> map = new HashMap<>();
        // The request map holds the id list under ids; Gson is used here only to build the log
        // line.
        map.put("ids", ids_);
        Log.e("DeleteDependent_request",new Gson().toJson(map));
        alertDialog.show();
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true).DeleteDependents(map).

                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(x -> x).

                subscribe(new DisposableSingleObserver<Response<ResponseModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<ResponseModel> responseModelResponse) {

                        if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {
                            Log.e("DeleteDependent_respon",new Gson().toJson(responseModelResponse.body()));

                            // Shows the server's own message whatever its status code; only status
                            // 200 is recorded as a removal event.
                            Toast.makeText(context, responseModelResponse.body().getMessage(), Toast.LENGTH_LONG).show();
                            Log.e("code1", "" + responseModelResponse.code());
                            if( responseModelResponse.body().getStatusCode()==200){
                                Helper.logEvent(context,"RemoveDependent");

                            }else{
                                Log.e("code3", "" + responseModelResponse.code());
                            }
                        } else {

                            Log.e("code2", "" + responseModelResponse.code());
                            Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }

                        alertDialog.dismiss();
                        // Reloads on every outcome so the list and the selection match the server
                        // after the attempt.
                        RefreshActivity();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        alertDialog.dismiss();
                        RefreshActivity();

                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
    private void getBalanceDependent(){

        ArrayList<String> ids_=new ArrayList<>();
        // Unlike delete, ids come from the per-item isSelect flags in the loaded list rather than
        // from selectDependent.
        for(Dependent dependent:dependentArrayList){
            if(dependent.isSelect()) {
                ids_.add(dependent.getDependent().getId());
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", ids_);
        Log.e("map", map.toString());
        alertDialog.show();
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true).getBalanceDependents(map).


                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(x -> x).

                subscribe(new DisposableSingleObserver<Response<ConsumedPakageResponseModel>>() {
                    @Override
                    public void onSuccess(@NonNull Response<ConsumedPakageResponseModel> responseModelResponse) {

                        if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {

                            Log.e("code1", "" + responseModelResponse.code());
                            // The body status, not just the HTTP code, decides whether the event
                            // is logged; either way the list reloads below.
                            if( responseModelResponse.body().getStatusCode()==200){
                                Helper.logEvent(context,"GetBalanceFromDependent");
                            }else{
                                Log.e("code3", "" + responseModelResponse.code());
                            }
                        } else {

                            Log.e("code2", "" + responseModelResponse.code());
                            Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                        }

                        alertDialog.dismiss();
                        // The refresh also reloads the header, so recovered minutes show up in the
                        // ring.
                        RefreshActivity();

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        alertDialog.dismiss();
                        RefreshActivity();


                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    public void ShowAlertDelete() {
        // Confirming starts the delete request and closes this dialog at once; the shared progress
        // dialog then covers the wait.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.delete_dependent_warinning));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.delete));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.cancel));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation());

        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            DeleteDependent();
            sweetAlertDialog1.dismiss();

        });

        sweetAlertDialog.show();
    }
    public void ShowAlertRecoveryBalance() {
        // Same confirm flow as ShowAlertDelete, but confirming runs the balance recovery request.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.get_balance_warn));
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setConfirmText(getResources().getString(R.string.yes));
        sweetAlertDialog.setCancelText(getResources().getString(R.string.no));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation());

        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            getBalanceDependent();
            sweetAlertDialog1.dismiss();

        });

        sweetAlertDialog.show();
    }

    /**
     * Fetches the header minutes; only a body status of 200 updates the ring, and other statuses
     * are logged and leave it unchanged.
     */
    private void getBalanceDependentManager() {
        ArrayList<Float> minutesDepList = new ArrayList<>();
        alertDialog.show();
        ApiManager apiManager = new ApiManager();
        apiManager.getUserCalls(true).getBalanceDependentManager().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(x -> x).subscribe(new DisposableSingleObserver<Response<ConsumedPakageResponseModel>>() {
            @Override
            public void onSuccess(@NonNull Response<ConsumedPakageResponseModel> responseModelResponse) {

                if (responseModelResponse.isSuccessful() && responseModelResponse.body() != null) {

                    Log.e("code1", "" + responseModelResponse.code());
                    if( responseModelResponse.body().getStatusCode()==200){
                        // Remaining minutes fill the consumed slot and total minutes the balance
                        // slot of setConsumed.
                        setConsumed(responseModelResponse.body().getRemainingMinitues(),
                                responseModelResponse.body().getTotalMinitues());
                    }else{
                        Log.e("code3", "" + responseModelResponse.code());
                    }
                } else {

                    Log.e("code2", "" + responseModelResponse.code());
                    Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();

                }

                alertDialog.dismiss();


            }

            @Override
            public void onError(@NonNull Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
