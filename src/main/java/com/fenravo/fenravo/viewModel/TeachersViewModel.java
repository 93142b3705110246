/*
 * Backs the teacher list and profile screens for a student. It holds filter selections, loads and
 * reorders favourite teachers, toggles favourite and notification status, pages through comments
 * and checks whether a call can be made. Because it extends StudentViewModel, it also offers the
 * cached user and the pending-review request. Most profile actions read the teacher field, which
 * must be set through setTeacher first. Both favourite methods share one observer, and both
 * notification methods share another.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.networking.CommonStatus;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.TeacherCalls;
import com.fenravo.fenravo.API.ApiCalls.UserCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CommentsResponse;
import com.fenravo.fenravo.Model.TeachersResponse;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.Model.canMakeCallResponse;
import com.fenravo.fenravo.StudentApp;
import com.fenravo.fenravo.Utils.AccountPreference;
import com.fenravo.fenravo.Utils.Perference;

import java.util.ArrayList;
import java.util.HashMap;

public class TeachersViewModel extends StudentViewModel {
    User teacher;

    public String selectedFromDate = "";
    public String selectedToDate = "";
    public String selectedFromDateOnly = "";
    public String selectedToDateOnly = "";
    /**
     * This class declares its own userCalls, which hides the field of the same name in
     * StudentViewModel; code here uses this one.
     */
    UserCalls userCalls = new ApiManager().getUserCalls(true);
    TeacherCalls teacherCalls = new ApiManager().getTeacherCalls(true);
    /**
     * Filter selections are public and filled by callers; isFilteredData reports whether any of
     * them is non-empty.
     */
    public ArrayList<String> selectedTeacherNationalitiesList = new ArrayList<>();
    public ArrayList<String> selectedLanguagesList = new ArrayList<>();
    public ArrayList<String> selectedEjazatList = new ArrayList<>();
    public ArrayList<String> selectedStatusList = new ArrayList<>();
    public ArrayList<User> teachersList = new ArrayList<>();

    SingleLiveEvent<IViewState<TeachersResponse>> subscribedObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<TeachersResponse>> teachersResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> changeTeacherFavStatusObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> changeTeacherSubscribeStatusObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<BaseResponse>> getChangeTeacherSubscribeStatusObserver() {
        return changeTeacherSubscribeStatusObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getChangeTeacherFavStatusObserver() {
        return changeTeacherFavStatusObserver;
    }

    public SingleLiveEvent<IViewState<TeachersResponse>> getSubscribedObserver() {
        return subscribedObserver;
    }


    public SingleLiveEvent<IViewState<TeachersResponse>> getTeachersResponse() {
        return teachersResponse;
    }

    public User getTeacher() {
        return teacher;
    }

    public void setTeacher(User teacher) {
        this.teacher = teacher;
    }


    public void resetFilters() {
        // New lists are swapped in rather than cleared, so any reference a caller kept to an old
        // list keeps its contents.
        selectedTeacherNationalitiesList = new ArrayList<>();
        selectedLanguagesList = new ArrayList<>();
        selectedEjazatList = new ArrayList<>();
        selectedStatusList = new ArrayList<>();
        teachersList = new ArrayList<>();
    }

    public boolean isFilteredData() {

        // teachersList does not count as a filter. A single selected language is enough to return
        // true.
        return selectedEjazatList.size() > 0 ||
                selectedLanguagesList.size() > 0 ||
                selectedStatusList.size() > 0 ||
                selectedTeacherNationalitiesList.size() > 0;


    }

    public void getFavoritesTeachersRequest() {
        executeCall(teacherCalls.getSubscribedTeacher(), subscribedObserver);

    }

    public void orderFavListRequest(User teacher, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("teacherId", teacher.getId());
        // The position is sent as text, so 3 becomes "3". The reordered list comes back on
        // teachersResponse.
        map.put("index", "" + position);
        map.put("lang", Perference.getLang(StudentApp.getInstance().getApplicationContext()));
        executeCall(userCalls.orderListFav2(map), teachersResponse);
    }

    public void changeFavoriteStatus() {
        // Without a teacher, nothing is sent and no observer is updated.
        if (teacher == null)
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("teacherId", teacher.getId());
        map.put("lang", Perference.getLang(StudentApp.getInstance().getApplicationContext()));

        // The action follows the current state: a teacher already in favourites is removed,
        // otherwise the teacher is added.
        if (teacher.isFav())
            executeCall(teacherCalls.deleteFromFavorites(map), changeTeacherFavStatusObserver);
        else
            executeCall(teacherCalls.addToFavorites(map), changeTeacherFavStatusObserver);

    }

    public void addToFavorite(String teacherId, boolean isFav) {
        HashMap<String, String> map = new HashMap<>();
        map.put("teacherId", teacherId);
        map.put("lang", Perference.getLang(StudentApp.getInstance().getApplicationContext()));
        // Here isFav is the wanted state: false removes the teacher and true adds it, the reverse
        // sense of the check in changeFavoriteStatus.
        if (!isFav)
            executeCall(teacherCalls.deleteFromFavorites(map), changeTeacherFavStatusObserver);
        else
            executeCall(teacherCalls.addToFavorites(map), changeTeacherFavStatusObserver);
    }

    public void addToNotificationList(boolean subscribe) {
        HashMap<String, Object> map = new HashMap<>();

        // teacher must be set, or teacher.getId() throws a NullPointerException.
        map.put("sid", AccountPreference.getUser().getId());
        map.put("teacherId", teacher.getId());
        map.put("lang", Perference.getLang(StudentApp.getInstance().getApplicationContext()));
        map.put("isSubscribed", subscribe);

        executeCall(teacherCalls.addToNotify(map), changeTeacherSubscribeStatusObserver);
    }

    /**
     * Sends the same request as addToNotificationList but takes the teacher id as a parameter, so
     * teacher does not need to be set.
     */
    public void addToNotificationList2(String teacherID, boolean subscribe) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("sid", AccountPreference.getUser().getId());
        map.put("teacherId", teacherID);
        map.put("lang", Perference.getLang(StudentApp.getInstance().getApplicationContext()));
        map.put("isSubscribed", subscribe);

        executeCall(teacherCalls.addToNotify(map), changeTeacherSubscribeStatusObserver);
    }

    /**
     * Holds the next comments page to request. It starts at 0 and grows by one for each request
     * issued.
     */
    public int pageNum = 0;
    public boolean loadMore = true;

    private final SingleLiveEvent<IViewState<CommentsResponse>> commentsResponseObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<CommentsResponse>> getCommentsResponseObserver() {
        return commentsResponseObserver;
    }


    public void getComments() {
        // While a comments request is in the LOADING state no new one is sent, so the same page is
        // not requested twice.
        if (commentsResponseObserver.getValue() != null && commentsResponseObserver.getValue().whichState() == CommonStatus.LOADING)
            return;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageNum);
        hashMap.put("teacherId", teacher.getId());
        executeCall(new ApiManager().getUserCalls(true).getComments(hashMap), commentsResponseObserver);
        // pageNum advances when the request is issued rather than when it succeeds, so a failed
        // page is not requested again by the next call.
        pageNum++;
    }

    private final SingleLiveEvent<IViewState<canMakeCallResponse>> canMakeCallObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<canMakeCallResponse>> getCanMakeCallObserver() {
        return canMakeCallObserver;
    }

    /**
     * Sends the teacher id to canMakeCall and publishes the canMakeCallResponse state on
     * canMakeCallObserver.
     */
    public void canMakeCall(String teacherID) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("teacherId", teacherID);
        executeCall(new ApiManager().getUserCalls(true).canMakeCall(hashMap), canMakeCallObserver);
    }
}
