/*
 * Listener contract that narrows FeedImageListener to three feed handlers, for a deleted image, a
 * deleted entry and a feed page, by redeclaring them.
 */
package app.feed3;

import app.feed2.FeedImageListener;

import events.FeedImageDeletedEvent;
import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;

public interface FeedEventListener extends FeedImageListener {
	@Override
	void onEventMainThread(FeedImageDeletedEvent event);
	@Override
	void onEventMainThread(FeedEntryDeletedEvent event);
	@Override
	void onEventMainThread(FeedPageEvent event);
}
