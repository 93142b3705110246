/*
 * Shows a pageable list of teachers for notification, with swipe refresh. Each load first fetches
 * the subscribed teachers and records their ids, then loads page 0. That page is stored in the
 * default Realm, and the RecyclerView is built over a Realm query. The query is limited to the
 * logged-in user's gender when one is stored, and sorted by status ascending, then totalRate
 * descending. Scrolling raises pagenum and asks for the next page from whichever loader last ran,
 * as recorded in requestType. pagenum, teachersList, subscribedIdsList and the Realm instance are
 * shared by all loaders, and page 0 always wipes the Realm and starts the list over.
 */
package com.fenravo.fenravo.view.teacherNotification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.NotifyTeachersAdapter;
import com.fenravo.fenravo.Model.TeachersResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Each RxJava subscription here observes on the main thread, so callbacks touch views and fields
 * from one thread; FragmentLifecycle adds pager-driven pause/resume hooks.
 */
public class NotifyTeachersFragment extends Fragment implements FragmentLifecycle, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView rvTeachers;
    private Group emptyGroup;
    private AlertDialog alertDialog;
    private UserCalls userCalls;
    private NotifyTeachersAdapter teachersAdapter;
    /**
     * Holds every teacher fetched since the last page 0; the whole accumulated list is written to
     * Realm again on each later page.
     */
    private ArrayList<User> teachersList = new ArrayList<>();
    /**
     * Ids from the subscribed-teachers response; the search loader uses them to decide each
     * result's notified flag.
     */
    private ArrayList<String> subscribedIdsList = new ArrayList<>();
    private Context context;
    /**
     * Live query backing the adapter; as RealmResults it reflects rows inserted by later pages
     * without a new adapter.
     */
    private RealmResults<User> teaherListRealm;
    Realm realm;
    /**
     * Latest value emitted by ConnectionStateMonitor, exposed through getState; keeps 2 until the
     * first emission.
     */
    private int state = 2;
    ActivityResultLauncher<Intent> filterActivityResultLauncher;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Zero-based page index; 0 means start over: wipe Realm, clear teachersList and rebuild the
     * RecyclerView.
     */
    private int pagenum;
    private EditTextUniqueLight etSearch;
    /**
     * Guards the resume hooks against starting a second load while one is still in flight.
     */
    private boolean isListLoaded = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Decides which loader the scroll listener calls for the next page; each loader sets it when
     * it runs.
     */
    private String requestType="getTeachersRequest";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivityResults();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("OncCreateView","OnCreateView");
        View root=inflater.inflate(R.layout.notified_teacher_fragment,container,false);
        rvTeachers=root.findViewById(R.id.rv_teachers);
        emptyGroup=root.findViewById(R.id.empty_group);
        swipeRefreshLayout=root.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        userCalls=new ApiManager().getUserCalls(true);
        // The dialog is created once here; later loads call show/dismiss on this same instance.
        alertDialog = Perference.ShowProgress(context);
        // Every read, write and delete in this fragment goes through this one default Realm
        // instance.
        realm = Realm.getDefaultInstance();
        pagenum=0;
        // Observed with the view's lifecycle owner, so updates to state follow the view, not the
        // fragment.
        new ConnectionStateMonitor(context).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
              state=integer;
            }
        });
        // First load at view creation: not a refresh, so the progress dialog is shown rather than
        // the swipe spinner.
        getSubscribedTeachersRequest(false);

        return root;
    }
    /**
     * Called only when a page-0 response arrives. For example, two teachers with equal status and
     * totalRate 4.5 and 3.0 are listed 4.5 first.
     */
    private void setupTeachersRV() {
        String fieldNames[] = {"status", "totalRate"};
        Sort sortOrder[] = {Sort.ASCENDING, Sort.DESCENDING};
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvTeachers.setLayoutManager(linearLayoutManager);
        // No stored user means no gender filter, so every User row in Realm is listed.
        User loginData=null;
        if(context!=null) {
             loginData = AccountPreference.getUser();
        }
        if(loginData!=null){
            teaherListRealm = realm.where(User.class).equalTo("gender",loginData.getGender()).findAll().sort(fieldNames, sortOrder);
        }else {
            teaherListRealm=realm.where(User.class).findAll().sort(fieldNames, sortOrder);
        }
        teachersAdapter = new NotifyTeachersAdapter(context,teaherListRealm,this);
        rvTeachers.setAdapter(teachersAdapter);
        // Each call replaces the scroll listener. The listener reads requestType to choose how to
        // page: the unfiltered request or the search request.
        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener=new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // pagenum is raised before the request, so the first scroll to the end asks for
                // page 1; the listener's own page argument is not used.
                pagenum++;
                // the search field may not be bound to a view
                String search = etSearch != null && etSearch.getText() != null ? etSearch.getText().toString() : "";
                // The unfiltered loader gets the trimmed text; the search loader gets it as typed.
                if(requestType.equals("getTeachersRequest")) {
                    getTeachersRequest(false, search.trim());
                }else{
                    getTeachersRequestSearch(search);
                }
            }
        };
        rvTeachers.clearOnScrollListeners();
        rvTeachers.addOnScrollListener(endlessRecyclerViewScrollListener);
    }

    /**
     * First step of every load; isRefresh picks the indicator: the swipe spinner when true, the
     * progress dialog otherwise.
     */
    private void getSubscribedTeachersRequest(Boolean isRefresh){
        if (isRefresh)
            swipeRefreshLayout.setRefreshing(true);
        else {
            if (alertDialog == null)
                alertDialog = Perference.ShowProgress(context);
            else
                alertDialog.show();
        }
        ApiManager apiManager = new ApiManager();
        UserCalls userCalls = apiManager.getUserCalls(true);
        mCompositeDisposable.add(userCalls.getSubscribedTeacher()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(teachersResponseResponse -> teachersResponseResponse)
                    .subscribeWith(new DisposableSingleObserver<Response<TeachersResponse>>() {
                        @Override
                        public void onSuccess(Response<TeachersResponse> teachersResponseResponse) {
                            // On a successful body the id list is rebuilt from scratch. On an
                            // unsuccessful response the old ids are kept, and loading still goes
                            // on to page 0.
                            if (teachersResponseResponse.isSuccessful() && teachersResponseResponse.body() != null) {
                                subscribedIdsList.clear();
                                if(teachersResponseResponse.body().getItems()!=null && teachersResponseResponse.body().getItems().size()>0) {
                                    for (User user : teachersResponseResponse.body().getItems()) {
                                        user.setNotified(true);
                                        subscribedIdsList.add(user.getId());
                                    }
                                }
                            }
                            String search="";
                            if(etSearch!=null && etSearch.getText()!=null)
                                search=etSearch.getText().toString().trim();
                            // Forces the next load to be page 0, so it wipes Realm and rebuilds
                            // the list even if the user had scrolled further.
                            pagenum=0;
                            getTeachersRequest(isRefresh,search);
                            // Set after the call returns, so a resume hook that ran while this
                            // request was pending can trigger a fresh load later.
                            isListLoaded=false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure no teacher page is loaded and the indicator is just
                            // hidden; the list stays as it was.
                            if (isRefresh)
                                swipeRefreshLayout.setRefreshing(false);
                            else
                                alertDialog.dismiss();
                            Log.e("exception", e.toString());

                        }

                    }));
        }
    /**
     * Loader for the unfiltered list; it records itself in requestType so scrolling continues with
     * it, and marks every returned teacher as notified.
     */
    private void getTeachersRequest(Boolean isRefresh,String name){
        requestType="getTeachersRequest";
        // The transaction always opens and commits; only page 0 runs deleteAll, which in Realm
        // removes every object of every model class, not only User rows.
        realm.beginTransaction();
        if (pagenum==0)
            realm.deleteAll();
            realm.commitTransaction();
            // For page 0 the indicator is usually already showing from the subscribed step;
            // showing it again is harmless.
            if (isRefresh)
                swipeRefreshLayout.setRefreshing(true);
                else
                alertDialog.show();
        // The map records name, page and, when a user is stored, gender; here it is only used in
        // the log lines.
        HashMap<String, Object> map = new HashMap<>();
        map.put("fullName", name);
        map.put("pageIndex", pagenum);
        User loginData = AccountPreference.getUser();
        if(loginData!=null) {
            map.put("gender", loginData.getGender());
        }
        Log.e("param",map.toString());
        ApiManager apiManager = new ApiManager();
        UserCalls userCalls = apiManager.getUserCalls(true);
        mCompositeDisposable.add(userCalls.getSubscribedTeacher()
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .map(teachersResponseResponse -> teachersResponseResponse)
                 .subscribeWith(new DisposableSingleObserver<Response<TeachersResponse>>() {
                     @Override
                     public void onSuccess(Response<TeachersResponse> teachersResponseResponse) {
                         // The indicator is hidden first, whatever the response status, so a
                         // server error never leaves it spinning.
                         if(isRefresh)
                             swipeRefreshLayout.setRefreshing(false);
                        else
                            alertDialog.dismiss();
                            if (teachersResponseResponse.isSuccessful() && teachersResponseResponse.body() != null) {
                                Log.e("ALL_TEACHERS_BODY", new Gson().toJson(map));
                                Log.e("ALL_TEACHERS", new Gson().toJson(teachersResponseResponse.body()));
                            // Page 0 drops earlier results so the list matches the fresh Realm
                            // contents.
                            if(pagenum==0)
                                teachersList.clear();
                            // A non-empty page is appended and the whole list is written. Only
                            // page 0 builds the RecyclerView; later pages reach the screen through
                            // the live query.
                            if(teachersResponseResponse.body().getItems()!=null && teachersResponseResponse.body().getItems().size()>0){
                                for(User user:teachersResponseResponse.body().getItems()){
                                    user.setNotified(true);
                                    teachersList.add(user);
                                }
                                realm.beginTransaction();
                                realm.insertOrUpdate(teachersList);
                                realm.commitTransaction();
                                if(pagenum==0) {
                                    setupTeachersRV();
                                    emptyGroup.setVisibility(View.GONE);
                                }
                            }else if(pagenum==0){
                                setupTeachersRV();
                                emptyGroup.setVisibility(View.VISIBLE);
                            }
                              Log.e("code1",teachersResponseResponse.code()+"");
                              isListLoaded=false;
                            }
                            else {
                                Log.e("code2",teachersResponseResponse.code()+"");
                                if(context!=null)
                                    Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                                }}
                    @Override
                    public void onError(Throwable e) {
                        if(isRefresh)
                            swipeRefreshLayout.setRefreshing(false);
                        else
                            alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and host-lookup failures produce a toast; other errors
                        // are just logged.
                        if(e instanceof ConnectException || e instanceof UnknownHostException) {
                            if(context!=null)
                                Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                            }
                    }
                }));
    }
    // search


    private void getTeachersRequestSearch(String name){
        // Search loader: same Realm wipe and paging as the unfiltered loader, but it shows no
        // progress indicator. It sends the map to getTeachersList and takes the notified flag from
        // subscribedIdsList: with subscribed ids ["7"], results 7 and 9 give 7 notified and 9 not.
        requestType="getTeachersRequestSearch";
        realm.beginTransaction();
        if (pagenum==0)
            realm.deleteAll();
        realm.commitTransaction();
        HashMap<String, Object> map = new HashMap<>();
        map.put("fullName", name);
        map.put("pageIndex", pagenum);
        User loginData = AccountPreference.getUser();
        if(loginData!=null) {
            map.put("gender", loginData.getGender());
        }
        Log.e("param",map.toString());
        mCompositeDisposable.add(new ApiManager().getUserCalls(true).getTeachersList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(teachersResponseResponse -> teachersResponseResponse)
                .subscribeWith(new DisposableSingleObserver<Response<TeachersResponse>>() {
                    @Override
                    public void onSuccess(Response<TeachersResponse> teachersResponseResponse) {
                        Log.e("code",teachersResponseResponse.code()+"");
                        if (teachersResponseResponse.isSuccessful() && teachersResponseResponse.body() != null) {
                            Log.e("ALL_TEACHERS_BODY", new Gson().toJson(map));
                            Log.e("ALL_TEACHERS", new Gson().toJson(teachersResponseResponse.body()));
                            // Same page-0 reset as the unfiltered loader, so a new search replaces
                            // the earlier results rather than adding to them.
                            if(pagenum==0)
                                teachersList.clear();
                            if(teachersResponseResponse.body().getItems()!=null && teachersResponseResponse.body().getItems().size()>0){
                                for(User user:teachersResponseResponse.body().getItems()){
                                    if(subscribedIdsList.contains(user.getId())){
                                        user.setNotified(true);
                                    }else {
                                        user.setNotified(false);
                                    }
                                    teachersList.add(user);
                                }
                                realm.beginTransaction();
                                realm.insertOrUpdate(teachersList);
                                realm.commitTransaction();
                                // As in the unfiltered loader, only page 0 swaps in a new adapter;
                                // its query reads the Realm that now holds the search results.
                                if(pagenum==0) {
                                    setupTeachersRV();
                                    emptyGroup.setVisibility(View.GONE);
                                }
                            }else if(pagenum==0){
                                setupTeachersRV();
                                emptyGroup.setVisibility(View.VISIBLE);
                            }
                        }

                         else{
                            if(context!=null)
                                Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                        if(e instanceof ConnectException || e instanceof UnknownHostException) {
                           if(context!=null)
                               Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                }));
    }


    @Override
    public void onDestroyView() {
        // clear disposes pending requests so their callbacks cannot touch views that are gone, yet
        // lets new requests be added if the view is recreated.
        mCompositeDisposable.clear();
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Dismissing again on detach covers a dialog shown after the view was destroyed, as
        // dismiss on a hidden dialog does nothing.
        if (alertDialog != null)
            alertDialog.dismiss();
        super.onDetach();
    }

    private void registerActivityResults() {
    }
    /**
     * Returns the last connection value seen, or 2 if none arrived.
     */
    public int getState() {
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onPauseFragment() {

    }

    /**
     * Pager-driven counterpart of onResume with the same guard, so whichever hook fires first
     * starts the load and the other is skipped while it is pending.
     */
    @Override
    public void onResumeFragment() {
       Log.e("onResumeFragment","onResumeFragment");
  pagenum=0;
       if(!isListLoaded) {
           getSubscribedTeachersRequest(false);
           isListLoaded=true;
       }
    }
    @Override
    public void onResume() {
        Log.e("onResume","onResume");
        super.onResume();
        // Resetting pagenum here does not reload by itself; it only takes effect when the guard
        // lets a new load through.
        pagenum=0;
        if(!isListLoaded) {
            getSubscribedTeachersRequest(false);
            isListLoaded=true;
        }
    }
    @Override
    public void onRefresh() {
        pagenum=0;
        getSubscribedTeachersRequest(true);
    }
}
