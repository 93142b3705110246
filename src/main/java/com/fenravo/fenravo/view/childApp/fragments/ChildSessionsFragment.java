/*
 * Lists a child's past sessions from the fragment-scoped SessionsViewModel in a paged list whose
 * recordings play inline. Each resume resets the page number to 0, requests the first page and
 * empties the adapter. The endless-scroll listener then raises the page and requests the next one.
 * Deleting saves the row position on the view model, sends that row's session id, and removes the
 * row once the server answers 200.
 */
package com.fenravo.fenravo.view.childApp.fragments;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.SessionListeners;
import com.fenravo.common.utils.EnumsStudentLogger;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.view.childApp.Adapters.ChildCallLogAdapter;
import com.fenravo.fenravo.viewModel.SessionsViewModel;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

import java.util.HashMap;

public class ChildSessionsFragment extends BaseMVVMFragment<SessionsViewModel> implements SessionListeners {

    private RecyclerView rvCallLog;
    private ChildCallLogAdapter callLogAdapter;

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_child_sessions;
    }

    @Override
    public void initViews() {
        // The sessions event goes to the app logger and to CleverTap; any exception from CleverTap
        // is swallowed so the screen still opens.
        Logger.logEvent(requireContext(), EnumsStudentLogger.LoggerNames.sessions.toString());
        try {
            CleverTapAPI mclevertap = CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext());
            mclevertap.pushEvent(EnumsStudentLogger.LoggerNames.sessions.toString());
        }catch (Exception e){

        }
        rvCallLog = fragmentView.findViewById(R.id.rv_call_log);
        setupCallLogRV();
        // Assigned here because the call-log observer sets its visibility when the first page
        // arrives.
        tvEmptyView = fragmentView.findViewById(R.id.empty_vew);
    }

    TextView tvEmptyView;
    AndExoPlayerView currentAndExoPlayerView;
    /**
     * The player started last and its row; -1 means none has played yet.
     */
    int currentAndExoPlayerViewPos = -1;

    private void setupCallLogRV() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        rvCallLog.setLayoutManager(linearLayoutManager);

        callLogAdapter = new ChildCallLogAdapter(new ExoPlayerCallBack() {
            @Override
            public void onPlay(AndExoPlayerView andExoPlayerView, int position) {
                // only one session recording plays at a time
                if( currentAndExoPlayerView != null && position != currentAndExoPlayerViewPos) {
                    // Comparing positions means that restarting the same row does not pause its
                    // own player.
                    currentAndExoPlayerView.pausePlayer();
                }
                currentAndExoPlayerView = andExoPlayerView;
                currentAndExoPlayerViewPos = position;
            }

            @Override
            public void onPlay() {
            }

            @Override
            public void onError() {

            }
        }, this, getContext());
        rvCallLog.setAdapter(callLogAdapter);
        // The listener's page argument is not used, so pageNum on the view model is the only page
        // counter; it rises by one per load-more call.
        rvCallLog.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.pageNum++;
                viewModel.getStudentSessionsLog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page 0 and drops the rows shown before.
        viewModel.pageNum = 0;
        viewModel.getStudentSessionsLog();
        callLogAdapter.getCallLogList().clear();
        callLogAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViewModelListeners() {
        viewModel.getCallLogsObserver().observe(getViewLifecycleOwner(), loadingResource -> {
            switch (loadingResource.whichState()) {
                case LOADING:
                    if (loadingResource.isLoading())
                        ((BaseActivity) requireActivity()).showAlertDialog();
                    else
                        ((BaseActivity) requireActivity()).hideAlertDialog();
                    break;

                case SUCCESS:
                    if (loadingResource.fetchData().getItems() != null) {
                        // The adapter receives each page's items together with the total count
                        // from the response.
                        callLogAdapter.addNewData(loadingResource.fetchData().getItems(), loadingResource.fetchData().getCount());
                    }
                    // Only the first page decides the empty view, so an empty later page does not
                    // show it.
                    if (viewModel.pageNum == 0){
                        if (loadingResource.fetchData().getItems() != null && !loadingResource.fetchData().getItems().isEmpty()){
                            tvEmptyView.setVisibility(View.GONE);
                        }else {
                            tvEmptyView.setVisibility(View.VISIBLE);
                        }
                    }

                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getResources().getString(loadingResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        viewModel.getDeleteSessionObserver().observe(getViewLifecycleOwner(), loadingResource -> {
            switch (loadingResource.whichState()) {
                case LOADING:
                    if (loadingResource.isLoading()) ((BaseActivity) requireActivity()).showAlertDialog();
                    else ((BaseActivity) requireActivity()).hideAlertDialog();
                    break;

                case SUCCESS:
                    if (loadingResource.fetchData().getStatusCode() == 200){
                        // The row removed is the one at the position saved when delete was
                        // clicked, and only on status 200.
                        callLogAdapter.removeItem(viewModel.getDeletedSessionPosition());
                    }
                    break;

                case ERROR:
                    Toast.makeText(requireContext(), getString(loadingResource.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    @Override
    public void initViewsData() {

    }

    @Override
    public SessionsViewModel getViewModel() {
        // Scoped to this fragment, so paging and delete state are not shared with other screens.
        return new ViewModelProvider(this).get(SessionsViewModel.class);
    }

    @Override
    public void onDeleteSessionClicked(int position) {
        // The position is saved before the request so the delete observer knows which row to
        // remove on success.
        viewModel.setDeletedSessionPosition(position);
        HashMap<String, Object> param = new HashMap<>();
        param.put("sessionId", callLogAdapter.getCallLogList().get(position).getId());
        viewModel.deleteSession(param);
    }

}
