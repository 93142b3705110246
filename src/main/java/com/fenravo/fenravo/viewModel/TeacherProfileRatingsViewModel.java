/*
 * Pages through a teacher's comments. Each getComments call requests page pageNum for teacher,
 * advances pageNum and publishes results on commentsResponseObserver.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CommentsResponse;
import com.fenravo.fenravo.Model.User;

import java.util.HashMap;

public class TeacherProfileRatingsViewModel extends BaseViewModel {

    public User teacher;

    private final SingleLiveEvent<IViewState<CommentsResponse>> commentsResponseObserver = new SingleLiveEvent<>();
    public int pageNum = 0;
    public boolean loadMore = true;

    public SingleLiveEvent<IViewState<CommentsResponse>> getCommentsResponseObserver() {
        return commentsResponseObserver;
    }

    public void getComments() {
        // While a request is in the LOADING state a new one is not sent, so repeated triggers do
        // not fetch the same page twice.
        if (commentsResponseObserver.getValue() != null && commentsResponseObserver.getValue().whichState() == CommonStatus.LOADING)
            return;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageNum);
        hashMap.put("teacherId", teacher.getId());
        executeCall(new ApiManager().getUserCalls(true).getComments(hashMap), commentsResponseObserver);
        // pageNum advances as soon as the request is issued, not when it succeeds: the first call
        // sends pageIndex 0 and the next sends 1. teacher must be set beforehand.
        pageNum++;
    }
}
