/*
 * Stores the app language in a private SharedPreferences file and caches it in a static field, so
 * getLang reads storage only until a value is cached. setLang updates both the file and the cache.
 * An unset language reads as an empty string.
 */
package com.fenravo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonPreferences {
    public static String langPref = "langPref";
    public static String langPrefKey = "lang";

    protected static String lang;

    public static void setLang(Context context, String language) {
        SharedPreferences pref = context.getSharedPreferences(langPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString(langPrefKey, language);
        prefEditor.apply();
        lang = language;
    }

    public static String getLang(Context context) {
        if (lang == null) {
            lang = context.getSharedPreferences(langPref, Context.MODE_PRIVATE).getString(langPrefKey, "");
        }
        return lang;
    }


}
