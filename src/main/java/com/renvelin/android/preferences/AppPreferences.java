/*
 * Wraps the app's default SharedPreferences in one shared instance for reading and writing ints
 * and strings by key. The first context passed to getInstance fixes which preferences are used.
 * Missing keys read as 0 or null, and writes go through apply.
 */
package com.renvelin.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    private static AppPreferences instance;
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    /**
     * An absent key and a stored 0 both return 0, so callers cannot tell them apart.
     */
    public int getInt(String key) {
        if (prefs.contains(key)) {
            return prefs.getInt(key, 0);
        }
        return 0;
    }

    public String getString(String key) {
        if (prefs.contains(key)) {
            return prefs.getString(key, null);
        }
        return null;
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
