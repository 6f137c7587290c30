/*
 * Handles the reply to a feed-entry request for feedId. A failure shows a status message. A
 * success copies feedId into a new FeedEntryDeletedEvent and posts it on the presenter's event
 * bus, which FeedEventListener implementations receive.
 */
package app.feed2;

import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.error.EHAPIError;

import apicallback.ApiCallback;
import feedevents.FeedEntryDeletedEvent;

public final class FeedDeleteCallback implements ApiCallback {

    public final FeedBase presenter;
    public final long feedId;

    public FeedDeleteCallback(FeedBase presenter, long feedId) {
        this.presenter = presenter;
        this.feedId = feedId;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showStatus(R.string.feed_delete_feed_failed_message);
    }

    @Override
    public final void onSuccess(Object result) {
        FeedEntryDeletedEvent deletedEvent = new FeedEntryDeletedEvent();
        deletedEvent.a = feedId;
        presenter.eventBus.post(deletedEvent);
    }
}
