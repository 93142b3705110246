/*
 * Shows a list of teachers in a vertically scrolling RecyclerView, requests it through the view
 * model when the fragment first resumes, and lets the user reorder it by dragging. Each server
 * response replaces viewModel.teachersList and rebuilds the adapter through setupTeachersRV, and
 * one response path also rewrites the default Realm with the received list. A Realm change
 * listener copies each teacher's connection status and favourite flag from the database back into
 * the shown items, while a connectivity monitor passes the network state to the adapter. The
 * isListLoaded flag lets resume events send the list request only once until a subscribed response
 * succeeds.
 */
package com.fenravo.fenravo.view.teacherNotification;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenravo.common.FragmentLifecycle;
import com.fenravo.common.ViewModel.ConnectionStateMonitor;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.fenravo.Adapters.FavoriteTeachersAdapter;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.viewModel.TeachersViewModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

public class NotifiedTeachersFragment extends BaseMVVMFragment<TeachersViewModel> implements FragmentLifecycle, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView rvTeachers;

    /**
     * Host context saved in onAttach; setupTeachersRV and the connectivity monitor in
     * initViewsData are built with it, so both need the fragment to be attached first.
     */
    private Context context;

    /**
     * Adapter positions from the latest onMove step. Each step overwrites both, so after a drag
     * across several rows positiontarget holds the row where the item finally rests.
     */
    int positiondragged;
    int positiontarget;

    /**
     * Set by onMove and cleared once the reorder request is sent, so a touch that lifts without
     * moving any row sends nothing.
     */
    boolean mOrder = false;
    boolean firstLoad = true;
    private boolean reload = true;
    /**
     * Set to true once a resume callback sends the list request; a successful subscribed response
     * sets it back to false, so the next resume requests the list again.
     */
    private boolean isListLoaded = false;

    private SwipeRefreshLayout swipeRefreshLayout;
    private Group emptyGroup;
    private FavoriteTeachersAdapter teachersAdapter;
    private RealmResults<User> realmResults;

    @Override
    public int getFragmentResourceID() {
        return R.layout.notified_teacher_fragment;
    }

    @Override
    public TeachersViewModel getViewModel() {
        // The provider is scoped to this fragment's own store, so repeated calls during the
        // fragment's life return the same view model instance.
        return new ViewModelProvider(this).get(TeachersViewModel.class);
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
    public void initViews() {
        rvTeachers = fragmentView.findViewById(R.id.rv_teachers);
        emptyGroup = fragmentView.findViewById(R.id.empty_group);
        swipeRefreshLayout = fragmentView.findViewById(R.id.swipe_refresh_layout);

        swipeRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Builds a new adapter around whatever list viewModel.teachersList holds at call time, so it
     * must run again each time that field is replaced. It also queries every User row in the
     * default Realm and puts the sync listener on that new result set.
     */
    private void setupTeachersRV() {

        rvTeachers.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvTeachers.setLayoutManager(llm);

        teachersAdapter = new FavoriteTeachersAdapter(context, viewModel.teachersList);

        Realm realm = Realm.getDefaultInstance();
        realmResults = realm.where(User.class).findAll();
        // Clears the freshly queried result set before the single listener below is added to it.
        realmResults.removeAllChangeListeners();
        rvTeachers.setAdapter(teachersAdapter);

        // Keep connection status and favourite flag of the shown teachers in sync with the local database
        realmResults.addChangeListener((results, changeSet) -> {
            // Matches rows by id, so a shown teacher with no User row in Realm keeps its current
            // values. The list is read from the view model on each change, so it follows later
            // replacements of teachersList.
            for (User teacher : viewModel.teachersList) {
                if (results.where().equalTo("id", teacher.getId()).findFirst() != null) {
                    teacher.setConnstatus(results.where().equalTo("id", teacher.getId()).findFirst().getConnstatus());
                    teacher.setFav(results.where().equalTo("id", teacher.getId()).findFirst().isFav());
                }
            }
            // Redraws every row, since one database update can change any number of teachers.
            teachersAdapter.notifyDataSetChanged();
        });

    }

    @Override
    public void onDestroyView() {
        // realmResults stays null until setupTeachersRV has run, hence this guard and the same one
        // in onPause, onDestroy and onDetach.
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        if (realmResults != null) {
            realmResults.removeAllChangeListeners();
        }
        super.onDetach();
    }

    /**
     * A pull-to-refresh shows the swipe spinner, while other loads show the activity's blocking
     * dialog; the cast needs the host activity to be a BaseActivity.
     */
    private void getFavoritesTeachersRequest(Boolean isRefresh) {
        if (isRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            ((BaseActivity) requireActivity()).showAlertDialog();
        }
        viewModel.getFavoritesTeachersRequest();
    }

    @Override
    public void onResumeFragment() {
        // Page selection and onResume can both fire for the same appearance; the shared flag lets
        // only the first of them send the request.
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
        getFavoritesTeachersRequest(true);
    }

    @Override
    public void onPauseFragment() {

    }

    @Override
    public void onPause() {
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


    @Override
    public void initViewsData() {

        // Runs before the monitor is set up, so teachersAdapter already exists when the first
        // connection state arrives.
        setupTeachersRV();
        new ConnectionStateMonitor(context).observe(getViewLifecycleOwner(), integer -> {
            if (teachersAdapter != null) {
                // The monitor's integer state goes to the adapter unchanged; it is observed with
                // the view lifecycle, so delivery stops with the view.
                teachersAdapter.setState(integer);
            }
        });

        // Vertical drag only: the swipe directions are 0, so onSwiped is never given work.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.DOWN | ItemTouchHelper.UP, 0) {
                                                                  @Override
                                                                  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                                                                      positiondragged = viewHolder.getBindingAdapterPosition();
                                                                      positiontarget = target.getBindingAdapterPosition();

                                                                      // Swaps neighbouring items one step at a time as the
                                                                      // drag passes each row; dragging from row 0 to row 2
                                                                      // runs onMove with 0 to 1 and then 1 to 2, leaving
                                                                      // the item at index 2.
                                                                      Collections.swap(viewModel.teachersList, positiondragged, positiontarget);

                                                                      teachersAdapter.notifyItemMoved(positiondragged, positiontarget);

                                                                      mOrder = true;
                                                                      return true;
                                                                  }

                                                                  @Override
                                                                  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

                                                                  }

                                                                  @Override
                                                                  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                                                                      super.onSelectedChanged(viewHolder, actionState);

                                                                      // Send the new order once the drag has ended
                                                                      if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && mOrder) {
                                                                          // Only the moved item and its resting index are
                                                                          // sent: in the 0 to 2 example this sends
                                                                          // teachersList.get(2) with position 2, not the rows
                                                                          // it displaced.
                                                                          viewModel.orderFavListRequest(viewModel.teachersList.get(positiontarget), positiontarget);
                                                                          mOrder = false;
                                                                      }
                                                                  }
                                                              }
        );
        itemTouchHelper.attachToRecyclerView(rvTeachers);

    }


    @Override
    public void initViewModelListeners() {
        // Observed with the fragment as owner, so these callbacks follow the fragment's lifecycle
        // rather than its view's.
        viewModel.getTeachersResponse().observe(this, networkState -> {
            switch (networkState.whichState()) {
                case LOADING:
                    if (networkState.isLoading()) {
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    } else {
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }
                    break;
                case SUCCESS:

                    if (networkState.fetchData() != null) {

                        // Builds a fresh list instead of clearing the old one, and marks every
                        // received teacher as a favourite before it is shown.
                        viewModel.teachersList = new ArrayList<>();
                        if (networkState.fetchData().getItems() != null && networkState.fetchData().getItems().size() > 0) {
                            for (User user : networkState.fetchData().getItems()) {
                                user.setFav(true);
                                viewModel.teachersList.add(user);
                            }
                            // setupTeachersRV runs in both branches so the adapter points at the
                            // new list even when it is empty.
                            setupTeachersRV();
                            emptyGroup.setVisibility(View.GONE);
                        } else {
                            emptyGroup.setVisibility(View.VISIBLE);
                            setupTeachersRV();
                        }
                    }
                    break;
                case ERROR:
                    Toast.makeText(getActivity(), getString(networkState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });


        viewModel.getSubscribedObserver().observe(this, networkState -> {
            switch (networkState.whichState()) {
                case LOADING:

                    // Only the end of loading is handled here: it stops the swipe spinner and
                    // hides the dialog, whichever one getFavoritesTeachersRequest opened.
                    if (!networkState.isLoading()) {
                        swipeRefreshLayout.setRefreshing(false);
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    }

                    break;
                case SUCCESS:

                    viewModel.teachersList = new ArrayList<>();
                    if (networkState.fetchData().getItems() != null && networkState.fetchData().getItems().size() > 0) {
                        // Unlike the other observer, this path keeps the received list as it is,
                        // without setting the favourite flag.
                        viewModel.teachersList = networkState.fetchData().getItems();
                        setupTeachersRV();
                        emptyGroup.setVisibility(View.GONE);
                    } else {
                        emptyGroup.setVisibility(View.VISIBLE);
                        setupTeachersRV();
                    }

                    if (reload) {

                        // deleteAll empties every table in the default Realm, not just User rows,
                        // before the list is stored. The committed write then notifies the change
                        // listener from setupTeachersRV, which copies the stored status and
                        // favourite values back into the list.
                        Realm mRealm = Realm.getDefaultInstance();
                        mRealm.beginTransaction();
                        mRealm.deleteAll();
                        mRealm.insertOrUpdate(viewModel.teachersList);
                        mRealm.commitTransaction();
                    }

                    // Lets the next resume send the list request again.
                    isListLoaded = false;
                    break;
                case ERROR:
                    Toast.makeText(getActivity(), getString(networkState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

    }

}
