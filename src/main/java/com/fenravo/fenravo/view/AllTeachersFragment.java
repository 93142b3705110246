/*
 * Shows a paged, searchable, filterable list of teachers, with each page stored in the default
 * Realm and displayed from a sorted Realm query. A full load first fetches the user's favorite
 * teacher ids, then requests page 0 of teachers. Each received user is flagged as favorite or not
 * from those ids and written to Realm, and page 0 also wipes Realm first and rebuilds the
 * RecyclerView. Later pages come from an endless-scroll listener that increments pagenum and
 * repeats whichever request kind ran last, as recorded in requestType. Search typing, the filter
 * screen, pull-to-refresh and resuming all reset pagenum to 0, and isListLoaded keeps resume
 * callbacks from starting overlapping loads.
 */
package com.fenravo.fenravo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.AllTeachersAdapter;
import com.fenravo.fenravo.Model.TeachersResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Acts as the host's FragmentLifecycle target so onResumeFragment can trigger a load, and as the
 * SwipeRefreshLayout's refresh listener.
 */
public class AllTeachersFragment extends Fragment implements FragmentLifecycle, SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private RecyclerView rvTeachers;
    private ImageView ivFilter,searchnoresult;
    private EditTextUniqueLight etSearch;
    /**
     * Users received since the last page 0, in arrival order; cleared at page 0 and otherwise only
     * appended to.
     */
    private ArrayList<User> teachersList = new ArrayList<>();
    /**
     * The query results bound to the adapter, sorted by status ascending and then by totalRate
     * descending.
     */
    private RealmResults<User> teaherListRealm;
    /**
     * These four filter lists hold the filters last passed to getTeachersRequest, and load-more
     * reuses them for later pages.
     */
    private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>();
    private ArrayList<String> selectedLanguagesList = new ArrayList<>();
    private ArrayList<String> selectedEjazatList = new ArrayList<>();
    private ArrayList<String> selectedStatusList = new ArrayList<>();

    /**
     * Ids from the favorites endpoint, checked against each incoming teacher to set its fav flag.
     */
    private ArrayList<String> favoritesIdsList = new ArrayList<>();
    private ArrayList<String> SubscribeIdsList = new ArrayList<>();
    private AllTeachersAdapter teachersAdapter;
    private UserCalls userCalls;
    private AlertDialog alertDialog;
    /**
     * Overwritten with every value the ConnectionStateMonitor emits; it starts at 2 until the
     * first emission.
     */
    private int state = 2;
