package app.feed2;

import app.event.FeedEntryDeletedEvent;
import app.event.FeedEntryUpdatedEvent;
import app.event.FeedPageEvent;
import presenter.EventSubscriber;

/**
 * Receives feed entry updates, page results and deletions on the main thread.
 */
public interface FeedImageListener extends EventSubscriber {

    void onEventMainThread(FeedEntryUpdatedEvent event);

    void onEventMainThread(FeedPageEvent event);

    void onEventMainThread(FeedEntryDeletedEvent event);

}
