/*
 * Loads a student's plans that are new or in progress, flattens them into header and path rows for
 * a selection list, and submits the chosen path ids for a call. The rows are built from whatever
 * the plans request last left in plansResponseObserver, so addStudentPlan yields rows only after
 * that response has arrived.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.Model.plan.PlanPath;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.Constants;
import com.fenravo.fenravo.API.ApiCalls.PlansCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.GetPlansResponse;
import com.fenravo.fenravo.Model.PlanAdapterItem;
import com.fenravo.fenravo.Model.PlanHeader;
import com.fenravo.fenravo.Model.getPlanModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentPlansDialogViewModel extends BaseViewModel {

    SingleLiveEvent<IViewState<GetPlansResponse>> plansResponseObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> updateCallPlanPathObserver = new SingleLiveEvent<>();

    PlansCalls plansCalls = new ApiManager().getPlansCalls(true);

    public int pageIndex = 0;

    public SingleLiveEvent<IViewState<BaseResponse>> getUpdateCallPlanPathObserver() {
        return updateCallPlanPathObserver;
    }

    public SingleLiveEvent<IViewState<GetPlansResponse>> getPlansResponseObserver() {
        return plansResponseObserver;
    }

    /**
     * Requests 10 plans per page, filtered to the statuses "new" and "inProgress"; pageIndex
     * selects the page.
     */
    public void loadStudentPlans() {
        ArrayList<String> statuses = new ArrayList<>();
        statuses.add("new");
        statuses.add("inProgress");
        Map<String, Object> nameValuePairs = new HashMap<String, Object>();
        nameValuePairs.put("pageIndex", pageIndex);
        nameValuePairs.put("pageSize", 10);
        nameValuePairs.put("statuses", statuses);
        executeCall(plansCalls.getPlans(nameValuePairs), plansResponseObserver);
    }

    /**
     * Each PATH row carries only its id, translated education path and plan id, and no surah list
     * or organizer type is consulted, so every path of every plan gets a row. An empty list is
     * returned when the response, its data or its plan list is null.
     */
    public ArrayList<PlanAdapterItem> addStudentPlan() {
        if (plansResponseObserver.getValue() == null || plansResponseObserver.getValue().fetchData() == null || plansResponseObserver.getValue().fetchData().getPlans() == null)
            return new ArrayList<>();
        ArrayList<PlanAdapterItem> headerList = new ArrayList<>();
        for (getPlanModel plan : plansResponseObserver.getValue().fetchData().getPlans()) {
            headerList.add(new PlanAdapterItem(PlanAdapterItem.ItemType.HEADER, new PlanHeader(plan.getTitle(), plan.getId())));
            if (plan.getPaths() != null && !plan.getPaths().isEmpty())
                for (getPlanModel.PathItem path : plan.getPaths()) {
                    PlanPath DataPath = new PlanPath();
                    DataPath.setId(path.getId());
                    DataPath.setTranslatedEducationPathID(Constants.EducationPath.getTranslatedEducationPathID(path.getType()));
                    DataPath.setPlanId(plan.getId());
                    headerList.add(new PlanAdapterItem(PlanAdapterItem.ItemType.PATH, DataPath));
                }
        }
        return headerList;
    }

    /**
     * Sends the call id together with the list of selected path ids; the result goes to
     * updateCallPlanPathObserver.
     */
    public void submitSessionSelection(String callId, ArrayList<String> pathIds) {
        HashMap<String, Object> nameValuePairs = new HashMap<>();
        nameValuePairs.put("callId", callId);
        nameValuePairs.put("pathIds", pathIds);
        executeCall(plansCalls.updateCallPlanPath(nameValuePairs), updateCallPlanPathObserver);
    }
}
