// Stand-in for Caldroid's CalendarHelper (com.roomorama.caldroid, moved by the shrinker into this
// package; Caldroid is not served by any registry): c is convertDateToDateTime.
package com.google.common.base;

import hirondelle.date4j.DateTime;

import java.util.Calendar;
import java.util.Date;

public final class m_2 {

    private m_2() {
    }

    /** The local day of date as a date4j DateTime at 00:00:00.0 (the key of Caldroid's cell maps). */
    public static DateTime c(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new DateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE), 0, 0, 0, 0);
    }

}