private SwipeRefreshLayout swipeRefreshLayout;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * While false, onResume and onResumeFragment start a full reload and set it to true;
     * successful loads set it back to false.
     */
    private boolean isListLoaded=false;
    /**
     * Zero-based page index sent as pageIndex; the value 0 means wipe Realm and rebuild the list.
     */
    private int pagenum;
    /**
     * Tells the scroll listener which request to repeat for the next page: the filtered one or the
     * search-only one.
     */
    private String requestType="getTeachersRequest";
    /**
     * Kept so setupTeachersRV can detach the previous listener before attaching a fresh one.
     */
    private EndlessRecyclerViewScrollListener teachersScrollListener;
    Realm realm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("OncCreateView", "OnCreateView");
        View view = inflater.inflate(R.layout.fragment_teachers_list, container, false);

         rvTeachers = view.findViewById(R.id.rv_teachers);
         ivFilter = view.findViewById(R.id.iv_filter);
         etSearch = view.findViewById(R.id.et_search);
         searchnoresult=view.findViewById(R.id.searchnoresult);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        userCalls = new ApiManager().getUserCalls(true);
        alertDialog = Perference.ShowProgress(context);
        realm=Realm.getDefaultInstance();

        pagenum = 0;

        // Observed with the view's lifecycle owner, so state stops updating once this view is
        // destroyed.
        new ConnectionStateMonitor(context).observe(getViewLifecycleOwner(), integer -> state = integer);

        // Request code 1 is what onActivityResult matches to apply the chosen filters.
        ivFilter.setOnClickListener(view1 -> {
            Intent intent = new Intent(context, FilterActivity.class);
          startActivityForResult(intent, 1);
        });

        // Waits for 300 ms of no typing, then runs a search for the text. skip(1) drops the first
        // debounced value, which is normally the text emitted at subscription rather than a user
        // edit.
        RxTextView.textChanges(etSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(Object::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String text) {

                        Helper.logEvent(context,"SearchForTeacher");
                        // A new search always starts again from page 0, which clears Realm and the
                        // accumulated list.
                        pagenum=0;
                        getTeachersRequestSearch(text);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

     // The initial load shows the progress dialog rather than the swipe spinner.
     getFavoritesTeachersRequest(false);

        return view;
    }



    /**
     * Called only when page 0 arrives, after Realm has been cleared and refilled. It builds a new
     * adapter over a fresh query each time.
     */
    private void setupTeachersRV() {
        String[] fieldNames = {"status","totalRate"};
        Sort[] sortOrder = {Sort.ASCENDING,Sort.DESCENDING};

        LinearLayoutManager llmTeachers = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvTeachers.setLayoutManager(llmTeachers);

        // With a stored user, only teachers of that user's gender are shown, matching the gender
        // parameter sent to the server.
        User user=null;
        if (context!=null)
            user=Perference.GetUser(context);

        if (user!=null)
            teaherListRealm = realm.where(User.class).equalTo("gender",user.getGender()).findAll().sort(fieldNames,sortOrder);
        else
            teaherListRealm = realm.where(User.class).findAll().sort(fieldNames,sortOrder);

        teachersAdapter = new AllTeachersAdapter(context, teaherListRealm, this);
        rvTeachers.setAdapter(teachersAdapter);

        // Removing the old listener leaves one listener attached. Without it, every page-0 reload
        // would add another and one scroll could fire several page requests.
        if (teachersScrollListener != null)
            rvTeachers.removeOnScrollListener(teachersScrollListener);
        rvTeachers.addOnScrollListener(teachersScrollListener = new EndlessRecyclerViewScrollListener(llmTeachers) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The counter is incremented before the call. After page 0 loads, the first scroll
                // to the end asks for pageIndex 1, the next for 2, and so on.
                pagenum++;
                if (requestType.equals("getTeachersRequest"))
                    getTeachersRequest(false,etSearch.getText().toString().trim(), selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList);
                else
                    getTeachersRequestSearch(etSearch.getText().toString());
            }
        });
    }

    /**
     * The first step of every full load. Even when the response is not successful, it still goes
     * on to request teachers page 0.
     */
    private void getFavoritesTeachersRequest(Boolean isRefresh) {

        // A refresh uses the swipe spinner and other loads use the progress dialog. The dialog is
        // created here if it is missing and is dismissed by getTeachersRequest.
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            if (alertDialog == null) {
                alertDialog = Perference.ShowProgress(context);
            } else {
                alertDialog.show();
            }
        }
        new ApiManager().getUserCalls(true).getFavoritesTeachersList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> response).subscribe(new DisposableSingleObserver<Response<TeachersResponse>>() {
            @Override
            public void onSuccess(Response<TeachersResponse> response) {
                if (response.isSuccessful() && response.body() != null) {



                    // Cleared only when a body arrives. On an unsuccessful response the previous
                    // ids stay and are still used for flagging.
                    favoritesIdsList.clear();

                    if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                        for (User user : response.body().getItems()) {
                            favoritesIdsList.add(user.getId());
                        }

                    }

                }

                    String text = "";
                    if (etSearch != null && etSearch.getText() != null) {
                        text = etSearch.getText().toString().trim();
                    }

                    pagenum=0;
                    // Passing empty lists also resets the stored filter fields. Refreshes and
                    // resumes therefore load unfiltered, and so do the later pages after them.
                    getTeachersRequest(isRefresh,text, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                    isListLoaded=false;

            }

            // On failure the indicator is stopped and no teacher request is made. isListLoaded
            // keeps whatever value it had.
            @Override
            public void onError(Throwable e) {
                if (isRefresh){
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    alertDialog.dismiss();
                }
                Log.e("exception", e.toString());
            }
        });
    }

    /**
     * Loads one page of teachers with the given text and filters. The filters are stored in fields
     * so the scroll listener can request the next page with the same criteria.
     */
    private void getTeachersRequest(Boolean isRefresh, String text, ArrayList<String> languages, ArrayList<String> ejazat, ArrayList<String> status, ArrayList<String> teacherNationalities) {

       requestType="getTeachersRequest";
        selectedLanguagesList = languages;
        selectedEjazatList = ejazat;
        selectedStatusList = status;
        selectedTeacherNationalitiesList = teacherNationalities;
        // At page 0, deleteAll removes every object in the default Realm, not only teachers. The
        // bound results are empty until this page's users are inserted.
        realm.beginTransaction();
        if (pagenum==0)
            realm.deleteAll();
        realm.commitTransaction();

        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            alertDialog.show();
        }
        // fullName and pageIndex are always sent, and gender is sent when a user is stored. Each
        // filter is added only when non-empty: with one language selected and no other filters,
        // only the languages key joins the map.
        HashMap<String, Object> param = new HashMap<>();
        param.put("fullName", text);
        param.put("pageIndex", pagenum);
        User user = Perference.GetUser(context);
        if (user != null) {
            param.put("gender", user.getGender());
        }
        if (languages.size() > 0) {
            param.put("languages", languages);
        }
        if (ejazat.size() > 0) {
            param.put("ejazas", ejazat);
        }
        if (status.size() > 0) {
            param.put("statuses", status);
        }
        if (teacherNationalities.size() > 0) {
            param.put("countries", teacherNationalities);
        }
        Log.e("param",param.toString());
        new ApiManager().getUserCalls(true).getTeachersList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> response).subscribe(new DisposableSingleObserver<Response<TeachersResponse>>() {
            @Override
            public void onSuccess(Response<TeachersResponse> response) {
                // The indicator is stopped before the response is inspected, so it also goes away
                // on server errors.
                if (isRefresh){
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    alertDialog.dismiss();
                }
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("ALL_TEACHERS_BODY", new Gson().toJson(param));
                    Log.e("ALL_TEACHERS", new Gson().toJson(response.body()));

                    if (pagenum == 0) {
                        teachersList.clear();
                    }
                    if (response.body().getItems() != null && response.body().getItems().size() > 0) {

                        for (User user : response.body().getItems()) {

                            // The flag is recomputed for every incoming user, so a teacher dropped
                            // from favorites on the server is saved unflagged.
                            if (favoritesIdsList.contains(user.getId()))
                                user.setFav(true);
                            else
                                user.setFav(false);

                            teachersList.add(user);
                        }

                        // The whole accumulated list is written, not just this page, so earlier
                        // pages are written again on every load-more.
                        realm.beginTransaction();
                        realm.insertOrUpdate(teachersList);
                        realm.commitTransaction();
                        // Only page 0 builds the adapter. Later pages just write to Realm under
                        // the same query that page 0 bound.
                        if (pagenum==0){
                            setupTeachersRV();
                            searchnoresult.setVisibility(View.GONE);
                        }

                    }else {
                        // An empty page 0 still rebuilds the adapter over the emptied Realm and
                        // shows the no-result image. An empty later page changes nothing on
                        // screen, but pagenum stays incremented.
                        if (pagenum==0) {
                            setupTeachersRV();
                            searchnoresult.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.e("code1", "" + response.code());
                       isListLoaded=false;
                } else {
                    Log.e("code2", "" + response.code());
                    if (context != null) {
                        Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh){
                    swipeRefreshLayout.setRefreshing(false);
                }else {
                    alertDialog.dismiss();
                }
                Log.e("exception", e.toString());
                // Only connection and unknown-host failures produce a toast; any other error is
                // only logged.
                if ((e instanceof ConnectException || e instanceof UnknownHostException)) {
                    if (context != null) {
                        Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                }
            }


        });

    }

    /**
     * Sends only the text, page and gender, with no progress indicator. The stored filter fields
     * are left alone even though they are not sent here.
     */
    private void getTeachersRequestSearch(String text) {
        // Makes later scroll-triggered pages repeat the search rather than the filtered request.
        requestType="getTeachersRequestSearch";
        realm.beginTransaction();
        if (pagenum==0)
            realm.deleteAll();
        realm.commitTransaction();


        HashMap<String, Object> param = new HashMap<>();
        param.put("fullName", text);
        param.put("pageIndex", pagenum);
        User user = Perference.GetUser(context);
        if (user != null) {
            param.put("gender", user.getGender());
        }

        Log.e("param",param.toString());
        new ApiManager().getUserCalls(true).getTeachersList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(response -> response).subscribe(new DisposableSingleObserver<Response<TeachersResponse>>() {
            @Override
            public void onSuccess(Response<TeachersResponse> response) {
                // Unlike the filtered request, neither outcome here changes isListLoaded.
                Log.e("code", "" + response.code());
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("ALL_TEACHERS_BODY", new Gson().toJson(param));
                    Log.e("ALL_TEACHERS", new Gson().toJson(response.body()));


                    if (pagenum == 0) {
                        teachersList.clear();
                    }
                    if (response.body().getItems() != null && response.body().getItems().size() > 0) {

                        for (User user : response.body().getItems()) {

                            if (favoritesIdsList.contains(user.getId()))
                                user.setFav(true);
                            else
                                user.setFav(false);

                            teachersList.add(user);
                        }
                        realm.beginTransaction();
                        realm.insertOrUpdate(teachersList);
                        realm.commitTransaction();

                       // As in the filtered request, only the first page rebuilds the RecyclerView
                       // and sets the no-result image.
                       if (pagenum==0){
                           setupTeachersRV();
                           searchnoresult.setVisibility(View.GONE);
                       }

                    }else {
                        if (pagenum==0){
                            setupTeachersRV();
                            searchnoresult.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (context != null) {
                        Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("exception", e.toString());
                if ((e instanceof ConnectException || e instanceof UnknownHostException)) {
                    if (context != null) {
                        Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled filter screens change nothing; only an OK result with request code 1 applies
        // filters.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Set before the load so the onResume that follows the filter screen does not
                    // start a second, unfiltered reload.
                    isListLoaded=true;
                    // Each list is replaced by the matching extra returned from the filter screen.
                    selectedTeacherNationalitiesList = data.getStringArrayListExtra("selectedTeacherNationalitiesList");
                    selectedLanguagesList = data.getStringArrayListExtra("selectedLanguagesList");
                    selectedEjazatList = data.getStringArrayListExtra("selectedEjazatList");
                    selectedStatusList = data.getStringArrayListExtra("selectedStatusList");

                    pagenum=0;
                    getTeachersRequest(false,etSearch.getText().toString().trim(), selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The progress dialog is dismissed as well, so it does not stay on screen after the view
        // is gone.
        mCompositeDisposable.clear();
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDetach();
    }

    /**
     * Returns the last connection state value received from the monitor, or the initial 2.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Called by the host through FragmentLifecycle. It uses the same guard as onResume, so only
     * one of the two starts a load. pagenum is reset even when no load starts.
     */
    @Override
    public void onResumeFragment() {
        Log.e("onResumeFragment", "onResumeFragment");
        pagenum=0;
        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded=true;
        }
    }

    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResume() {
        Log.e("onResume", "onResume");
        super.onResume();
        pagenum=0;
        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded=true;
        }
    }

    /**
     * A pull-to-refresh reloads favorites and then page 0 with the swipe spinner. Any filters are
     * dropped.
     */
    @Override
    public void onRefresh() {
        pagenum = 0;
        getFavoritesTeachersRequest(true);
    }
}
