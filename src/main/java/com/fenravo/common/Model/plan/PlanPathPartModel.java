/*
 * Describes one lesson of a plan: surah bounds as Integer, ayah bounds as strings, plus date, day,
 * status and the chosen slot, all read-only.
 */
package com.fenravo.common.Model.plan;

import java.io.Serializable;

/** One part (lesson) of a plan path: the range to recite, its date/day, the slot and its status. */
public class PlanPathPartModel implements Serializable {
    private String id;
    /**
     * Integer rather than int, so a missing surah stays null and must be checked before unboxing.
     */
    private Integer fromSurah;
    private Integer toSurah;
    private String fromAyah;
    private String toAyah;
    private String date;
    private String day;
    private String status;
    private slotsModel slot;

    public String getId() { return id; }
    public Integer getFromSurah() { return fromSurah; }
    public Integer getToSurah() { return toSurah; }
    public String getFromAyah() { return fromAyah; }
    public String getToAyah() { return toAyah; }
    public String getDate() { return date; }
    public String getDay() { return day; }
    public String getStatus() { return status; }
    public slotsModel getSlot() { return slot; }
}
