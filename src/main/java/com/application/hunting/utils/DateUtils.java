/*
 * Both methods read the clock in the zone that DateUtils2.getDefaultTimeZone returns.
 * withTimeAtStartOfDay gives the day's first valid instant even where a DST change skips midnight.
 */
package com.application.hunting.utils;

import org.joda.time.DateTime;

public abstract class DateUtils {

    /**
     * Today's start in the device time zone.
     */
    public static DateTime todayAtMidnight() {
        return DateTime.now(DateUtils2.getDefaultTimeZone()).withTimeAtStartOfDay();
    }

    public static DateTime currentDateTime() {
        return DateTime.now(DateUtils2.getDefaultTimeZone());
    }
}
