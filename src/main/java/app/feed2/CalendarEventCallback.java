/*
 * Finishes a calendar-event fetch for a FeedBase presenter. On success the result is cast to
 * EHCalendarEvent, wrapped in a CalendarEventClickEvent and posted on the presenter's event bus.
 */
package app.feed2;

import com.application.hunting.dao.EHCalendarEvent;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;
import events.CalendarEventClickEvent;

/**
 * hideViewProgress runs on both error and success. Only success posts the click event.
 */
public final class CalendarEventCallback extends BaseApiCallback {

    public final FeedBase presenter;
    public final Long eventId;

    public CalendarEventCallback(FeedBase presenter, Long eventId) {
        super(null);
        this.presenter = presenter;
        this.eventId = eventId;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.hideViewProgress();
    }

    @Override
    public final void onSuccess(Object result) {
        EHCalendarEvent event = (EHCalendarEvent) result;
        presenter.hideViewProgress();
        CalendarEventClickEvent clickEvent = new CalendarEventClickEvent(event);
        // eventId comes from the constructor, not from the response. Because it is a boxed Long,
        // it may be null.
        clickEvent.eventId = eventId;
        presenter.eventBus.post(clickEvent);
    }
}
