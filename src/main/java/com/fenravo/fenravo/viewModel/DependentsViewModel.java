/*
 * Manages a dependent manager's list of dependents, built on SessionsViewModel, which supplies
 * pageNum and getLogs. It loads dependents page by page, tracks which dependent ids are selected
 * for bulk delete or balance requests, and deletes one or many dependents. It also builds a
 * package list from the last current-packages result and fetches call logs for the dependent set
 * through setDependentModel. Each request builds a fresh ApiManager with the true flag and posts
 * its result to the observer for that operation.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.ConsumedPakageResponseModel;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.Dependent;
import com.fenravo.fenravo.Model.DependentModelResponse;
import com.fenravo.fenravo.Model.ResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DependentsViewModel extends SessionsViewModel {

    /**
     * Filled only by setNonFreePackages and never cleared here, so entries persist across calls.
     */
    public final ArrayList<CurrentPackage> currentPackages = new ArrayList<>();
    private final SingleLiveEvent<IViewState<DependentModelResponse>> dependentResponseObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ConsumedPakageResponseModel>> consumedPackagesObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ConsumedPakageResponseModel>> balanceDependents = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> deleteDependentsResponseObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> singleDeleteDependentsResponseObserver = new SingleLiveEvent<>();

    private Dependent dependent;
    /**
     * The list position passed to deleteSingleDependent, starting at -1 before any single delete,
     * so the response handler can find the row it removed.
     */
    public int selectedDependentToDelete = -1;
    public int totalDependents = 0;
    public boolean loadMore = true;
    public boolean isAllSelected = false;
    /**
     * Being a set, this ignores a duplicate id; bulk delete and balance requests copy it into a
     * list for the request body.
     */
    public Set<String> selectedDependent = new HashSet<>(); // contains all selected dependent id's

    SingleLiveEvent<IViewState<CurrentPakageResponseModel>> packagesObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<BaseResponse>> addBalanceObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<BaseResponse>> getAddBalanceObserver() {
        return addBalanceObserver;
    }


    public SingleLiveEvent<IViewState<ResponseModel>> getSingleDeleteDependentsResponseObserver() {
        return singleDeleteDependentsResponseObserver;
    }

    public SingleLiveEvent<IViewState<DependentModelResponse>> getDependentResponseObserver() {
        return dependentResponseObserver;
    }

    public SingleLiveEvent<IViewState<ConsumedPakageResponseModel>> getConsumedPackagesObserver() {
        return consumedPackagesObserver;
    }

    public SingleLiveEvent<IViewState<ConsumedPakageResponseModel>> getBalanceDependents() {
        return balanceDependents;
    }

    public SingleLiveEvent<IViewState<CurrentPakageResponseModel>> getPackagesObserver() {
        return packagesObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getDeleteDependentsResponseObserver() {
        return deleteDependentsResponseObserver;
    }


    public Dependent getDependentModel() {
        return dependent;
    }

    public void setDependentModel(Dependent dependent) {
        this.dependent = dependent;
    }

    public void getCurrentPackages() {
        executeCall(new ApiManager().getPackagesCalls(true).getCurrentPackages(), packagesObserver);
    }

    /**
     * Sends the inherited pageNum as text but pageSize as the number 20. For example, pageNum 2
     * becomes {"pageIndex": "2", "pageSize": 20}.
     */
    public void loadDependents() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageIndex", pageNum + "");
        data.put("pageSize", 20);
        executeCall(new ApiManager().getDependentCalls(true).getDependents(data), dependentResponseObserver);
    }

    public void getBalanceDependentManager() {
        executeCall(new ApiManager().getDependentCalls(true).getBalanceDependentManager(), consumedPackagesObserver);
    }

    /**
     * Sends every selected id together with the isAllSelected flag; the result goes to
     * deleteDependentsResponseObserver, separate from single deletes.
     */
    public void deleteDependents() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("ids", new ArrayList<>(selectedDependent));
        data.put("isAllSelected", isAllSelected);
        executeCall(new ApiManager().getDependentCalls(true).deleteDependents(data), deleteDependentsResponseObserver);
    }

    /**
     * Always sends isAllSelected false and a one-element id list, whatever the bulk-selection
     * fields hold, so a single delete never picks up the current multi-selection.
     */
    public void deleteSingleDependent(String dependentId, int selectedItems) {
        selectedDependentToDelete = selectedItems;
        ArrayList<String> data = new ArrayList<>();
        data.add(dependentId);
        HashMap<String, Object> deleteData = new HashMap<>();
        deleteData.put("ids", data);
        deleteData.put("isAllSelected", false);
        executeCall(new ApiManager().getDependentCalls(true).deleteDependents(deleteData), singleDeleteDependentsResponseObserver);
    }

    /**
     * Uses the same ids and isAllSelected body as deleteDependents, but requests balances instead.
     */
    public void getBalanceDependent() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("ids", new ArrayList<>(selectedDependent));
        data.put("isAllSelected", isAllSelected);
        executeCall(new ApiManager().getDependentCalls(true).getBalanceDependents(data), balanceDependents);
    }

    /**
     * Runs only after getCurrentPackages has posted a result with data; otherwise it does nothing.
     * It first appends a placeholder entry with id "0", nonFreeId as its name and an empty
     * transaction id, then every fetched package whose type is not exactly "Free". It appends
     * without clearing, so calling it twice adds the placeholder and packages again.
     */
    public void setNonFreePackages(String nonFreeId) {
        if (packagesObserver.getValue() != null && packagesObserver.getValue().fetchData() != null) {
            CurrentPackage cp = new CurrentPackage();
            cp.setId("0");
            cp.setPackageName(nonFreeId);
            cp.setTransactionId("");
            currentPackages.add(cp);
            for (CurrentPackage item : packagesObserver.getValue().fetchData().getItems())
                if (!item.getType().equals("Free"))
                    currentPackages.add(item);

        }
    }


    public void addBalance(HashMap<String, Object> data) {
        executeCall(new ApiManager().getDependentCalls(true).addBalance(data), addBalanceObserver);
    }

    /**
     * setDependentModel must have been called first, because the student id is read from the
     * stored dependent. The page is sent as a number, and the request goes through the inherited
     * getLogs.
     */
    public void getDependentCallLogs(int page){
        HashMap<String, Object> data = new HashMap<>();
        data.put("studentId", dependent.getDependent().getId());
        data.put("pageIndex", page);
        getLogs(data);
    }

}
