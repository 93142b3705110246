/*
 * Shows a teacher's reviews as a paged list of comments inside a scroll view. onCreateView resets
 * the page to 0, builds the list and fetches the first page. A scroll listener then raises the
 * page each time the bottom is reached and fetches again while loadMore holds. Each fetch runs on
 * an IO thread and returns on the main thread, where a successful page 0 clears the list before
 * new comments are appended and the adapter is notified.
 */
package com.fenravo.fenravo.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravo.common.view.widget.TextViewCalibriBold;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Adapters.CommentsAdapter;
import com.fenravo.fenravo.Model.CommentModel;
import com.fenravo.fenravo.Model.CommentsResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Helper;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import retrofit2.Response;

public class TeacherProfileRatingsFragment extends Fragment {
    private Context context;
    private AlertDialog alertDialog;
    private RecyclerView rvComments;
    private CommentsAdapter commentsAdapter;
    /**
     * Shared with CommentsAdapter by reference, so pages are added to and cleared from this same
     * list before the adapter is notified; replacing the list would detach it from the adapter.
     */
    private ArrayList<CommentModel> commentsList = new ArrayList<>();
    /**
     * Zero-based page index sent as pageIndex; reset to 0 in onCreateView and raised by one each
     * time the scroll view reaches its bottom.
     */
    private int pagenum;
    private NestedScrollView nestedScrollView;
    /**
     * Set to false once a page comes back with no reviews, which stops further page requests;
     * nothing in this class sets it back to true.
     */
    boolean loadMore = true;
    private TextViewCalibriBold tvStudentsEvaluation, tvEvaluatorsEvaluation, tvAutomatedEvaluation;
    private MaterialRatingBar ratingBarStudents, ratingBarEvaluators, ratingBarAutomated;
    private User teacherModel;

    public TeacherProfileRatingsFragment() {
    }

    public TeacherProfileRatingsFragment(User teacherModel) {
        this.teacherModel = teacherModel;
        // Kept in the arguments too, so a fragment the system recreates has its teacher.
        Bundle arguments = new Bundle();
        arguments.putSerializable("teacher", teacherModel);
        setArguments(arguments);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            teacherModel = (User) getArguments().getSerializable("teacher");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_ratings, container, false);

        Helper.logEvent(context, "TeacherRatesScreen");


        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        rvComments = view.findViewById(R.id.rv_comments);
        tvStudentsEvaluation = view.findViewById(R.id.tv_students_evaluation);
        tvEvaluatorsEvaluation = view.findViewById(R.id.tv_evaluators_evaluation);
        tvAutomatedEvaluation = view.findViewById(R.id.tv_automated_evaluation);
        ratingBarStudents = view.findViewById(R.id.ratingBarStudents);
        ratingBarEvaluators = view.findViewById(R.id.ratingBarEvaluators);
        ratingBarAutomated = view.findViewById(R.id.ratingBarAutomated);
        // One dialog per view, shown at the start of every page request and dismissed when the
        // request ends or the view goes away.
        alertDialog = Perference.ShowProgress(context);
        pagenum = 0;
        setupCommentsRV();
        getComments();
        return view;
    }

    private void setupCommentsRV() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvComments.setLayoutManager(layoutManager);
        commentsAdapter = new CommentsAdapter(context, commentsList);
        // With nested scrolling off, the list scrolls as part of the NestedScrollView, so reaching
        // its end is seen by the scroll listener below.
        rvComments.setNestedScrollingEnabled(false);
        rvComments.setAdapter(commentsAdapter);


        // load the next page once the scroll view reaches its bottom
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            View view = (View) nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
            if (view != null) {
                // Distance between the bottom of the scroll view's last child and the bottom of
                // the visible area: with a child bottom of 2400, a height of 800 and scrollY 1600,
                // diff is 0 and the next page is requested.
                int diff =
                        (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));
                if (diff == 0) {
                    // The page index grows on each bottom hit even when loadMore is false; only
                    // the request is skipped.
                    pagenum += 1;
                    if (loadMore) {
                        getComments();
                    }


                }
            }
        });
    }


    /**
     * Needs teacherModel to be set, as its id goes into the request body.
     */
    private void getComments() {
        alertDialog.show();
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("pageIndex", pagenum);
        requestBody.put("teacherId", teacherModel.getId());
        Log.e("teacherId", teacherModel.getId());

        Single<Response<CommentsResponse>> call = new ApiManager().getUserCalls(true).
                getComments(requestBody);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> response).subscribe(new DisposableSingleObserver<Response<CommentsResponse>>() {
            @Override
            public void onSuccess(Response<CommentsResponse> response) {
                alertDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // The list is cleared only when page 0 succeeds, so a failed first load leaves
                    // earlier entries in place.
                    if (pagenum == 0)
                        commentsList.clear();
                    Log.e("code1", "" + response.code());
                    if (response.body().getStatusCode() == 200) {
                        Log.e("response", "" + response.body().getStatusCode());
                        if (response.body().getStudentsTeacherReviews() != null) {
                            // Only an empty page ends paging; a page whose reviews all have blank
                            // comments adds nothing to the list yet keeps loadMore true.
                            if (response.body().getStudentsTeacherReviews().size() == 0) {
                                loadMore = false;
                            }
                            Log.e("response", "" + response.body().getStudentsTeacherReviews().size());
                            for(CommentModel commentModel :  response.body().getStudentsTeacherReviews()){
                                // Reviews with a null or whitespace-only comment are left out of
                                // the list.
                                if(commentModel.getComment()!=null && !commentModel.getComment().trim().equals("")){
                                    commentsList.add(commentModel);
                                }
                            }
                            commentsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An HTTP failure or an empty body shows a server error; a body whose own
                    // status code is not 200 is passed over without a message.
                    Log.e("code2", "" + response.code());
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                alertDialog.dismiss();
                Log.e("exception", e.toString());
                // Only connection failures and unknown hosts get a message; other errors are just
                // logged.
                if (e instanceof ConnectException || e instanceof UnknownHostException) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.internetConnectionError), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    /**
     * Rounds to one decimal, half to even, from the exact binary value of the double: 4.25 is
     * exact and becomes 4.2, while 4.35 is stored just below and becomes 4.3.
     */
    private String getRoundedRate(double rate){
        return String.valueOf(new BigDecimal(rate).setScale(1, BigDecimal.ROUND_HALF_EVEN));

    }


    @Override
    public void onDestroyView() {
        // Dismissed here and again in onDetach so the dialog does not outlive the view while a
        // request is still pending.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDetach();
    }
}
