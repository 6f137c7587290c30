/*
 * Joda-Time helpers that format and parse dates in the device's default zone, which is read fresh
 * on every call. Formatting funnels through formatWith, which turns a null DateTime into an empty
 * string. Localized formatting and parsing share the default locale's short-date pattern, widened
 * to a four-digit year. FixedLocalDate stores a date as its wall-clock time in UTC, so the same
 * calendar fields come back after the default zone changes.
 */
package com.application.hunting.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class DateUtils2 {
   public static final DateTimeZone timeZone = DateTimeZone.forID("CET");
   public static final DateTimeFormatter dateFormat;
   public static final DateTimeFormatter timeFormat;
   public static final DateTimeFormatter dateTimeFormat;

   static {
      dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
      timeFormat = DateTimeFormat.forPattern("HH:mm:ss");
      // The Z field prints the offset without a colon, such as +0100.
      dateTimeFormat = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss Z");
   }

   public static String formatMillis(Long timeInMillis) {
      // A Long argument picks Joda's DateTime(Object) constructor, which reads null as the current
      // instant; formatMillisLocalized returns an empty string for null instead.
      return formatDateTime(new DateTime(timeInMillis));
   }

   public static String formatDateTime(DateTime dateTime) {
      // Output is in the default zone at call time, whatever zone dateTime carries.
      return formatWith(dateTime, dateTimeFormat.withZone(getDefaultTimeZone()));
   }

   public static String formatMillisLocalized(Long millis) {
      return millis != null ? formatDateTimeLocalized(new DateTime(millis)) : "";
   }

   public static String formatDateTimeLocalized(DateTime dateTime) {
      return formatWith(dateTime, getLocalizedDateTimeFormat().withZone(getDefaultTimeZone()));
   }

   public static String formatWith(DateTime dateTime, DateTimeFormatter format) {
      return dateTime != null ? dateTime.toString(format) : "";
   }

   public static DateTimeZone getDefaultTimeZone() {
      return DateTimeZone.forTimeZone(TimeZone.getDefault());
   }

   // Short date style ("S-") of the default locale, widened to a four-digit year.
   public static DateTimeFormatter getLocalizedDateTimeFormat() {
      Locale locale = Locale.getDefault();
      // "S-" means a short date with no time.
      String shortPattern = DateTimeFormat.patternForStyle("S-", locale);

      if (!shortPattern.contains("yyyy")) {
         // A two-digit year is widened; for example, M/d/yy becomes M/d/yyyy, while a pattern that
         // already has yyyy is kept.
         shortPattern = shortPattern.replace("yy", "yyyy");
      }

      return DateTimeFormat.forPattern(shortPattern);
   }

   public static Long toEpochSeconds(DateTime dateTime) {
      // Integer division truncates toward zero, so 1999 ms gives 1 second.
      return dateTime != null ? dateTime.getMillis() / 1000L : null;
   }

   public static DateTime parseUtcDateTime(String dateText) {
      // Uses the same date-only localized pattern, read as UTC, so a parsed date lands on that
      // day's UTC midnight. Empty or unparseable text gives null.
      DateTimeFormatter format = getLocalizedDateTimeFormat().withZone(DateTimeZone.UTC);

      if (!TextUtils.isEmpty(dateText)) {
         try {
            return DateTime.parse(dateText, format);
         } catch (Exception e) {
            return null;
         }
      }

      return null;
   }

   // Keeps a local date stored as UTC wall-clock time.
   public static class FixedLocalDate implements Serializable {
      private Date utcTime = null;

      public Date get() {
         final DateTimeZone defaultTimeZone = getDefaultTimeZone();
         // Reinterprets the stored UTC wall-clock fields in the current default zone; for example,
         // a stored 10:00Z comes back as 10:00 local time.
         if (utcTime != null) {
            // JodaTime representation is needed only for computation
            return new DateTime(utcTime.getTime()).withZone(DateTimeZone.UTC).toLocalDateTime().toDateTime(defaultTimeZone).toDate();
         }
         return null;
      }

      public boolean isNull() {
         return utcTime == null;
      }

      public void set(Date local) {
         final DateTimeZone defaultTimeZone = getDefaultTimeZone();
         // Cleared first, so passing null empties the value.
         utcTime = null;
         if (local != null) {
            // Keeps the local wall-clock fields and rebuilds them in UTC; for example, 10:00 in
            // CET (09:00Z) is stored as 10:00Z.
            utcTime = new DateTime(local.getTime()).withZone(defaultTimeZone).toLocalDateTime().toDateTime(DateTimeZone.UTC).toDate();
         }
      }
   }
}
