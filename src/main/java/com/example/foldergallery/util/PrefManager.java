/*
 * Every instance opens the same private file, "app", so flags are shared across screens.
 */
package com.example.foldergallery.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags. A put is written at once, so it holds even if the app stops next.
 */
public class PrefManager {
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // commit blocks until the value is written.
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        // A key never stored reads as false.
        return preferences.getBoolean(key, false);
    }
}
