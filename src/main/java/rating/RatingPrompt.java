/*
 * Holds the thresholds of the rating prompt in public mutable fields, defaulting to ten days, ten
 * launches and a one-day reminder; callers create it with with(context) and adjust the fields.
 */
package rating;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Settings of the app-rating prompt: it becomes due once installDays have passed since the first
 * launch and the app has been launched launchTimes times; after "later" it waits remindInterval
 * days. The counters themselves live in RatingPreferences.
 */
public final class RatingPrompt {
    public final Context context;
    public final Options options = new Options();
    public int installDays = 10;
    public int launchTimes = 10;
    public int remindInterval = 1;

    private RatingPrompt(Context context) {
        // Keeps the application context, not the one passed in, so holding the prompt does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public static RatingPrompt with(Context context) {
        return new RatingPrompt(context);
    }

    /** Dialog options; the listener hears the user's answer and is held weakly. */
    public static final class Options {
        /**
         * Starts as a reference to null, so get() returns null until a listener is set.
         */
        public WeakReference<Object> listenerReference = new WeakReference<>(null);
    }
}
