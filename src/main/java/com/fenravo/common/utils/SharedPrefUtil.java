/*
 * Wraps one SharedPreferences file, named after the package, as a process-wide singleton with
 * typed read and write helpers plus a Gson-backed string list. getSharedPref must be called first,
 * because it stores the context and file name in the static fields that the private constructor
 * reads. All writes go through one shared Editor and are committed with apply.
 */
package com.fenravo.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharedPrefUtil {
    private static String preferenceName;
    private static SharedPreferences preferences;
    private static Context context;
    private static SharedPreferences.Editor editor;
    private static SharedPrefUtil instance = null;

    /**
     * Runs only once, on the first getSharedPref call; later calls update the static context and
     * name but keep the preferences opened here.
     */
    private SharedPrefUtil() {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        editor.apply();
    }

    public static SharedPrefUtil getSharedPref(Context context) {

        SharedPrefUtil.context = context;
        preferenceName = context.getPackageName();
        if (instance == null) {
            instance = new SharedPrefUtil();
        }


        return instance;
    }


    /**
     * Each write calls apply, which updates the in-memory values at once and writes them to disk
     * in the background.
     */
    public void write(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean read(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public float read(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void write(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    public void write(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String read(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void write(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int read(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * apply runs after every key is removed; a call with no keys does nothing.
     */
    public void remove(String... keys) {
        for (String key : keys) {
            editor.remove(key);
            editor.apply();
        }

    }

    public void write(String key, ArrayList<String> value) {
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(key, json);
        editor.apply();
    }

    /**
     * When the key is absent, json is null and Gson returns null, so callers get null rather than
     * an empty list. The anonymous TypeToken keeps the ArrayList<String> element type for Gson.
     */
    public ArrayList<String> read(String key) {
        Gson gson = new Gson();
        String json = preferences.getString(key, null);
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Removes every key in this preferences file, not only the keys written through this class.
     */
    public void clear() {
        editor.clear().apply();
    }
}
