/*
 * Turns a time into either a relative phrase or, for report titles, a full localized timestamp.
 * Both overloads go through one shared instance that is created lazily.
 */
package app.time;

import android.text.format.DateUtils;

import com.application.hunting.utils.DateUtils2;

import org.joda.time.DateTime;

/**
 * Formats epoch seconds as the time since then ("5 minutes ago"), in the device language. The
 * instance is cached; LanguageChangeCallback drops cache after a language switch.
 */
public final class TimeAgoFormatter {
    /**
     * Public and non-final so it can be set back to null; the next getInstance call then builds a
     * fresh formatter.
     */
    public static TimeAgoFormatter cache;

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized TimeAgoFormatter getInstance() {
        if (cache == null) {
            cache = new TimeAgoFormatter();
        }
        return cache;
    }

    public final String format(long epochSeconds) {
        // Seconds are scaled to milliseconds and compared with the current clock; MINUTE_IN_MILLIS
        // makes whole minutes the finest unit reported.
        return DateUtils.getRelativeTimeSpanString(epochSeconds * 1000L, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * A date and time written out in full, as titles use it ("REPORT_TITLE"); any other key gives
     * the time since then.
     */
    public final String format(DateTime dateTime, String key) {
        if ("REPORT_TITLE".equals(key)) {
            return DateUtils2.formatDateTimeLocalized(dateTime);
        }
        // Integer division drops the leftover milliseconds, e.g. 90500 ms becomes 90 s, which the
        // seconds overload scales back to 90000.
        return format(dateTime.getMillis() / 1000L);
    }
}
