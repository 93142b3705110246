/*
 * Backs a plans screen: it requests a student's plans, call preferences, plan and path deletions
 * and preference updates through PlansCalls, and each result goes to its own SingleLiveEvent for
 * the screen to observe. readQuranFromFile parses a surah list from an asset off the main thread
 * and sets readFromQuranObserver when done. addStudentPlan then turns the last plans response into
 * a flat list of header and path rows, looking up surah names in that list. For plans organized by
 * surah, the surah read must therefore finish before addStudentPlan runs.
 */
package com.fenravo.fenravo.viewModel;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.Constants;
import com.fenravo.fenravo.API.ApiCalls.PlansCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.GetPlansResponse;
import com.fenravo.fenravo.Model.GetprefrencePlansResponse;
import com.fenravo.fenravo.Model.PlanAdapterItem;
import com.fenravo.fenravo.Model.PlanHeader;
import com.fenravo.fenravo.Model.getPlanModel;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.Perference;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class PlansViewModel extends BaseViewModel {
    PlansCalls plansCalls = new ApiManager().getPlansCalls(true);
    /**
     * Page number sent by getStudentPlans; callers change it to move through results, which come
     * 20 plans per page.
     */
    public int pageIndex = 0;
    boolean getPlans = false;
    MutableLiveData<Boolean> readFromQuranObserver = new MutableLiveData<>();
    ArrayList<Surah> quranSurhas = new ArrayList<>();
    SingleLiveEvent<IViewState<GetPlansResponse>> plansResponseObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<GetprefrencePlansResponse>> plansPrefrenceResponseObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> deletePlanPathObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> deletePlanObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> updatePlanObserver = new SingleLiveEvent<>();

    /**
     * -1 means no path has been selected yet; it is changed through setLastSelectedPathPosition.
     */
    public int lastSelectedPatPosition = -1;
    /**
     * Set by deletePlan to the id being deleted, so the id is still held here when the delete
     * result arrives.
     */
    public String lastSelectedPlanID = "";
    public Set<String> planPaths = new ArraySet<>();
    public List<String> normalPaths = new ArrayList<>();
    public String readingType = "";
    public boolean isPlan = false;

    public boolean isGetPlans() {
        return getPlans;
    }

    public void setGetPlans(boolean getPlans) {
        this.getPlans = getPlans;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getDeletePlanObserver() {
        return deletePlanObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getUpdatePlanObserver() {
        return updatePlanObserver;
    }

    /**
     * Replacing the event means observers attached to the old instance no longer see update
     * results, so the screen must observe the current one.
     */
    public void setUpdatePlanObserver(SingleLiveEvent<IViewState<BaseResponse>> updatePlanObserver) {
        this.updatePlanObserver = updatePlanObserver;
    }

    public MutableLiveData<Boolean> getReadFromQuranObserver() {
        return readFromQuranObserver;
    }

    public ArrayList<Surah> getQuranSurhas() {
        return quranSurhas;
    }

    public void setQuranSurhas(ArrayList<Surah> quranSurhas) {
        this.quranSurhas = quranSurhas;
    }

    public SingleLiveEvent<IViewState<GetPlansResponse>> getPlansResponseObserver() {
        return plansResponseObserver;
    }

    public SingleLiveEvent<IViewState<GetprefrencePlansResponse>> getPlansPrefrencesResponseObserver() {
        return plansPrefrenceResponseObserver;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getDeletePlanPathObserver() {
        return deletePlanPathObserver;
    }

    /**
     * Sends an empty parameter map; the result goes to plansPrefrenceResponseObserver.
     */
    public void loadCallPreferences() {
        HashMap<String, String> nameValuePairs = new HashMap<String, String>();
        executeCall(plansCalls.getCallPreferences(nameValuePairs), plansPrefrenceResponseObserver);
    }

    public void readQuranFromFile(Context context, String language) {
        // The asset is read on an io thread and the result is delivered on the main thread, so
        // quranSurhas is replaced and readFromQuranObserver is set on the main thread; on an error
        // neither changes.
        Single.fromCallable(() -> Surah.readJSONFromAsset(context, language))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSuccess(String json) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds Surah objects instead of generic maps.
                        Type listType = new TypeToken<ArrayList<Surah>>() {
                        }.getType();
                        quranSurhas = gson.fromJson(json, listType);
                        readFromQuranObserver.setValue(true);
                    }

                });
    }


    /**
     * Only the page number and a fixed page size of 20 are sent; the response lands in
     * plansResponseObserver, which addStudentPlan reads.
     */
    public void getStudentPlans() {
        Map<String, Object> nameValuePairs = new HashMap<String, Object>();
        nameValuePairs.put("pageIndex", pageIndex);
        nameValuePairs.put("pageSize", 20);
        executeCall(plansCalls.getPlans(nameValuePairs), plansResponseObserver);
    }

    /**
     * Flattens the last plans response into one HEADER row per plan, followed by one PATH row per
     * path. It returns an empty list when there is no response yet or its data or plan list is
     * null; a plan with null or empty paths still yields its header.
     */
    public ArrayList<PlanAdapterItem> addStudentPlan(Context context) {
        if (plansResponseObserver.getValue() == null || plansResponseObserver.getValue().fetchData() == null || plansResponseObserver.getValue().fetchData().getPlans() == null)
            return new ArrayList<>();
        ArrayList<PlanAdapterItem> headerList = new ArrayList<>();
        for (getPlanModel plan : plansResponseObserver.getValue().fetchData().getPlans()) {
            headerList.add(new PlanAdapterItem(PlanAdapterItem.ItemType.HEADER, new PlanHeader(plan.getTitle(), plan.getId())));
            if (plan.getPaths() != null && !plan.getPaths().isEmpty())
                for (getPlanModel.PathItem path : plan.getPaths()) {
                    PlanPath DataPath = new PlanPath();
                    DataPath.setUsingSurah(Constants.PlanType.surah);
                    DataPath.setReadingType(path.getReadingType());
                    DataPath.setId(path.getId());
                    DataPath.setTranslatedEducationPathID(Constants.EducationPath.getTranslatedEducationPathID(path.getType()));
                    // Both values arrive as strings, so a null or non-numeric value makes
                    // Double.parseDouble throw and aborts building the whole list.
                    DataPath.setPagesPerSession(Double.parseDouble(path.getPagesPerSession()));
                    DataPath.setProgress(Double.parseDouble(path.getProgress()));
                    // The path row is added only inside this check, so paths of a plan with a null
                    // organizer type produce no row. An unrecognized type still adds the row, with
                    // empty start and end names.
                    if (plan.getOrganizerType() != null) {
                        String startOrder = "";
                        String endOrder = "";
                        if (plan.getOrganizerType().equals(Constants.PlanType.surah.toString())) {
                            DataPath.setType(Constants.PlanType.surah);
                            if (path.getSurahArray() != null && !path.getSurahArray().isEmpty()) {
                                // Surah numbers are 1-based, so 1 is subtracted to index
                                // quranSurhas: for surahArray [2, 3, 4], start is element 1 and
                                // end is element 3. quranSurhas must already be filled, or get
                                // throws IndexOutOfBoundsException.
                                Surah end = quranSurhas.get(path.getSurahArray().get(path.getSurahArray().size() - 1) - 1);
                                Surah start = quranSurhas.get(path.getSurahArray().get(0) - 1);
                                // A reversed order swaps the two names, so the label runs from the
                                // last surah back to the first. When the app language is "en" the
                                // getTname value is shown; otherwise getName is used.
                                if (PlanPath.PathOrder.reversed.toString().equals(path.getOrder())) {
                                    startOrder = Objects.equals(Perference.getLang(context), "en") ? end.getTname() : end.getName();
                                    endOrder = Objects.equals(Perference.getLang(context), "en") ? start.getTname() : start.getName();
                                } else {
                                    startOrder = Objects.equals(Perference.getLang(context), "en") ? start.getTname() : start.getName();
                                    endOrder = Objects.equals(Perference.getLang(context), "en") ? end.getTname() : end.getName();
                                }
                            }
                            if (path.getSurahArray() != null)
                                DataPath.getSurahArray().addAll(path.getSurahArray());
                        } else if (plan.getOrganizerType().equals("parts")) {
                            DataPath.setType(Constants.PlanType.part);
                            if (path.getParts() != null && !path.getParts().isEmpty()) {
                                // The first and last entries give the range: parts [3, 4, 5] label
                                // from juz 3 to juz 5, or from 5 to 3 when reversed.
                                int part = path.getParts().get(path.getParts().size() - 1);
                                int startPart = path.getParts().get(0);
                                // As in the surah case, the constant is compared first, so a
                                // null order counts as not reversed.
                                if (PlanPath.PathOrder.reversed.toString().equals(path.getOrder())) {
                                    startOrder = context.getString(R.string.juz, String.valueOf(part));
                                    endOrder = context.getString(R.string.juz, String.valueOf(startPart));
                                } else {
                                    startOrder = context.getString(R.string.juz, String.valueOf(startPart));
                                    endOrder = context.getString(R.string.juz, String.valueOf(part));
                                }
                            }
                            DataPath.setParts(path.getParts());
                        } else if (plan.getOrganizerType().equals("pages")) {
                            DataPath.setType(Constants.PlanType.page);
                            if (path.getPages() != null && !path.getPages().isEmpty()) {
                                // Works like the parts case: pages [10, 11, 12] give page 10 to
                                // page 12, swapped when reversed, with each number appended after
                                // the localized page word and a space.
                                int page = path.getPages().get(path.getPages().size() - 1);
                                int startPage = path.getPages().get(0);
                                if (PlanPath.PathOrder.reversed.toString().equals(path.getOrder())) {
                                    startOrder = context.getString(R.string.page) + " " + page;
                                    endOrder = context.getString(R.string.page) + " " + startPage;
                                } else {
                                    startOrder = context.getString(R.string.page) + " " + startPage;
                                    endOrder = context.getString(R.string.page) + " " + page;
                                }
                            }
                            DataPath.setPages(path.getPages());
                        }
                        // Joins the localized "from", the start name, the localized "to" and the
                        // end name with spaces; when the range list is null or empty, both names
                        // stay empty.
                        DataPath.setOrder(context.getString(R.string.from) + " " + startOrder + " " + context.getString(R.string.to) + " " + endOrder);

                        DataPath.setParts(path.getParts());
                        DataPath.setPlanId(plan.getId());
                        DataPath.setReadingType(path.getReadingType());
                        DataPath.setPlanTitle(plan.getTitle());
                        headerList.add(new PlanAdapterItem(PlanAdapterItem.ItemType.PATH, DataPath));
                    }
                }
        }
        return headerList;
    }

    public void setLastSelectedPathPosition(int lastSelectedPatPosition) {
        this.lastSelectedPatPosition = lastSelectedPatPosition;
    }

    /**
     * Sends the path id under the key "id", and the result goes to deletePlanPathObserver; unlike
     * deletePlan, no selection state is recorded.
     */
    public void deletePath(String pathId) {
        HashMap<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("id", pathId);
        executeCall(plansCalls.deletePlanPath(nameValuePairs), deletePlanPathObserver);
    }

    public void deletePlan(String planId) {
        this.lastSelectedPlanID = planId;
        HashMap<String, String> nameValuePairs = new HashMap<String, String>();
        nameValuePairs.put("id", planId);
        executeCall(plansCalls.deletePlan(nameValuePairs), deletePlanObserver);
    }

    /**
     * Passes the caller's map unchanged, and the result goes to updatePlanObserver, the instance
     * currently held in that field.
     */
    public void addCallPreferences(HashMap<String, Object> nameValuePairs) {
        executeCall(plansCalls.addCallPreferences(nameValuePairs), updatePlanObserver);
    }


}
