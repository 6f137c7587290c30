/*
 * Defers creating a calendar event. call() passes the event stored at construction to the data
 * source's createCalendarEvent and returns whatever that yields. Nothing is sent until a caller
 * invokes call().
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.concurrent.Callable;

public final class CalendarEventSaveCall implements Callable {

    @Override
    public final Object call() {
        final EHCalendarEvent calendarEvent = this.event;

    return this.service.dataSource.createCalendarEvent(calendarEvent);
    }

    public final EHCalendarEvent event;
    public final HuntingApiClient service;

    public CalendarEventSaveCall(final HuntingApiClient service, final EHCalendarEvent event) {
        super();
        this.service = service;
        this.event = event;
    }


}
