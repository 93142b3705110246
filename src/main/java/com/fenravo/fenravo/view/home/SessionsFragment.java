/*
 * Pages the student's session log into a ChildCallLogAdapter: the endless scroll listener raises
 * viewModel.pageNum and asks for the next page, onResume resets to page 0, and the call-logs
 * observer appends each page it receives. The fragment is also the adapter's SessionListeners, so
 * a delete click stores the row position in the view model and sends the session id, and the
 * delete observer removes that row on a 200. Playback callbacks pause the previous player when
 * another row starts.
 */
package com.fenravo.fenravo.view.home;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseActivity;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.common.callBacks.SessionListeners;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.databinding.FragmentSessionsBinding;
import com.fenravo.fenravo.view.childApp.Adapters.ChildCallLogAdapter;
import com.fenravo.fenravo.viewModel.SessionsViewModel;
import com.potyvideo.library.AndExoPlayerView;
import com.potyvideo.library.globalInterfaces.ExoPlayerCallBack;

import java.util.HashMap;

/**
 * The sessions tab of SessionsAndPlanFragment: the signed-in student's sessions log, a page at a
 * time as the list scrolls; the student's own sessions can be deleted.
 */
public class SessionsFragment extends BaseMVVMFragment<SessionsViewModel> implements SessionListeners {

    private FragmentSessionsBinding binding;
    private ChildCallLogAdapter callLogAdapter;
    /**
     * The player that last started, with its row; playingPosition -1 means no recording has played
     * yet.
     */
    private AndExoPlayerView playing;
    private int playingPosition = -1;

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_sessions;
    }

    @Override
    public SessionsViewModel getViewModel() {
        // Scoped to this fragment, so pageNum and the deleted position live as long as the
        // fragment does.
        return new ViewModelProvider(this).get(SessionsViewModel.class);
    }

    @Override
    public void initViews() {
        binding = FragmentSessionsBinding.bind(fragmentView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvCallLog.setLayoutManager(layoutManager);
        callLogAdapter = new ChildCallLogAdapter(new ExoPlayerCallBack() {
            @Override
            public void onPlay(AndExoPlayerView view, int position) {
                // one recording plays at a time
                if (playing != null && position != playingPosition) playing.pausePlayer();
                // A repeated play on the same row leaves its player running. Example: row 2
                // playing, row 5 starts, row 2 pauses, and these fields then point to row 5.
                playing = view;
                playingPosition = position;
            }

            @Override
            public void onPlay() {
            }

            @Override
            public void onError() {
            }
        }, this, getContext());
        binding.rvCallLog.setAdapter(callLogAdapter);
        binding.rvCallLog.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The view model's counter, not the listener's page argument, chooses the page; it
                // is raised before the request, so the first scroll after a reset asks for page 1.
                viewModel.pageNum++;
                viewModel.getStudentSessionsLog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload from the first page, so coming back never shows stale or doubled rows.
        callLogAdapter.getCallLogList().clear();
        callLogAdapter.notifyDataSetChanged();
        viewModel.pageNum = 0;
        viewModel.getStudentSessionsLog();
    }

    @Override
    public void initViewsData() {
    }

    @Override
    public void initViewModelListeners() {
        viewModel.getCallLogsObserver().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING:
                    showLoading(state.isLoading());
                    break;
                case SUCCESS:
                    if (state.fetchData().getItems() != null) {
                        // Each page is appended together with the reply's count; a null item list
                        // adds nothing.
                        callLogAdapter.addNewData(state.fetchData().getItems(), state.fetchData().getCount());
                    }
                    // Only the first page decides whether the log is empty.
                    if (viewModel.pageNum == 0) {
                        boolean empty = state.fetchData().getItems() == null || state.fetchData().getItems().isEmpty();
                        binding.emptyVew.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });

        viewModel.getDeleteSessionObserver().observe(getViewLifecycleOwner(), state -> {
            switch (state.whichState()) {
                case LOADING:
                    showLoading(state.isLoading());
                    break;
                case SUCCESS:
                    if (state.fetchData().getStatusCode() == 200) {
                        // The row comes from the position stored when the delete was sent, so a
                        // reply removes the row that was clicked.
                        callLogAdapter.removeItem(viewModel.getDeletedSessionPosition());
                        // Deleting the last row shows the empty view without reloading.
                        if (callLogAdapter.getItemCount() == 0) binding.emptyVew.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(requireContext(), state.fetchData().getMessage(), Toast.LENGTH_LONG).show();
                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(state.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
            }
        });
    }

    private void showLoading(boolean loading) {
        // The cast requires a host activity that extends BaseActivity; any other host throws
        // ClassCastException here.
        if (loading) ((BaseActivity) requireActivity()).showAlertDialog();
        else ((BaseActivity) requireActivity()).hideAlertDialog();
    }

    @Override
    public void onDeleteSessionClicked(int position) {
        // Negative positions, such as a row already detached, are ignored before any lookup.
        if (position < 0) return;
        viewModel.setDeletedSessionPosition(position);
        HashMap<String, Object> param = new HashMap<>();
        // The position is stored first so the delete observer knows which row to remove once the
        // server replies.
        param.put("sessionId", callLogAdapter.getCallLogList().get(position).getId());
        viewModel.deleteSession(param);
    }
}
