/*
 * Backs a plan screen: it pages through a plan path's parts, fetches time slots, and loads the
 * surah list from a bundled JSON asset. Edits from the screen collect in editPlanModel through the
 * setters. UpdatePlan then sends either those edits or a make-current request, with each result
 * posted to its own observer.
 */
package com.fenravo.fenravo.viewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.DayItem;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.PlansCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.Plan.EditPlanModel;
import com.fenravo.fenravo.Model.Plan.TimeSlotsResponse;
import com.fenravo.fenravo.Model.PlanPathResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlanDetailsViewModel extends BaseViewModel {
    /**
     * Must be set before getPlanPathParts, which reads its id.
     */
    public PlanPath planPath;
    /**
     * Created once per ViewModel and reused by every plan request below.
     */
    PlansCalls plansCalls = new ApiManager().getPlansCalls(true);
    SingleLiveEvent<IViewState<TimeSlotsResponse>> getTimeSlotsObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<PlanPathResponse>> planPathPartsResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> updatePlanResponseObserver = new SingleLiveEvent<>();
    ArrayList<Surah> quranSurhas = new ArrayList<>();
    /**
     * Receives true once quranSurhas holds the parsed list, or false if reading the asset fails.
     */
    MutableLiveData<Boolean> readQuranFromFileObserver = new MutableLiveData<>();
    /**
     * Sent as pageIndex; callers change it to move between pages.
     */
    public int pageNumber = 0;
    /**
     * Collects the screen's edits across setter calls until UpdatePlan builds the request from it.
     */
    EditPlanModel editPlanModel = new EditPlanModel();

    public SingleLiveEvent<IViewState<TimeSlotsResponse>> getTimeSlotsObserver() {
        return getTimeSlotsObserver;
    }

    public SingleLiveEvent<IViewState<PlanPathResponse>> getPlanPathPartsResponse() {
        return planPathPartsResponse;
    }


    public MutableLiveData<Boolean> getReadQuranFromFileObserver() {
        return readQuranFromFileObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getUpdatePlanResponseObserver() {
        return updatePlanResponseObserver;
    }

    public void getPlanPathParts() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", planPath.getId());
        hashMap.put("pageIndex", pageNumber);
        executeCall(plansCalls.getPlanPathParts(hashMap), planPathPartsResponse);
    }

    /**
     * Reads the asset on the io scheduler, then parses it on the main thread. quranSurhas is
     * replaced before the true value is set, so observers reading getSurahs see the new list.
     */
    public void readQuranFromFile(Context context, String language) {

        Single.fromCallable(() -> Surah.readJSONFromAsset(context, language)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(@NonNull String s) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<Surah>>() {
                        }.getType();
                        ArrayList<Surah> partModelList = gson.fromJson(s, listType);
                        quranSurhas = partModelList;
                        readQuranFromFileObserver.setValue(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        readQuranFromFileObserver.setValue(false);
                    }
                }
        );

    }

    public ArrayList<Surah> getSurahs() {
        return quranSurhas;
    }

    public void getTimeSlots() {
        executeCall(plansCalls.getTimeSlots(), getTimeSlotsObserver);
    }

    public void setTimeSlot1(String timeSlot1) {
        editPlanModel.setSelectedTimeSlot1(timeSlot1);
    }

    public void setTimeSlot2(String timeSlot2) {
        editPlanModel.setSelectedTimeSlot2(timeSlot2);

    }

    public void setTimeSlot3(String timeSlot3) {
        editPlanModel.setSelectedTimeSlot3(timeSlot3);
    }

    /**
     * The text must be a plain decimal integer, otherwise Integer.parseInt throws
     * NumberFormatException.
     */
    public void setPlanSessionCount(String text) {
        editPlanModel.setSessionCount(Integer.parseInt(text));
    }

    public void setPreferredDays(List<DayItem> dayItems) {
        editPlanModel.setPreferredDays(dayItems);
    }

    public void setPlanDate(String date) {
        editPlanModel.setSelectedDate(date);
    }

    /**
     * The title is always stored. For a plan that is not customized, the stored date is cleared,
     * and it stays null in editPlanModel for later calls.
     */
    public void UpdatePlan(String planID, String planTitle, boolean makeCurrentPlan, boolean isPlanCustomized) {

        editPlanModel.setPlanTitle(planTitle);
        if (!isPlanCustomized) {
            editPlanModel.setSelectedDate(null);
        }

        EditPlanModel editPlanModel1;

        if (makeCurrentPlan) {
            // Locale.US keeps ASCII digits in the device's local time, whatever the phone's
            // language, with no zone offset added.
            String date1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
            // The make-current request carries only the plan id and the current time; the title,
            // session count and day slots go as null.
            editPlanModel1 = new EditPlanModel(null, planID, date1, null, null);

        } else
            editPlanModel1 = new EditPlanModel(editPlanModel.getPlanTitle(), planID, editPlanModel.getSelectedDate(), editPlanModel.getSessionCount(), editPlanModel.getDaysSessionSlotsObject());

        executeCall(plansCalls.updatePlan(editPlanModel1), updatePlanResponseObserver);

    }

}
