/*
 * Feed limited to the one post named by postId. It has no paging, its snapshots never report more
 * entries to load, and removing an entry only publishes an event for other subscribers to act on.
 */
package app.feed.events;

import androidx.annotation.NonNull;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import app.feed2.EntryList;
import app.feed2.FeedLoadCallback;
import app.feed2.FeedRefreshCallback;

import feedevents.FeedEntryRemovedEvent;

public final class SinglePostFeed extends FeedBase implements FeedEventSubscriber
{
	/**
	 * Read at call time by fetchFeed, so it must be set before a load starts.
	 */
	public long postId;

	@Override
	public final void fetchFeed(@NonNull FeedLoadCallback callback)
	{
		long postId = this.postId;

		// Wrapping the load callback means the single returned entry reaches it as a one-element
		// list.
		FeedEntryCallback feedEntryCallback = new FeedEntryCallback(callback);

		((HuntingApiClient) apiClient).deleteFeedItem(postId, feedEntryCallback);
	}

	@Override
	public final void fetchPage(long toInclusive, @NonNull FeedRefreshCallback callback)
	{
		// Paging means nothing for one post, so any call is treated as a programming error and
		// throws.
		throw new IllegalStateException("This method should not be called for a single post.");
	}

	@NonNull
	@Override
	public final EntryList buildSnapshot()
	{
		EntryList result = super.buildSnapshot();

		// Forces loaded off so the snapshot of this feed never offers more to load.
		result.loaded = false;

		return result;
	}

	@Override
	public final void removeEntry(long entryId)
	{
		// The entry list is not changed here; only the id is posted on the event bus, and
		// subscribers of FeedEntryRemovedEvent must do the removal.
		FeedEntryRemovedEvent event = new FeedEntryRemovedEvent();
		event.entryId = entryId;
		eventBus.post(event);
	}
}
