/*
 * Callable that, when run, deletes the calendar event with the stored id through the client's
 * dataSource and returns that result.
 */
package com.application.hunting.network.retrofit2;

import java.util.concurrent.Callable;

public final class ServiceCallLongD implements Callable {

    public final HuntingApiClient service;
    public final long id;

    public ServiceCallLongD(HuntingApiClient service, long id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public Object call() {
        return service.dataSource.deleteCalendarEvent(id);
    }
}
