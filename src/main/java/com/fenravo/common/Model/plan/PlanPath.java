/*
 * One path within a plan: what is studied (educationPath), the surahs, parts or pages selected,
 * pages per session, reading order, progress and state. Gson maps several fields to JSON keys that
 * differ from their names, and the two @Ignore int fields hold translated ids that Realm skips.
 * getSplittedSurahs, getSplittedParts and getSplittedPages turn the selections into comma-joined
 * text. Several accessors alias one field: getType and isUsingSurah both read Type, getPagesNum
 * reads pagesPerSession, and getSurahs reads surahArray.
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
import java.util.List;
import java.util.Objects;

public class PlanPath implements Serializable {

    String id;
    String planId;
    /**
     * Stored unrounded; getProgress rounds it to two decimals on read.
     */
    double progress;
    double pagesPerSession = 0;
    String planTitle;
    /**
     * Not tied to organizerType; the two are set independently.
     */
    Constants.PlanType Type ;

    public String getBeginningDate() {
        return beginningDate;
    }

    public void setBeginningDate(String beginningDate) {
        this.beginningDate = beginningDate;
    }

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
    @SerializedName("beginningDate")
    String beginningDate;
    @SerializedName("days")
    List<String> days;

    @SerializedName("organizerType")
    String organizerType;
    @SerializedName("surahArray")
    ArrayList<Integer> surahArray = new ArrayList<>();
    @SerializedName("parts")
    ArrayList<Integer> parts = new ArrayList<>();
    /**
     * Java name pages, JSON key selectedPages.
     */
    @SerializedName("selectedPages")
    ArrayList<Integer> pages = new ArrayList<>();
    /**
     * Has no setter and starts empty; getItems hands out this same list, so callers fill it in
     * place.
     */
    ArrayList<PlanPathPartModel> items = new ArrayList<>();

    /**
     * Holds the toString form of a Constants.EducationPath when the two-argument constructor is
     * used, and goes to JSON under the key type.
     */
    @SerializedName("type")
    String educationPath;
    Boolean isLesson=false;
    String readingType;
    /**
     * Stored as a string; getOrderEnum converts it back.
     */
    String order;
    private boolean isSelected = false;
    PlanPathProgress planPathProgress;
    @Ignore
    int translatedEducationPathID;
    @Ignore
    int translatedOrderID;

    public enum PlanPathProgress {
        inProgress,
        done,
        New
    }

    public enum PathOrder {
        reversed,
        normal
    }

    /**
     * Starts a path with empty selections, normal order and the given type, and looks up
     * translatedEducationPathID from the path; planPathProgress stays null.
     */
    public PlanPath(Constants.EducationPath path, Constants.PlanType type) {

        this.educationPath = path.toString();
        this.surahArray = new ArrayList<>();
        this.parts = new ArrayList<>();
        this.pages = new ArrayList<>();
        this.pagesPerSession = 0;
        this.order = PathOrder.normal.toString();
        this.Type = type;
        this.translatedEducationPathID= Constants.EducationPath.getTranslatedEducationPathID(path);
    }

    /**
     * Leaves educationPath, Type and planPathProgress null; parts and pages keep their empty field
     * initializers.
     */
    public PlanPath() {
        this.surahArray = new ArrayList<>();
        this.pagesPerSession = 0;
        this.order = PathOrder.normal.toString();
    }

    /**
     * Sets only the progress state; order stays null, which getOrderEnum reads as normal.
     */
    public PlanPath(PlanPathProgress planPathProgress) {
        this.planPathProgress = planPathProgress;
    }

    public Constants.PlanType getType() {
        return Type;
    }

    public String getOrganizerType() {
        return organizerType;
    }

    public void setOrganizerType(String organizerType) {
        this.organizerType = organizerType;
    }

    public void setType(Constants.PlanType type) {
        Type = type;
    }

    public Boolean getIsLesson() {
        return isLesson;
    }

    public void setIsLesson(Boolean isLesson) {
        this.isLesson = isLesson;
    }

    public String getReadingType() {
        return readingType;
    }

    public void setReadingType(String readingType) {
        this.readingType = readingType;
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

    /**
     * Rounds to two decimals: 0.456 becomes Math.round(45.6) = 46, then 46 / 100 = 0.46.
     */
    public double getProgress() {
        return (double) Math.round(progress * 100) / 100;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    /**
     * Only the exact string reversed maps to reversed; null or any other string, including one set
     * through setOrder(String), maps to normal.
     */
    public PathOrder getOrderEnum() {
        return Objects.equals(order, PlanPath.PathOrder.reversed.toString()) ? PathOrder.reversed : PathOrder.normal;
    }

    public void setOrder(PathOrder order) {
        this.order = order.toString();
    }

    public double getPagesPerSession() {
        return pagesPerSession;
    }

    public void setPagesPerSession(double pagesPerSession) {
        this.pagesPerSession = pagesPerSession;
    }

    public ArrayList<Integer> getSurahArray() {
        return surahArray;
    }

    public void setSurahArray(ArrayList<Integer> surahArray) {
        this.surahArray = surahArray;
    }

    public Constants.PlanType isUsingSurah() {
        return Type;
    }

    public void setUsingSurah(Constants.PlanType type) {
        this.Type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PlanPathProgress getPlanPathProgress() {
        return planPathProgress;
    }

    public void setPlanPathProgress(PlanPathProgress planPathProgress) {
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

    /**
     * Sets order from the enum, keeps surahArray by reference and widens pagesPerSession from int
     * to double; parts, pages and items keep their empty initializers.
     */
    public PlanPath(String planId, PathOrder order, double progress, ArrayList<Integer> surahArray, int pagesPerSession) {
        this.order = order.toString();
        this.surahArray = surahArray;
        this.pagesPerSession = pagesPerSession;
    }

    public double getPagesNum() {
        return pagesPerSession;
    }

    public void setPagesNum(double pagesNum) {
        this.pagesPerSession = pagesNum;
    }

    public ArrayList<Integer> getSurahs() {
        return surahArray;
    }

    public void setSurahs(ArrayList<Integer> surahs) {
        this.surahArray = surahs;
    }

    /**
     * Joins surah names in surahArray order, using the transliterated name for English and the
     * plain name otherwise. Indexes are 1-based, so 1 maps to surahs.get(0). An index past the
     * list is skipped, and if every index is skipped an empty string is returned. An index of 0
     * or below would fail in get.
     */
    public String getSplittedSurahs(String lang, ArrayList<Surah> surahs) {

        // A null or empty selection, or a null surah list, returns an empty string before any
        // lookup.
        if (surahArray == null) return "";
        if (surahArray.isEmpty()) return "";
        if (surahs == null) return "";

        StringBuilder sb = new StringBuilder();
        for (Integer surahIndex : surahArray) {
            // With 114 surahs, index 114 passes (114 > 113) and reads get(113), while 115 fails
            // (114 > 114 is false) and is skipped.
            if (surahs.size() > surahIndex - 1) {
                Surah surah = surahs.get(surahIndex - 1);
                sb.append(Objects.equals(lang, "en") ? surah.getTname() : surah.getName());
                sb.append(",");
            }
        }
        if (sb.length() == 0) return "";
        // Cuts the comma left after the last name, so "A,B," becomes "A,B".
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Formats each part number through the juz string resource, passing the number as text, and
     * joins the results with commas in list order; unlike getSplittedSurahs, no entry is skipped.
     */
    public String getSplittedParts(Context con) {

        if (parts == null) return "";
        if (parts.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();
        for (Integer surahIndex : parts) {
            sb.append(con.getString(R.string.juz, surahIndex.toString()));
            sb.append(",");
        }
        // The non-empty check above guarantees at least one trailing comma to cut.
        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * Builds the page string, a space and the number for each entry, so pages [5, 6] give that
     * text with 5, a comma, then the same with 6.
     */
    public String getSplittedPages(Context con) {

        if (pages == null) return "";
        if (pages.isEmpty()) return "";

        StringBuilder sb = new StringBuilder();
        for (Integer surahIndex : pages) {
            sb.append(con.getString(R.string.page) + " " + surahIndex.toString());
            sb.append(",");
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
    public ArrayList<PlanPathPartModel> getItems() {
        return items;
    }
    public String getEducationPath() {
        return educationPath;
    }
    public void setEducationPath(String educationPath) {
        this.educationPath = educationPath;
    }

    /**
     * Stores any string unchecked, unlike setOrder(PathOrder), which only stores an enum name.
     */
    public void setOrder(String order) {
        this.order = order;
    }
    public String getOrder() {
        return  order;
    }
    /**
     * Only its setter writes this field; no constructor sets it.
     */
    public int getTranslatedOrderID() {
        return translatedOrderID;
    }

    public void setTranslatedOrderID(int translatedOrderID) {
        this.translatedOrderID = translatedOrderID;
    }

}
