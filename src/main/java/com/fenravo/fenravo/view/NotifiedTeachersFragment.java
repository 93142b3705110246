/*
 * Shows the user's subscribed teachers in a swipe-to-refresh list fetched through
 * getSubscribedTeacher and, when reload is set, mirrored into the default Realm. A Realm change
 * listener copies each stored teacher's connection status and favourite flag onto the in-memory
 * list, so the rows repaint as stored data changes. Typed search text is debounced into the
 * adapter's filter, and the selections returned from FilterActivity narrow the fetched list in
 * memory. The isListLoaded flag decides whether onResume or onResumeFragment fetches again, and
 * firstLoad limits the search subscription to the first onCreateView of an instance.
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

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.NotifiTeachersAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Implements FragmentLifecycle through onPauseFragment/onResumeFragment and the pull-to-refresh
 * gesture through onRefresh.
 */
public  class NotifiedTeachersFragment extends  Fragment implements  FragmentLifecycle,SwipeRefreshLayout.OnRefreshListener {
    private AlertDialog alertDialog;
    private  Context context;
    private RecyclerView rvTeachers;
    private ImageView ivFilter;
    private EditTextUniqueLight etSearch;
    private ImageView searchnoresult;
    private SwipeRefreshLayout swipeRefreshLayout;
    private NotifiTeachersAdapter teachersAdapter;
    private LinearLayoutManager layoutManager;
    private UserCalls userCalls;
    /**
     * When true, each successful fetch empties the default Realm and stores the fetched teachers;
     * the no-argument constructor keeps the default true.
     */
    private boolean reload = true;
    /**
     * Replaced rather than mutated on each successful fetch; it feeds the adapter built by
     * setupTeachersRV and is the input to every filter pass.
     */
    private ArrayList<User> teachersList = new ArrayList<>();
    /**
     * Filter selections, replaced by the lists FilterActivity returns; an empty list puts no
     * constraint on that criterion.
     */
    private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>();
    private ArrayList<String> selectedLanguagesList = new ArrayList<>();
    private ArrayList<String> selectedEjazatList = new ArrayList<>();
    private ArrayList<String> selectedStatusList = new ArrayList<>();
    /**
     * Last value emitted by ConnectionStateMonitor; it holds 2 until the monitor first emits.
     */
    private int state = 2;
    /**
     * Live query over every stored User; its change listener is removed in onPause, onDestroyView,
     * onDetach and onDestroy.
     */
    private RealmResults<User> realmResults;
    /**
     * Holds the search stream and the network requests; it is cleared in onDestroyView.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public NotifiedTeachersFragment() {
    }


    /**
     * Passing false keeps fetched teachers out of Realm, so the stored rows are left as they are.
     */
    public NotifiedTeachersFragment(boolean reload) {
        this.reload = reload;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter, the progress dialog and the analytics event.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teachers_list, container, false);
        rvTeachers = view.findViewById(R.id.rv_teachers);
        ivFilter = view.findViewById(R.id.iv_filter);
        etSearch = view.findViewById(R.id.et_search);
        searchnoresult = view.findViewById(R.id.searchnoresult);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        userCalls = new ApiManager().getUserCalls(true);
        // Creating the dialog here sends the first getFavoritesTeachersRequest call down its
        // show() branch.
        alertDialog = Perference.ShowProgress(context);
        // Must come before notifyDataSetChanged below, because setupTeachersRV is what assigns
        // teachersAdapter.
        setupTeachersRV();
        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        new ConnectionStateMonitor(context).observe(getViewLifecycleOwner(),integer -> {
            state  = integer ;
        });
        ivFilter.setOnClickListener(v -> {
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(new Intent(getActivity(), FilterActivity.class), 1);
        });
        teachersAdapter.notifyDataSetChanged();
        if (firstLoad) {

            // debounce emits only after 300 ms without a further change, so typing "ab" quickly
            // gives one filter call with "ab"; skip(1) drops the first value that gets through,
            // which comes from the current text that textChanges emits on subscribing.
            mCompositeDisposable.add(RxTextView.textChanges(etSearch)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            Helper.logEvent(context,"SearchForTeacher");
                            // Filters the current adapter's list, so after a filter-screen pass
                            // the search narrows within that filtered adapter.
                            teachersAdapter.getFilter().filter(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("exception", e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
            // Later views of the same instance do not add a second search subscription.
            firstLoad =false;
        }
        // The first load shows the progress dialog rather than the swipe spinner.
        getFavoritesTeachersRequest(false);
        return view;

    }
    /**
     * Builds a new adapter over the current teachersList each time, so it must run after
     * teachersList is replaced. It re-queries all stored users, clears listeners on that fresh
     * result set and attaches one listener to it.
     */
    private  void setupTeachersRV(){

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvTeachers.setLayoutManager(layoutManager);
        teachersAdapter = new NotifiTeachersAdapter(context, teachersList,this);
        realmResults = Realm.getDefaultInstance().where(User.class).findAll();
        realmResults.removeAllChangeListeners();
        rvTeachers.setAdapter(teachersAdapter);
        // Teachers with no Realm row of the same id stay unchanged; for example, if row "7"
        // changes its connstatus, the list item with id "7" takes the new value and the whole list
        // is redrawn.
        realmResults.addChangeListener((results, changeSet) -> {
            for (User item :teachersList){
                if (results.where().equalTo("id",item.getId()).findFirst()!= null){
                    item.setConnstatus( results.where().equalTo("id",item.getId()).findFirst().getConnstatus());
                    item.setFav( results.where().equalTo("id",item.getId()).findFirst().isFav());
                }
            }
            teachersAdapter.notifyDataSetChanged();

        });
    }

    //Get list filter
    private void   getFavoritesTeachersFillter( ArrayList<String>  selectedLanguagesList,ArrayList<String>  selectedStatusList,ArrayList<String> selectedTeacherNationalitiesList,ArrayList<String> selectedEjazatList){
        // The dialog may still be null if onCreateView has not run, so it is created on demand.
        if (alertDialog == null)
            alertDialog = Perference.ShowProgress(context);
        alertDialog.show();
        // Starts from the full fetched teachersList, not from the rows now shown, so each filter
        // pass replaces the previous one rather than narrowing it.
        Observable.fromIterable(teachersList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .filter(teacher -> {
                    boolean check = false;
                    boolean languageCheck = false;
                    boolean statusCheck = false;
                    boolean nationalCheck = false;
                    boolean ejazaCheck = false;
                    // Each criterion passes when its selection is empty, or otherwise when any
                    // selected value matches. Languages use contains, status and country need
                    // exact equality, and ejaza uses contains on the trimmed value.
                    if (selectedLanguagesList.size() == 0)
                        languageCheck = true;
                    for (String s : selectedLanguagesList){
                        if (teacher.getLanguages().contains(s)){
                            languageCheck = true;
                            break;
                        }
                    }
                    if (selectedStatusList.size() == 0)
                        statusCheck = true;
                    for (String s : selectedStatusList){
                        if (s.equals(teacher.getConnstatus())){
                            statusCheck = true;
                            break;
                        }
                    }
                    if (selectedTeacherNationalitiesList.size() == 0)
                        nationalCheck = true;
                    for (String s : selectedTeacherNationalitiesList){
                        if (teacher.getCountry().equals(s)){
                            nationalCheck = true;
                            break;
                        }
                    }
                    if (selectedEjazatList.size() == 0)
                        ejazaCheck = true;
                    for (String s : selectedEjazatList){
                        if (teacher.getEjaza().contains(s.trim())){
                            ejazaCheck = true;
                            break;
                        }
                    }

                    // All four must pass; with only "Arabic" selected under languages, a teacher
                    // passes when getLanguages() contains "Arabic", whatever their status, country
                    // or ejaza.
                    check = languageCheck&&ejazaCheck&&statusCheck&&nationalCheck;

                    return check;
                })
                .toList()
                .subscribe(new DisposableSingleObserver<List<User>>() {
                    @Override
                    public void onSuccess(List<User> alertDialogs) {
                        // With no match, the no-result image replaces the list; otherwise a new
                        // adapter over the filtered subset is installed. toList collects into an
                        // ArrayList by default, which the cast relies on.
                        if (alertDialogs.size() == 0) {
                            searchnoresult.setVisibility(View.VISIBLE);
                            rvTeachers.setVisibility(View.GONE);
                        } else {
                            searchnoresult.setVisibility(View.GONE);
                            rvTeachers.setVisibility(View.VISIBLE);
                            teachersAdapter = new NotifiTeachersAdapter(context, (ArrayList<User>) alertDialogs, NotifiedTeachersFragment.this);
                             rvTeachers.setAdapter(teachersAdapter);
                        }
                         // Clearing the flag lets the next onResume or onResumeFragment refetch,
                         // which replaces the filtered view with the full list.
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // Set before the filter pass starts, so the onResume that follows the return from
                // FilterActivity does not fetch and overwrite the filtered result.
                isListLoaded = true ;
                Log.e("onActivityResult", "onActivityResult");
                selectedTeacherNationalitiesList = data.getStringArrayListExtra("selectedTeacherNationalitiesList") ;
                selectedLanguagesList = data.getStringArrayListExtra("selectedLanguagesList") ;
                selectedStatusList = data.getStringArrayListExtra("selectedStatusList");
                selectedEjazatList = data.getStringArrayListExtra("selectedEjazatList");
                getFavoritesTeachersFillter(selectedLanguagesList,
                        selectedStatusList,
                        selectedTeacherNationalitiesList,
                        selectedEjazatList);
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Stops the Realm listener from touching the adapter once the view is gone.
        if (realmResults != null)
            realmResults.removeAllChangeListeners();
        // clear disposes pending requests so their callbacks don't touch destroyed views, and it
        // leaves the container usable for the next view.
        mCompositeDisposable.clear();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (realmResults != null)
            realmResults.removeAllChangeListeners();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }

    /**
     * Exposes the latest connection state; setState overrides it until the monitor emits again.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    //Get subscribed teachers list
    private void getFavoritesTeachersRequest(Boolean isRefresh ) {
        // Clears any old query so the fresh list is not shown under it; the change also passes
        // through the debounced search stream.
        if (etSearch != null) {
            etSearch.setText("");
        }

        // isRefresh chooses the swipe spinner over the dialog, and the callbacks hide whichever
        // one was shown.
        if (isRefresh)
            swipeRefreshLayout.setRefreshing(true);
        else {
            if (alertDialog == null)
                alertDialog = Perference.ShowProgress(context);
            else
                alertDialog.show();
        }
        mCompositeDisposable.add(new ApiManager().getUserCalls(true)
                .getSubscribedTeacher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribeWith(new DisposableSingleObserver<Response<TeachersResponse>>() {
                    @Override
                    public void onSuccess(Response<TeachersResponse> response) {
                        if (isRefresh)
                            swipeRefreshLayout.setRefreshing(false);
                        else
                            alertDialog.dismiss();
                        Log.e("code", response.code() + "");
                        if (response.isSuccessful() && response.body() != null) {
                            // A null or empty item list leaves teachersList empty and shows the
                            // no-result image. Both branches call setupTeachersRV, so the adapter
                            // is rebound to the new list and stale rows disappear.
                            teachersList = new ArrayList<>();
                            if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                teachersList = response.body().getItems();
                                setupTeachersRV();
                                searchnoresult.setVisibility(View.GONE);
                            } else {
                                searchnoresult.setVisibility(View.VISIBLE);
                                setupTeachersRV();
                            }
                            // deleteAll removes every stored object of every type, not only users,
                            // before the fetched teachers are written. The commit then fires the
                            // listener that setupTeachersRV has just attached.
                            if (reload)
                            {
                                Realm r = Realm.getDefaultInstance() ;
                                r.beginTransaction();
                                r.deleteAll();;
                                r.insertOrUpdate(teachersList);
                                r.commitTransaction();
                            }
                            Log.e("code1", response.code() + "");
                            // Cleared after each successful load, so a later resume fetches again;
                            // failed loads leave the flag as it was.
                            isListLoaded = false;
                        } else {
                            Log.e("code2", response.code() + "");
                            // A non-2xx code or an empty body keeps the previous list and shows
                            // only this toast.
                            Toast.makeText(getActivity(),
                                    getResources().getString(R.string.server_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh)
                            swipeRefreshLayout.setRefreshing(false);
                        else
                            alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        // Only connection and DNS failures get a toast; other errors are just
                        // logged.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            {
                                Toast.makeText(getActivity(),
                                        getResources().getString(R.string.internetConnectionError),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }));


    }

    boolean mOrder = false;
    /**
     * Guards the one-time search subscription in onCreateView.
     */
    boolean firstLoad =true ;
    /**
     * True while a load or filter pass owns the list; onResume and onResumeFragment fetch only
     * while it is false.
     */
    private boolean isListLoaded = false;

    //Order list
    private void OrderFavListRequest(User selectedTeacher, int selectedTo){
        // Needs onCreateView to have created the dialog first, because it calls show() without a
        // null check.
        alertDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("teacherId", selectedTeacher.getId());
        // The target position is sent as text, so a selectedTo of 3 becomes "3".
        map.put("index", selectedTo + "");
        map.put("lang", Perference.lang);

        mCompositeDisposable.add(new ApiManager().getUserCalls(true)
                .OrderListFav(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> result)
                .subscribeWith(new DisposableSingleObserver<Response<TeachersResponse>>() {
                    @Override
                    public void onSuccess(Response<TeachersResponse> response) {
                        alertDialog.dismiss();
                        Log.e("code", response.code() + "");
                        if (response.isSuccessful() && response.body() != null) {
                            teachersList = new ArrayList<>();
                            if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                                // Every teacher returned here is marked as a favourite before the
                                // list is rebuilt.
                                ArrayList<User> favoritesTeachers = new ArrayList<>();
                                for (User u : response.body().getItems()) {
                                    u.setFav(true);
                                    favoritesTeachers.add(u);
                                }
                                teachersList = favoritesTeachers;
                                setupTeachersRV();
                                searchnoresult.setVisibility(View.GONE);
                            } else {
                                searchnoresult.setVisibility(View.VISIBLE);
                                setupTeachersRV();
                            }
                            Log.e("code1", response.code() + "");
                        } else {
                            Log.e("code2", response.code() + "");
                            Toast.makeText(getActivity(),
                                    getResources().getString(R.string.server_error),
                                    Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        alertDialog.dismiss();
                        Log.e("exception", e.toString());
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            {
                                Toast.makeText(getActivity(),
                                        getResources().getString(R.string.internetConnectionError),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }));




    }

    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onResumeFragment() {
        // The flag is set right after the request starts, so a second resume before the response
        // arrives does not send another request.
        if (!isListLoaded ) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true ;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isListLoaded ) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true ;
        }
    }

    @Override
    public void onRefresh() {
        // A pull to refresh uses the swipe spinner instead of the dialog.
        getFavoritesTeachersRequest(true);
    }

    @Override
    public void onPause() {
        // While paused the list no longer follows Realm changes; only the next setupTeachersRV
        // call attaches a listener again.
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

    int positiondragged, positiontarget;

}
