/*
 * Holds a plan path preference as a Serializable model that Gson can read, covering the chosen
 * surahs or juz parts, the order, pages per session, progress and plan identifiers. Its progress
 * state and order use PlanPath's enums, and the order is kept as a string that getOrderEnum maps
 * back. Constructors seed empty lists and normal order. getSplittedSurahs and getSplittedParts
 * render the stored numbers as comma-separated text. Surah use is a plain boolean flag here, and
 * there is no page list.
 */
package com.fenravo.common.Model.plan;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fenravo.common.Model.Surah;
import com.fenravo.common.R;
import com.fenravo.common.utils.Constants;

import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class PlanPathPreference implements Serializable {
    /**
     * This is the only field renamed for JSON, to the key "type"; Gson reads and writes the other
     * fields under their own names.
     */
    @SerializedName("type")
    String educationPath;
    double progress;

    //order of items in plan path (normal or reversed)
    String order;
    double pagesPerSession = 0;
    ArrayList<Integer> surahArray = new ArrayList<>();
    ArrayList<Integer> parts = new ArrayList<>();

    /**
     * Has no setter, so callers fill it through the list that getItems returns.
     */
    ArrayList<PlanPathPreferencePartModel> items = new ArrayList<>();

    /**
     * Typed with PlanPath's enum, as are the matching constructor and accessors below.
     */
    PlanPath.PlanPathProgress planPathProgress;
    String readingType;
    boolean isUsingSurah;
    String planId;
    String planTitle;
    String id;
    Boolean isLesson=false;

    public Boolean getIsLesson() {
        return isLesson;
    }

    public void setIsLesson(Boolean lesson) {
        isLesson = lesson;
    }

    @Ignore
    int translatedEducationPathID;
    @Ignore
    int translatedOrderID;


    private boolean isSelected = false;


    /**
     * Sets only the progress state; order stays null, so getOrderEnum reports normal.
     */
    public PlanPathPreference(PlanPath.PlanPathProgress planPathProgress) {
        this.planPathProgress = planPathProgress;
    }

    /**
     * Stores the order name, the given surah list itself rather than a copy, and pagesPerSession
     * widened to double.
     */
    public PlanPathPreference(String planTitle, PlanPath.PathOrder planOrder, double progress, ArrayList<Integer> surahArray, int pagesPerSession) {
        this.order = planOrder.toString();
        this.surahArray = surahArray;
        this.pagesPerSession = pagesPerSession;

    }

    /**
     * Resets the surah list, pages and order, while parts and items keep their field initializers.
     */
    public PlanPathPreference() {
        surahArray = new ArrayList<>();
        pagesPerSession = 0;
        order = PlanPath.PathOrder.normal.toString();

    }

    /**
     * Starts fresh with empty surah and part lists, zero pages and normal order, records surah use
     * as a boolean, and looks up the translated label id from Constants.
     */
    public PlanPathPreference(Constants.EducationPath educationPath, boolean isUsingSura) {
        this.educationPath = educationPath.toString();
        surahArray = new ArrayList<>();
        parts = new ArrayList<>();
        pagesPerSession = 0;
        order = PlanPath.PathOrder.normal.toString();
        this.isUsingSurah = isUsingSura;
        translatedEducationPathID = Constants.EducationPath.getTranslatedEducationPathID(educationPath);
    }

    public PlanPath.PlanPathProgress getPlanPathProgress() {
        return planPathProgress;
    }

    public void setPlanPathProgress(PlanPath.PlanPathProgress planPathProgress) {
        this.planPathProgress = planPathProgress;
    }

    public ArrayList<Integer> getParts() {
        return parts;
    }

    public void setParts(ArrayList<Integer> parts) {
        this.parts = parts;
    }

    public int getTranslatedEducationPathID() {
        return translatedEducationPathID;
    }

    public void setTranslatedEducationPathID(int translatedEducationPathID) {
        this.translatedEducationPathID = translatedEducationPathID;
    }


    public double getPagesNum() {
        return pagesPerSession;
    }

    public void setPagesNum(double pagesPerSession) {
        this.pagesPerSession = pagesPerSession;
    }

    public ArrayList<Integer> getSurahs() {
        return surahArray;
    }

    public void setSurahs(ArrayList<Integer> surahArray) {
        this.surahArray = surahArray;
    }


    /**
     * Each number is a 1-based surah number, so the method reads quranSuwar at number minus one
     * and skips numbers past its end. "en" picks getTname and other languages pick getName. For
     * example, [2, 3] joins two names as "A,B", and the result is empty when nothing matched.
     */
    public String getSplittedSurahs(String language, ArrayList<Surah> quranSuwar) {
        if (surahArray == null || surahArray.isEmpty() || quranSuwar == null) {
            return "";
        }
        StringBuilder surahsBuilder = new StringBuilder();
        for (Integer integer : surahArray) {
            if (quranSuwar.size() > integer - 1) {
                Surah item = quranSuwar.get(integer - 1);
                surahsBuilder.append((Objects.equals(language, "en") ? item.getTname() : item.getName()));
                surahsBuilder.append(",");
            }
        }
        String surahs = surahsBuilder.toString();
        return surahs.isEmpty() ? "" : surahs.substring(0, surahs.length() - 1);
    }


    /**
     * Each part number is the format argument of R.string.juz. The non-empty check guarantees a
     * trailing comma to strip.
     */
    public String getSplittedParts(Context context) {
        if (parts == null || parts.isEmpty()) {
            return "";
        }
        StringBuilder partsBuilder = new StringBuilder();
        for (Integer integer : parts) {
            partsBuilder.append(context.getString(R.string.juz, integer.toString()));
            partsBuilder.append(",");
        }
        String partString = partsBuilder.toString();
        return partString.substring(0, partString.length() - 1);
    }

    public ArrayList<PlanPathPreferencePartModel> getItems() {
        return items;
    }

    public boolean isUsingSurah() {
        return isUsingSurah;
    }

    public void setUsingSurah(boolean usingSurah) {
        isUsingSurah = usingSurah;
    }

    public String getEducationPath() {
        return educationPath;
    }

    public void setEducationPath(String educationPath) {
        this.educationPath = educationPath;
    }

    /**
     * Rounds to two decimals on read: 0.126 gives round(12.6) = 13, then 0.13.
     */
    public double getProgress() {
        return ((double) Math.round(progress * 100)) / 100;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Only the exact string "reversed" yields PlanPath's reversed; null or any other text yields
     * normal.
     */
    public PlanPath.PathOrder getOrderEnum() {
        return Objects.equals(this.order, PlanPath.PathOrder.reversed.toString()) ? PlanPath.PathOrder.reversed : PlanPath.PathOrder.normal;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(PlanPath.PathOrder order) {
        this.order = order.toString();
    }


    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Integer> getSurahArray() {
        return surahArray;
    }

    public void setSurahArray(ArrayList<Integer> surahArray) {
        this.surahArray = surahArray;
    }

    public String getReadingType() {
        return readingType;
    }

    public void setReadingType(String readingType) {
        this.readingType = readingType;
    }

    public double getPagesPerSession() {
        return pagesPerSession;
    }

    public void setPagesPerSession(double pagesPerSession) {
        this.pagesPerSession = pagesPerSession;
    }

    public int getTranslatedOrderID() {
        return translatedOrderID;
    }

    public void setTranslatedOrderID(int translatedOrderID) {
        this.translatedOrderID = translatedOrderID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public enum PathOrder {
        reversed, normal
    }

    public enum PlanPathProgress {
        inProgress, done, New
    }
}
