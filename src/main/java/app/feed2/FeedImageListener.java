/*
 * Subscriber contract for image-feed screens, which receive image deletions, feed page results and
 * feed entry deletions through EventBus main-thread handlers.
 */
package app.feed2;

import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;
import events.FeedImageDeletedEvent;
import presenter.EventSubscriber;

public interface FeedImageListener extends EventSubscriber {

    void onEventMainThread(FeedImageDeletedEvent event);

    void onEventMainThread(FeedPageEvent event);

    void onEventMainThread(FeedEntryDeletedEvent event);

}
