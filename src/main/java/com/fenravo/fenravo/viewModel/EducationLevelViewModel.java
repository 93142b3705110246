/*
 * Collects one education level and a set of education paths, checks that both are present, then
 * either sends them to the server or writes them into the locally saved user. Paths are toggled
 * one at a time through setSelectedItem. validateData should return -1 before submitSelection or
 * saveUserData runs, because both call toString on educationLevelSelection without a null check.
 * saveEducationDisplayed only marks the dialog as shown and keeps any level and paths already
 * stored.
 */
package com.fenravo.fenravo.viewModel;

import com.fenravo.common.Model.BaseResponse;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.common.utils.Constants;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.Education;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;
import com.fenravo.fenravo.Utils.AccountPreference;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class EducationLevelViewModel extends BaseViewModel {
    /**
     * Kept as a set, so a path can appear at most once, and the order sent or saved follows
     * HashSet iteration rather than the order of taps.
     */
    Set<Constants.EducationPath> selectedItems = new HashSet<>();
    public Constants.EducationLevel educationLevelSelection;
    private final SingleLiveEvent<IViewState<BaseResponse>> levelSelectionResponseObserver = new SingleLiveEvent<>();

    public SingleLiveEvent<IViewState<BaseResponse>> getLevelSelectionResponseObserver() {
        return levelSelectionResponseObserver;
    }

    /**
     * Toggles the path: a second call with the same item removes it. The return value is the state
     * after the toggle, for example true after the first tap and false after the second, so the
     * caller can mirror it in the UI.
     */
    public boolean setSelectedItem(Constants.EducationPath item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        return selectedItems.contains(item);
    }

    /**
     * Returns a string resource id naming the first missing input, with paths checked before the
     * level, or -1 when both are set; -1 is the valid result.
     */
    public int validateData() {
        if (selectedItems.isEmpty()) {
            return R.string.select_education_path;
        } else if (educationLevelSelection == null) {
            return R.string.select_education_level;
        } else {
            return -1;
        }
    }

    public void submitSelection() {
        HashMap<String, Object> param = new HashMap<>();
        // Enum values travel as their toString names, both for the level and for each path.
        param.put("level", educationLevelSelection.toString());
        param.put("paths", getPathsList());
        executeCall(new ApiManager().getUserCalls(true).submitEducationData(param), levelSelectionResponseObserver);

    }

    private ArrayList<String> getPathsList() {
        ArrayList<String> paths = new ArrayList<>();
        for (Constants.EducationPath item : selectedItems) {
            paths.add(item.toString());
        }
        return paths;
    }

    public void saveUserData() {
        User user = AccountPreference.getUser();
        if (user == null) return;
        Education education = user.getEducation();
        if (education == null) {
            education = new Education();
        }
        // Level and paths replace whatever the existing Education held, and the displayed flag is
        // set in the same save.
        education.setLevel(educationLevelSelection.toString());
        education.setEducationDialogDisplayed(true);
        education.setPaths(getPathsRealmList());
        user.setEducation(education);
        AccountPreference.registerData(user);
    }

    public void saveEducationDisplayed() {
        User user = AccountPreference.getUser();
        if (user == null) return;
        Education education = user.getEducation();
        if (education == null) {
            education = new Education();
            // A new record starts with an empty path list and an empty level; an existing record
            // keeps its values and only the flag changes.
            education.setPaths(new RealmList<>());
            education.setLevel("");
        }
        education.setEducationDialogDisplayed(true);
        user.setEducation(education);
        AccountPreference.registerData(user);
    }

    /**
     * Same conversion as getPathsList, but into a RealmList because setPaths on Education takes
     * that type.
     */
    private RealmList<String> getPathsRealmList() {
        RealmList<String> paths = new RealmList<>();
        for (Constants.EducationPath item : selectedItems) {
            paths.add(item.toString());
        }
        return paths;
    }
}
