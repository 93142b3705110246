/*
 * Gathers the settings of a new study plan across several screens into one PlanModel and sends it
 * to the server. Step 1 setters fill in the title, date, days, session count and time slots, and
 * validateDataStep1 checks them. The chosen education paths are kept in a set, and prePareNextStep
 * turns them into PlanPath entries. Later screens write surahs, parts, pages or page counts into
 * the path at lastSelectedPathPosition and signal updatePositionObserver. getUnvalidMessageId
 * checks the paths before submitData builds the create request, and each check returns a string
 * resource id, or -1 when nothing is missing.
 */
package com.fenravo.fenravo.viewModel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.Model.plan.CreatePlanModel;
import com.fenravo.common.Model.plan.DayItem;
import com.fenravo.common.Model.plan.PlanModel;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.Constants;
import com.fenravo.fenravo.API.ApiCalls.PlansCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.Plan.PlanObjectivesResponse;
import com.fenravo.fenravo.Model.Plan.TimeSlotsResponse;
import com.fenravo.fenravo.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class AddPlanViewModel extends BaseViewModel {

    /**
     * A single PlansCalls instance serves the create, time-slot and objectives requests.
     */
    private final PlansCalls plansCalls = new ApiManager().getPlansCalls(true);
    ArrayList<Surah> quranSurhas = new ArrayList<>();
    /**
     * Education paths the user has picked; prePareNextStep turns each one into a PlanPath.
     */
    Set<Constants.EducationPath> selectedItems = new HashSet<>();
    SingleLiveEvent<Boolean> updatePositionObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> createPlanResponseObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<TimeSlotsResponse>> getTimeSlotsObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<PlanObjectivesResponse>> getObjectivesObserver = new SingleLiveEvent<>();
    List<String> SelectedObjectivesList = new ArrayList<>();
    String fromValue = "", toValue = "";
    boolean isReciteClicked = false;

    public List<String> getSelectedObjectivesList() {
        return SelectedObjectivesList;
    }

    public void setSelectedObjectivesList(List<String> selectedObjectivesList) {
        SelectedObjectivesList = selectedObjectivesList;
        // The list is also handed to planModel as its objective ids.
        planModel.setObjectivesIds(SelectedObjectivesList);

    }

    PlanModel planModel = new PlanModel();


    public PlanModel getPlanModel() {
        return planModel;
    }

    public void setPlanModel(PlanModel planModel) {
        this.planModel = planModel;
    }

    public SingleLiveEvent<IViewState<BaseResponse>> getCreatePlanResponseObserver() {
        return createPlanResponseObserver;
    }

    public SingleLiveEvent<IViewState<TimeSlotsResponse>> getTimeSlotsObserver() {
        return getTimeSlotsObserver;
    }

    public SingleLiveEvent<IViewState<PlanObjectivesResponse>> getObjectivesObserver() {
        return getObjectivesObserver;
    }


    public String getFromValue() {
        return fromValue;
    }

    public void setFromValue(String fromValue) {
        this.fromValue = fromValue;
    }

    public String getToValue() {
        return toValue;
    }

    public void setToValue(String toValue) {
        this.toValue = toValue;
    }

    /**
     * Index into planModel's paths that the submit methods and setPathPages write to. It starts at
     * 0, so the first path is the target until a position is set.
     */
    private int lastSelectedPathPosition = 0;


    public SingleLiveEvent<Boolean> getUpdatePositionObserver() {
        return updatePositionObserver;
    }

    public Set<Constants.EducationPath> getSelectedItems() {
        return selectedItems;
    }

    public void setPlanTitle(String title) {
        planModel.setPlanTitle(title);
    }

    public void setPlanSessionCount(String planSessionCount) {
        planModel.setSessionCount(planSessionCount);
    }

    public void setTimeSlot1(String timeSlot1) {
        planModel.setSelectedTimeSlot1(timeSlot1);
    }

    public void setTimeSlot2(String timeSlot2) {
        planModel.setSelectedTimeSlot2(timeSlot2);
    }

    public void setTimeSlot3(String timeSlot3) {
        planModel.setSelectedTimeSlot3(timeSlot3);
    }

    public void setPlanDate(String planDate) {
        planModel.setSelectedDate(planDate);
    }

    public void setPreferredDays(List<DayItem> daysList) {
        planModel.setPreferredDays(daysList);
    }

    public boolean isReciteClicked() {
        return isReciteClicked;
    }

    public void setReciteClicked(boolean reciteClicked) {
        isReciteClicked = reciteClicked;
    }

    public ArrayList<Surah> getQuranSurhas() {
        return quranSurhas;
    }

    public Constants.PlanType getPlanType() {
        return planModel.getPlanType();
    }

    public ArrayList<PlanPath> getPlanPaths() {
        return planModel.getPaths();
    }

    public String getPlanTitle() {
        return planModel.getPlanTitle();
    }

    public void setPlanType(Constants.PlanType planType) {
        planModel.setPlanType(planType);
    }

    public void readQuranFromFile(Context context, String path) {

        // The asset is read on an IO thread and parsed on the main thread, where quranSurhas is
        // replaced by the new list. Until that happens, getQuranSurhas returns the previous list,
        // which starts empty.
        Single.fromCallable(() -> Surah.readJSONFromAsset(context, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Gson gson = new Gson();

                        // Define the type of ArrayList<Surah> to deserialize the JSON
                        Type surahListType = new TypeToken<ArrayList<Surah>>() {
                        }.getType();

                        // Deserialize the JSON into an ArrayList<Surah>
                        quranSurhas = gson.fromJson(data, surahListType);
                    }

                    // A failed asset read ends here with no action, so quranSurhas stays
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    // replaces the current selection with the given path
    public boolean setSelectedItem(Constants.EducationPath educationPAth) {
        selectedItems = new HashSet<>();
        selectedItems.add(educationPAth);

        // The set was just refilled with this path, so the method returns true.
        return selectedItems.contains(educationPAth);
    }

    // validate data user type in step1
    public int validateDataStep1() {
        // Checks run in a fixed order and the first missing field decides the message. For
        // example, count "2" with slot 1 set and slot 2 empty gives please_choose_time_sec. Only
        // counts "1", "2" and "3" check time slots, only the title is checked for null, and -1
        // means step 1 is complete.
        if (planModel.getPlanTitle() == null || planModel.getPlanTitle().isEmpty())
            return R.string.please_add_plan_title;
        else if (planModel.getSelectedDate().length() == 0)
            return R.string.select_plan_date;
        else if (planModel.getPreferredDays().size() == 0)
            return R.string.select_preferred_days;
        else if (planModel.getSessionCount().length() == 0)
            return R.string.select_session_count;
        else if (planModel.getSessionCount().equals("1") && planModel.getSelectedTimeSlot1().length() == 0)
            return R.string.please_choose_time_first;
        else if (planModel.getSessionCount().equals("2") && planModel.getSelectedTimeSlot1().length() == 0)
            return R.string.please_choose_time_first;
        else if (planModel.getSessionCount().equals("2") && planModel.getSelectedTimeSlot2().length() == 0)
            return R.string.please_choose_time_sec;
        else if (planModel.getSessionCount().equals("3") && planModel.getSelectedTimeSlot1().length() == 0)
            return R.string.please_choose_time_first;
        else if (planModel.getSessionCount().equals("3") && planModel.getSelectedTimeSlot2().length() == 0)
            return R.string.please_choose_time_sec;
        else if (planModel.getSessionCount().equals("3") && planModel.getSelectedTimeSlot3().length() == 0)
            return R.string.please_choose_time_third;
        else
            return -1;
    }


    // remove selected item by user from paths list
    public void removeItem(Constants.EducationPath educationPath) {
        selectedItems.remove(educationPath);
    }


    public void addItem(Constants.EducationPath educationPath) {
        selectedItems.add(educationPath);
    }


    // prepare planModel for next steps before go to step tow
    public void prePareNextStep(Constants.PlanType planType) {
        // The paths list is rebuilt from scratch, with one PlanPath per selected path, all of the
        // given plan type. HashSet iteration has no fixed order, so later path indexes refer to
        // this list and not to the order in which paths were picked.
        planModel.setPaths(new ArrayList<>());

        for (Constants.EducationPath educationPath : selectedItems) {
            PlanPath planPath = new PlanPath(educationPath, planType);
            planModel.getPaths().add(planPath);
        }
    }


    // set the direction of the path -> normal or reversed AND the index of the path
    public void setDirectionChanged(int pathIndex, boolean checked) {
        // Checked means reversed order and unchecked means normal. pathIndex must be a valid index
        // into the list built by prePareNextStep, or ArrayList.get throws.
        planModel.getPaths().get(pathIndex).setOrder(checked ? PlanPath.PathOrder.reversed : PlanPath.PathOrder.normal);
    }

    public void setReadingType(int index, String radioTxt) {
        planModel.getPaths().get(index).setReadingType(radioTxt);
    }

    public void setLastSelectedPathPosition(int position) {
        this.lastSelectedPathPosition = position;
    }

    public int getLastSelectedPathPosition() {
        return lastSelectedPathPosition;
    }

    public void submitSuraList(ArrayList<Integer> list) {


        if (lastSelectedPathPosition == -1) {
            //This mean user Don't Select any path before
            return;
        }

        // Stores the surah numbers on the path at lastSelectedPathPosition, then emits true so
        // observers can refresh that position.
        PlanPath lastPlanPath = planModel.getPaths().get(lastSelectedPathPosition);
        lastPlanPath.setSurahs(list);
        updatePositionObserver.setValue(true);
    }

    /**
     * A page count of 0.0 is what validatePages reports as missing, so only a nonzero value here
     * satisfies that check.
     */
    public void setPathPages(double numOfPages) {
        PlanPath lastPlanPath = planModel.getPaths().get(lastSelectedPathPosition);
        lastPlanPath.setPagesNum(numOfPages);
        updatePositionObserver.setValue(true);
    }

    public void submitParts(ArrayList<Integer> list) {
        planModel.getPaths().get(lastSelectedPathPosition).setParts(list);
        updatePositionObserver.setValue(true);
    }

    public void submitPageList(ArrayList<Integer> list) {
        planModel.getPaths().get(lastSelectedPathPosition).setPages(list);
        updatePositionObserver.setValue(true);
    }

    // Check if the user select the plan paths data before submitting this data
    public Integer getUnvalidMessageId() {
        int notValidMessageId;
        // The type-specific check runs first: parts, surahs, or pages for any other type. Page
        // counts come next, then reading types. Each later check runs only while the result is
        // still -1, so the first failure decides the message.
        if (planModel.getPlanType() == Constants.PlanType.part)
            notValidMessageId = validateParts();
        else if (planModel.getPlanType() == Constants.PlanType.surah)
            notValidMessageId = validateSurah();
        else
            notValidMessageId = validatePage();

        if (notValidMessageId == -1) {
            notValidMessageId = validatePages();
        }

        if (notValidMessageId == -1) {
            notValidMessageId = validReadingType();
        }

        return notValidMessageId;
    }

    private int validateParts() {
        Timber.v("validate par " + planModel.getPaths().size());
        for (PlanPath planElement : planModel.getPaths()) {
            if (planElement.getParts() == null || planElement.getParts().isEmpty())
                return R.string.select_plan_part;
        }
        return -1;
    }

    private int validReadingType() {

        for (PlanPath planElement : planModel.getPaths()) {
            // Only these five path kinds need a reading type, and a null reading type on one of
            // them fails the check.
            if (planElement.getTranslatedEducationPathID() == R.string.recitation_correction ||
                    planElement.getTranslatedEducationPathID() == R.string.recite ||
                    planElement.getTranslatedEducationPathID() == R.string.Memorizing ||
                    planElement.getTranslatedEducationPathID() == R.string.memorize ||
                    planElement.getTranslatedEducationPathID() == R.string.installation
            ) {
                if (planElement.getReadingType() == null)
                    return R.string.please_select_reading_type;

            } else {
                // Paths of any other kind need no reading type, so the loop goes on to the next
                // path.
                continue;

            }


        }
        return -1;
    }

    private int validateSurah() {

        for (PlanPath planElement : planModel.getPaths()) {
            if (planElement.getSurahs() == null || planElement.getSurahs().isEmpty())
                return R.string.select_plan_surah;
        }
        return -1;
    }

    private int validatePage() {

        for (PlanPath planElement : planModel.getPaths()) {
            if (planElement.getPages() == null || planElement.getPages().isEmpty())
                return R.string.select_plan_page;
        }
        return -1;
    }

    private int validatePages() {

        for (PlanPath planElement : planModel.getPaths()) {
            // The exact comparison with 0.0 treats an unset or zero page count as missing, so any
            // other value passes.
            if (planElement.getPagesNum() == 0.0)
                return R.string.select_plan_pages;
        }
        return -1;
    }


    public void submitData(Constants.PlanType planType) {
        planModel.setUsingType(planType);

        // Maps the plan type name to the using-type value sent in the request: "part" becomes
        // "parts", "page" becomes "pages", and any other type becomes "surah".
        final String usingTypeAsRequired = planModel.getPlanType().toString().equals("part") ? "parts" : planModel.getPlanType().toString().equals("page") ? "pages" : "surah";
        // Integer.parseInt throws NumberFormatException when the session count is not numeric, and
        // validateDataStep1 rejects only an empty count.
        CreatePlanModel createPlanModel = new CreatePlanModel(planModel.getPlanTitle(),
                planModel.getSelectedDate(),
                planModel.getDaysSessionSlotsObject(),
                Integer.parseInt(planModel.getSessionCount()),
                planModel.getPaths(),
                usingTypeAsRequired);

        // The create request is passed to executeCall together with createPlanResponseObserver,
        // which the screens observe for the outcome.
        executeCall(plansCalls.createPlan(createPlanModel), createPlanResponseObserver);

    }

    /**
     * Time slots and objectives are fetched the same way, each into its own observer.
     */
    public void getTimeSlots() {
        executeCall(plansCalls.getTimeSlots(), getTimeSlotsObserver);
    }

    public void getObjectives() {
        executeCall(plansCalls.getObjectives(), getObjectivesObserver);
    }
}
