/*
 * Contract for feed presenters that FeedAdapter holds as its presenter. It combines a refresh
 * request with main-thread event-bus handlers for push feed events, calendar event changes and
 * deletions, API and exception errors, deleted entries, feed pages and feed users.
 */
package app.feed2;

import app.push.messaging.FeedEvent;
import events.EventChangedMessage;
import events.EventDeletedMessage;
import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;
import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;
import feedevents.FeedUserEvent;
import presenter.EventSubscriber;

public interface FeedEventListener extends EventSubscriber {

    /**
     * FeedStreamPresenter's version reloads only after a first load, while its fragment is visible
     * and unread feed items remain.
     */
    void onRefreshRequested();

    void onEventMainThread(FeedEvent event);

    void onEventMainThread(EventChangedMessage message);

    void onEventMainThread(EventDeletedMessage message);

    void onEventMainThread(ApiErrorEvent event);

    void onEventMainThread(ExceptionEvent event);

    void onEventMainThread(FeedEntryDeletedEvent event);

    void onEventMainThread(FeedPageEvent event);

    void onEventMainThread(FeedUserEvent event);
}
