/*
 * Subscriber contract for calendar screens, receiving on the main thread the bus messages about
 * calendar events changing or going away, and feed events.
 */
package app.calendar;

import app.push.messaging.FeedEvent;
import events.EventChangedMessage;
import events.EventDeletedMessage;
import events.EventRemovedMessage;
import presenter.EventSubscriber;

public interface CalendarEventBusListener
        extends EventSubscriber
{
    void onEventMainThread(EventChangedMessage message);

    void onEventMainThread(EventDeletedMessage message);

    void onEventMainThread(EventRemovedMessage message);

    void onEventMainThread(FeedEvent event);
}
