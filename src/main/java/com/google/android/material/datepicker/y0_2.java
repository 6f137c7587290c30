package com.google.android.material.datepicker;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * UTC calendar and date-format helpers of app.data.DateRangeFormatter (the shrinker's name for
 * material's UtcDates, which the library keeps package-private).
 */
public final class y0_2 {

    private y0_2() {
    }

    /** Today at midnight, in UTC. */
    public static Calendar f() {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** A UTC calendar at the time of raw, or a cleared one when raw is null. */
    public static Calendar g(Calendar raw) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (raw == null) {
            utc.clear();
        } else {
            utc.setTimeInMillis(raw.getTimeInMillis());
        }
        return utc;
    }

    /** The locale's format for the skeleton (for example "yMMMd"), in UTC. */
    public static android.icu.text.DateFormat b(String skeleton, Locale locale) {
        android.icu.text.DateFormat format = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        format.setTimeZone(android.icu.util.TimeZone.getTimeZone("UTC"));
        return format;
    }
}
