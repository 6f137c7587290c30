package com.application.hunting.utils;

import java.io.Serializable;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

// Keeps a local date stored as UTC wall-clock time.
public class EHDateUtils$FixedLocalDate implements Serializable {
    /**
     * Stores the local wall-clock fields as the same fields in UTC, e.g. local 08:00 kept as
     * 08:00Z. The calendar date then survives a change of default zone.
     */
    private Date utcTime = null;

    public Date get() {
        final DateTimeZone defaultTimeZone = EHDateUtils.getDefaultTimeZone();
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
        final DateTimeZone defaultTimeZone = EHDateUtils.getDefaultTimeZone();
        utcTime = null;
        if (local != null) {
            // A null argument leaves utcTime null, so get() returns null and isNull() is true.
            utcTime = new DateTime(local.getTime()).withZone(defaultTimeZone).toLocalDateTime().toDateTime(DateTimeZone.UTC).toDate();
        }
    }
}
