/*
 * Formatting helpers for calendar events: a localized start-to-end text for an event and a display
 * color for an invitation answer.
 */
package com.application.hunting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.dao.EHCalendarInvitation;

import di.AppComponent;

public abstract class CalendarEventUtils {
    public static String formatEventRange(EHCalendarEvent ehCalendarEvent) {
        Context context = AppComponent.getInstance().getContext();
        Resources resources = context.getResources();

        String start = DateUtils2.formatMillisLocalized(ehCalendarEvent.getStartAsLocal());
        String end = DateUtils2.formatMillisLocalized(ehCalendarEvent.getEndAsLocal());
        // An empty end, or one that formats the same as the start, collapses to the start alone;
        // otherwise the result is start, the em dash from resources, and end, separated by spaces.
        if (TextUtils.isEmpty(end) || start.equals(end)) {
            return start;
        } else {
            return start + " " + resources.getString(R.string.em_dash) + " " + end;
        }
    }

    /**
     * Resolves colors through the app context: null and any answer other than YES or NO give gray,
     * YES gives green and NO gives dark red.
     */
    public static int getInvitationColor(EHCalendarInvitation.InvitationAnswer answer) {
        if (answer == null) {
            return EasyhuntApp.appContext.getColor(R.color.gray);
        }

        switch (answer) {
            case YES:
                return EasyhuntApp.appContext.getColor(R.color.green);
            case NO:
                return EasyhuntApp.appContext.getColor(R.color.dark_red);
            default:
                return EasyhuntApp.appContext.getColor(R.color.gray);
        }
    }

}
