/*
 * Shows the child app's list of teachers, with paging, search and filters, and keeps each loaded
 * page in Realm. The adapter is bound to a sorted query over that Realm. On resume, when no load
 * is pending, it fetches the favorite teacher ids first and then requests page 0 of the list with
 * the current search text and filter lists. Each returned teacher is flagged as a favorite or not,
 * written to Realm, and on page 0 the RecyclerView is rebuilt. Scrolling to the end raises pagenum
 * and repeats whichever request type ran last. Debounced typing resets the filters and runs a
 * search-only request. A generation counter makes responses from superseded page-0 requests return
 * early.
 */
package com.fenravo.fenravo.view.childApp.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.clevertap.android.sdk.CleverTapAPI;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.AllTeachersAdapter;
import com.fenravo.fenravo.Model.TeachersResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.Utils.ShowPreviewPreferences;
import com.fenravo.fenravo.Utils.TapTargetUtils;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.childApp.Adapters.ChildAllTeacherAdapter;
import com.fenravo.fenravo.view.teachers.FilterActivity;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implements both the framework lifecycle and FragmentLifecycle; onResume/onResumeFragment and
 * onPause/onPauseFragment run the same logic, so either host signal triggers a load or cancels the
 * walkthrough.
 */
public class ChildTeachersFragment extends Fragment implements FragmentLifecycle, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds only the search-box subscription; clear() keeps the container reusable, so the next
     * view's subscription can be added to it after onDestroyView.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Holds the network requests and the 400 ms walkthrough timer; it is cleared only in
     * onDestroy, so these survive a view recreation.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    private RecyclerView rvTeachers;
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Zero-based page index sent as pageIndex; 0 means a fresh load that wipes Realm and the
     * in-memory list, and the scroll listener increments it for each further page.
     */
    private int pagenum;
    private ChildAllTeacherAdapter teachersAdapter;
    /**
     * Accumulates every page of the current query; the whole list, not just the newest page, is
     * passed to insertOrUpdate after each response.
     */
    private ArrayList<User> teachersList = new ArrayList<>();
    private ImageView ivFilter;
    private EditTextUniqueLight etSearch;

    /**
     * The filter lists are replaced, never mutated in place, by the filter result and by
     * resetFilters; setFilterIcon reads their sizes.
     */
    private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>();
    private ArrayList<String> selectedLanguagesList = new ArrayList<>();
    private ArrayList<String> selectedEjazatList = new ArrayList<>();
    private ArrayList<String> selectedStatusList = new ArrayList<>();
    private ArrayList<String> favoritesIdsList = new ArrayList<>();


    private ArrayList<String> SubscribeIdsList = new ArrayList<>();
    private ArrayList<String> filteredTeacherCategoriesList = new ArrayList<>();
    private UserCalls userCalls;
    private AlertDialog alertDialog;
    /**
     * Load guard for onResume/onResumeFragment: set true when a load starts, when a filter result
     * starts its own load, or after the walkthrough is shown, and set false again once a list or
     * favorites response arrives, so the next resume reloads.
     */
    private boolean isListLoaded = false;

    private Context context;
    /**
     * Tells the scroll listener which request to repeat for the next page; each request method
     * overwrites it when it runs.
     */
    private String requestType = "getTeachersRequest";
    /**
     * Bumped only by page-0 requests; each request captures it, and its response returns early if
     * a newer page-0 request began meanwhile. Example: typing "a" starts generation 3, "ab" starts
     * 4, so the late response for 3 is ignored.
     */
    private int requestGeneration;
    Realm realm;
    /**
     * Live, sorted Realm results handed to the adapter; they reflect whatever User rows the
     * request methods write.
     */
    private RealmResults<User> teaherListRealm;
    private Group emptyGroup;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Loaded from ShowPreviewPreferences; once true, showTabTargetView returns immediately, so the
     * walkthrough appears at most once across launches.
     */
    boolean isPreviewDisplayed;
    TapTargetSequence sequence;
    /**
     * Limits the Logger search event to the first search of this fragment instance; the CleverTap
     * event is pushed on every search.
     */
    boolean isSearchLogged = false;

    public ChildTeachersFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the context used for dialogs, toasts, layout managers and the adapter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Cancels in-flight teacher and favorites requests and any pending walkthrough timer.
     */
    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.v("ONCREATE");
    }

    ActivityResultLauncher<Intent> filterActivityResultLauncher;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The launcher is registered when the view is created, which is before the fragment
        // reaches STARTED, as the Activity Result API requires.
        filterActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled or backed-out filter screen leaves the current filters and list
                    // untouched.
                    if (result.getResultCode() != Activity.RESULT_OK)
                        return;
                    Intent intent = result.getData();
                    if (intent != null) {
                        //you will get result here in result.data
                        isListLoaded = true;
                        // These extra keys must match the ones FilterActivity puts in its result
                        // intent.
                        selectedTeacherNationalitiesList = intent.getStringArrayListExtra("selectedTeacherNationalitiesList");
                        selectedLanguagesList = intent.getStringArrayListExtra("selectedLanguagesList");
                        selectedEjazatList = intent.getStringArrayListExtra("selectedEjazatList");
                        selectedStatusList = intent.getStringArrayListExtra("selectedStatusList");
                        filteredTeacherCategoriesList = intent.getStringArrayListExtra("categories");
                        pagenum = 0;
                        // The filtered request keeps the current search text, whereas the search
                        // path drops all filters.
                        getTeachersRequest(false, etSearch.getText().toString().trim(), selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList, filteredTeacherCategoriesList);
                        setFilterIcon();
                    }
                });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.e("OncCreateView", "OnCreateView");
        View view = inflater.inflate(R.layout.fragment_child_teachers, container, false);

        rvTeachers = view.findViewById(R.id.rv_teachers);
        ivFilter = view.findViewById(R.id.iv_filter);
        etSearch = view.findViewById(R.id.et_search);
        emptyGroup = view.findViewById(R.id.empty_group);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // userCalls is held as a field, but each request method below builds its own ApiManager
        // call object.
        userCalls = new ApiManager().getUserCalls(true);
        // The progress dialog is created once here; getFavoritesTeachersRequest recreates it only
        // if it is null.
        alertDialog = Perference.ShowProgress(context);
        // Opened on the main thread; every transaction below runs there too, because the responses
        // are observed on the main thread and Realm instances are confined to their thread.
        realm = Realm.getDefaultInstance();

        pagenum = 0;

        // Connectivity changes are forwarded to the adapter, and they are ignored until
        // setupTeachersRV has created one after the first page-0 response.
        new ConnectionStateMonitor(context).observe(getViewLifecycleOwner(), state -> {
            if (teachersAdapter != null) teachersAdapter.setState(state);
        });

        // The analytics push is wrapped in try/catch, so a failure there, including a null
        // activity, does not affect the filter launch that already happened.
        ivFilter.setOnClickListener(v -> {
            startFilterActivity();
            try {
                CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.filterTeacherList.toString());
            } catch (Exception e) {

            }
        });

        // Debounce emits text only after 300 ms without typing. skip(1) then drops the first
        // debounced value, normally the initial text that textChanges emits on subscription.
        // Because debounce runs on a computation thread, observeOn(mainThread) is needed before
        // touching views and Realm.
        mCompositeDisposable.add(RxTextView.textChanges(etSearch)
                .debounce(300, TimeUnit.MILLISECONDS)
                .skip(1)
                .map(CharSequence::toString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        if (!isSearchLogged) {
                            Logger.logEvent(context, EnumsStudentLogger.LoggerNames.searchForTeacher.toString());
                        }
                        try {
                            CleverTapAPI clevertapDefaultInstance = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
                            clevertapDefaultInstance.pushEvent(EnumsStudentLogger.LoggerNames.searchForTeacher.toString());
                        } catch (Exception e) {

                        }
                        isSearchLogged = true;
                        // Each new search starts from page 0 and bumps the request generation, so
                        // results for older text are dropped.
                        pagenum = 0;
                        getTeachersRequestSearch(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("exception", e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                }));


        setEmptyViewText(view);

        // Read once per view; showTabTargetView also updates the field after showing the
        // walkthrough.
        isPreviewDisplayed = ShowPreviewPreferences.isTeachersPreviewDisplayed();


        return view;
    }

    /**
     * The result comes back through the callback registered in onViewCreated, not through
     * onActivityResult.
     */
    private void startFilterActivity() {
        Intent filterIntent = new Intent(context, FilterActivity.class);
        filterActivityResultLauncher.launch(filterIntent);
    }

    /**
     * Runs on every page-0 response and builds a new layout manager, adapter and scroll listener.
     * GridLayoutManager extends LinearLayoutManager, so tablets get two columns through the same
     * variable and listener type.
     */
    private void setupTeachersRV() {

        LinearLayoutManager linearLayoutManager = null;
        if (getResources().getBoolean(R.bool.isTablet)) {
            linearLayoutManager = new GridLayoutManager(context, 2);
        } else {
            linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        }

        rvTeachers.setLayoutManager(linearLayoutManager);
        if (context != null) {
            User user = AccountPreference.getUser();
        }


        // Parallel arrays: the field names and sort orders must stay the same length and in
        // matching positions. Rows sort by status ascending, then orderForChild,
        // totalPreferanceScore and totalRate descending, then fullName ascending.
        String[] fieldNames = {"status", "orderForChild", "totalPreferanceScore", "totalRate","fullName"};
        Sort[] sortingOrders = {Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.DESCENDING, Sort.ASCENDING};

        // Queries every User in the default Realm, which after a page-0 wipe contains only the
        // rows the request methods inserted.
        teaherListRealm = realm.where(User.class).findAll();
        teaherListRealm = teaherListRealm.sort(fieldNames, sortingOrders);

        teachersAdapter = new ChildAllTeacherAdapter(context, teaherListRealm, realm);
        rvTeachers.setAdapter(teachersAdapter);

        // Removes the previous listener, so only the listener for the current adapter drives
        // paging and a stale one cannot fire extra loads.
        if (scrollListener != null) rvTeachers.removeOnScrollListener(scrollListener);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                pagenum++;
                if (requestType.equals("getTeachersRequest")) {
                    getTeachersRequest(false, etSearch.getText().toString().trim(), selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList, filteredTeacherCategoriesList);
                } else {
                    getTeachersRequestSearch(etSearch.getText().toString());
                }
            }
        };
        rvTeachers.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the swipe spinner or the progress dialog, fetches the favorite ids, then chains into a
     * page-0 getTeachersRequest. The indicator is left showing on success, because
     * getTeachersRequest shows and hides it itself; on an error only the indicator is hidden and
     * no list request is made.
     */
    private void getFavoritesTeachersRequest(Boolean isSwipe) {
        if (isSwipe) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            if (alertDialog == null) {
                alertDialog = Perference.ShowProgress(context);
            } else {
                alertDialog.show();
            }
        }

        ApiManager apiManager = new ApiManager();
        UserCalls userCalls = apiManager.getUserCalls(true);

        compositeDisposable.add(userCalls.getFavoritesTeachersList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(result -> {
                    if (result.isSuccessful() && result.body() != null) {
                        // The ids are cleared only on a successful response; on a non-success
                        // response the previous ids are kept, and the list request still runs with
                        // them.
                        favoritesIdsList.clear();
                        if (result.body().getItems() != null && result.body().getItems().size() > 0) {
                            for (User user : result.body().getItems()) {
                                favoritesIdsList.add(user.getId());
                            }

                        }
                    }
                    String searchText = "";
                    // Guards against the search box being absent or empty before reading it.
                    if (etSearch != null && etSearch.getText() != null) {
                        searchText = etSearch.getText().toString().trim();
                    }
                    pagenum = 0;
                    getTeachersRequest(isSwipe, searchText, selectedLanguagesList, selectedEjazatList, selectedStatusList, selectedTeacherNationalitiesList, filteredTeacherCategoriesList);
                    // Reset after the list request has been issued, so a later resume can reload.
                    isListLoaded = false;
                }, throwable -> {
                    if (isSwipe) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        alertDialog.dismiss();
                    }

                }));
    }

    /**
     * Sends the search text, page index, the user's gender if logged in, and only the non-empty
     * filter lists. Example: languages ["ar"] with every other list empty gives {fullName,
     * pageIndex: 0, gender, languages: [ar]}.
     */
    private void getTeachersRequest(Boolean isSwipe, String fullName, ArrayList<String> languages, ArrayList<String> ejazas, ArrayList<String> statuses, ArrayList<String> countries, ArrayList<String> categories) {
        requestType = "getTeachersRequest";
        if (pagenum == 0)
            requestGeneration++;
        int generation = requestGeneration;
        // deleteAll wipes every object of every model class in the default Realm, not only User
        // rows; on later pages the transaction commits without changes.
        realm.beginTransaction();
        if (pagenum == 0) realm.deleteAll();
        realm.commitTransaction();

        if (isSwipe) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            alertDialog.show();
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("fullName", fullName);
        param.put("pageIndex", pagenum);
        User user = AccountPreference.getUser();
        if (user != null) {
            param.put("gender", user.getGender());
        }
        if (languages.size() > 0) param.put("languages", languages);
        if (ejazas.size() > 0) param.put("ejazas", ejazas);
        if (statuses.size() > 0) param.put("statuses", statuses);
        if (countries.size() > 0) param.put("countries", countries);
        if (categories.size() > 0) param.put("categories", categories);


        Log.e("param", param.toString());
        compositeDisposable.add(new ApiManager().getUserCalls(true).getTeachersList(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(result -> {
                    // The indicator is hidden before the staleness check, so even a superseded
                    // response clears the indicator it started.
                    if (isSwipe) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        alertDialog.dismiss();
                    }
                    if (generation != requestGeneration) return;
                    if (result.isSuccessful() && result.body() != null) {
                        Log.e("ALL_TEACHERS_BODY", new Gson().toJson(param));
                        Log.e("ALL_TEACHERS", new Gson().toJson(result.body()));
                        // Page 0 restarts the accumulated list; later pages append to it.
                        if (pagenum == 0) teachersList.clear();
                        if (result.body().getItems() != null && result.body().getItems().size() > 0) {
                            for (User user1 : result.body().getItems()) {
                                // Only this path stamps the load time; search results are stored
                                // without it.
                                user1.setLast_items_time(System.currentTimeMillis());
                                // The favorite flag is derived from the ids fetched by
                                // getFavoritesTeachersRequest, so a filter or scroll load reuses
                                // the last fetched ids.
                                if (favoritesIdsList.contains(user1.getId())) user1.setFav(true);
                                else user1.setFav(false);
                                teachersList.add(user1);
                            }
                            realm.beginTransaction();
                            realm.insertOrUpdate(teachersList);
                            realm.commitTransaction();
                            // Only page 0 replaces the adapter; later pages just write to Realm
                            // and rely on the existing live results.
                            if (pagenum == 0){
                                setupTeachersRV();
                                emptyGroup.setVisibility(View.GONE);
                            }

                        } else if (pagenum == 0) {
                            setupTeachersRV();
                            emptyGroup.setVisibility(View.VISIBLE);
                        }
                        Log.e("code1", result.code() + "" + pagenum);
                        isListLoaded = false;
                        // Tried after every successful response, but showTabTargetView acts only
                        // on page 0 and only if the walkthrough was never shown.
                        showTabTargetView();
                    } else {
                        Log.e("code2", result.code() + "");
                        if (context != null)
                            Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    if (isSwipe) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        alertDialog.dismiss();
                    }
                    Log.e("exception", throwable.toString());

                    // Only connection and host-resolution failures get a message; other errors are
                    // only logged.
                    if ((throwable instanceof ConnectException) || (throwable instanceof UnknownHostException)) {
                        if (context != null)
                            Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }

                }));
    }

    /**
     * Waits 400 ms on the main thread so the rows are laid out, then spotlights the first row's
     * container (radius 100) and status icon (radius 20) with gendered texts. It proceeds only if
     * position 0 is fully visible and its holder is an AllTeachersAdapter.ViewHolder, then stores
     * the shown flag persistently.
     */
    private void showTabTargetView() {
        if (pagenum != 0 || isPreviewDisplayed) return;

        compositeDisposable.add(Completable.timer(400, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Timber.v("TEACHer %s", "show tabview");
                    //only a linear (or grid) layout manager can report the first visible item
                    if (rvTeachers.getLayoutManager() instanceof LinearLayoutManager) {
                        int index = ((LinearLayoutManager) rvTeachers.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        //check if view at index is visible on screen
                        if (index != 0 || !(rvTeachers.findViewHolderForAdapterPosition(index) instanceof AllTeachersAdapter.ViewHolder)) {
                            return;
                        }

                        //get the viewholder
                        AllTeachersAdapter.ViewHolder viewHolder = ((AllTeachersAdapter.ViewHolder) rvTeachers.findViewHolderForAdapterPosition(index));
                        if (viewHolder == null) {
                            return;
                        }

                        //in some cases that the last sequence is still active if that the case cancel it
                        if (sequence != null) {
                            sequence.cancel();
                        }

                        List<TapTarget> targetList = new ArrayList<>();

                        User currentUser = AccountPreference.getUser();
                        // Without a logged-in user nothing is shown or recorded, so the next
                        // page-0 load tries again.
                        if (currentUser == null) return;
                        boolean isMale = currentUser.isMale();
                        if (viewHolder.containerLayout != null) {
                            if (isMale) {
                                TapTarget finalTapTarget = TapTargetUtils.getTabTarget(viewHolder.containerLayout, context.getString(R.string.teachers_layout_target_title_male), context.getString(R.string.teachers_layout_target_des_male), 100, true);
                                targetList.add(finalTapTarget);
                            } else {
                                TapTarget finalTapTarget = TapTargetUtils.getTabTarget(viewHolder.containerLayout, context.getString(R.string.teachers_layout_target_title_female), context.getString(R.string.teachers_layout_target_des_female), 100, true);
                                targetList.add(finalTapTarget);
                            }
                        }

                        if (viewHolder.civStatus != null) {
                            if (isMale) {
                                TapTarget finalTapTarget = TapTargetUtils.getTabTarget(viewHolder.civStatus, context.getString(R.string.teachers_layout_target_title_male), context.getString(R.string.teachers_status_target_des_male), 20, true);
                                targetList.add(finalTapTarget);
                            } else {
                                TapTarget finalTapTarget = TapTargetUtils.getTabTarget(viewHolder.civStatus, context.getString(R.string.teachers_layout_target_title_female), context.getString(R.string.teachers_status_target_des_female), 20, true);
                                targetList.add(finalTapTarget);
                            }
                        }

                        if (!targetList.isEmpty()) {
                            //create a new sequence
                            sequence = new TapTargetSequence(requireActivity()).targets(targetList);
                            sequence.start();

                            // Keeps the spotlighted first row in view while the sequence runs.
                            rvTeachers.smoothScrollToPosition(index);

                            ShowPreviewPreferences.setTeachersPreviewDisplayed();
                            isPreviewDisplayed = true;
                            // Keeps the next resume from reloading the list underneath the
                            // walkthrough.
                            isListLoaded = true;
                        }
                    }
                }));
    }

    /**
     * Resets the filters, including the stored filter preferences, on every call, load-more pages
     * included. It then requests only the name, page and gender, shows no progress indicator, and
     * does not set the load timestamp.
     */
    private void getTeachersRequestSearch(String fullName) {
        resetFilters();
        setFilterIcon();
        requestType = "getTeachersRequestSearch";
        if (pagenum == 0)
            requestGeneration++;
        int generation = requestGeneration;
        realm.beginTransaction();
        if (pagenum == 0) realm.deleteAll();
        realm.commitTransaction();
        HashMap<String, Object> param = new HashMap<>();
        param.put("fullName", fullName);
        param.put("pageIndex", pagenum);
        User user = AccountPreference.getUser();
        if (user != null) {
            param.put("gender", user.getGender());
        }

        Log.e("param", param.toString());

        compositeDisposable.add(new ApiManager().getUserCalls(true).getTeachersList(param)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribe(result -> {
                    Log.e("code", result.code() + "");
                    // A response from a superseded search generation returns here, before the list
                    // or Realm is touched.
                    if (generation != requestGeneration) return;
                    if (result.isSuccessful() && result.body() != null) {
                        Log.e("ALL_TEACHERS_BODY", new Gson().toJson(param));
                        Log.e("ALL_TEACHERS", new Gson().toJson(result.body()));
                        // The same page handling as in getTeachersRequest: page 0 restarts the
                        // list and rebuilds the adapter, and later pages only append to Realm.
                        if (pagenum == 0) teachersList.clear();
                        if (result.body().getItems() != null && result.body().getItems().size() > 0) {
                            for (User user1 : result.body().getItems()) {
                                if (favoritesIdsList.contains(user1.getId())) user1.setFav(true);
                                else user1.setFav(false);
                                teachersList.add(user1);
                            }
                            realm.beginTransaction();
                            realm.insertOrUpdate(teachersList);
                            realm.commitTransaction();
                            if (pagenum == 0){
                                setupTeachersRV();
                                emptyGroup.setVisibility(View.GONE);
                            }

                        } else if (pagenum == 0) {
                            setupTeachersRV();
                            emptyGroup.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (context != null)
                            Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    // Only connectivity failures produce a toast; other errors are dropped
                    // silently.
                    if ((throwable instanceof ConnectException) || (throwable instanceof UnknownHostException)) {
                        if (context != null)
                            Toast.makeText(context, getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // This clears mCompositeDisposable, which holds the search listener. Requests run on
        // compositeDisposable, which is cleared in onDestroy.
        mCompositeDisposable.clear();
        // Dismissing here keeps a showing dialog from outliving the view's window.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Stops an active walkthrough whose targets belong to the view being destroyed.
        if (sequence != null) sequence.cancel();
        if (timer != null) timer.cancel();
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        // The dialog is dismissed again here, so it is closed even if onDestroyView was skipped.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }

    Timer timer;

    @Override
    public void onPauseFragment() {
        // Called when the host reports this page is no longer shown; only the walkthrough is
        // cancelled, and requests keep running.
        if (sequence != null) {
            sequence.cancel();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (sequence != null) sequence.cancel();
    }

    @Override
    public void onResumeFragment() {
        // Same logic as onResume; isListLoaded keeps the two paths from issuing duplicate loads
        // when both fire.
        pagenum = 0;
        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true;
        }
        setFilterIcon();
    }

    @Override
    public void onResume() {
        super.onResume();
        pagenum = 0;
        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true;
        }
        setFilterIcon();
    }

    /**
     * Pull-to-refresh clears the filters and stored filter preferences but keeps the search text,
     * then reloads the favorites and page 0 with the swipe spinner.
     */
    @Override
    public void onRefresh() {
        pagenum = 0;
        resetFilters();
        getFavoritesTeachersRequest(true);
        setFilterIcon();
    }

    /**
     * Assigns new lists instead of clearing them, so lists received from the filter intent are
     * never mutated in place.
     */
    private void resetFilters() {
        selectedTeacherNationalitiesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        selectedEjazatList = new ArrayList<>();
        selectedStatusList = new ArrayList<>();
        SubscribeIdsList = new ArrayList<>();
        filteredTeacherCategoriesList = new ArrayList<>();
        clearFilter();
    }

    /**
     * Wipes every key in the FilterLists preferences file; requireContext throws if the fragment
     * is not attached.
     */
    public void clearFilter() {
        // Clear Shared Preferences
        SharedPreferences preferences = requireContext().getSharedPreferences("FilterLists", requireActivity().MODE_PRIVATE);
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        // apply writes asynchronously, so the cleared file is visible in memory at once but may
        // reach disk later.
        editor.apply();

    }

    /**
     * Tints the filter icon red_white when any filter list is non-empty and dark gray otherwise;
     * it is called after every change to the filters.
     */
    private void setFilterIcon() {
        if (selectedEjazatList.size() > 0 || selectedLanguagesList.size() > 0 || selectedStatusList.size() > 0 || SubscribeIdsList.size() > 0 || filteredTeacherCategoriesList.size() > 0 || selectedTeacherNationalitiesList.size() > 0) {
            ivFilter.setColorFilter(ContextCompat.getColor(context, R.color.red_white));
        } else {
            ivFilter.setColorFilter(ContextCompat.getColor(context, R.color.colorDarkGray));
        }
    }

    /**
     * Picks a gendered empty-state message; with no logged-in user the layout's default text
     * stays.
     */
    private void setEmptyViewText(View view) {
        TextViewUniqueLight emptyText = view.findViewById(R.id.no_result_text);
        User user = AccountPreference.getUser();
        if (user == null) return;
        if (!user.isMale()) {
            emptyText.setText(R.string.no_teachers_found_female);
        } else {
            emptyText.setText(R.string.no_teachers_found_male);

        }
    }
}
