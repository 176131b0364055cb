/*
 * Holds a fixed catalogue of 36 audio entries in one shared public map, built once by a static
 * initializer when the class is first loaded. Each entry is keyed by the same string it carries as
 * its id, so an id string can be turned back into its item with one lookup. The map is a mutable
 * HashMap, so any caller can add or remove entries for the rest of the process.
 */
package com.quavetia.app.Islamic.utils;

import android.graphics.Color;

import com.quavetia.app.Islamic.R;
import com.quavetia.app.Islamic.models.SongItem;

import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * HashMap iteration does not follow insertion order. The keys are strings, so sorting them
     * gives 1, 10, 11 … rather than 1, 2, 3, and a caller that needs the listed order has to sort
     * by the numeric value.
     */
    public static final Map<String, SongItem> songs = new HashMap<>();

    static {
        // Color.parseColor reads #AARRGGBB, so every entry gets the same partly transparent white,
        // and every entry uses view type 1. The raw resource names do not follow the ids (id 4
        // uses alarm5, id 5 uses alarm8), so the third argument, not the key, decides which sound
        // an entry refers to.
        songs.put("1", new SongItem("1", "Ya Nabi", R.raw.alarm1, Color.parseColor("#BFffffff"), 1));
        songs.put("2", new SongItem("2", "Nabi un Nabi", R.raw.alarm2, Color.parseColor("#BFffffff"), 1));
        songs.put("3", new SongItem("3", "Subhana Allah", R.raw.alarm3, Color.parseColor("#BFffffff"), 1));
        songs.put("4", new SongItem("4", "Takbirat Aid", R.raw.alarm5, Color.parseColor("#BFffffff"), 1));
        songs.put("5", new SongItem("5", "Athan", R.raw.alarm8, Color.parseColor("#BFffffff"), 1));
        songs.put("6", new SongItem("6", "Ya ManAla Alarchi", R.raw.duaa1, Color.parseColor("#BFffffff"), 1));
        songs.put("7", new SongItem("7", "Duaa Al Affasi", R.raw.duaa10, Color.parseColor("#BFffffff"), 1));
        songs.put("8", new SongItem("8", "Relaxing Duaa", R.raw.duaa11, Color.parseColor("#BFffffff"), 1));
        songs.put("9", new SongItem("9", "Friday Duaa", R.raw.duaa12, Color.parseColor("#BFffffff"), 1));
        songs.put("10", new SongItem("10", "Duaa Of Will", R.raw.duaa4, Color.parseColor("#BFffffff"), 1));
        songs.put("11", new SongItem("11", "Rabi Ij3alni Mokima", R.raw.duaa5, Color.parseColor("#BFffffff"), 1));
        songs.put("12", new SongItem("12", "Rabi Ighfir Li Almouminin", R.raw.duaa7, Color.parseColor("#BFffffff"), 1));
        songs.put("13", new SongItem("13", "Duaa to relive worries", R.raw.duaa8, Color.parseColor("#BFffffff"), 1));
        songs.put("14", new SongItem("14", "very affecting duaa", R.raw.duaa9, Color.parseColor("#BFffffff"), 1));
        songs.put("15", new SongItem("15", "Eid Saeed", R.raw.s00, Color.parseColor("#BFffffff"), 1));
        songs.put("16", new SongItem("16", "Samih", R.raw.s000, Color.parseColor("#BFffffff"), 1));
        songs.put("17", new SongItem("17", "Ain Allah", R.raw.s001, Color.parseColor("#BFffffff"), 1));
        songs.put("18", new SongItem("18", "Alahoma Anta Rabi", R.raw.s002, Color.parseColor("#BFffffff"), 1));
        songs.put("19", new SongItem("19", "Rabna ya wali Niam", R.raw.s003, Color.parseColor("#BFffffff"), 1));
        songs.put("20", new SongItem("20", "Ramadan", R.raw.s004, Color.parseColor("#BFffffff"), 1));
        songs.put("21", new SongItem("21", "La Ilaha Ila Allah", R.raw.s007, Color.parseColor("#BFffffff"), 1));
        songs.put("22", new SongItem("22", "Allah allah", R.raw.s008, Color.parseColor("#BFffffff"), 1));
        songs.put("23", new SongItem("23", "Al Moalim", R.raw.s009, Color.parseColor("#BFffffff"), 1));
        songs.put("24", new SongItem("24", "Assalamo Alika", R.raw.s01, Color.parseColor("#BFffffff"), 1));
        // This has the same display name as id 1 but a different raw resource. Names are not
        // unique, so items have to be looked up by id.
        songs.put("25", new SongItem("25", "Ya Nabi", R.raw.s02, Color.parseColor("#BFffffff"), 1));
        songs.put("26", new SongItem("26", "Inshaalah", R.raw.s03, Color.parseColor("#BFffffff"), 1));
        songs.put("27", new SongItem("27", "Wolida Alhouda", R.raw.s04, Color.parseColor("#BFffffff"), 1));
        songs.put("28", new SongItem("28", "Ilahi anta taalamo hali", R.raw.song1, Color.parseColor("#BFffffff"), 1));
        songs.put("29", new SongItem("29", "Osali Alayk", R.raw.song10, Color.parseColor("#BFffffff"), 1));
        songs.put("30", new SongItem("30", "ring 30", R.raw.song11, Color.parseColor("#BFffffff"), 1));
        songs.put("31", new SongItem("31", "Rahman", R.raw.song12, Color.parseColor("#BFffffff"), 1));
        songs.put("32", new SongItem("32", "Names Of Allah", R.raw.song14, Color.parseColor("#BFffffff"), 1));
        songs.put("33", new SongItem("33", "Talaa Al Badro", R.raw.song16, Color.parseColor("#BFffffff"), 1));
        songs.put("34", new SongItem("34", "Jadid Hayata Alkalbi", R.raw.song17, Color.parseColor("#BFffffff"), 1));
        songs.put("35", new SongItem("35", "Ya Taiba", R.raw.song18, Color.parseColor("#BFffffff"), 1));
        // The last key is "36". A new entry needs the next unused key and a matching id argument,
        // since put silently replaces an existing entry with the same key.
        songs.put("36", new SongItem("36", "Wasf Nabi", R.raw.song19, Color.parseColor("#BFffffff"), 1));
    }

}
