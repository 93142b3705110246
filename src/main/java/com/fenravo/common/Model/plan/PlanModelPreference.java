/*
 * Saved plan preference holding a title under the JSON key title, an id, a current index and a
 * list of PlanPathPreference paths. The organizer type is kept as the boolean isUsingSurah and
 * converted to and from Constants.PlanType by getPlanType and setPlanType.
 */
package com.fenravo.common.Model.plan;

import com.google.gson.annotations.SerializedName;
import com.fenravo.common.utils.Constants;

import java.io.Serializable;
import java.util.ArrayList;

public class PlanModelPreference implements Serializable {

    @SerializedName("title")
    String planTitle;
    /**
     * False by default, so a new instance reports part.
     */
    boolean isUsingSurah = false;

    ArrayList<PlanPathPreference> paths;
    String id ;
    int currentIndex = 0;



    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public ArrayList<PlanPathPreference> getPaths() {
        return paths;
    }

    public Constants.PlanType getPlanType() {
        return isUsingSurah ? Constants.PlanType.surah : Constants.PlanType.part;
    }

    /**
     * Any value other than surah, null included, stores false, so getPlanType then returns part.
     */
    public void setPlanType(Constants.PlanType type) {
        isUsingSurah = type == Constants.PlanType.surah;
    }
    public boolean isUsingSurah() {
        return isUsingSurah;
    }

    public void setUsingSurah(boolean usingSurah) {
        isUsingSurah = usingSurah;
    }

    public void setPaths(ArrayList<PlanPathPreference> paths) {
        this.paths = paths;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
