/*
 * A plain mutable holder for one audio entry: a string id, a display name, a raw resource id, a
 * color int and a view type. It is filled either through the five-argument constructor or through
 * the no-argument constructor and the setters.
 */
package com.quavetia.app.Islamic.models;

public class SongItem {

    /**
     * These fields are package-private, so classes in this package can read and write them without
     * the accessors.
     */
    int songResId, color, viewType;
    String id, songName;


    public SongItem() {}

    public SongItem(String id, String songName, int songResID, int color, int viewType) {
        this.id = id;
        this.songName = songName;
        this.songResId = songResID;
        this.color = color;
        this.viewType = viewType;
    }

    public int getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getSongName() {
        return songName;
    }

    public int getSongResID() {
        return songResId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSongResID(int songResID) {
        this.songResId = songResID;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
