/*
 * Shows the user's favourite teachers from the server in a vertical list, with text search, a
 * four-part filter chosen in FilterActivity, pull-to-refresh, and drag-to-reorder that is sent
 * back to the server. A fetch replaces teachersList, marks every entry as favourite and calls
 * setupTeachersRV, which builds a new adapter over that list and attaches a Realm listener that
 * copies each teacher's stored connection status and favourite flag into the list. When reload is
 * true, a successful fetch also replaces the whole default Realm with the fetched teachers. A drag
 * swaps neighbours in teachersList on each step and sets mOrder, and releasing the row sends one
 * reorder request whose response rebuilds the list. isListLoaded is shared by onResume,
 * onResumeFragment, onActivityResult and the callbacks to decide when a resume should fetch again.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.FavoriteTeachersAdapter;
import com.fenravo.fenravo.Model.TeachersResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Implements FragmentLifecycle so a host can call onResumeFragment and onPauseFragment, and acts
 * as its own pull-to-refresh listener.
 */
public class FavoriteTeachersFragment extends Fragment implements FragmentLifecycle, SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView rvTeachers;
    private ImageView ivFilter, searchnoresult;
    private EditTextUniqueLight etSearch;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AlertDialog alertDialog;
    private Context context;
    private UserCalls userCalls;
    private RealmResults<User> realmResults;
    private Realm realm;
    /**
     * When true, each successful fetch wipes the default Realm and stores the fetched teachers;
     * only the one-argument constructor can set it to false.
     */
    private boolean reload = true;
    /**
     * Full, unfiltered list and the source for drags; successful responses assign a new ArrayList
     * here, so setupTeachersRV has to run afterwards for the adapter to see it.
     */
    private ArrayList<User> teachersList = new ArrayList<>();
    private FavoriteTeachersAdapter teachersAdapter;
    /**
     * Written by onMove; positiontarget is then reassigned to an index in teachersList and read by
     * onSelectedChanged when the drag ends.
     */
    int positiondragged;
    int positiontarget;

    /**
     * Filter selections, overwritten from the FilterActivity result extras; an empty list means
     * that criterion accepts every teacher.
     */
    private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>(), selectedLanguagesList = new ArrayList<>();
    private ArrayList<String> selectedEjazatList = new ArrayList<>(), selectedStatusList = new ArrayList<>();

    /**
     * Starts at 2 and is replaced by each value ConnectionStateMonitor delivers; it is also
     * readable and writable through getState and setState.
     */
    private int state = 2;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public FavoriteTeachersFragment() {
    }

    public FavoriteTeachersFragment(boolean reload) {
        this.reload = reload;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for adapters, dialogs and toasts, including those created inside asynchronous
        // callbacks.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teachers_list, container, false);
        rvTeachers = view.findViewById(R.id.rv_teachers);
        ivFilter = view.findViewById(R.id.iv_filter);
        etSearch = view.findViewById(R.id.et_search);
        searchnoresult = view.findViewById(R.id.searchnoresult);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The dialog made here lets getFavoritesTeachersRequest(false) take its show branch on the
        // first fetch.
        userCalls = new ApiManager().getUserCalls(true);
        alertDialog = Perference.ShowProgress(context);

        // Must run before the notifyDataSetChanged call and the touch helper below, because both
        // use teachersAdapter.
        setupTeachersRV();

        // Observation is tied to the view lifecycle owner, not to the fragment, so it belongs to
        // this particular view instance.
        new ConnectionStateMonitor(context).observe(getViewLifecycleOwner(), integer -> {
            state = integer;
        });

        ivFilter.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FilterActivity.class);
            // Request code 1 is the one onActivityResult checks before it applies the returned
            // filter.
            startActivityForResult(intent, 1);

        });


        teachersAdapter.notifyDataSetChanged();

        // Drag flags allow only vertical moves, and the swipe flags are 0, so swiping is disabled
        // and onSwiped only logs.
        new ItemTouchHelper(
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder dragged, @NonNull RecyclerView.ViewHolder target) {
                        positiondragged = dragged.getAdapterPosition();
                        positiontarget = target.getAdapterPosition();
                        User draggedTeacher = teachersAdapter.getTeacher(positiondragged);

                        // onMove fires once per slot crossed, so each call swaps only neighbouring
                        // rows. The rows shown may be a filtered list: the two teachers swap places
                        // in the full list, and after the drop positiontarget holds the dragged
                        // teacher's final 0-based position there.
                        Collections.swap(teachersList, teachersList.indexOf(draggedTeacher), teachersList.indexOf(teachersAdapter.getTeacher(positiontarget)));
                        // The swap above may or may not already show in the adapter's rows. If the
                        // dragged teacher is still at positiondragged, onRowMoved moves it.
                        // Otherwise the rows have already changed, so only the move animation is
                        // notified.
                        if (teachersAdapter.getTeacher(positiondragged) == draggedTeacher)
                            teachersAdapter.onRowMoved(positiondragged, positiontarget);
                        else
                            teachersAdapter.notifyItemMoved(positiondragged, positiontarget);
                        // Example: with the full list [A, B, C] and A dragged down one slot, the
                        // swap gives [B, A, C] and positiontarget becomes 1.
                        positiontarget = teachersList.indexOf(draggedTeacher);
                        Log.e("dragged", "" + positiondragged);
                        Log.e("target", "" + positiontarget);
                        mOrder = true;
                        // Returning true tells ItemTouchHelper the move was applied, so it keeps
                        // tracking later slots of the same drag.
                        return true;
                    }


                    @Override
                    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionStat) {
                        super.onSelectedChanged(viewHolder, actionStat);
                        // Idle state arrives when the row is released, so only one request is sent
                        // per drag. For example, A dragged from 0 to 2 fires onMove twice but
                        // sends a single request with index 2.
                        if (actionStat == ItemTouchHelper.ACTION_STATE_IDLE && mOrder) {
                            Log.e("onSelectedChanged", "actionStat");
                            OrderFavListRequest(teachersList.get(positiontarget), positiontarget);
                            mOrder = false;
                        }
                    }


                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        Log.e("direction", "" + direction);
                    }

                })
                .attachToRecyclerView(rvTeachers);


        // for searching
        if (firstLoad) {
            // The 300 ms debounce runs the adapter's filter only after typing pauses. skip(1)
            // drops the current-text emission RxBinding sends on subscribe. firstLoad keeps a
            // recreated view from adding a second subscription.
            RxTextView.textChanges(etSearch).debounce(300, TimeUnit.MILLISECONDS).skip(1).map(charSequence -> charSequence.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<String>() {
                @Override
                public void onNext(String s) {
                    Helper.logEvent(context, "SearchForTeacher");
                    teachersAdapter.getFilter().filter(s);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("exception", e.toString());
                }

                @Override
                public void onComplete() {
                }
            });
            firstLoad = false;
        }

        // Runs the initial fetch with the progress dialog rather than the swipe spinner.
        getFavoritesTeachersRequest(false);

        return view;
    }

    /**
     * Set by any onMove and cleared once the release has sent the reorder request.
     */
    boolean mOrder = false;

    /**
     * Builds a new adapter over the current teachersList reference and re-registers the Realm
     * listener. It runs again after every fetch and reorder, so the previous listener is removed
     * and its Realm instance closed before a new one is opened.
     */
    private void setupTeachersRV() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvTeachers.setLayoutManager(layoutManager);
        teachersAdapter = new FavoriteTeachersAdapter(context, teachersList, this);

        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
            realm.close();
        }
        realm = Realm.getDefaultInstance();
        realmResults = realm.where(User.class).findAll();
        realmResults.removeAllChangeListeners();
        rvTeachers.setAdapter(teachersAdapter);
        // For each listed teacher whose id exists among the stored User rows, connection status
        // and favourite flag are copied from the stored row. Teachers with no stored row are left
        // unchanged, and the whole list is redrawn.
        realmResults.addChangeListener((users, changeSet) -> {
            for (User teacher : teachersList) {
                if (users.where().equalTo("id", teacher.getId()).findFirst() != null) {
                    teacher.setConnstatus(users.where().equalTo("id", teacher.getId()).findFirst().getConnstatus());
                    teacher.setFav(users.where().equalTo("id", teacher.getId()).findFirst().isFav());
                }
            }
            teachersAdapter.notifyDataSetChanged();
        });
    }

    boolean firstLoad = true;


    /**
     * A teacher passes when each of the four criteria matches. Within one criterion any selected
     * value is enough, and an empty selection passes everyone. Example: languages [X, Y] and every
     * other list empty, so a teacher whose languages contain X passes. teachersList itself is not
     * changed.
     */
    private void getFavoritesTeachersFillter(ArrayList<String> selectedLanguagesList,
                                             ArrayList<String> selectedStatusList, ArrayList<String> selectedNationsList,
                                             ArrayList<String> selectedEjazatList) {


        if (alertDialog == null) {
            alertDialog = Perference.ShowProgress(context);
        }
        alertDialog.show();

        // Because observeOn comes before filter, the predicate and the result callbacks run on the
        // main thread, and only the start of the iteration is on the computation scheduler.
        Observable.fromIterable(teachersList).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).filter(user -> {
            boolean lang = false;
            boolean ejaza = false;
            boolean status = false;
            boolean nation = false;

            if (selectedLanguagesList.size() == 0) { // no filter
                lang = true;
            } else {

                for (String language : selectedLanguagesList) {
                    if (user.getLanguages().contains(language)) {
                        lang = true;
                        break;
                    }
                }
            }

            if (selectedStatusList.size() == 0) {
                status = true;
            } else {
                for (String languageStatus : selectedStatusList) {
                    if (languageStatus.equals(user.getConnstatus())) {
                        status = true;
                        break;
                    }
                }
            }

            if (selectedNationsList.size() == 0) {
                nation = true;
            } else {
                for (String nations : selectedNationsList) {
                    // Country must equal a selected value exactly, while language and ejaza use
                    // contains, and selected ejaza values are trimmed first.
                    if (user.getCountry().equals(nations)) {
                        nation = true;
                        break;
                    }
                }
            }
            if (selectedEjazatList.size() == 0) {
                ejaza = true;
            } else {
                for (String ejazat : selectedEjazatList) {
                    if (user.getEjaza().contains(ejazat.trim())) {
                        ejaza = true;
                        break;
                    }
                }
            }

            return lang && ejaza && status && nation;

        }).toList().subscribe(new DisposableSingleObserver<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                // On an empty result the adapter is not replaced; its old rows are only hidden
                // behind the no-result image.
                if (data.size() == 0) {
                    searchnoresult.setVisibility(View.VISIBLE);
                    rvTeachers.setVisibility(View.GONE);
                } else {
                    searchnoresult.setVisibility(View.GONE);
                    rvTeachers.setVisibility(View.VISIBLE);
                    // The filtered rows get their own adapter over the matched list, while drags
                    // still swap inside the full teachersList.
                    teachersAdapter = new FavoriteTeachersAdapter(context, (ArrayList<User>) data, FavoriteTeachersFragment.this);
                    rvTeachers.setAdapter(teachersAdapter);
                }
                // Cleared after the filter finishes, so a later resume fetches the unfiltered list
                // again.
                isListLoaded = false;
                alertDialog.dismiss();

            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception Filter ", e.toString());
            }

        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 1 is the request code used when FilterActivity was
        // started.
        if (resultCode == -1 && requestCode == 1) {
            // Set before onResume runs on return from FilterActivity, so that resume does not
            // start a fetch while the filter is being applied.
            isListLoaded = true;
            Log.e("onActivityResult", "onActivityResult");
            selectedTeacherNationalitiesList = data.getStringArrayListExtra("selectedTeacherNationalitiesList");
            selectedLanguagesList = data.getStringArrayListExtra("selectedLanguagesList");
            selectedStatusList = data.getStringArrayListExtra("selectedStatusList");
            selectedEjazatList = data.getStringArrayListExtra("selectedEjazatList");

            getFavoritesTeachersFillter(selectedLanguagesList, selectedStatusList, selectedTeacherNationalitiesList, selectedEjazatList);

        }
    }

    @Override
    public void onDestroyView() {
        // Removing the listeners stops Realm changes from updating an adapter whose views are
        // being destroyed.
        if (realmResults != null)
            realmResults.removeAllChangeListeners();
        mCompositeDisposable.clear();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * isRefresh picks the indicator. True uses the swipe spinner, false uses the progress dialog,
     * and both callbacks stop the same one.
     */
    private void getFavoritesTeachersRequest(Boolean isRefresh) {

        // Clearing the search text makes the debounced search emit an empty query, so the new list
        // is not left under an old search term.
        if (etSearch != null) etSearch.setText("");

        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            if (alertDialog == null) {
                alertDialog = Perference.ShowProgress(context);
            } else {
                alertDialog.show();
            }
        }


        new ApiManager().getUserCalls(true).getFavoritesTeachersList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(usersResponse -> usersResponse).
                subscribe(new DisposableSingleObserver<Response<TeachersResponse>>() {
                    @Override
                    public void onSuccess(Response<TeachersResponse> response) {


                        if (isRefresh) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            alertDialog.dismiss();
                        }

                        Log.e("code", "" + response.code());

                        if (response.isSuccessful() && response.body() != null) { // response succeeded

                            teachersList = new ArrayList<User>();
                            if (response.body().getItems() != null && response.body().getItems().size() > 0) {// there are data

                                for (User user : response.body().getItems()) {
                                    Log.e("BodyFav", "" + user.isNotified());
                                    // The endpoint returns favourites, so each entry is flagged as
                                    // favourite before it is stored or shown.
                                    user.setFav(true);
                                    user.isNotified();
                                    teachersList.add(user);
                                }


                                // Needed because teachersList now points to a new list that the
                                // previous adapter does not hold.
                                setupTeachersRV();
                                searchnoresult.setVisibility(View.GONE);
                            } else { // no data
                                searchnoresult.setVisibility(View.VISIBLE);
                                setupTeachersRV();
                            }


                            if (reload) {
                                Realm defaultInstance = Realm.getDefaultInstance();
                                defaultInstance.beginTransaction();
                                // deleteAll clears every object in the default Realm, not only
                                // User rows, before the fetched teachers are inserted. The commit
                                // then triggers the listener registered in setupTeachersRV.
                                defaultInstance.deleteAll();
                                defaultInstance.insertOrUpdate(teachersList);
                                defaultInstance.commitTransaction();
                            }


                            Log.e("code1", "" + response.code());
                            // Clearing isListLoaded lets the next onResume or onResumeFragment
                            // fetch again.
                            isListLoaded = false;
                        } else {// response failed
                            Log.e("code2", "" + response.code());
                            // The context kept from onAttach is used, since this callback can
                            // arrive after the fragment is detached.
                            Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh) {
                            swipeRefreshLayout.setRefreshing(false);
                        } else {
                            alertDialog.dismiss();
                        }
                        Log.e("exception", e.toString());
                        // Only connection and unknown-host failures produce a toast; any other
                        // error is only logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * Sends the teacher id, its new index as a decimal string (for example "2") and
     * Perference.lang. The response's list replaces teachersList as in a fetch, but Realm and
     * isListLoaded are left unchanged.
     */
    private void OrderFavListRequest(User teacher, int position) {


        // Uses the dialog created in onCreateView, so a view must exist before a drag can end.
        alertDialog.show();


        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("teacherId", teacher.getId());
        requestMap.put("index", "" + position);
        requestMap.put("lang", Perference.lang);


        new ApiManager().getUserCalls(true).OrderListFav(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).map(usersResponse -> usersResponse).
                subscribe(new DisposableSingleObserver<Response<TeachersResponse>>() {
                    @Override
                    public void onSuccess(Response<TeachersResponse> response) {
                        alertDialog.dismiss();

                        Log.e("code", "" + response.code());

                        if (response.isSuccessful() && response.body() != null) { // response succeeded

                            teachersList = new ArrayList<User>();
                            if (response.body().getItems() != null && response.body().getItems().size() > 0) {// there are data

                                for (User user : response.body().getItems()) {
                                    user.setFav(true);
                                    teachersList.add(user);
                                }


                                setupTeachersRV();
                                searchnoresult.setVisibility(View.GONE);
                            } else { // no data
                                searchnoresult.setVisibility(View.VISIBLE);
                                setupTeachersRV();
                            }


                            Log.e("code1", "" + response.code());
                        } else {// response failed
                            Log.e("code2", "" + response.code());
                            Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            Toast.makeText(context, context.getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * Guards against repeated fetches; true means a fetch has started, or the filter result is
     * being applied, and no new fetch is needed on resume.
     */
    private boolean isListLoaded = false;

    @Override
    public void onResumeFragment() {
        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true;
        }
    }

    @Override
    public void onRefresh() {
        // Passing true shows the swipe spinner instead of the progress dialog.
        getFavoritesTeachersRequest(true);
    }

    @Override
    public void onPause() {
        // Listeners removed here come back only when setupTeachersRV runs again, after the next
        // successful fetch or reorder.
        if (realmResults != null)
            realmResults.removeAllChangeListeners();
        super.onPause();
    }

    @Override
    public void onDestroy() {

        if (realmResults != null)
            realmResults.removeAllChangeListeners();
        super.onDestroy();
    }

    /**
     * Pausing through FragmentLifecycle needs no work here; the Realm listeners are removed in the
     * framework's onPause instead.
     */
    @Override
    public void onPauseFragment() {
    }
}
