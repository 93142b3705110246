/*
 * Drives teacher rating: it loads the RateTeacher lookups, submits a rating, posts the chosen
 * categories and can load a teacher's category list. Each request goes through executeCall with
 * its own observer. postSelectedCategories reads the last value of rateObserver, so the review id
 * is sent only if the rating result has already arrived.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.LookupsResponseModel;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.EvaluateTeacherResponse;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.TeacherCategoriesResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class TeacherEvaluationViewModel extends BaseViewModel {

    SingleLiveEvent<IViewState<LookupsResponseModel>> lookupsResponseObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<EvaluateTeacherResponse>> rateObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> teacherCategoryObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<TeacherCategoriesResponse>> teacherCategoriesListObserver = new SingleLiveEvent<>();


    public SingleLiveEvent<IViewState<ResponseModel>> getTeacherCategoryObserver() {
        return teacherCategoryObserver;
    }

    public SingleLiveEvent<IViewState<TeacherCategoriesResponse>> getTeacherCategoryListObserver() {
        return teacherCategoriesListObserver;
    }




    public SingleLiveEvent<IViewState<LookupsResponseModel>> getLookupsResponseObserver() {
        return lookupsResponseObserver;
    }

    public SingleLiveEvent<IViewState<EvaluateTeacherResponse>> getRateObserver() {
        return rateObserver;
    }




    public void getAllLikesLookups() {
        // Lookups are requested for the fixed type RateTeacher.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "RateTeacher");
        executeCall(new ApiManager().getUserCalls(true).getLookups2(map), lookupsResponseObserver);
    }

    public void rateRequest(HashMap<String, Object> map) {
        executeCall(new ApiManager().getUserCalls(true).rateTeacher(map), rateObserver);

    }

    public void postSelectedCategories(ArrayList<String> selectedCategories, String teacherId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("selected_categories", selectedCategories);
        // An empty selection marks the evaluation as cancelled: with no categories, isCancelled is
        // true and selected_categories is an empty list.
        map.put("isCancelled", selectedCategories.isEmpty());
        map.put("teacherId", teacherId);
        // reviewId is added only when rateObserver holds a state whose fetchData is non-null;
        // otherwise the key is left out of the request.
        if( rateObserver.getValue()!= null && rateObserver.getValue().fetchData()!=null)
        map.put("reviewId", rateObserver.getValue().fetchData().getReviewId());
        executeCall(new ApiManager().getUserCalls(true).setTeacherCategories(map), teacherCategoryObserver);
    }

    public void getTeacherCategories(String teacherId){
        HashMap<String,String> map=new HashMap<>();
        // The key here is teacherID, while postSelectedCategories uses teacherId.
        map.put("teacherID",teacherId);
        executeCall(new ApiManager().getUserCalls(true).getTeacherCategories(map), teacherCategoriesListObserver);

    }

}
