/*
 * Holds the same range and status fields as a plan part, without date, day or slot. The surah
 * bounds are Integer and may be null, so check them before unboxing.
 */
package com.fenravo.common.Model.plan;

import java.io.Serializable;

/**
 * One part of a plan path as stored in the call preferences: the range to recite and its status.
 */
public class PlanPathPreferencePartModel implements Serializable {
    private String id;
    private Integer fromSurah;
    private Integer toSurah;
    private String fromAyah;
    private String toAyah;
    private String status;

    public String getId() { return id; }
    public Integer getFromSurah() { return fromSurah; }
    public Integer getToSurah() { return toSurah; }
    public String getFromAyah() { return fromAyah; }
    public String getToAyah() { return toAyah; }
    public String getStatus() { return status; }
}
