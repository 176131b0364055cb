/*
 * Keeps one in-memory set of favorite strings, loaded from the default preferences key "fav" on
 * first use. The whole set is written back after each add or remove.
 */
package com.quavetia.app.Islamic.utils;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Favorite {
    private static Context mContext;
    private static Favorite ourInstance;
    private Set<String> favorite;

    private Favorite(Context context) {
        mContext = context;
        favorite = SharedPrefsUtils.getStringSetPreference(mContext, "fav");
        if (favorite == null) {
            favorite = new HashSet<>();
        } else {
            // An own copy: a change made in the preferences' own set would leave commit nothing
            // to write.
            favorite = new HashSet<>(favorite);
        }
    }

    /**
     * Only the first call's context is kept. Later calls return the same instance and ignore their
     * argument.
     */
    public static Favorite getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new Favorite(context);
        }
        return ourInstance;
    }

    public void addSong(String s) {
        favorite.add(s);
        SharedPrefsUtils.setStringSetPreference(mContext, "fav", favorite);
    }

    /**
     * Returns the live set, so changes made through it are not written until the next addSong or
     * removeSong.
     */
    public Set<String> getSongs() {
        return favorite;
    }

    public void removeSong(String s) {
        favorite.remove(s);
        SharedPrefsUtils.setStringSetPreference(mContext, "fav", favorite);
    }
}
