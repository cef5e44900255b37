/*
 * Keeps one SharedPreferences wrapper per file name in a static map, so repeated getNamed calls
 * return the same object. Null or whitespace-only names resolve to "spUtils", which is also what
 * getDefault uses. Reads return a default of "" unless one is given, and writes use apply.
 * AppContextHolder must already hold a context before a new name is first requested.
 */
package com.syneren.librarybase.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import me.andy.mvvmhabit.util.AppContextHolder;

public final class SpHelper {

    /**
     * Keyed by the resolved name, so "", " " and "spUtils" all share one entry.
     */
    private static Map<String, SpHelper> caches = new HashMap<>();

    private SharedPreferences prefs;

    private SpHelper(String spName) {
        prefs = AppContextHolder.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SpHelper getDefault() {
        return getNamed("");
    }

    /**
     * Returns true for null, "" and whitespace-only strings such as "  \t"; any non-whitespace
     * character makes it false.
     */
    private static boolean isBlank(String str) {
        if (str == null) return true;
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static SpHelper getNamed(String spName) {
        if ( isBlank(spName)){
            spName = "spUtils";
        }
        SpHelper spHelper = caches.get(spName);
        if (spHelper == null) {
            spHelper = new SpHelper(spName);
            caches.put(spName, spHelper);
        }
        return spHelper;
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(@NonNull String key, @NonNull String value) {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(@NonNull String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
