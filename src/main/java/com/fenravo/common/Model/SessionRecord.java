/*
 * Holds one recorded range with its rate; every field is a string from the response except
 * isLesson.
 */
package com.fenravo.common.Model;

import java.io.Serializable;

/**
 * What the teacher recorded for a session: the range recited (surah/verse, or lesson indexes) and
 * the rate.
 */
public class SessionRecord implements Serializable {
    private String id;
    /**
     * isLesson tells which kind of range the record holds; it defaults to false, and its getter is
     * getIsLesson, not isLesson.
     */
    private boolean isLesson;
    private String fromSurah;
    private String fromVerse;
    private String toSurah;
    private String toVerse;
    private String rate;

    public String getId() { return id; }
    public boolean getIsLesson() { return isLesson; }
    public String getFromSurah() { return fromSurah; }
    public String getFromVerse() { return fromVerse; }
    public String getToSurah() { return toSurah; }
    public String getToVerse() { return toVerse; }
    public String getRate() { return rate; }
}
