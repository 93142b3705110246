/*
 * Shows the signed-in user's favorite teachers in a list, fetched from the server and optionally
 * mirrored into the default Realm, whose changes are copied back onto the rows on screen.
 * teachersList holds the full fetched list. setupTeachersRV rebuilds the adapter over it after
 * every fetch, reorder or reset, while the filter screen and the search box only narrow what the
 * adapter shows. Dragging a row swaps teachers in teachersList, and releasing it sends the new
 * index to the server, whose reply becomes the new list. isListLoaded gates fetching across
 * onResume, onResumeFragment and filter results, and one progress dialog is shared by the fetch,
 * filter and reorder paths.
 */
package com.fenravo.fenravo.view.teachers;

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
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.common.view.widget.EditTextUniqueLight;
import com.fenravo.common.view.widget.TextViewUniqueLight;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.FavoriteTeachersAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;
import com.fenravo.fenravo.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * onPauseFragment and onResumeFragment come from FragmentLifecycle, and the fragment is also its
 * own SwipeRefreshLayout refresh listener.
 */
public class FavoriteTeachersFragment extends Fragment implements FragmentLifecycle , SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvTeachers;
    /**
     * Holds the search subscription and both kinds of network request; onDestroyView clears it so
     * their callbacks stop with the view.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Progress dialog reused by the fetch, filter and reorder paths. It is built in onCreateView,
     * or lazily where a method finds it null.
     */
    private AlertDialog alertDialog;
    private ImageView ivFilter;
    private EditTextUniqueLight etSearch;
    /**
     * Replaced on every setupTeachersRV call and by each non-empty filter result, so code that
     * reads it always reaches the adapter set most recently.
     */
    private FavoriteTeachersAdapter teachersAdapter;
    private Group emptyView;


    /**
     * Set by onMove while a drag is in progress and cleared when the drag ends, so each drag sends
     * at most one order request.
     */
    boolean mOrder =false;
    /**
     * True while the current view has no search subscription. onDestroyView resets it so the next
     * view subscribes again.
     */
    boolean firstLoad = true;

    // Store the RealmResults object as a member variable
    private RealmResults<User> realmResults;

    /**
     * positiondragged is a position in the adapter's shown list. After onMove, positiontarget is
     * the dragged teacher's index in teachersList, and that index is sent to the server.
     */
    int positiondragged,positiontarget;
    /**
     * When true, each successful fetch replaces the whole default Realm with the fetched teachers.
     * The boolean constructor sets it, and the no-argument constructor leaves it true.
     */
    private boolean reload = true;
    /**
     * Full favorites list. Fetches, reorders and resets assign a new list here instead of mutating
     * the old one, so an adapter built earlier keeps its own reference.
     */
    private ArrayList<User> teachersList = new ArrayList<>();
    /**
     * The five selected* lists come from the filter screen's result. An empty list means that
     * criterion is not applied.
     */
    private ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>();
    private ArrayList<String> selectedLanguagesList = new ArrayList<>();
    private ArrayList<String> selectedEjazatList = new ArrayList<>();
    private ArrayList<String> selectedCategoriesList = new ArrayList<>();
    private ArrayList<String> selectedStatusList = new ArrayList<>();
    ActivityResultLauncher<Intent> filterActivityResultLauncher;
    /**
     * Set after a fetch is started or a filter result arrives. A successful fetch or a finished
     * filter clears it again, so the next onResume or onResumeFragment fetches anew.
     */
    private boolean isListLoaded = false;
    /**
     * Never reset in this class, so the search event is logged once for the life of the fragment
     * instance.
     */
    private boolean isSearchLogged = false;
    /**
     * Latest filter result; it is only written to the log.
     */
    List<User> UsersList = new ArrayList<>();

    Context context;
    private SwipeRefreshLayout swipeRefreshLayout;

    public FavoriteTeachersFragment() {
        // Default constructor

    }

    /**
     * Passing false keeps fetched teachers out of Realm.
     */
    public FavoriteTeachersFragment(boolean b) {
        reload = b;
    }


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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The result callback runs only for RESULT_OK with data. It takes all five selection lists
        // from the extras and filters the in-memory list; a cancelled filter screen leaves every
        // selection unchanged.
        filterActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // Handle the returned data
                            isListLoaded = true ;
                            selectedTeacherNationalitiesList = data.getStringArrayListExtra("selectedTeacherNationalitiesList");
                            selectedLanguagesList = data.getStringArrayListExtra("selectedLanguagesList");
                            selectedStatusList = data.getStringArrayListExtra("selectedStatusList");
                            selectedEjazatList = data.getStringArrayListExtra("selectedEjazatList");
                            // Categories are read under the key "categories", not a selected* key
                            // like the other four.
                            selectedCategoriesList = data.getStringArrayListExtra("categories");
                            getFavoritesTeachersFillter(selectedLanguagesList,selectedStatusList,selectedTeacherNationalitiesList,selectedEjazatList,selectedCategoriesList);
                            setFilterIcon();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is fragment_all_teachers, and the list, filter icon, search box, empty group
        // and refresh layout are all looked up from it.
        View view  = inflater.inflate(R.layout.fragment_all_teachers, container, false);
        rvTeachers = view.findViewById(R.id.rv_teachers);
        ivFilter = view.findViewById(R.id.iv_filter);
        etSearch = view.findViewById(R.id.et_search);
        emptyView = view.findViewById(R.id.empty_group);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Created here so that OrderFavListRequest, which calls show() with no null check, always
        // has a dialog once the view exists.
        alertDialog = Perference.ShowProgress(context);

        // Must run before the notifyDataSetChanged call below, because it is what creates
        // teachersAdapter.
        setupTeachersRV();



        // The lambda reads teachersAdapter each time the state changes, so the state reaches
        // whichever adapter is current at that moment. An adapter created afterwards gets a state
        // only on the next change.
        ConnectionStateMonitor connectionStateMonitor = new ConnectionStateMonitor(context);
        connectionStateMonitor.observe(getViewLifecycleOwner(), state -> {
            if(teachersAdapter != null){
                teachersAdapter.setState(state);
            }
        });


        // Results from the filter screen come back through the launcher callback registered in
        // onViewCreated.
        ivFilter.setOnClickListener(v -> {
            Intent intent = new Intent(context, FilterActivity.class);
            filterActivityResultLauncher.launch(intent);

        });


        teachersAdapter.notifyDataSetChanged();

        // Drag is up or down only. Swipe directions are 0, so rows are reordered, not dismissed.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Binding-adapter positions index the list the adapter shows, which a filter or a
                // search narrows; the two teachers swap places in the full list, and positiontarget
                // ends as the dragged teacher's index there. Each onMove call swaps just one
                // adjacent step; a long drag triggers many calls.
                positiondragged = viewHolder.getBindingAdapterPosition();
                positiontarget = target.getBindingAdapterPosition();
                User draggedTeacher = teachersAdapter.getTeacher(positiondragged);

                // Worked case: the full list is [A,B,C,D] and a search shows [B,D]. Dragging D
                // onto B gives positions 1 and 0, indexOf gives 3 and 1, and the swap makes
                // [A,D,C,B].
                Collections.swap(teachersList, teachersList.indexOf(draggedTeacher), teachersList.indexOf(teachersAdapter.getTeacher(positiontarget)));
                // If the adapter still returns the dragged teacher at its old position, the swap
                // did not reach the adapter's list, so onRowMoved moves it there. Otherwise the
                // list has already changed and only the move is announced.
                if (teachersAdapter.getTeacher(positiondragged) == draggedTeacher)
                    teachersAdapter.onRowMoved(positiondragged, positiontarget);
                else
                    teachersAdapter.notifyItemMoved(positiondragged, positiontarget);
                // In the case above this becomes 1, D's new index in the full list.
                positiontarget = teachersList.indexOf(draggedTeacher);
                mOrder = true;
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // The idle state arrives when the finger releases the row. By then positiontarget
                // holds the dragged teacher's final index in teachersList, so in the example D is
                // sent with index 1.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (mOrder) {
                        OrderFavListRequest(teachersList.get(positiontarget),positiontarget);

                        mOrder = false;
                    }
                }

            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                Log.e("direction", "" + direction);
            }
        }).attachToRecyclerView(rvTeachers);


        // The search subscription is made once per view, so the search event is not registered
        // twice.
        if(firstLoad) {
            // Add a text change listener to the EditText
            mCompositeDisposable.add(RxTextView.textChanges(etSearch)
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .skip(1)
                    .map(CharSequence::toString)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String text) {
                            if (!isSearchLogged) {
                                Logger.logEvent(context,EnumsStudentLogger.LoggerNames.searchForTeacher.toString());
                            }

                            isSearchLogged = true;
                            // The adapter's Filter narrows the shown list. That narrowing is why
                            // onMove maps positions back into teachersList rather than using them
                            // directly.
                            teachersAdapter.getFilter().filter(text);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("exception", e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
            firstLoad = false;
        }
        // Sets the gendered no-results text for this view.
        setEmptyViewText(view);
        return view;
    }

    /**
     * Builds a new adapter over the current teachersList, re-registers the Realm listener and
     * installs the layout manager and a scroll listener. It does nothing when called before
     * onCreateView has found the RecyclerView.
     */
    private void setupTeachersRV() {
        if(rvTeachers == null)
            return;

        rvTeachers.setVisibility(View.VISIBLE);

        teachersAdapter = new FavoriteTeachersAdapter(context,teachersList);


        // The listener on the previous results object is removed first, so repeated calls to
        // setupTeachersRV do not stack duplicate refreshes.
        if (realmResults != null) realmResults.removeAllChangeListeners();
        Realm realm = Realm.getDefaultInstance();
        // All stored User rows. The listener below fires whenever they change, including the
        // delete-and-insert done after a fetch when reload is true.
        realmResults = realm.where(User.class).findAll();

        // Clears any listener left on this results object before registering.
        realmResults.removeAllChangeListeners();
        rvTeachers.setAdapter(teachersAdapter);
        // For each teacher in memory that has a stored row with the same id, the row's connection
        // status and favorite flag are copied over, then the whole list is redrawn. Teachers
        // without a stored row are left as they are.
        realmResults.addChangeListener((results, changeSet) -> {
            for(User user : teachersList){
                if(results.where().equalTo("id",user.getId()).findFirst() != null){
                    user.setConnstatus(results.where().equalTo("id",user.getId()).findFirst().getConnstatus());
                    user.setFav(results.where().equalTo("id",user.getId()).findFirst().isFav());
                }
            }
            teachersAdapter.notifyDataSetChanged();
        });

        RecyclerView.LayoutManager layoutManager;
        // Tablets get a two-column grid; other devices get a single vertical list.
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            layoutManager = new GridLayoutManager(context, 2);
        } else {
            layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        }

        rvTeachers.setLayoutManager(layoutManager);
        // On any scroll state change, the add-to-favorites card is hidden on every row currently
        // attached. The cast expects every child holder to be a
        // FavoriteTeachersAdapter.ViewHolder.
        rvTeachers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.getAdapter();
                for(int i=0 ; i< recyclerView.getChildCount() ; i++){
                    FavoriteTeachersAdapter.ViewHolder holder = (FavoriteTeachersAdapter.ViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    holder.addToFavCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * Filters the already loaded teachersList locally, with no network call. Inside one criterion
     * any selected value may match; across criteria all must pass; an empty selection passes
     * everyone. Example: languages ["x"] with the other lists empty keeps every teacher whose
     * languages contain "x".
     */
    private void getFavoritesTeachersFillter(ArrayList<String> languages, ArrayList<String> status, ArrayList<String> nationalities, ArrayList<String> ejazat, ArrayList<String> selectedCategories) {
        // show loading indicator

        if (alertDialog == null) {
            alertDialog = Perference.ShowProgress(context);
        }
        alertDialog.show();



        // Create Observable
        Observable.fromIterable(teachersList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .filter(user -> {
                    boolean languageFlag = languages.isEmpty() || languages.stream().anyMatch(user.getLanguages()::contains);
                    boolean statusFlag = status.isEmpty() || status.stream().anyMatch(s -> s.equals(user.getConnstatus()));
                    boolean nationalityFlag = nationalities.isEmpty() || nationalities.stream().anyMatch(s -> user.getCountry().equals(s));
                    // Only the selected value is trimmed before the contains check; the teacher's
                    // ejaza value is used as stored.
                    boolean ejazatFlag = ejazat.isEmpty() || ejazat.stream().anyMatch(e -> user.getEjaza().contains(e.trim()));
                    // When any category is selected, a teacher whose preference label is null or
                    // empty never passes.
                    boolean categoryFlag = (selectedCategories == null || selectedCategories.isEmpty()) ||  (user.getTeacherPreferenceLabel() != null && !user.getTeacherPreferenceLabel().isEmpty() && selectedCategories.stream().anyMatch(selectedCategory -> Objects.equals(user.getTeacherPreferenceLabel(), selectedCategory)));
                    return languageFlag && ejazatFlag && statusFlag && nationalityFlag && categoryFlag;
                })
                .toList()
                .subscribe(new DisposableSingleObserver<List<User>>() {
                    @Override
                    public void onSuccess(List<User> usersList) {
                        // update UI with filtered list
                        UsersList = usersList;
                        Log.d("userslist", String.valueOf(usersList));
                        // An empty result hides the list and shows the empty group, leaving the
                        // previous adapter attached behind it.
                        if (usersList.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            rvTeachers.setVisibility(View.GONE);
                        }else{
                            // Update RecyclerView with filtered list
                            emptyView.setVisibility(View.GONE);
                            rvTeachers.setVisibility(View.VISIBLE);
                            // Only the adapter gets the filtered list; teachersList stays the full
                            // list, so later drags and Realm updates still work against it.
                            teachersAdapter = new FavoriteTeachersAdapter(context, (ArrayList<User>) usersList);
                            rvTeachers.setAdapter(teachersAdapter);
                        }

                        // Cleared so the next onResume or onResumeFragment fetches again.
                        isListLoaded = false;
                        // hide loading indicator
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // handle error
                        alertDialog.dismiss();
                        Log.e("exception Filter ", e.toString());
                    }
                });
    }

    /**
     * Removes every key from the "FilterLists" preferences, the same file getFilterPrefs checks.
     * apply() writes in the background.
     */
    public void clearFilter() {

        SharedPreferences sp = requireContext().getSharedPreferences("FilterLists",
                requireActivity().MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.apply();
    }

    @Override
    public void onDestroyView() {
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        // The disposables are cleared together with the view so that network callbacks and the
        // search listener do not touch views that no longer exist. The container stays usable.
        mCompositeDisposable.clear();
        // Lets the next onCreateView subscribe the new search box.
        firstLoad = true;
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

    /**
     * Clearing the search text first makes the search stream emit an empty query after the
     * debounce, so the new list is not shown narrowed by an old search. Pull-to-refresh uses the
     * swipe spinner; other calls use the dialog.
     */
    private void getFavoritesTeachersRequest(Boolean pullToRefresh) {

        if (etSearch != null) {
            etSearch.setText("");
        }

        if (pullToRefresh) {
            // Show progress indicator
            swipeRefreshLayout.setRefreshing(true);
        } else {
            if (alertDialog == null) {
                alertDialog = Perference.ShowProgress(context);
            } else {
                alertDialog.show();
            }
        }

        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("FilterLists", requireActivity().MODE_PRIVATE);

        if(sharedPreferences == null) {
            resetFilters();
            setFilterIcon();
            reload = false;
        }

        mCompositeDisposable.add(new ApiManager()
                .getUserCalls(true)
                .getFavoritesTeachersList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response) // Simply map the response to itself
                .subscribe(response -> {
                    // Hides the same indicator that was chosen when the request started.
                    if (pullToRefresh) {
                        // Hide progress indicator
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        alertDialog.dismiss();
                    }
                    Log.e("code", "" + response.code());
                    if (response.isSuccessful() && response.body() != null) {
                        // A new list is built, so the adapter created in setupTeachersRV below is
                        // the one that sees it.
                        teachersList = new ArrayList<>();
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            for(User user : response.body().getItems()){
                                Log.e("BodyFav", "" + user.isNotified());
                                // Every returned teacher is marked as a favorite before it is
                                // shown or stored.
                                user.setFav(true);
                                if(user.isNotified()){

                                }
                                teachersList.add(user);
                            }
                            setupTeachersRV();
                            // An empty or missing item list still rebuilds the list, with no rows,
                            // and shows the empty group instead.
                            emptyView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                            setupTeachersRV();
                        }

                        if(reload) {
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            // deleteAll empties every table in the default Realm, not only User,
                            // before the fetched teachers are inserted. The commit then triggers
                            // the change listener set up in setupTeachersRV.
                            realm.deleteAll();
                            realm.insertOrUpdate(teachersList);
                            realm.commitTransaction();
                        }

                        Log.e("code1", "" + response.code());
                        isListLoaded = false;
                    } else {
                        Log.e("code2", "" + response.code());
                        // Runs for a non-2xx status or an empty body; teachersList and the view
                        // are left unchanged.
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error),
                                Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {

                    if (pullToRefresh) {
                        // Hide progress indicator
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        alertDialog.dismiss();
                    }
                    Log.e("exception", throwable.toString());
                    // Only connection and unknown-host failures show a message; any other error is
                    // only logged.
                    if (throwable instanceof java.net.ConnectException
                            || throwable instanceof java.net.UnknownHostException) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.internetConnectionError),
                                Toast.LENGTH_LONG).show();

                    }
                }));
    }

    /**
     * Sends the teacher id, the new index as a string (index 3 becomes "3") and the app language.
     * The server's reply replaces teachersList the same way a fetch does, but it is not written to
     * Realm.
     */
    private void OrderFavListRequest(User usermodel, int index) {

        alertDialog.show();
        HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("teacherId", usermodel.getId());
        reqParams.put("index", index+"");
        reqParams.put("lang", Perference.getLang(requireContext()));

        mCompositeDisposable.add(new ApiManager()
                .getUserCalls(true)
                .OrderListFav(reqParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response) // Simply map the response to itself
                .subscribe(response -> {
                    alertDialog.dismiss();
                    Log.e("code", "" + response.code());
                    if (response.isSuccessful() && response.body() != null) {
                        // The reply is treated as the complete new order, so the local swap made
                        // during the drag is replaced by whatever the server returns.
                        teachersList = new ArrayList<>();
                        if (response.body().getItems() != null && response.body().getItems().size() > 0) {
                            for(User user : response.body().getItems()){
                                user.setFav(true);
                                teachersList.add(user);
                            }
                            setupTeachersRV();
                            emptyView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                            setupTeachersRV();
                        }

                        Log.e("code1", "" + response.code());
                    } else {
                        Log.e("code2", "" + response.code());
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error),
                                Toast.LENGTH_LONG).show();
                    }
                }, throwable -> {
                    alertDialog.dismiss();
                    Log.e("exception", throwable.toString());
                    if (throwable instanceof java.net.ConnectException
                            || throwable instanceof java.net.UnknownHostException) {
                        Toast.makeText(getActivity(), getResources().getString(R.string.internetConnectionError),
                                Toast.LENGTH_LONG).show();

                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPauseFragment() {
        // Clearing the text feeds an empty query to the search stream, so a returning user sees
        // the unfiltered list.
        if (etSearch != null) {
            etSearch.getText().clear();
        }
    }

    @Override
    public void onResumeFragment() {
        // Runs in this order: clear the selections and the list, wipe the stored filter
        // preferences, fetch if isListLoaded allows, then paint the icon gray, since the
        // selections are now empty.
        resetFilters();
        clearFilter();
        if (!isListLoaded) {
            getFavoritesTeachersRequest(false);
            isListLoaded = true;
        }
        setFilterIcon();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while isListLoaded is false, with the dialog.
        if(!isListLoaded){
            getFavoritesTeachersRequest(false);
            isListLoaded = true;
        }
        Log.d("UsersList1", String.valueOf(UsersList));
        // When none of the five filter keys is stored, for example right after clearFilter, the
        // selections are reset and a pull-to-refresh fetch starts. If both conditions hold, this
        // call starts two fetches.
        if(!getFilterPrefs()) {
            resetFilters();
            getFavoritesTeachersRequest(true);
            setFilterIcon();
        }
    }

    /**
     * Returns true when at least one of the five filter keys holds a string, whatever its content.
     * getActivity() must be non-null here.
     */
    private Boolean getFilterPrefs() {
        SharedPreferences sharedPreferences = this.getActivity().getApplicationContext().getSharedPreferences("FilterLists",
                this.getActivity().MODE_PRIVATE);
        String teacherNationalities = sharedPreferences.getString("localTeacherNationalitiesList",
                null);
        String teacherLanguages = sharedPreferences.getString("localTeacherLanguagesList",
                null);
        String teacherEjazat = sharedPreferences.getString("localTeacherEjazatList", null);
        String teacherStatus = sharedPreferences.getString("localTeacherStatusList", null);
        String teacherCategories = sharedPreferences.getString("localTeacherCategoriesList", null);

        if (teacherNationalities != null || teacherLanguages != null || teacherEjazat != null || teacherStatus != null || teacherCategories != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Selections are cleared and the icon repainted before the spinner fetch, so the refreshed
        // list is never shown filtered.
        resetFilters();
        setFilterIcon();
        getFavoritesTeachersRequest(true);
    }

    @Override
    public void onPause() {
        if (etSearch != null) {
            etSearch.getText().clear();
        }
        // The listener is added back only when setupTeachersRV runs again, after the next fetch,
        // reorder or reset.
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        super.onDestroy();
    }

    /**
     * Besides clearing the five selections, it empties teachersList and rebuilds the adapter, so
     * the list shows no rows until the next fetch arrives.
     */
    private void resetFilters() {
        selectedTeacherNationalitiesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        selectedEjazatList = new ArrayList<>();
        selectedStatusList = new ArrayList<>();
        teachersList = new ArrayList<>();
        setupTeachersRV();
        selectedCategoriesList = new ArrayList<>();
    }

    /**
     * The icon turns red_white when any selection list is non-empty and colorDarkGray otherwise.
     * Nothing happens while the fragment is not added.
     */
    private void setFilterIcon() {
        if (isAdded() && getActivity() != null) {
            if (selectedEjazatList.size() > 0 || selectedLanguagesList.size() > 0 ||
                    selectedStatusList.size() > 0 || selectedTeacherNationalitiesList.size() > 0 || selectedCategoriesList.size() > 0) {

                ivFilter.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.red_white));
            } else {
                ivFilter.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorDarkGray));
            }
        }
    }

    private void setEmptyViewText(View view) {
        TextViewUniqueLight no_rs_text = view.findViewById(R.id.no_result_text);
        // A missing stored account user falls back to the male wording.
        User user = AccountPreference.getUser();
        if (user != null) {
            if (user.isMale()) {
                no_rs_text.setText(R.string.no_teachers_fav_found_male);
            } else {
                no_rs_text.setText(R.string.no_teachers_fav_found_female);
            }
        } else {
            no_rs_text.setText(R.string.no_teachers_fav_found_male);
        }
    }
}
