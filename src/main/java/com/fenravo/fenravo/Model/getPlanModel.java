/*
 * Describes one study plan as the client receives it. A plan holds a list of PathItem entries, and
 * each path carries its own settings and the surah, part or page numbers it covers. Both classes
 * are Serializable, so a whole plan can travel in an Intent extra or a Bundle.
 */
package com.fenravo.fenravo.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One study plan as get-plans returns it: id, title, how it is organised (surah/parts/pages) and
 * its paths.
 */
public class getPlanModel implements Serializable {
    private String id;
    private String title;
    private String organizerType;
    /**
     * The field has no initializer, so it stays null until deserialization sets it, and getPaths
     * returns this same list instance, so a caller that changes it changes the model.
     */
    private ArrayList<PathItem> paths;

    /**
     * One path of a plan: its type, reading type, order, progress, pages per session and the
     * surahs/parts/pages it covers.
     */
    public static class PathItem implements Serializable {
        private String id;
        private String type;
        private String readingType;
        /**
         * order, progress and pagesPerSession arrive as Strings even where they hold numbers, so
         * callers parse them themselves and must handle null or non-numeric text.
         */
        private String order;
        private String progress;
        private String pagesPerSession;
        /**
         * The three lists are returned as stored, not copied, and any of them is null when the
         * reply left it out.
         */
        private ArrayList<Integer> surahArray;
        private ArrayList<Integer> parts;
        private ArrayList<Integer> pages;

        public String getId() { return id; }
        public String getType() { return type; }
        public String getReadingType() { return readingType; }
        public String getOrder() { return order; }
        public String getProgress() { return progress; }
        public String getPagesPerSession() { return pagesPerSession; }
        public ArrayList<Integer> getSurahArray() { return surahArray; }
        public ArrayList<Integer> getParts() { return parts; }
        public ArrayList<Integer> getPages() { return pages; }
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getOrganizerType() { return organizerType; }
    public ArrayList<PathItem> getPaths() { return paths; }
}
