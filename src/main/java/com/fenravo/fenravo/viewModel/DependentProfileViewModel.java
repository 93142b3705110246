/*
 * Adds dependent-profile requests on top of UploadImageViewModel: creating and updating adult
 * dependents, creating and updating child dependents, loading child education preferences, and
 * fetching a random dependent-manager username. Callers build every request map; each method
 * passes it unchanged to DependentCalls and hands the call to executeCall with an observer for
 * that operation. DependentCalls is created once in the constructor with the true flag.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiCalls.DependentCalls;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.Child.AddDependentChildOrAdultResponseModel;
import com.fenravo.fenravo.Model.Child.ChildDependentPreferencesModel;
import com.fenravo.fenravo.Model.ResponseModel;

import java.util.HashMap;

public class DependentProfileViewModel extends UploadImageViewModel {

    /**
     * Shared by createDependent and updateDependent, so a result posted here does not show which
     * of the two produced it.
     */
    private final SingleLiveEvent<IViewState<ResponseModel>> dependentObserver = new SingleLiveEvent<>();
    private final DependentCalls dependentCalls ;
    private final SingleLiveEvent<IViewState<ChildDependentPreferencesModel>> childDependentObserver = new SingleLiveEvent<>();
    /**
     * Child creation has its own response type, AddDependentChildOrAdultResponseModel, unlike the
     * child update, which reports a plain ResponseModel on a separate observer.
     */
    private final SingleLiveEvent<IViewState<AddDependentChildOrAdultResponseModel>> addchildDependentObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> updateChildDependentObserver = new SingleLiveEvent<>();
    private final SingleLiveEvent<IViewState<ResponseModel>> userNameDependentObserver = new SingleLiveEvent<>();

    /**
     * The base constructor runs first, then the dependent call object is built once and reused by
     * every request in this class.
     */
    public DependentProfileViewModel() {
        super();
        dependentCalls = new ApiManager().getDependentCalls(true);
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getDependentObserver() {
        return dependentObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getUserNameDependentObserver() {
        return userNameDependentObserver;
    }

    public void createDependent(HashMap<String, String> requestData) {
        executeCall(dependentCalls.createDependent(requestData), dependentObserver);
    }

    public void updateDependent(HashMap<String, String> requestData) {
        executeCall(dependentCalls.updateDependent(requestData), dependentObserver);
    }

    public void getChildDependentEducationPreferences() {
        executeCall(dependentCalls.getChildDependentsEducationPrefernces(), childDependentObserver);
    }

    /**
     * Takes no input; the generated username arrives on userNameDependentObserver.
     */
    public void getDependentManagerUserNameRandomly() {
        executeCall(dependentCalls.getDependentManagerUserNameRandomly(), userNameDependentObserver);
    }

    public SingleLiveEvent<IViewState<ChildDependentPreferencesModel>> getChildDependentEducationPreferencesObserver() {
        return childDependentObserver;
    }

    public void createChildDependent(HashMap<String, String> requestData) {
        executeCall(dependentCalls.createChildDependent(requestData), addchildDependentObserver);
    }

    public SingleLiveEvent<IViewState<AddDependentChildOrAdultResponseModel>> getAddChildObserver() {
        return addchildDependentObserver;
    }

    /**
     * Results go to updateChildDependentObserver, not to the child creation observer.
     */
    public void updateChildDependent(HashMap<String, String> requestData) {
        executeCall(dependentCalls.updateChildDependent(requestData), updateChildDependentObserver);
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getUpdateChildObserver() {
        return updateChildDependentObserver;
    }
}
