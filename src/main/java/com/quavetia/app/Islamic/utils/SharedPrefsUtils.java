/*
 * Static one-call wrappers around the app's default SharedPreferences: each getter reads one typed
 * value and each setter writes one value with a synchronous commit. Every method looks the
 * preferences up again from the given context instead of caching them. When that lookup yields
 * null, getters fall back to the given default or to null, and setters return false. Setters pass
 * back the boolean from commit, which is true only once the value has been written to storage.
 */
package com.quavetia.app.Islamic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Set;

public final class SharedPrefsUtils {
    private SharedPrefsUtils() {}

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        boolean result = defaultValue;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException rather than returning the default; the same holds for the other
            // typed getters.
            result = preferences.getBoolean(key, defaultValue);
        }
        return result;
    }

    public static float getFloatPreference(Context context, String key, float defaultValue) {
        float result = defaultValue;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            result = preferences.getFloat(key, defaultValue);
        }
        return result;
    }

    public static int  getIntegerPreference(Context context, String key, int defaultValue) {
        int result = defaultValue;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            result = preferences.getInt(key, defaultValue);
        }
        return result;
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        long result = defaultValue;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            result = preferences.getLong(key, defaultValue);
        }
        return result;
    }

    public static String getStringPreference(Context context, String key) {
        String result = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            // There is no default parameter here, so a missing key yields null and callers must
            // check for it.
            result = preferences.getString(key, null);
        }
        return result;
    }

    public static Set<String> getStringSetPreference(Context context, String key) {
        Set<String> result = null;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            // The returned set belongs to the preferences and must not be modified; Favorite
            // copies it before changing it.
            result = preferences.getStringSet(key, null);
        }
        return result;
    }

    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        // Starts as false so that a missing preferences object reports failure; the same pattern
        // repeats in every setter.
        boolean result = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            // commit writes on the calling thread and returns whether the write succeeded, which
            // is the value these setters pass back.
            result = editor.commit();
        }
        return result;
    }

    public static boolean setFloatPreference(Context context, String key, float value) {
        boolean result = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, value);
            result = editor.commit();
        }
        return result;
    }

    public static boolean setIntegerPreference(Context context, String key, int value) {
        boolean result = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            result = editor.commit();
        }
        return result;
    }

    public static boolean setLongPreference(Context context, String key, long value) {
        boolean result = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            result = editor.commit();
        }
        return result;
    }

    public static boolean setStringPreference(Context context, String key, String value) {
        boolean result = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike the number and boolean setters, the string setters also refuse a null or empty
        // key and return false. A null value removes the key, since putString treats null as a
        // removal.
        if(preferences!=null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);
            result = editor.commit();
        }
        return result;
    }

    public static boolean setStringSetPreference(Context context, String key, Set<String> value) {
        boolean result = false;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences!=null && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = preferences.edit();
            // As with putString, a null value removes the key.
            editor.putStringSet(key, value);
            result = editor.commit();
        }
        return result;
    }
}
