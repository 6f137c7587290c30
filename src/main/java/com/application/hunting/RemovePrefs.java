/*
 * Removes one key from the given SharedPreferences and saves the change asynchronously with apply.
 */
package com.application.hunting;

import android.content.SharedPreferences;

public abstract class RemovePrefs {

    public static void removePref(SharedPreferences prefs, String key) {
        prefs.edit().remove(key).apply();
    }
}
