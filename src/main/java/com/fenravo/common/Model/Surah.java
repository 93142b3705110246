/*
 * Models one surah with its index, two names, a verse count and a selection flag, plus static
 * helpers over lists of surahs. getListString() and getSurahNameByIndex() choose name or tname by
 * language code. getId() maps a name back to its index. readJSONFromAsset() returns the raw text
 * of the quran_metadata.json asset for callers to parse.
 */
package com.fenravo.common.Model;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class Surah extends ItemInterface implements Serializable {
    private int index;
    private String name;
    private String tname;
    private int ayas;
    private boolean isSelected;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * getVersesCount and getAyas both read the ayas field, and their setters both write it.
     */
    public int getVersesCount() {
        return ayas;
    }

    public void setVersesCount(int ayas) {
        this.ayas = ayas;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public int getAyas() {
        return ayas;
    }

    public void setAyas(int ayas) {
        this.ayas = ayas;
    }

    /**
     * Searches in order for an exact, case-sensitive match on name, not tname. It returns the
     * first match's index, or -1 when nothing matches.
     */
    public static int getId(ArrayList<Surah> surasList, String surwaName) {
        for (Surah surah : surasList) {
            if (surah.name.equals(surwaName)) {
                return surah.getIndex();
            }
        }
        return -1;
    }

    /**
     * Builds labels as index, dash, name: lang "ar" uses name, and every other code uses tname.
     * For example, index 2 gives "2-" followed by the chosen name.
     */
    public static ArrayList<String> getListString(String lang, ArrayList<Surah> surahList) {
        ArrayList<String> surwasListStrings = new ArrayList<>();
        for (Surah surah : surahList) {
            if (lang.equals("ar")) {
                surwasListStrings.add(surah.getIndex() + "-" + surah.getName());
            } else {
                surwasListStrings.add(surah.getIndex() + "-" + surah.getTname());

            }

        }

        return surwasListStrings;
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. On an
     * IOException it returns "[]", so callers get an empty JSON array.
     */
    public static String readJSONFromAsset(Context context, String lang) {
        String json = null;
        if(!lang.equals("en")) {}
        try {
            InputStream inputStream = context.getAssets().open("quran_metadata.json");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            return "[]";
        }

        return json;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * index is 1-based, so index 3 reads list position 2. lang "en" picks tname and any other
     * value picks name. A null list, or an index above the list's size, gives an empty string.
     */
    public static String getSurahNameByIndex(String lang,Integer index,ArrayList<Surah> surahsList){
        if (surahsList != null && index<=surahsList.size()){
            String  surhaName = Objects.equals(lang, "en") ?
                    surahsList.get(index-1).getTname():
                    surahsList.get(index-1).getName();
            return  surhaName;

        }
        return "";
    }

}
