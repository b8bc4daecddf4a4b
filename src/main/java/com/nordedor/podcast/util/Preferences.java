/*
 * Wraps one private SharedPreferences file with typed get and set calls, keyed by the string
 * constants below. Each call opens the file by name, so separate instances read and write the same
 * values.
 */
package com.nordedor.podcast.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Esta clase es necesaria para tener datos en peristencia
 */
public class Preferences {

    public static final String ITEM_PLAYING = "radio_playing";
    public static final String NOTIFICATION_CANCELLED = "notification_cancelled";
    public static final String HOME_VIEW = "home_view";
    public static final String DEVICE_IP = "device_ip";
    public static final String FAVORITES_RADIO_SONGS_LIST = "favorites_radio_list";
    public static final String FAVORITES_PODCAST_LIST = "favorites_podcast_list";

    /**
     * All six accessors open this file name; changing it would leave values stored under the old
     * name unread.
     */
    private static final String MY_PREFS_NAME = "com.nordedor.urbanradio";
    private Context context;

    public Preferences(Context context) {
        this.context = context;
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // right after sees the new value.
        editor.apply();
    }

    public String getString(String key) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key gives null.
        return prefs.getString(key, null);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as 1, so an unset int and a stored 1 look the same.
        return sharedPreferences.getInt(key, 1);
    }

    public void setBool(String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBool(String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

}
