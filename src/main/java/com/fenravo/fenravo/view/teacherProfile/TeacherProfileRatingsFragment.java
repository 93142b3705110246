/*
 * Lists a teacher's student reviews in a vertical RecyclerView that pages on scroll. The teacher
 * comes through the constructor, is stored in the arguments and is read back in onCreate.
 * initViewsData hands it to a view model scoped to this fragment and requests the first batch, or
 * closes the activity if it is missing. The observer keeps non-blank reviews for the adapter, and
 * an empty page clears loadMore, which stops the endless scroll listener from requesting more.
 */
package com.fenravo.fenravo.view.teacherProfile;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.fenravo.common.EndlessRecyclerViewScrollListener;
import com.fenravo.common.base.BaseMVVMFragment;
import com.fenravo.fenravo.Adapters.CommentsAdapter;
import com.fenravo.fenravo.Model.CommentModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.logger.Logger;
import com.fenravo.fenravo.viewModel.TeacherProfileRatingsViewModel;

import java.util.ArrayList;

import timber.log.Timber;

public class TeacherProfileRatingsFragment extends BaseMVVMFragment<TeacherProfileRatingsViewModel> {

    private RecyclerView rvComments;
    private CommentsAdapter commentsAdapter;
    /**
     * The teacher whose reviews are listed. It is set by the constructor or restored from the
     * "teacher" argument, and stays null if neither supplied it.
     */
    private User teacherModel;

    /**
     * The teacher is kept in the arguments too, so a fragment the system recreates through the
     * no-arg constructor reads it back in onCreate.
     */
    public TeacherProfileRatingsFragment(User teacherModel) {
        this.teacherModel = teacherModel;
        Bundle arguments = new Bundle();
        arguments.putSerializable("teacher", teacherModel);
        setArguments(arguments);
    }

    public TeacherProfileRatingsFragment() {
    }

    @Override
    public int getFragmentResourceID() {
        return R.layout.fragment_profile_ratings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation through the no-arg constructor, this is the only place the teacher is
        // restored. It replaces the field with the value stored under "teacher".
        if (getArguments() != null)
            teacherModel = (User) getArguments().getSerializable("teacher");
    }

    @Override
    public void initViews() {
        Logger.logEvent(requireContext(), "showTeacherReviews");
        CleverTapAPI.getDefaultInstance(getActivity().getApplicationContext()).pushEvent("StudentShowTeacherReviews");
        rvComments = (RecyclerView) fragmentView.findViewById(R.id.rv_comments);
        setupCommentsRV();
    }

    @Override
    public void initViewsData() {
        // Without a teacher the view model has no one to fetch reviews for, so the activity is
        // closed.
        if (teacherModel != null) {
            viewModel.teacher = teacherModel;
            viewModel.getComments();
        } else {
            requireActivity().finish();
        }
    }

    @Override
    public void initViewModelListeners() {
        viewModel.getCommentsResponseObserver().observe(TeacherProfileRatingsFragment.this, commentsResponseIViewState -> {
            switch (commentsResponseIViewState.whichState()) {
                case SUCCESS:
                    // Only a 200 response with a non-null list is used. Reviews whose text is null
                    // or whitespace-only are skipped, so a page of 10 with 2 blank ones passes 8
                    // to addNewData.
                    if (commentsResponseIViewState.fetchData().getStatusCode() == 200) {
                        if (commentsResponseIViewState.fetchData().getStudentsTeacherReviews() != null) {
                            Timber.v("gt comments size " + commentsResponseIViewState.fetchData().getStudentsTeacherReviews().size());
                            // An empty page marks the end. Setting loadMore to false makes
                            // onLoadMore below ignore further scroll callbacks.
                            if (commentsResponseIViewState.fetchData().getStudentsTeacherReviews().size() == 0) {
                                viewModel.loadMore = false;
                            }
                            ArrayList dataList = new ArrayList();
                            for (CommentModel commentModel : commentsResponseIViewState.fetchData().getStudentsTeacherReviews()) {
                                if (commentModel.getComment() != null && !commentModel.getComment().trim().equals("")) {
                                    dataList.add(commentModel);
                                }
                            }
                            commentsAdapter.addNewData(dataList);


                        }

                    }
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), getString(commentsResponseIViewState.fetchError().getMessageResourceId()), Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public TeacherProfileRatingsViewModel getViewModel() {
        // Scoped to this fragment, so its paging state (pageNum, loadMore) belongs to this
        // instance and is not shared with other fragments.
        return new ViewModelProvider(this).get(TeacherProfileRatingsViewModel.class);
    }

    private void setupCommentsRV() {
        commentsAdapter = new CommentsAdapter(getContext());

        // Paging starts over from page 0 with loadMore on each time the list is set up.
        viewModel.loadMore = true;
        viewModel.pageNum = 0;
        rvComments.setItemAnimator(null);

        rvComments.setAnimation(null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.setAdapter(commentsAdapter);
        // Each onLoadMore callback requests another batch only while loadMore is still true.
        rvComments.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (viewModel.loadMore)
                    viewModel.getComments();
            }
        });
    }

}
