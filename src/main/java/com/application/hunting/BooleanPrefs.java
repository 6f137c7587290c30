/*
 * Writes one boolean into the given SharedPreferences and saves it asynchronously with apply.
 */
package com.application.hunting;

import android.content.SharedPreferences;

public abstract class BooleanPrefs {

    public static void putBoolean2(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
