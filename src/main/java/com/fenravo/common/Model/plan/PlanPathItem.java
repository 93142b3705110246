/*
 * Holds one path of a reading plan as a Serializable model that Gson can fill, covering the
 * surahs, juz parts or pages it spans, its order, pages per session, progress and plan
 * identifiers. Constructors seed defaults such as empty lists and normal order, and setters
 * replace whole lists by reference. The getSplitted methods turn the stored numbers into
 * comma-separated display text, using a supplied surah list or Android string resources. The order
 * is kept as a string and mapped back to PathOrder by getOrderEnum, and progress is rounded only
 * when it is read.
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

public class PlanPathItem implements Serializable {
    /**
     * Filled from the JSON key "type"; the EducationPath constructor stores the enum's name here
     * as a string.
     */
    @SerializedName("type")
    String educationPath;
    double progress;

    //order of items in plan path (normal or reversed)
    String order;
    double pagesPerSession = 0;
    @SerializedName("surahArray")
    ArrayList<Integer> surahArray = new ArrayList<>();
    @SerializedName("parts")
    ArrayList<Integer> parts = new ArrayList<>();
    /**
     * Filled from the JSON key "selectedPages"; each entry is a page number that getSplittedPages
     * renders.
     */
    @SerializedName("selectedPages")
    ArrayList<Integer> pages = new ArrayList<>();
    /**
     * Has no setter, so callers fill it through the list that getItems returns.
     */
    ArrayList<PlanPathPartModel> items = new ArrayList<>();
@SerializedName("organizerType")
    String organizerType;
    PlanPathProgress planPathProgress;
    String readingType;
    Constants.PlanType Type;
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

    public String getOrganizerType() {
        return organizerType;
    }

    public void setOrganizerType(String organizerType) {
        this.organizerType = organizerType;
    }

    public enum PathOrder {
        reversed, normal
    }

    public enum PlanPathProgress {
        inProgress, done, New
    }

    private boolean isSelected = false;


    /**
     * Sets only the progress state; order stays null, so getOrderEnum reports normal.
     */
    public PlanPathItem(PlanPathProgress planPathProgress) {
        this.planPathProgress = planPathProgress;
    }

    /**
     * Stores the order name, the given surah list itself rather than a copy, and pagesPerSession
     * widened to double.
     */
    public PlanPathItem(String planTitle, PathOrder planOrder, double progress, ArrayList<Integer> surahArray, int pagesPerSession) {
        this.order = planOrder.toString();
        this.surahArray = surahArray;
        this.pagesPerSession = pagesPerSession;

    }

    /**
     * Starts a fresh path for an education path with all three lists empty, zero pages and normal
     * order, and looks up the translated label id from Constants.
     */
    public PlanPathItem(Constants.EducationPath educationPath, Constants.PlanType Type) {
        this.educationPath = educationPath.toString();
        surahArray = new ArrayList<>();
        parts = new ArrayList<>();
        pages = new ArrayList<>();
        pagesPerSession = 0;
        order = PlanPathItem.PathOrder.normal.toString();
        this.Type = Type;
        translatedEducationPathID = Constants.EducationPath.getTranslatedEducationPathID(educationPath);
    }

    /**
     * Resets the surah list, pages and order; parts, pages and items keep their field
     * initializers.
     */
    public PlanPathItem() {
        surahArray = new ArrayList<>();
        pagesPerSession = 0;
        order = PlanPathItem.PathOrder.normal.toString();

    }

    public PlanPathItem.PlanPathProgress getPlanPathProgress() {
        return planPathProgress;
    }

    public void setPlanPathProgress(PlanPathItem.PlanPathProgress planPathProgress) {
        this.planPathProgress = planPathProgress;
    }

    public ArrayList<Integer> getParts() {
        return parts;
    }

    public ArrayList<Integer> getPages() {
        return pages;
    }

    public void setPages(ArrayList<Integer> pages) {
        this.pages = pages;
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

    /**
     * Returns the same list as getSurahArray, so a caller that mutates it changes this object.
     */
    public ArrayList<Integer> getSurahs() {
        return surahArray;
    }

    public void setSurahs(ArrayList<Integer> surahArray) {
        this.surahArray = surahArray;
    }


    /**
     * Treats each stored number as a 1-based surah number, reading quranSuwar at number minus one
     * and skipping numbers past its end. Language "en" picks getTname and any other language picks
     * getName. For example, [1, 200] with a 114-entry list yields only the first surah's name. The
     * trailing comma is cut, and an empty string is returned when nothing matched.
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
     * Each part number is passed as the format argument of R.string.juz and the entries are joined
     * with commas. The non-empty check above guarantees a trailing comma to remove.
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

    public String getSplittedPages(Context context) {
        if (pages == null || pages.isEmpty()) {
            return "";
        }
        StringBuilder pagesBuilder = new StringBuilder();
        for (Integer integer : pages) {
            // Here the page label is not used as a format string: its text, a space and the number
            // are concatenated, so [3, 7] gives "<label> 3,<label> 7".
            pagesBuilder.append(context.getString(R.string.page)+" "+integer.toString());
            pagesBuilder.append(",");
        }
        String partString = pagesBuilder.toString();
        return partString.substring(0, partString.length() - 1);
    }

    public ArrayList<PlanPathPartModel> getItems() {
        return items;
    }

    /**
     * Returns the PlanType, the same value as getType; setUsingSurah writes the same field as
     * setType.
     */
    public Constants.PlanType isUsingSurah() {
        return Type;
    }

    public void setUsingSurah(Constants.PlanType Type) {
        this.Type = Type;
    }

    public String getEducationPath() {
        return educationPath;
    }

    public void setEducationPath(String educationPath) {
        this.educationPath = educationPath;
    }

    /**
     * Rounds to two decimals on read: 0.456 becomes round(45.6) = 46, then 0.46, while the stored
     * value keeps its full precision.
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
     * Only the exact string "reversed" maps to reversed; null or any other text falls back to
     * normal.
     */
    public PathOrder getOrderEnum() {
        return Objects.equals(this.order, PathOrder.reversed.toString()) ? PathOrder.reversed : PathOrder.normal;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(PathOrder order) {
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

    public Constants.PlanType getType() {
        return Type;
    }

    public void setType(Constants.PlanType type) {
        this.Type = type;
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

}
