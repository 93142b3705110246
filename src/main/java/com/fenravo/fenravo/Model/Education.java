/*
 * Holds one persisted education record: a list of path strings, a level string and a flag saying
 * whether the education dialog was shown. As a Realm object, its fields are stored by Realm.
 */
package com.fenravo.fenravo.Model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class Education extends RealmObject implements Serializable {

    private RealmList<String> paths;

    private String level;

    /**
     * A primitive field, so it reads false until setEducationDialogDisplayed stores true.
     */
    private boolean isEducationDialogDisplayed;

    public RealmList<String> getPaths() {
        return paths;
    }

    public void setPaths(RealmList<String> paths) {
        this.paths = paths;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isEducationDialogDisplayed() {
        return isEducationDialogDisplayed;
    }

    public void setEducationDialogDisplayed(boolean educationDialogDisplayed) {
        isEducationDialogDisplayed = educationDialogDisplayed;
    }
}
