/*
 * Callable that defers a calendar event update; call() passes the stored event to the client's
 * dataSource updateCalendarEvent and returns that result unchanged.
 */
package com.application.hunting.network.retrofit2;

import com.application.hunting.dao.EHCalendarEvent;

import java.util.concurrent.Callable;

public final class CalendarEventCall implements Callable {

    public final HuntingApiClient service;
    public final EHCalendarEvent event;

    public CalendarEventCall(HuntingApiClient service, EHCalendarEvent event) {
        this.service = service;
        this.event = event;
    }

    @Override
    public Object call() {
        return service.dataSource.updateCalendarEvent(event);
    }
}
