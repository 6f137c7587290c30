/*
 * Opens the rating prompt's SharedPreferences in private mode; every caller gets the same file by
 * its fixed name.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private preferences file of the app-rating prompt (install date, launch count).
 */
public final class RatingPreferences {
    /**
     * Renaming this file would start the stored counters afresh.
     */
    public static final String PREF_FILE_NAME = "android_rate_pref_file";

    private RatingPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }
}
