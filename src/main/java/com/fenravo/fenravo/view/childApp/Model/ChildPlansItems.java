/*
 * Holds one step of a child's plan as parsed by Gson from JSON, with each field mapped to the key
 * named in its @SerializedName. The initializers give defaults of empty strings, 0 and false.
 * Because Gson builds the object through its no-argument constructor, these defaults stay for any
 * key missing from the JSON, while isLastItem has none and stays null.
 */
package com.fenravo.fenravo.view.childApp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildPlansItems {
    @SerializedName("id")
    @Expose
    private String id = "";
    @SerializedName("fromSurah")
    @Expose
    private String fromSurah = "";
    @SerializedName("toSurah")
    @Expose
    private String toSurah = "";
    @SerializedName("fromAyah")
    @Expose
    private String fromAyah = "";
    @SerializedName("toAyah")
    @Expose
    private String toAyah = "";
    @SerializedName("status")
    @Expose
    private String status = "";
    @SerializedName("lessonNumber")
    @Expose
    private Integer lessonNumber = 0;
    @SerializedName("lessonTitle")
    @Expose
    private String lessonTitle = "";
    /**
     * Read and written by both getLesson/setLesson and getIsLesson/setIsLesson; PlansAdapter and
     * ChildPlanMapDialog use getIsLesson to choose between a single-text layout and a surah and
     * ayah range.
     */
    @SerializedName("isLesson")
    @Expose
    private Boolean isLesson = false;
    @SerializedName("isLastItem")
    @Expose
    private Boolean isLastItem;
    /**
     * Read and written through getRatingMap and setRatingMap.
     */
    @SerializedName("childRate")
    @Expose
    private int childRate = 0;


    /**
     * Has no Gson annotations but is neither transient nor static, so a plain new Gson() still
     * writes and reads it, as in the Bundle round trip in ChildPlanMapDialog; it starts at 1.
     */
    int mapPartType = 1;

    public Boolean getLesson( ) {
        return isLesson;
    }

    public void setLesson( Boolean lesson ) {
        isLesson = lesson;
    }

    public int getRatingMap( ) {
        return childRate;
    }

    public void setRatingMap( int ratingMap ) {
        this.childRate = ratingMap;
    }

    public Boolean getIsLesson( ) {
        return isLesson;
    }

    public void setIsLesson( Boolean lesson ) {
        isLesson = lesson;
    }

    public int getMapPartType( ) {
        return mapPartType;
    }

    public void setMapPartType( int mapPartType ) {
        this.mapPartType = mapPartType;
    }

    public Boolean getLastItem( ) {
        return isLastItem;
    }

    public void setLastItem( Boolean lastItem ) {
        isLastItem = lastItem;
    }

    public String getId( ) {
        return id;
    }

    public void setId( String id ) {
        this.id = id;
    }

    public String getFromSurah( ) {
        return fromSurah;
    }

    public void setFromSurah( String fromSurah ) {
        this.fromSurah = fromSurah;
    }

    public String getToSurah( ) {
        return toSurah;
    }

    public void setToSurah( String toSurah ) {
        this.toSurah = toSurah;
    }

    public String getFromAyah( ) {
        return fromAyah;
    }

    public void setFromAyah( String fromAyah ) {
        this.fromAyah = fromAyah;
    }

    public String getToAyah( ) {
        return toAyah;
    }

    public void setToAyah( String toAyah ) {
        this.toAyah = toAyah;
    }

    public String getStatus( ) {
        return status;
    }

    public void setStatus( String status ) {
        this.status = status;
    }

    public Integer getLessonNumber( ) {
        return lessonNumber;
    }

    public void setLessonNumber( Integer lessonNumber ) {
        this.lessonNumber = lessonNumber;
    }

    public String getLessonTitle( ) {
        return lessonTitle;
    }

    public void setLessonTitle( String lessonTitle ) {
        this.lessonTitle = lessonTitle;
    }
}
